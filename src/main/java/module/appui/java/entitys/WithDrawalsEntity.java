/*
 * Models the withdrawal form data under list.account_info: saved bank cards, the withdrawable
 * amount and three single accounts. alipay, hand_wx and self_wx all reuse AlipayBean, which has
 * just an id, real name and account. Bank rows add a transient check flag that only setCheck
 * changes.
 */
package module.appui.java.entitys;

import java.util.List;

/**
 * Withdrawal accounts and the amount that can be withdrawn (api/commission/user_withdrawals, api/mine/master_profit_withdraw).
 */
public class WithDrawalsEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private AccountInfoBean account_info;

        public AccountInfoBean getAccount_info() {
            return account_info;
        }

        public static class AccountInfoBean {
            /**
             * Saved bank cards; null until filled.
             */
            private List<BankListBean> bank_list;
            /**
             * Amount as text; parse it before comparing it with a requested sum.
             */
            private String withdrawals_money;
            private AlipayBean alipay;
            /**
             * Same shape as alipay; any of the three may be null when not filled.
             */
            private AlipayBean hand_wx;
            private AlipayBean self_wx;

            public List<BankListBean> getBank_list() {
                return bank_list;
            }

            public String getWithdrawals_money() {
                return withdrawals_money;
            }

            public AlipayBean getAlipay() {
                return alipay;
            }

            public AlipayBean getHand_wx() {
                return hand_wx;
            }

            public AlipayBean getSelf_wx() {
                return self_wx;
            }

            public static class BankListBean {
                private String id;
                private String img;
                private String title;
                private String truename;
                /**
                 * Account as sent, with no masking here.
                 */
                private String account;
                /**
                 * transient, so Java serialization and mappers that skip transient fields leave it
                 * out; it starts false and changes only through setCheck.
                 */
                private transient boolean check;

                public String getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public String getTitle() {
                    return title;
                }

                public String getTruename() {
                    return truename;
                }

                public String getAccount() {
                    return account;
                }

                public boolean isCheck() {
                    return check;
                }

                /**
                 * Sets this row only; other rows keep their flags.
                 */
                public void setCheck(boolean check) {
                    this.check = check;
                }
            }

            public static class AlipayBean {
                private String id;
                private String truename;
                private String account;

                public String getId() {
                    return id;
                }

                public String getTruename() {
                    return truename;
                }

                public String getAccount() {
                    return account;
                }
            }
        }
    }
}
