/*
 * Models one refund or arbitration case as list, holding a detail bean and a log_list of history
 * entries. The detail bean repeats order facts such as category, worker, customer and paid price
 * next to its own id, rights_name, remark and rights_status. LogListBean has the same three fields
 * as OrderLogEntity's entries but is a separate class, so code written for one type cannot take
 * the other without converting.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * A refund or arbitration of an order (api/service_order/refund_detail): list.detail and its
 * history list.log_list.
 */
public class RefuOrderDetailEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private DetailBean detail;
        /**
         * History entries kept in the order they were filled in; a null list differs from an empty
         * one.
         */
        private List<LogListBean> log_list;

        public DetailBean getDetail() {
            return detail;
        }

        public List<LogListBean> getLog_list() {
            return log_list;
        }

        public static class DetailBean {
            private String id;
            private String rights_name;
            private String service_category;
            private String created_at;
            private String worker_name;
            private String customer_name;
            private String pay_price;
            private String remark;
            /**
             * An int, while rights_name is text; an unset value reads 0, so 0 cannot be told apart
             * from a missing status.
             */
            private int rights_status;

            public String getId() {
                return id;
            }

            public String getRights_name() {
                return rights_name;
            }

            public String getService_category() {
                return service_category;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getWorker_name() {
                return worker_name;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getRemark() {
                return remark;
            }

            public int getRights_status() {
                return rights_status;
            }
        }

        public static class LogListBean {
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
