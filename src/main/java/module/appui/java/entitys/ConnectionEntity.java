/*
 * Holds one level of invited members under list: member_list with each member's nickname, avatar
 * address and contribution, and contribute_total for the level.
 */
package module.appui.java.entitys;

import java.util.List;

/**
 * Users invited at one level (api/commission/first, /second) and the commission they brought.
 */
public class ConnectionEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<MemberListBean> member_list;
        /**
         * Total arrives as a string and is not computed from member_list in this class.
         */
        private String contribute_total;

        public List<MemberListBean> getMember_list() {
            return member_list;
        }

        public String getContribute_total() {
            return contribute_total;
        }

        public static class MemberListBean {
            private String nickname;
            /**
             * Per-member contribution as text; parse before adding.
             */
            private String contribute;
            private String headimgurl;

            public String getNickname() {
                return nickname;
            }

            public String getContribute() {
                return contribute;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }
        }
    }
}
