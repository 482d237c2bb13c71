/*
 * Holds a three-level category tree. list.category gives the top categories, each with child
 * categories, and each of those has its own child entries of type ThreeBeen. Every level carries a
 * name and a cid string, and the two lower levels add a logo. All fields have only getters, and
 * any missing level reads as null, not as an empty list.
 */
package module.store.java.entity;

import java.util.List;

/**
 * Store categories in three levels.
 */
public class ClassifyEntity {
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
        private List<CategoryBean> category;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public static class CategoryBean {
            private String name;
            private String cid;
            /**
             * The second level. The field name child is used again one level lower, with a
             * different element type.
             */
            private List<ChildBean> child;

            public String getName() {
                return name;
            }

            public String getCid() {
                return cid;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public static class ChildBean {
                private String name;
                private String cid;
                private String logo;
                /**
                 * The third level, the leaves: ThreeBeen has no children.
                 */
                private List<ThreeBeen> child;

                public String getName() {
                    return name;
                }

                public String getCid() {
                    return cid;
                }

                public String getLogo() {
                    return logo;
                }

                public List<ThreeBeen> getChild() {
                    return child;
                }

                /**
                 * The same fields as ChildBean, without the child list.
                 */
                public static class ThreeBeen {
                    private String name;
                    private String cid;
                    private String logo;

                    public String getName() {
                        return name;
                    }

                    public String getCid() {
                        return cid;
                    }

                    public String getLogo() {
                        return logo;
                    }
                }
            }
        }
    }
}
