/*
 * Models one page of a news category: list.newslist holds the article rows and list.carousel the
 * banner slides. Every field is a String or a list of strings, so ids, counts and times reach
 * callers as text, and values that are not filled reach them as null.
 */
package module.appui.java.entitys;

import java.util.List;

/**
 * One page of a news category (api/news/index) with its carousel.
 */
public class InformationEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<NewslistBean> newslist;
        private List<CarouselBean> carousel;

        public List<NewslistBean> getNewslist() {
            return newslist;
        }

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public static class NewslistBean {
            private String id;
            private String title;
            private String short_title;
            private String comment_count;
            private String collect_count;
            /**
             * Add time as sent, with no parsing or formatting done here.
             */
            private String addtime;
            /**
             * Per-article collect code; it has no setter here, so a list row keeps the value it
             * was filled with.
             */
            private String collect_code;
            /**
             * Image addresses for the row; the count varies per article and the list may be null.
             */
            private List<String> image;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getShort_title() {
                return short_title;
            }

            public String getComment_count() {
                return comment_count;
            }

            public String getCollect_count() {
                return collect_count;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public List<String> getImage() {
                return image;
            }
        }

        /**
         * A banner slide: data_id, href_type, href_model and url are raw strings passed to the
         * caller unchanged; thumbnail and name are display values.
         */
        public static class CarouselBean {
            private String data_id;
            private String href_type;
            private String thumbnail;
            private String href_model;
            private String url;
            private String name;

            public String getData_id() {
                return data_id;
            }

            public String getHref_type() {
                return href_type;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getHref_model() {
                return href_model;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }
        }
    }
}
