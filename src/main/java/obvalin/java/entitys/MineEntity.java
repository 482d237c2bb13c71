/*
 * Holds the account's profile under list, then member_info, read through getters only. The money
 * fields balance and commissions are strings, so their formatting passes through unchanged and any
 * sum needs parsing. authentication is likewise a raw string code. star alone is a float and reads
 * 0.0 when unset, while the string getters return null in that case.
 */
package obvalin.java.entitys;

/**
 * Account overview (api/mine/member): list.member_info.
 */
public class MineEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private MemberInfoBean member_info;

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public static class MemberInfoBean {
            private String username;
            private String phone;
            private String nickname;
            private String balance;
            private String commissions;
            private String authentication;
            private String headimgurl;
            private String service_category;
            private String mark;
            /**
             * Primitive float, so a missing rating cannot be told apart from a real rating of 0.0.
             */
            private float star;

            public String getUsername() {
                return username;
            }

            public String getPhone() {
                return phone;
            }

            public String getNickname() {
                return nickname;
            }

            public String getBalance() {
                return balance;
            }

            public String getCommissions() {
                return commissions;
            }

            public String getAuthentication() {
                return authentication;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getService_category() {
                return service_category;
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
