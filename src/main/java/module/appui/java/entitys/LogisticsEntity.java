/*
 * Maps a shipment response under list: express_info with the carrier name, number and status, and
 * express_list with the tracking steps, each a text line and a time.
 */
package module.appui.java.entitys;

import java.util.List;

/**
 * An order's shipment (express company, number, status) and its tracking steps.
 */
public class LogisticsEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private ExpressInfoBean express_info;
        /**
         * Steps keep the order they were filled in; nothing here sorts them by time.
         */
        private List<ExpressListBean> express_list;

        public ExpressInfoBean getExpress_info() {
            return express_info;
        }

        public List<ExpressListBean> getExpress_list() {
            return express_list;
        }

        public static class ExpressInfoBean {
            private String express_name;
            private String express_no;
            /**
             * Status as a string code; its meanings are not defined here.
             */
            private String express_status;

            public String getExpress_name() {
                return express_name;
            }

            public String getExpress_no() {
                return express_no;
            }

            public String getExpress_status() {
                return express_status;
            }
        }

        public static class ExpressListBean {
            private String context;
            /**
             * Time as text, not parsed.
             */
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
