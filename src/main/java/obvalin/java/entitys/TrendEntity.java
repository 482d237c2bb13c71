/*
 * Wraps the trend reply: list.order gives pay_price as a String, and list.created_at is a list of
 * time strings read by index; the list may be null or hold fewer than three entries, so check its
 * size first.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * Where refunded money went (api/service_order/trend): the paid amount and up to three times.
 */
public class TrendEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private OrderBean order;
        private List<String> created_at;

        public OrderBean getOrder() {
            return order;
        }

        public List<String> getCreated_at() {
            return created_at;
        }

        public static class OrderBean {
            private String pay_price;

            public String getPay_price() {
                return pay_price;
            }
        }
    }
}
