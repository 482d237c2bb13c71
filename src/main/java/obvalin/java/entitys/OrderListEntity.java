/*
 * Models a page of orders as list, then order_list, with one bean per order. The same bean serves
 * both listings named in the class comment: rights_status carries the refund state, while
 * status_name and main_status describe the order. Nothing here sets any field, so strings read
 * null when absent and rights_status reads 0.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * Service orders (api/service_order/employer_index): list.order_list, one row per order; type 1
 * lists by status tab, type 2 the refunds by rights_status tab.
 */
public class OrderListEntity {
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
            private String service_category;
            private String status_name;
            private String created_at;
            private String worker_name;
            private String pay_price;
            private String main_status;
            /**
             * A string flag rather than a boolean, so it must be compared as text.
             */
            private String is_offer;
            /**
             * An int, so a missing value reads 0 and cannot be told apart from a status of 0.
             */
            private int rights_status;

            public String getId() {
                return id;
            }

            public String getService_category() {
                return service_category;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getWorker_name() {
                return worker_name;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getMain_status() {
                return main_status;
            }

            public String getIs_offer() {
                return is_offer;
            }

            public int getRights_status() {
                return rights_status;
            }
        }
    }
}
