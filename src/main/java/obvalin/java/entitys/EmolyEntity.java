/*
 * Holds one master's profile for direct hiring: list wraps user_list, which carries display fields
 * plus a nested list of service regions, each an id and a title. Every value is a string,
 * including star and count, so a caller must parse them before any arithmetic. Nothing in these
 * classes fills a field, so any getter can return null.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * The master card for hiring one master directly (GET api/service/add?offer_uid=): list.user_list
 * with the master's service regions.
 */
public class EmolyEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private UserListBean user_list;

        public UserListBean getUser_list() {
            return user_list;
        }

        public static class UserListBean {
            private String nickname;
            private String headimgurl;
            private String address;
            /**
             * A string here, unlike the float star in MasterEntity, so parsing it is left to the
             * caller.
             */
            private String star;
            private String count;
            private List<MasterRegionsListBean> master_regions_list;

            public String getNickname() {
                return nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getAddress() {
                return address;
            }

            public String getStar() {
                return star;
            }

            public String getCount() {
                return count;
            }

            public List<MasterRegionsListBean> getMaster_regions_list() {
                return master_regions_list;
            }

            public static class MasterRegionsListBean {
                private String regions_id;
                private String regions_title;

                public String getRegions_id() {
                    return regions_id;
                }

                public String getRegions_title() {
                    return regions_title;
                }
            }
        }
    }
}
