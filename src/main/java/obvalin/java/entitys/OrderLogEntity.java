/*
 * Holds an order's log entries as list, then order_log; each entry is a time, a remark and an
 * explains text, all strings. Nothing here sorts the list, so its order is the order it was filled
 * in.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * An order's progress log (api/service_order/order_log): list.order_log, newest first.
 */
public class OrderLogEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<OrderLogBean> order_log;

        public List<OrderLogBean> getOrder_log() {
            return order_log;
        }

        public static class OrderLogBean {
            private String created_at;
            private String remark;
            private String explains;

            public String getCreated_at() {
                return created_at;
            }

            public String getRemark() {
                return remark;
            }

            public String getExplains() {
                return explains;
            }
        }
    }
}
