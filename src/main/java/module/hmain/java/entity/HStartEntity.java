/*
 * Holds the bottom tab rows of the start reply as beans with getters only. ListBean has no fields
 * of its own; it only nests FooterListBean.
 */
package module.hmain.java.entity;

/**
 * Start configuration with the server-driven bottom tabs; only the tab rows are read
 * (HHomeBottomAdapter).
 */
public class HStartEntity {

    public static class ListBean {

        public static class FooterListBean {
            private String href;
            private String title;
            /**
             * An int, while the two other icon fields are strings.
             */
            private int icon_true;
            private String icon_selected;
            private String icon_normal;

            public String getHref() {
                return href;
            }

            public String getTitle() {
                return title;
            }

            public int getIcon_true() {
                return icon_true;
            }

            public String getIcon_selected() {
                return icon_selected;
            }

            public String getIcon_normal() {
                return icon_normal;
            }
        }
    }
}
