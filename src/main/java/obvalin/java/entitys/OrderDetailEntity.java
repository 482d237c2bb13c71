/*
 * Models what one order detail view needs, all reached through list: a state bean, complaint
 * flags, button names, the order part, a master bean, an offer bean, a customer bean and two
 * picture lists. The parts are independent beans that hold no references to each other. Nothing in
 * these classes assigns a field, so every nested bean and list can be null and must be checked
 * before reading. Getters return the stored objects themselves.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * One service order (api/service_order/detail): its state, complaint entry, buttons, order, master,
 * customer and pictures.
 */
public class OrderDetailEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private StateBean state;
        private ComplaintBean complaint;
        /**
         * The buttons for this order as a list of strings, kept in the order received; a null list
         * and an empty one are different cases for a caller to handle.
         */
        private List<String> order_btn;
        private DetailListBean detail_list;
        private MasterListBean master_list;
        private OfferListBean offer_list;
        private UserListBean user_list;
        /**
         * Two separate picture lists, service_image and img; nothing here merges them, so a caller
         * that wants all pictures must read both.
         */
        private List<String> service_image;
        private List<String> img;

        public StateBean getState() {
            return state;
        }

        public ComplaintBean getComplaint() {
            return complaint;
        }

        public List<String> getOrder_btn() {
            return order_btn;
        }

        public DetailListBean getDetail_list() {
            return detail_list;
        }

        public MasterListBean getMaster_list() {
            return master_list;
        }

        public OfferListBean getOffer_list() {
            return offer_list;
        }

        public UserListBean getUser_list() {
            return user_list;
        }

        public List<String> getService_image() {
            return service_image;
        }

        public List<String> getImg() {
            return img;
        }

        /**
         * State of the order as three strings; main_status and status are separate values, and
         * neither is computed from the other or from message.
         */
        public static class StateBean {
            private String main_status;
            private String message;
            private String status;

            public String getMain_status() {
                return main_status;
            }

            public String getMessage() {
                return message;
            }

            public String getStatus() {
                return status;
            }
        }

        /**
         * Both flags stay strings rather than booleans, so a caller must compare them as text and
         * treat null as absent.
         */
        public static class ComplaintBean {
            private String is_display;
            private String is_complaint;

            public String getIs_display() {
                return is_display;
            }

            public String getIs_complaint() {
                return is_complaint;
            }
        }

        public static class DetailListBean {
            /**
             * The only int in the order part: it reads 0 when unset, so 0 cannot be told apart
             * from a missing value.
             */
            private int offer_uid;
            private String order_id;
            private String category;
            private String type;
            private String time;
            private String pay_price;

            public int getOffer_uid() {
                return offer_uid;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getCategory() {
                return category;
            }

            public String getType() {
                return type;
            }

            public String getTime() {
                return time;
            }

            public String getPay_price() {
                return pay_price;
            }
        }

        /**
         * Has its own price, offer_price and service_time, all strings; OfferListBean also has
         * price and service_time, so a caller must pick the intended bean deliberately.
         */
        public static class MasterListBean {
            private String star;
            private String name;
            private String headimgurl;
            private String category;
            private String service_num;
            private String mark;
            private String price;
            private String message;
            private String service_time;
            private String offer_price;

            public String getStar() {
                return star;
            }

            public String getName() {
                return name;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getCategory() {
                return category;
            }

            public String getService_num() {
                return service_num;
            }

            public String getMark() {
                return mark;
            }

            public String getPrice() {
                return price;
            }

            public String getMessage() {
                return message;
            }

            public String getService_time() {
                return service_time;
            }

            public String getOffer_price() {
                return offer_price;
            }
        }

        public static class OfferListBean {
            private String name;
            private String phone;
            private String price;
            private String address;
            private String service_time;
            private String demand;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getPrice() {
                return price;
            }

            public String getAddress() {
                return address;
            }

            public String getService_time() {
                return service_time;
            }

            public String getDemand() {
                return demand;
            }
        }

        /**
         * A name and phone kept apart from OfferListBean's name and phone; the two pairs are
         * separate fields.
         */
        public static class UserListBean {
            private String username;
            private String userphone;

            public String getUsername() {
                return username;
            }

            public String getUserphone() {
                return userphone;
            }
        }
    }
}
