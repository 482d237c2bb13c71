/*
 * Models two choice lists under one list bean: preset amounts, each with an id, a title and a
 * client-side check flag, and payment methods, each with an icon, id and title. Only the amount
 * beans carry check, so a chosen payment method is not recorded in these classes. Lists and fields
 * can be null, because nothing here assigns them.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * Recharge options (GET api/wallet/recharge): preset amounts and payment methods. check is local
 * selection state.
 */
public class RechargeEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<RechargeBean> recharge;
        private List<PaymentListBean> payment_list;

        public List<RechargeBean> getRecharge() {
            return recharge;
        }

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public static class RechargeBean {
            private String id;
            private String title;
            /**
             * Starts false in every instance; setCheck is its only writer in this class.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        public static class PaymentListBean {
            private String payment_icon;
            private String payment_id;
            private String payment_title;

            public String getPayment_icon() {
                return payment_icon;
            }

            public String getPayment_id() {
                return payment_id;
            }

            public String getPayment_title() {
                return payment_title;
            }
        }
    }
}
