/*
 * Carries a product's reviews under list.comment_list. Each CommentListBean holds nickname,
 * headimgurl, comment_time, content, sku_info, star and images. All have getters only, and a
 * missing list reads as null, not empty.
 */
package module.store.java.entity;

import java.util.List;

/**
 * A product's reviews.
 */
public class EvaluateListEntity {
    private String code;
    private String hint;
    private ListBean list;

    public String getCode() {
        return code;
    }

    public String getHint() {
        return hint;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<CommentListBean> comment_list;

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public static class CommentListBean {
            private String nickname;
            private String comment_time;
            private String content;
            private String sku_info;
            private String headimgurl;
            /**
             * star is a string, so turning it into a number of stars needs parsing.
             */
            private String star;
            /**
             * A list of strings; it is null when the reply has none for this review.
             */
            private List<String> images;

            public String getNickname() {
                return nickname;
            }

            public String getComment_time() {
                return comment_time;
            }

            public String getContent() {
                return content;
            }

            public String getSku_info() {
                return sku_info;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getStar() {
                return star;
            }

            public List<String> getImages() {
                return images;
            }
        }
    }
}
