/*
 * Parsed reply for a WeChat payment. list carries the trade's order id and total price, plus
 * pay_param, whose six strings are the fields a WeChat pay request is built from: app id, partner
 * id, prepay id, nonce, timestamp and signature. All values are read through getters and stay
 * strings as sent.
 */
package module.appui.java.pay;

/**
 * A WeChat payment answer (POST pay with payment_type 1): the parameters of the WeChat pay
 * request and the trade it pays.
 */
public class WeiXinEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Null when the reply has no pay_param, and getPay_param returns it unchecked.
         */
        private PayParamBean pay_param;
        private String jumpLogo;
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
            private String weixin_appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * Kept as a string, so no numeric conversion changes the value the server sent.
             */
            private String timestamp;
            private String sign;

            public String getWeixin_appid() {
                return weixin_appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
