/*
 * Holds one order-detail result as a tree of plain beans that have getters and setters and no
 * logic of their own. The top object carries a code, a hint and one ListBean. That bean holds
 * status strings, two string lists and three nested beans for the address, logistics and order
 * detail. The order detail in turn holds product rows and label/value rows with their colors.
 * Nothing validates or defaults values, so any object or list that was never set stays null, and
 * callers must check before reading into it.
 */
package module.store.java.entity;

import java.util.List;

/**
 * Top level of the tree; a fresh instance has all three fields null.
 */
public class OrderDetailsEntity {

    /**
     * Kept as a String, so callers compare it as text rather than as a number.
     */
    private String code;
    private String hint;
    /**
     * A single ListBean object rather than a collection; null until set.
     */
    private ListBean list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Returns null when no ListBean was set.
     */
    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Groups everything about one order: status texts, an image field, the address, logistics and
     * detail beans, a payment id and two string lists.
     */
    public static class ListBean {

        private String order_status_first;
        private String main_status;
        private String order_status_detail;
        private String order_status_pic;
        private String order_status_second;
        /**
         * The nested beans are null until set, so a chained call such as
         * getAddress_info().getAddress_title() fails when no address was stored.
         */
        private AddressInfoBean address_info;
        private LogisticsInfoBean logistics_info;
        private OrderDetailBean order_detail;
        private String payment_id;
        /**
         * Each entry is a plain string; the list may be null or empty, and this class neither
         * copies nor checks it.
         */
        private List<String> orderBtn;
        private List<String> order_info;


        public String getOrder_status_first() {
            return order_status_first;
        }

        public void setOrder_status_first(String order_status_first) {
            this.order_status_first = order_status_first;
        }

        public String getOrder_status_detail() {
            return order_status_detail;
        }

        public void setOrder_status_detail(String order_status_detail) {
            this.order_status_detail = order_status_detail;
        }

        public String getOrder_status_pic() {
            return order_status_pic;
        }

        public void setOrder_status_pic(String order_status_pic) {
            this.order_status_pic = order_status_pic;
        }

        public String getOrder_status_second() {
            return order_status_second;
        }

        public void setOrder_status_second(String order_status_second) {
            this.order_status_second = order_status_second;
        }



        /**
         * Returns the stored list itself, so changes made through the returned reference change
         * this bean.
         */
        public List<String> getOrderBtn() {
            return orderBtn;
        }

