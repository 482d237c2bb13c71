/*
 * Reads the order summary behind a complaint through list, then order_list, then four string
 * getters. No class here sets its own fields, so each nested getter can yield null and a caller
 * should check each step.
 */
package obvalin.java.entitys;

/**
 * The order a complaint is about (GET api/service/complaint): list.order_list.
 */
public class CompaintEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private OrderListBean order_list;

        public OrderListBean getOrder_list() {
            return order_list;
        }

        public static class OrderListBean {
            private String service_category;
            /**
             * Kept as the raw string, so any test against a status value is a string comparison.
             */
            private String main_status;
            private String created_at;
            private String worker_name;

            public String getService_category() {
                return service_category;
            }

            public String getMain_status() {
                return main_status;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getWorker_name() {
                return worker_name;
            }
        }
    }
}
