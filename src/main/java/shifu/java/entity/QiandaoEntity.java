/*
 * Read-only model of the check-in screen: one list object with check-in days, flags and totals as
 * strings, plus an array of point records, each with a time, a title and a points amount.
 */
package shifu.java.entity;

import java.util.List;

/**
 * Daily check-in and points (api/integral/index, api/integral/ox_coin): the days signed this
 * month, whether today is signed, the points, the run of days and the points records.
 */
public class QiandaoEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * One string per day; how each day is written is left to the server.
         */
        private List<String> sign;
        private String remind;
        /**
         * score, continuousDays and the record scores are all Strings, so parse them before any
         * arithmetic.
         */
        private String score;
        private String continuousDays;
        private String web_url;
        /**
         * May be null when the response has no records; check before iterating.
         */
        private List<RecordListBean> recordList;

        public List<String> getSign() {
            return sign;
        }

        public String getRemind() {
            return remind;
        }

        public String getScore() {
            return score;
        }

        public String getContinuousDays() {
            return continuousDays;
        }

        public String getWeb_url() {
            return web_url;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public static class RecordListBean {
            private String created_at;
            private String title;
            private String score;

            public String getCreated_at() {
                return created_at;
            }

            public String getTitle() {
                return title;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
