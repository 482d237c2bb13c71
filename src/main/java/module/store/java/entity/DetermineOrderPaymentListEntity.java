/*
 * Lists the payment ways in list.payment_list, each with an id, a title and an icon, beside
 * list.wallet_password. All values are strings with getters only, and each reads as null when
 * missing.
 */
package module.store.java.entity;

import java.util.List;

/**
 * The payment ways offered and whether a wallet password is set.
 */
public class DetermineOrderPaymentListEntity {
    private String code;
    private String hint;
    private ListBean list;

    public String getCode() {
        return code;
    }

    public String getHint() {
        return hint;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<PaymentListBean> payment_list;
        /**
         * A string, not a boolean, so a caller has to compare its text.
         */
        private String wallet_password;

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public String getWallet_password() {
            return wallet_password;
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
