/*
 * Models the masters of one category as list, then master_list, with one bean per master holding
 * profile text, a service count and a rating. The rating is a float while every other value is a
 * string, so it is the only field usable in arithmetic without parsing. No class here assigns its
 * fields, so getters can return null, except getStar, which yields 0.0 when the field was never
 * set.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * Masters of a category (api/service/master): list.master_list.
 */
public class MasterEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<MasterListBean> master_list;

        public List<MasterListBean> getMaster_list() {
            return master_list;
        }

        public static class MasterListBean {
            private String id;
            private String nickname;
            private String headimgurl;
            private String address;
            private String service_num;
            private String mark;
            private float star;
            /**
             * category_id and category_name repeat the category on each master entry rather than
             * once for the list.
             */
            private String category_id;
            private String category_name;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getAddress() {
                return address;
            }

            public String getService_num() {
                return service_num;
            }

            public String getMark() {
                return mark;
            }

            public float getStar() {
                return star;
            }

            public String getCategory_id() {
                return category_id;
            }

            public String getCategory_name() {
                return category_name;
            }
        }
    }
}
