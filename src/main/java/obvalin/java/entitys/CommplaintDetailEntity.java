/*
 * Holds one complaint as three nested read-only beans: a caller walks getList(), then getItem(),
 * then the field getters. Any level can be null, because no constructor or setter in these classes
 * assigns a field. Every value, including the date in created_at, stays a plain string with no
 * parsing or checks.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * One complaint (api/service/complaint_item): list.item.
 */
public class CommplaintDetailEntity {
    /**
     * Assigned by nothing in this class, so getList() returns null unless the field is filled from
     * outside.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public static class ItemBean {
            private String order_id;
            private String customer_name;
            private String customer_contact;
            private String worker_name;
            private String category;
            private String created_at;
            private String status;
            private String result;
            private String reason;
            private String content;
            /**
             * Picture list that may be null when absent; getImg returns the stored list itself, so
             * a caller's changes to it show in this bean.
             */
            private List<String> img;

            public String getOrder_id() {
                return order_id;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getCustomer_contact() {
                return customer_contact;
            }

            public String getWorker_name() {
                return worker_name;
            }

            public String getCategory() {
                return category;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getStatus() {
                return status;
            }

            public String getResult() {
                return result;
            }

            public String getReason() {
                return reason;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImg() {
                return img;
            }
        }
    }
}
