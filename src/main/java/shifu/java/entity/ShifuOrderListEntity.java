/*
 * Read-only model of one page of master orders, shared by the status tabs and the refund tabs:
 * list wraps order_list, an array of order rows. Each row carries display text as Strings plus
 * refund fields, and rights_status is the only int, so it reads 0 when absent. FragmentOrderShifu
 * passes order_list to ShifuOrderListAdapter, and FragmentShifuOrder passes it to its paging base
 * class.
 */
package shifu.java.entity;

import java.util.List;

/**
 * A master's orders (api/service_order/index): by status tab with type=1, the refund requests by
 * rights_status tab with type=2; list.order_list.
 */
public class ShifuOrderListEntity {
    private ListBean list;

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
            private String status_name;
            private String name;
            private String phone;
            private String category;
            private String address;
            private String price;
            private String appointment_time;
            private String main_status;
            /**
             * is_offer, main_status and arbitration are String flags or codes, not booleans, so
             * compare their text.
             */
            private String is_offer;
            private String created_at;
            /**
             * arbitration, reason and rights_status describe a refund request; rows for ordinary
             * orders may leave them unset, which gives null or 0.
             */
            private String arbitration;
            private String reason;
            private int rights_status;

            public String getId() {
                return id;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getCategory() {
                return category;
            }

            public String getAddress() {
                return address;
            }

            public String getPrice() {
                return price;
            }

            public String getAppointment_time() {
                return appointment_time;
            }

            public String getMain_status() {
                return main_status;
            }

            public String getIs_offer() {
                return is_offer;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getArbitration() {
                return arbitration;
            }

            public String getReason() {
                return reason;
            }

            public int getRights_status() {
                return rights_status;
            }
        }
    }
}
