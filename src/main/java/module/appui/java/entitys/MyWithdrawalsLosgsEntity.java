/*
 * Holds withdrawal history under list: commission_info, a list of amount rows, and
 * withdrawals_list with each record's time, amount, status and remark.
 */
package module.appui.java.entitys;

import java.util.List;

/**
 * Withdrawal records (api/commission/record): the two totals and the records.
 */
public class MyWithdrawalsLosgsEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * A list rather than one object, so each total is read by its position in the list; this
         * class does not label which is which.
         */
        private List<CommissionInfoBean> commission_info;
        private List<WithdrawalsListBean> withdrawals_list;

        public List<CommissionInfoBean> getCommission_info() {
            return commission_info;
        }

        public List<WithdrawalsListBean> getWithdrawals_list() {
            return withdrawals_list;
        }

        public static class CommissionInfoBean {
            private String money;

            public String getMoney() {
                return money;
            }
        }

        public static class WithdrawalsListBean {
            private String created_at;
            private String commission;
            /**
             * Status as a string code; its meanings are not defined here.
             */
            private String status;
            /**
             * Remark may be null when not filled.
             */
            private String remark;

            public String getCreated_at() {
                return created_at;
            }

            public String getCommission() {
                return commission;
            }

            public String getStatus() {
                return status;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
