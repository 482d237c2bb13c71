/*
 * Wraps the wallet reply: list.balance is the current total, and list.balance_list is one page of
 * records, each holding its time, remark, amount and status, all as Strings.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * Wallet (api/mine/wallet): the balance and a page of balance records; status "2" is money in,
 * "1" money out.
 */
public class WalletEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String balance;
        private List<BalanceListBean> balance_list;

        public String getBalance() {
            return balance;
        }

        public List<BalanceListBean> getBalance_list() {
            return balance_list;
        }

        public static class BalanceListBean {
            private String created_at;
            private String remark;
            /**
             * Shares its name with ListBean.balance but holds one record's amount, not the running
             * total; status gives the direction of the movement.
             */
            private String balance;
            private String status;

            public String getCreated_at() {
                return created_at;
            }

            public String getRemark() {
                return remark;
            }

            public String getBalance() {
                return balance;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
