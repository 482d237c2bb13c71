/*
 * Holds message-center counts as list, with two unread counts and a nested user_service bean for
 * the online service. The counts are strings, so a caller must parse them before comparing with
 * zero. list and user_service can each be null, since no class here sets its fields.
 */
package obvalin.java.entitys;

/**
 * Message center counts (api/message/mine): unread letters, unread order messages and the online
 * customer service.
 */
public class MessageEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String site_count;
        private String order_count;
        private UserServiceBean user_service;

        public String getSite_count() {
            return site_count;
        }

        public String getOrder_count() {
            return order_count;
        }

        public UserServiceBean getUser_service() {
            return user_service;
        }

        public static class UserServiceBean {
            private String user_service_unread;
            private String user_service_url;

            public String getUser_service_unread() {
                return user_service_unread;
            }

            public String getUser_service_url() {
                return user_service_url;
            }
        }
    }
}
