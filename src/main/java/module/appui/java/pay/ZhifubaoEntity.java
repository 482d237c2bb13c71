/*
 * Parsed reply for an Alipay payment. list holds the trade's order id, total price and pay_param.
 * The fields of pay_param line up with the arguments of AliPayTool2.aliPay: an app id, a key, and
 * the order fields that fill an AliPayModel2. Order id and total price appear both in ListBean and
 * in PayParamBean.
 */
package module.appui.java.pay;

/**
 * An Alipay payment answer (POST pay with payment_type 2): the parameters of the Alipay order
 * and the trade it pays.
 */
public class ZhifubaoEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private PayParamBean pay_param;
        private String jumpLogo;
        /**
         * This orderId and the order_id in PayParamBean are separate fields and can differ;
         * nothing shown checks one against the other.
         */
        private String orderId;
        private String order_total_price;

        public PayParamBean getPay_param() {
            return pay_param;
        }

        public String getJumpLogo() {
            return jumpLogo;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrder_total_price() {
            return order_total_price;
        }

        public static class PayParamBean {
            /**
             * If this id, the key, or any of the five fields that go into AliPayModel2 is null or
             * empty, AliPayTool2.aliPay reports the parameter error rather than the payment
             * failure.
             */
            private String alipay_id;
            private String alipay_private_key;
            private String order_id;
            private String order_total_price;
            private String alipay_name;
            private String product_title;
            private String notify_url;

            public String getAlipay_id() {
                return alipay_id;
            }

            public String getAlipay_private_key() {
                return alipay_private_key;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_total_price() {
                return order_total_price;
            }

            public String getAlipay_name() {
                return alipay_name;
            }

            public String getProduct_title() {
                return product_title;
            }

            public String getNotify_url() {
                return notify_url;
            }
        }
    }
}
