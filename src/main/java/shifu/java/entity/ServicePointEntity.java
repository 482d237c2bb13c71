/*
 * Read-only model of the service score page: one list object with summary figures as strings and a
 * web_url, plus an array of score records, each with a time, a type, a price and a state.
 */
package shifu.java.entity;

import java.util.List;

/**
 * Comprehensive service score (api/service/comprehensive): the summary and list.score records.
 */
public class ServicePointEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * All summary figures are Strings, so the screen can show them as sent but must parse them
         * before any calculation.
         */
        private String service_num;
        private String favorable_rate;
        private String rejection_rate;
        private String service_synthesis;
        private String service_points;
        private String web_url;
        /**
         * May be null if the field is missing; check before iterating.
         */
        private List<ScoreBean> score;

        public String getService_num() {
            return service_num;
        }

        public String getFavorable_rate() {
            return favorable_rate;
        }

        public String getRejection_rate() {
            return rejection_rate;
        }

        public String getService_synthesis() {
            return service_synthesis;
        }

        public String getService_points() {
            return service_points;
        }

        public String getWeb_url() {
            return web_url;
        }

        public List<ScoreBean> getScore() {
            return score;
        }

        public static class ScoreBean {
            private String created_at;
            private String type;
            private String price;
            /**
             * A String rather than an enum, so comparisons must be made on its text.
             */
            private String state;

            public String getCreated_at() {
                return created_at;
            }

            public String getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }

            public String getState() {
                return state;
            }
        }
    }
}
