/*
 * Models one comment and its replies under list.comment: the comment's author, text and time plus
 * reply_list. Unlike the comment rows in the article detail, this comment carries no ids, codes or
 * counts, and every field is read-only.
 */
package module.appui.java.entitys;

import java.util.List;

/**
 * A news comment with its replies (api/news/reply GET).
 */
public class InformationReplyNewEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private CommentBean comment;

        public CommentBean getComment() {
            return comment;
        }

        public static class CommentBean {
            private String username;
            private String content;
            /**
             * Time of the parent comment, kept as text like the reply times.
             */
            private String created_at;
            /**
             * Replies in list order; null until filled, so check before iterating.
             */
            private List<ReplyListBean> reply_list;

            public String getUsername() {
                return username;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public List<ReplyListBean> getReply_list() {
                return reply_list;
            }

            /**
             * One reply with author, company, avatar address, time and text, all strings.
             */
            public static class ReplyListBean {
                private String username;
                private String company_name;
                private String head_pic;
                /**
                 * Creation time as text, shown or parsed by the caller.
                 */
                private String created_at;
                private String content;

                public String getUsername() {
                    return username;
                }

                public String getCompany_name() {
                    return company_name;
                }

                public String getHead_pic() {
                    return head_pic;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
