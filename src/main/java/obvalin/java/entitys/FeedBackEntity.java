/*
 * Lists feedback types, each with an id and title, plus a boolean check that the client flips
 * through setCheck to mark a selection.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * Feedback types (GET api/mine/feedback). check is local selection state.
 */
public class FeedBackEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<TypeBean> type;

        public List<TypeBean> getType() {
            return type;
        }

        public static class TypeBean {
            private String id;
            private String title;
            /**
             * A primitive boolean, so it starts false in every instance until setCheck(true) is
             * called on it.
             */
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
