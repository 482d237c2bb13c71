/*
 * Wraps one page of the collect list: list holds collect_list, and each entry carries a master's
 * id, avatar, names, address, counts and star. The same shape serves both list types, and nothing
 * here records which type was requested.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * My masters (api/service/collect_list): a page of collected (type 1) or formerly hired (type 2)
 * masters.
 */
public class ShifuManageEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<CollectListBean> collect_list;

        public List<CollectListBean> getCollect_list() {
            return collect_list;
        }

        public static class CollectListBean {
            private String id;
            private String headimgurl;
            private String nickname;
            private String address;
            private String service_num;
            private String mark;
            /**
             * The only numeric field, a primitive float, so a missing star reads as 0.0 rather
             * than null, unlike the String fields beside it.
             */
            private float star;

            public String getId() {
                return id;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getNickname() {
                return nickname;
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
        }
    }
}
