/*
 * Models a news detail response: list.news carries the article's title, web address, body images,
 * comment count and first comments, and list.shareInfo carries the text and image used for
 * sharing. Each comment nests one level of replies. Two codes have setters, the article's
 * collect_code and each comment's praise_code, so a screen can change them in place after a tap
 * while every other field stays as filled.
 */
package module.appui.java.entitys;

import java.util.List;

/**
 * A news article (api/news/item/<id>): its page, counts, one page of comments and the share data.
 */
public class InformationDetailsNewEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private NewsBean news;
        /**
         * Share data sits beside news, so it may be null even when the article itself is present.
         */
        private ShareInfoBean shareInfo;

        public NewsBean getNews() {
            return news;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public static class ShareInfoBean {
            /**
             * Ready-made share payload: address, image, title and description, all strings.
             */
            private String shareUrl;
            private String shareImg;
            private String shareTitle;
            private String shareDesc;

            public String getShareUrl() {
                return shareUrl;
            }

            public String getShareImg() {
                return shareImg;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareDesc() {
                return shareDesc;
            }
        }

        public static class NewsBean {
            private String title;
            private String weburl;
            private String collect_code;
            /**
             * Kept separately from comment_list, so it is not derived from that list's size.
             */
            private String comment_count;
            private List<CommentListBean> comment_list;
            /**
             * Image addresses for the article body, in list order.
             */
            private List<String> content_img;

            public String getTitle() {
                return title;
            }

            public String getWeburl() {
                return weburl;
            }

            public String getCollect_code() {
                return collect_code;
            }

            /**
             * Overwrites the code in this object only; nothing here sends the change anywhere.
             */
            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getComment_count() {
                return comment_count;
            }

            public List<CommentListBean> getComment_list() {
                return comment_list;
            }

            public List<String> getContent_img() {
                return content_img;
            }

            /**
             * One top-level comment: author and company, text, time, delete and praise codes,
             * counts, and its replies.
             */
            public static class CommentListBean {
                private String id;
                private String news_id;
                private String head_pic;
                private String content;
                private String username;
                private String company_name;
                private String company_id;
                private String created_at;
                /**
                 * Kept as text; the values it may take are not defined in this class.
                 */
                private String delect_code;
                private String praise_code;
                private String reply_count;
                /**
                 * reply_count and praise_count are text and are not recomputed when praise_code or
                 * reply_list change.
                 */
                private String praise_count;
                private List<ReplyListBean> reply_list;

                public String getId() {
                    return id;
                }

                public String getNews_id() {
                    return news_id;
                }

                public String getHead_pic() {
                    return head_pic;
                }

                public String getContent() {
                    return content;
                }

                public String getUsername() {
                    return username;
                }

                public String getCompany_name() {
                    return company_name;
                }

                public String getCompany_id() {
                    return company_id;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public String getDelect_code() {
                    return delect_code;
                }

                public String getPraise_code() {
                    return praise_code;
                }

                /**
                 * Changes only praise_code; praise_count is left as it was, so a caller that
                 * toggles praise must adjust any shown count itself.
                 */
                public void setPraise_code(String praise_code) {
                    this.praise_code = praise_code;
                }

                public String getReply_count() {
                    return reply_count;
                }

                public String getPraise_count() {
                    return praise_count;
                }

                /**
                 * Replies nested under this comment; reply_count is a separate value and need not
                 * equal this list's size.
                 */
                public List<ReplyListBean> getReply_list() {
                    return reply_list;
                }

                /**
                 * One reply: author, company, text and time; replies have no ids, codes or further
                 * nesting.
                 */
                public static class ReplyListBean {
                    private String head_pic;
                    private String username;
                    private String company_name;
                    /**
                     * company_id is kept as a string, like every id in this response.
                     */
                    private String company_id;
                    private String content;
                    private String created_at;

                    public String getHead_pic() {
                        return head_pic;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public String getCompany_name() {
                        return company_name;
                    }

                    public String getCompany_id() {
                        return company_id;
                    }

                    public String getContent() {
                        return content;
                    }

                    public String getCreated_at() {
                        return created_at;
                    }
                }
            }
        }
    }
}
