/*
 * Holds the service categories as received: list.category gives each top category's id, title and
 * child categories. Both levels carry a check flag, and these flags are the only values here with
 * setters. A screen can therefore mark selections in place on the received objects.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * Service categories (api/service/category): list.category holds the top categories, each with
 * its child categories. check is local selection state.
 */
public class AllcateEntity {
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
            private String id;
            private String title;
            /**
             * child has no default, so it stays null unless it is filled.
             */
            private List<ChildBean> child;
            /**
             * check is a primitive boolean, so every category starts unchecked, and nothing here
             * keeps the parent and child flags in step.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public static class ChildBean {
                private String id;
                private String title;
                private boolean check;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }
    }
}
