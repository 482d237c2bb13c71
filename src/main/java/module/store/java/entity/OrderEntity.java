/*
 * Holds store orders under list.order_list. Each OrderListBean is one shop's order, with its goods
 * in goods_list, several status strings, pay_amount and the strings in orderBtn. All fields have
 * getters only and read as null when the reply leaves them out.
 */
package module.store.java.entity;

import java.util.List;

/**
 * Store orders of one status.
 */
public class OrderEntity {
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
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public static class OrderListBean {
            private String id;
            /**
             * status, main_status and rights_status are three separate strings. Each is read on
             * its own, and none is derived from another here.
             */
            private String status;
            private String company_logo;
            private String company_name;
            private String company_id;
            private String main_status;
            private String order_bottom;
            /**
             * An amount held as a string, like goods_price below; parse it before comparing or
             * adding.
             */
            private String pay_amount;
            private String reason;
            private String rights_status;
            /**
             * A list of strings, possibly null. getOrderBtn returns this list itself.
             */
            private List<String> orderBtn;
            /**
             * Each line keeps its goods_id, so a line can point back to its product.
             */
            private List<GoodsListBean> goods_list;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getCompany_id() {
                return company_id;
            }

            public String getMain_status() {
                return main_status;
            }

            public String getOrder_bottom() {
                return order_bottom;
            }

            public String getPay_amount() {
                return pay_amount;
            }

            public String getReason() {
                return reason;
            }

            public String getRights_status() {
                return rights_status;
            }

            public List<String> getOrderBtn() {
                return orderBtn;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public static class GoodsListBean {
                private String goods_img;
                private String goods_title;
                private String spec_info;
                private String goods_price;
                /**
                 * buy_num and goods_price are strings. A line total such as "9.90" times "3" =
                 * 29.70 needs both parsed.
                 */
                private String buy_num;
                private String goods_id;

                public String getGoods_img() {
                    return goods_img;
                }

                public String getGoods_title() {
                    return goods_title;
                }

                public String getSpec_info() {
                    return spec_info;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getBuy_num() {
                    return buy_num;
                }

                public String getGoods_id() {
                    return goods_id;
                }
            }
        }
    }
}
