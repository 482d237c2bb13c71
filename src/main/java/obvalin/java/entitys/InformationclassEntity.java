/*
 * Here list is itself the array of categories rather than an object wrapping one, so getList()
 * returns the entries directly. All four entry fields stay raw strings.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * News categories (api/news/category).
 */
public class InformationclassEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String cid;
        private String cname;
        private String flags;
        private String type;

        public String getCid() {
            return cid;
        }

        public String getCname() {
            return cname;
        }

        public String getFlags() {
            return flags;
        }

        public String getType() {
            return type;
        }
    }
}
