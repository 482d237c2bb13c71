/*
 * Flat bean for one message under list: title, creation time and content, all strings that stay
 * null when not filled.
 */
package module.appui.java.entitys;

import java.util.List;

/**
 * One letter or order message (api/message/detail).
 */
public class MsgEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String created_at;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getCreated_at() {
            return created_at;
        }

        /**
         * Content is passed on as is, with no formatting here.
         */
        public String getContent() {
            return content;
        }
    }
}