        public void setOrderBtn(List<String> orderBtn) {
            this.orderBtn = orderBtn;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public LogisticsInfoBean getLogistics_info() {
            return logistics_info;
        }

        public void setLogistics_info(LogisticsInfoBean logistics_info) {
            this.logistics_info = logistics_info;
        }

        public OrderDetailBean getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(OrderDetailBean order_detail) {
            this.order_detail = order_detail;
        }

        public String getMain_status() {
            return main_status;
        }

        public void setMain_status(String main_status) {
            this.main_status = main_status;
        }

        public String getPayment_id() {
            return payment_id;
        }

        public void setPayment_id(String payment_id) {
            this.payment_id = payment_id;
        }

        public List<String> getOrder_info() {
            return order_info;
        }

        public void setOrder_info(List<String> order_info) {
            this.order_info = order_info;
        }



        /**
         * Two strings for the delivery address: a title and a detail line.
         */
        public static class AddressInfoBean {

            private String address_detail;
            private String address_title;

            public String getAddress_detail() {
                return address_detail;
            }

            public void setAddress_detail(String address_detail) {
                this.address_detail = address_detail;
            }

            public String getAddress_title() {
                return address_title;
            }

            public void setAddress_title(String address_title) {
                this.address_title = address_title;
            }
        }

        /**
         * One logistics entry: an icon, a message and a time, all kept as strings with no parsing
         * done here.
         */
        public static class LogisticsInfoBean {

            private String logistics_icon;
            private String logistics_message;
            private String logistics_time;

            public String getLogistics_icon() {
                return logistics_icon;
            }

            public void setLogistics_icon(String logistics_icon) {
                this.logistics_icon = logistics_icon;
            }

            public String getLogistics_message() {
                return logistics_message;
            }

            public void setLogistics_message(String logistics_message) {
                this.logistics_message = logistics_message;
            }

            public String getLogistics_time() {
                return logistics_time;
            }

            public void setLogistics_time(String logistics_time) {
                this.logistics_time = logistics_time;
            }
        }

        /**
         * Detail section of an order: company fields, text notes, a refund flag, a product list
         * and a list of extra label/value rows.
         */
        public static class OrderDetailBean {

            private String company_id;//公司id
            private String company_logo;//公司logo
            private String company_name;//公司名称
            /**
             * Stored as unparsed text; any time format is up to the code that reads it.
             */
            private String etime;
            /**
             * The only int field in the tree; when never set it reads as 0, which cannot be told
             * apart from an explicit 0.
             */
            private int refund_flag;
            private String remark;//备注
            private String reason;//申请退款原因
            /**
             * Kept as a String even though it holds an amount, so it must be parsed before any
             * arithmetic.
             */
            private String score_info;//该订单获得积分
            /**
             * Null until set; a missing list and an empty list are different states that callers
             * see separately.
             */
            private List<ProductListBean> product_list;
            /**
             * Each entry pairs a left text and a right text, each with its own color string.
             */
            private List<OtherInfoBean> other_info;
            private String rights_status_btn;//维权状态按钮
            /**
             * A URL kept as a plain string; nothing here checks that it is well formed.
             */
            private String user_service_url;

            public String getUser_service_url() {
                return user_service_url;
            }

            public void setUser_service_url(String user_service_url) {
                this.user_service_url = user_service_url;
            }

            public String getRights_status_btn() {
                return rights_status_btn;
            }

            public void setRights_status_btn(String rights_status_btn) {
                this.rights_status_btn = rights_status_btn;
            }

            public String getScore_info() {
                return score_info;
            }

            public void setScore_info(String score_info) {
                this.score_info = score_info;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getEtime() {
                return etime;
            }

            public void setEtime(String etime) {
                this.etime = etime;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public int getRefund_flag() {
                return refund_flag;
            }

            public void setRefund_flag(int refund_flag) {
                this.refund_flag = refund_flag;
            }

            /**
             * Returns the stored list itself; null when the field was never set.
             */
            public List<OtherInfoBean> getOther_info() {
                return other_info;
            }

            public void setOther_info(List<OtherInfoBean> other_info) {
                this.other_info = other_info;
            }

            /**
             * Hands back the stored list, not a copy.
             */
            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /**
             * One purchased product row; every field, including quantity and price, is a String.
             */
            public static class ProductListBean {

                private String goods_id;
                private String goods_title;
                private String goods_img;
                /**
                 * The quantity is kept as text and must be parsed before counts are added across
                 * rows. For example, "2" and "3" must become 2 + 3 = 5, not "23" from joining the
                 * strings.
                 */
                private String buy_num;
                private String activity_img;
                private String spec_info;
                /**
                 * The price is also text, so totals need parsing; no currency or decimal format is
                 * enforced here.
                 */
                private String goods_price;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_title() {
                    return goods_title;
                }

                public void setGoods_title(String goods_title) {
                    this.goods_title = goods_title;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public String getBuy_num() {
                    return buy_num;
                }

                public void setBuy_num(String buy_num) {
                    this.buy_num = buy_num;
                }

                public String getActivity_img() {
                    return activity_img;
                }

                public void setActivity_img(String activity_img) {
                    this.activity_img = activity_img;
                }

                public String getSpec_info() {
                    return spec_info;
                }

                public void setSpec_info(String spec_info) {
                    this.spec_info = spec_info;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }
            }

            /**
             * One display row with a left part and a right part, each paired with a color string
             * kept as text.
             */
            public static class OtherInfoBean {

                private String other_left;
                /**
                 * Color as an unparsed string; turning it into a color value is left to the code
                 * that reads it.
                 */
                private String other_left_color;
                private String other_right;
                private String other_right_color;

                public String getOther_left() {
                    return other_left;
                }

                public void setOther_left(String other_left) {
                    this.other_left = other_left;
                }

                public String getOther_left_color() {
                    return other_left_color;
                }

                public void setOther_left_color(String other_left_color) {
                    this.other_left_color = other_left_color;
                }

                public String getOther_right() {
                    return other_right;
                }

                public void setOther_right(String other_right) {
                    this.other_right = other_right;
                }

                /**
                 * Returns whatever string was stored for the right part's color, or null if none
                 * was set.
                 */
                public String getOther_right_color() {
                    return other_right_color;
                }

                public void setOther_right_color(String other_right_color) {
                    this.other_right_color = other_right_color;
                }
            }
        }
    }
}
