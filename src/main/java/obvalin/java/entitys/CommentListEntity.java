/*
 * Holds a list of ratings as received: list.comment_list gives, for each rating, the order,
 * service category, date, worker, customer, paid price, star rating, text and reply state. Each
 * entry has CommentDetailEntity's rating fields without reply_content and img. All values are
 * strings read through getters.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * Ratings (api/service/comment_list): list.comment_list.
 */
public class CommentListEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * comment_list stays null if the data omits it, so check it before using its size.
         */
        private List<CommentListBean> comment_list;

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public static class CommentListBean {
            private String id;
            private String order_id;
            private String service_category;
            /**
             * created_at is kept as the raw string, so any date handling must parse it separately.
             */
            private String created_at;
            private String worker_name;
            private String customer_name;
            private String customer_contact;
            private String pay_price;
            private String star;
            private String content;
            /**
             * is_reply is kept here, but the reply text itself is only in CommentDetailEntity's
             * reply_content.
             */
            private String is_reply;

            public String getId() {
                return id;
            }

            public String getOrder_id() {
                return order_id;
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

            public String getCustomer_contact() {
                return customer_contact;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getStar() {
                return star;
            }

            public String getContent() {
                return content;
            }

            public String getIs_reply() {
                return is_reply;
            }
        }
    }
}
