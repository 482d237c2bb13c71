/*
 * Holds the bank choices as nested beans that follow the response shape list.detail.bank_list;
 * each bank carries a display title and an int id.
 */
package module.appui.java.entitys;

import java.util.List;

/**
 * Banks that a card can be added for (api/commission/account_write GET).
 */
public class AccountEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {
            private List<BankListBean> bank_list;

            public List<BankListBean> getBank_list() {
                return bank_list;
            }

            public static class BankListBean {
                private String title;
                /**
                 * Primitive int, so an id that is never filled reads as 0 rather than null, unlike
                 * the String fields.
                 */
                private int id;

                public String getTitle() {
                    return title;
                }

                public int getId() {
                    return id;
                }
            }
        }
    }
}
