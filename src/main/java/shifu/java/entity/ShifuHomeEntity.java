/*
 * Read-only model of the dashboard: one list object with a carousel array, a nickname, three int
 * counters and a web_url. The counters are int, so a missing value reads as 0 rather than null,
 * while the String fields read as null.
 */
package shifu.java.entity;

import java.util.List;

/**
 * The master dashboard (api/index/master_index): carousel, nickname, the counts of orders to book,
 * to visit and of open requests to quote, and the order hall page.
 */
public class ShifuHomeEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<CarouselBean> carousel;
        private String nickname;
        private int appointment_count;
        private int door_count;
        private int offer_count;
        private String web_url;

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public String getNickname() {
            return nickname;
        }

        public int getAppointment_count() {
            return appointment_count;
        }

        public int getDoor_count() {
            return door_count;
        }

        public int getOffer_count() {
            return offer_count;
        }

        public String getWeb_url() {
            return web_url;
        }

        /**
         * One slide: img is the picture, and the href_type, href_model, href and data_id strings
         * together describe where a tap leads. Interpreting them is left to the caller.
         */
        public static class CarouselBean {
            private String data_id;
            private String href_type;
            private String img;
            private String href_model;
            private String href;

            public String getData_id() {
                return data_id;
            }

            public String getHref_type() {
                return href_type;
            }

            public String getImg() {
                return img;
            }

            public String getHref_model() {
                return href_model;
            }

            public String getHref() {
                return href;
            }
        }
    }
}
