/*
 * Holds one rating as received: list.comment_list is a single object here, not a list. It carries
 * the order, service category, worker, customer, paid price, star rating, text, reply state and
 * images. It has CommentListEntity's fields plus reply_content and img, and only getters, so the
 * values are read as given.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * One rating (api/service/comment_detail): list.comment_list.
 */
public class CommentDetailEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private CommentListBean comment_list;

        public CommentListBean getComment_list() {
            return comment_list;
        }

        public static class CommentListBean {
            private String id;
            private String order_id;
            private String service_category;
            private String created_at;
            private String worker_name;
            private String customer_name;
            private String customer_contact;
            private String pay_price;
            /**
             * star is text, so it must be parsed before it is shown or compared as a number.
             */
            private String star;
            private String content;
            /**
             * is_reply is a string kept alongside reply_content, and nothing here ties the two
             * together.
             */
            private String is_reply;
            private String reply_content;
            /**
             * img holds the images as strings and stays null if the data has none, so check it
             * before iterating.
             */
            private List<String> img;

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

            public String getReply_content() {
                return reply_content;
            }

            public List<String> getImg() {
                return img;
            }
        }
    }
}
