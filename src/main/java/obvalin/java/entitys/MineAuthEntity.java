package obvalin.java.entitys;

/**
 * Real-name verification state (webpc/user/status): list.info with status "-1" (not sent), "1"
 * (under review), "2" (passed) or "3" (refused, with a reason).
 */
public class MineAuthEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String status;
            private String notice;
            private String reason;

            public String getStatus() {
                return status;
            }

            public String getNotice() {
                return notice;
            }

            public String getReason() {
                return reason;
            }
        }
    }
}
