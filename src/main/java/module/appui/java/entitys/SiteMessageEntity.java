/*
 * Holds message rows under list.site_message, each with an id, content, time and a read flag;
 * is_read is the only field with a setter.
 */
package module.appui.java.entitys;

import java.util.List;

/**
 * System letters or order messages (api/message/site).
 */
public class SiteMessageEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<SiteMessageBean> site_message;

        public List<SiteMessageBean> getSite_message() {
            return site_message;
        }

        public static class SiteMessageBean {
            private String id;
            private String content;
            private String created_at;
            /**
             * Read flag kept as a string, so callers compare its text rather than test a boolean.
             */
            private String is_read;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getIs_read() {
                return is_read;
            }

            /**
             * Updates the flag in this object only; nothing here reports the change anywhere.
             */
            public void setIs_read(String is_read) {
                this.is_read = is_read;
            }
        }
    }
}
