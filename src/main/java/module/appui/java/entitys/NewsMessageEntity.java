/*
 * Holds notification rows under list.news_message; each row carries its own id plus comment_id and
 * news_id, and the sender's nickname, avatar address, text and time.
 */
package module.appui.java.entitys;

import java.util.List;

/**
 * Notifications about the user's news comments (api/message/news).
 */
public class NewsMessageEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Null until filled; check before iterating or counting.
         */
        private List<NewsMessageBean> news_message;

        public List<NewsMessageBean> getNews_message() {
            return news_message;
        }

        public static class NewsMessageBean {
            private String id;
            /**
             * All three ids are strings, and nothing here checks that they are present.
             */
            private String comment_id;
            private String nickname;
            private String content;
            /**
             * Time as sent, not parsed.
             */
            private String created_at;
            private String headimgurl;
            /**
             * news_id is separate from the row id, so the same article can appear in several rows.
             */
            private String news_id;

            public String getId() {
                return id;
            }

            public String getComment_id() {
                return comment_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getNews_id() {
                return news_id;
            }
        }
    }
}
