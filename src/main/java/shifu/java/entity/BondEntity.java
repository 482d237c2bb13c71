/*
 * Maps the deposit response: a root with one list object holding the deposit amounts, button text,
 * web page link and payment methods. There are only getters, so the fields are filled by reading
 * JSON into them by name, and each name must stay equal to its response key.
 */
package shifu.java.entity;

import java.util.List;

/**
 * Deposit (api/service_order/bond): list.bond, button, recharge_amount, web_url, payment_list.
 * Also handed to FragmentBondPay as JSON.
 */
public class BondEntity {
    /**
     * Null when the response carries no list object.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Amounts are kept as the strings received, and callers parse them if they need numbers.
         */
        private String bond;
        private String button;
        private String recharge_amount;
        private String web_url;
        /**
         * Payment methods in response order. The field is null when the key is absent.
         */
        private List<PaymentListBean> payment_list;

        public String getBond() {
            return bond;
        }

        public String getButton() {
            return button;
        }

        public String getRecharge_amount() {
            return recharge_amount;
        }

        public String getWeb_url() {
            return web_url;
        }

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        /**
         * One payment method: icon link, id and display title.
         */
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
