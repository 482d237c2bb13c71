/*
 * Wraps the category reply in list, whose category list pairs an id with a display title; both are
 * Strings and may be null.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * Service categories for the master tabs (api/service/category?type=1): list.category.
 */
public class ShifuEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<CategoryBean> category;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public static class CategoryBean {
            /**
             * Kept as a String, so compare ids with equals, not ==.
             */
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
