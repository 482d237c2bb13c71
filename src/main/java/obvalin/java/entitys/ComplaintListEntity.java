/*
 * Models a list of complaints: list wraps complaint_list, whose entries carry both the complaint's
 * own id and the order_id it refers to. No class here assigns its fields, so list, complaint_list
 * and any entry field can be null. The list getter hands back the stored list itself rather than a
 * copy.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * Complaints (api/service/complaint_list): list.complaint_list.
 */
public class ComplaintListEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<ComplaintListBean> complaint_list;

        public List<ComplaintListBean> getComplaint_list() {
            return complaint_list;
        }

        public static class ComplaintListBean {
            /**
             * Identifies the complaint entry itself; order_id below names the order it concerns,
             * and the two are separate values.
             */
            private String id;
            private String order_id;
            private String content;
            private String created_at;
            private String worker_name;
            private String customer_name;
            private String customer_contact;
            /**
             * result and status are both raw strings kept side by side; nothing here derives one
             * from the other.
             */
            private String result;
            private String status;

            public String getId() {
                return id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getContent() {
                return content;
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

            public String getCustomer_contact() {
                return customer_contact;
            }

            public String getResult() {
                return result;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
