/*
 * Holds the invitation data under list: the user's code and totals, two page addresses, a
 * shareInfo bean with the url, image, title and description for sharing, and a list of commission
 * records. The total commission and each record's commission are separate strings, and nothing
 * here sums the records or checks them against the total. Each field can be null, since nothing in
 * these classes sets it.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * Invitations (api/mine/share_code): the invite code, commission, invite count, rule and
 * face-to-face pages, what to share, and a page of commission records.
 */
public class ShareCodeEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String invite_code;
        private String commission;
        private String invite_count;
        private String web_url;
        private String facing_invitations;
        /**
         * The only camelCase member in this bean, as are its own fields, while the surrounding
         * fields use underscores.
         */
        private ShareInfoBean shareInfo;
        private List<CommissionListBean> commission_list;

        public String getInvite_code() {
            return invite_code;
        }

        public String getCommission() {
            return commission;
        }

        public String getInvite_count() {
            return invite_count;
        }

        public String getWeb_url() {
            return web_url;
        }

        public String getFacing_invitations() {
            return facing_invitations;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public List<CommissionListBean> getCommission_list() {
            return commission_list;
        }

        public static class ShareInfoBean {
            private String shareUrl;
            private String shareImg;
            private String shareTitle;
            private String shareDesc;

            public String getShareUrl() {
                return shareUrl;
            }

            public String getShareImg() {
                return shareImg;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareDesc() {
                return shareDesc;
            }
        }

        public static class CommissionListBean {
            private String created_at;
            private String commission;
            private String nickname;
            /**
             * A raw string on each record; this class does not interpret its values.
             */
            private String type;

            public String getCreated_at() {
                return created_at;
            }

            public String getCommission() {
                return commission;
            }

            public String getNickname() {
                return nickname;
            }

            public String getType() {
                return type;
            }
        }
    }
}
