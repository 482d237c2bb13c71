/*
 * Holds the parsed reply that lists the payment methods a trade can use. PayPopup takes
 * list.payment_list and builds one row for each PaymentListBean from its title; when a row is
 * tapped, it passes that bean's payment_id on. wallet_password sits beside the list as a string
 * flag, not a boolean.
 */
package module.appui.java.pay;

import java.util.List;

/**
 * How a trade can be paid (GET api/service_order/pay): wallet_password is "1" when the wallet
 * asks for its password; payment_list holds the methods (1 WeChat, 2 Alipay, 3 wallet).
 */
public class PayEntity {
    /**
     * Neither this field nor the fields of ListBean has a setter, unlike PaymentListBean's fields.
     * getList returns whatever was stored, including null, so callers must check it.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String wallet_password;
        private List<PaymentListBean> payment_list;

        public String getWallet_password() {
            return wallet_password;
        }

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public static class PaymentListBean {
            private String payment_icon;
            /**
             * Kept as a string. PayPopup passes it unchanged to PayClickListener.payIndex as
             * payId.
             */
            private String payment_id;
            private String payment_title;

            public String getPayment_icon() {
                return payment_icon;
            }

            public void setPayment_icon(String payment_icon) {
                this.payment_icon = payment_icon;
            }

            public String getPayment_id() {
                return payment_id;
            }

            public void setPayment_id(String payment_id) {
                this.payment_id = payment_id;
            }

            public String getPayment_title() {
                return payment_title;
            }

            public void setPayment_title(String payment_title) {
                this.payment_title = payment_title;
            }
        }
    }
}
