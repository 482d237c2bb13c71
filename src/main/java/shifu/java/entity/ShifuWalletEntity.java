/*
 * Read-only model of the wallet: one list object holding a commission_info summary and a
 * commission_list of entries. The summary holds three amounts, and each entry holds a time, a
 * title and an amount, all as Strings.
 */
package shifu.java.entity;

import java.util.List;

/**
 * Master wallet (api/mine/master_wallet): list.commission_info and list.commission_list.
 */
public class ShifuWalletEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * A single object, not a list; null if the response leaves it out.
         */
        private CommissionInfoBean commission_info;
        private List<CommissionListBean> commission_list;

        public CommissionInfoBean getCommission_info() {
            return commission_info;
        }

        public List<CommissionListBean> getCommission_list() {
            return commission_list;
        }

        public static class CommissionInfoBean {
            private String commission_rest;
            private String today_income;
            private String commission_transfer;

            public String getCommission_rest() {
                return commission_rest;
            }

            public String getToday_income() {
                return today_income;
            }

            public String getCommission_transfer() {
                return commission_transfer;
            }
        }

        public static class CommissionListBean {
            private String created_at;
            private String title;
            /**
             * The entry amount as text, with any sign or formatting as sent, so parse it before
             * summing.
             */
            private String commission;

            public String getCreated_at() {
                return created_at;
            }

            public String getTitle() {
                return title;
            }

            public String getCommission() {
                return commission;
            }
        }
    }
}
