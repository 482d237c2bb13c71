/*
 * Describes an order waiting for confirmation. list.address is the delivery address,
 * list.order_list holds one OrderListBean per shop with its goods, and score_deductible_info and
 * score_amount carry the points deduction. Amounts are strings, so any sum needs parsing first.
 * Most fields have only getters. The three setters on OrderListBean let a screen record a chosen
 * coupon and a buyer message per shop on the parsed object itself, because getOrder_list returns
 * the list held here.
 */
package module.store.java.entity;

import java.util.List;

/**
 * The order to confirm: address, the lines per shop and the points deduction.
 */
public class DetermineOrderEntity {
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
        private AddressBean address;
        private List<OrderListBean> order_list;
        /**
         * score_amount is a string, like the shop amounts. These two fields sit at the order
         * level, not per shop.
         */
        private String score_deductible_info;
        private String score_amount;

        public AddressBean getAddress() {
            return address;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public String getScore_deductible_info() {
            return score_deductible_info;
        }

        public String getScore_amount() {
            return score_amount;
        }

        public static class AddressBean {
            private String id;
            private String address;
            private String truename;
            private String mobile;

            public String getId() {
                return id;
            }

            public String getAddress() {
                return address;
            }

            public String getTruename() {
                return truename;
            }

            public String getMobile() {
                return mobile;
            }
        }

        public static class OrderListBean {
            private String company_name;
            private String company_logo;
            private String company_id;
            /**
             * freight_price_sum, pay_amount, discount_price and coupon_amount are all strings, so
             * adding them across shops means parsing each one.
             */
            private String freight_price_sum;
            private String pay_amount;
            private String discount_price;
            private String user_service_url;
            /**
             * Both hold whatever the reply had, or null, until a setter replaces them.
             */
            private String coupon_id;
            private String coupon_amount;
            private String buyer_message;
            private List<GoodsListBean> goods_list;

            public String getCompany_name() {
                return company_name;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public String getCompany_id() {
                return company_id;
            }

            public String getFreight_price_sum() {
                return freight_price_sum;
            }

            public String getPay_amount() {
                return pay_amount;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public String getUser_service_url() {
                return user_service_url;
            }

            public String getCoupon_id() {
                return coupon_id;
            }

            /**
             * Changes only this shop line; the other lines in order_list keep their own coupon.
             */
            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            public String getCoupon_amount() {
                return coupon_amount;
            }

            public void setCoupon_amount(String coupon_amount) {
                this.coupon_amount = coupon_amount;
            }

            public String getBuyer_message() {
                return buyer_message;
            }

            public void setBuyer_message(String buyer_message) {
                this.buyer_message = buyer_message;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * One product line of the shop. price and buy_num are strings, so a line total needs
             * both parsed: "12.50" and "2" give 25.00.
             */
            public static class GoodsListBean {
                private String title;
                private String sku_info;
                private String price;
                private String buy_num;
                private String img;

                public String getTitle() {
                    return title;
                }

                public String getSku_info() {
                    return sku_info;
                }

                public String getPrice() {
                    return price;
                }

                public String getBuy_num() {
                    return buy_num;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
