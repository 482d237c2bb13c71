/*
 * Models the shop home page response as carousel slides and an ordered list of sections under
 * list, each section holding its own items. Every value, including prices, counts and flags, is
 * kept as a String, so callers parse or compare text themselves. Fields and lists that are not
 * filled stay null.
 */
package module.appui.java.entitys;

import java.util.List;

/**
 * A shop's home page (api/companys/home_page): carousel and sections of products.
 */
public class CompanyHomeEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Ordered page blocks; like every reference field here it is null until filled, so check
         * before iterating.
         */
        private List<SectionBean> section;
        private List<CarouselBean> carousel;

        public List<SectionBean> getSection() {
            return section;
        }

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        /**
         * One carousel slide: image address plus id and href_model, both kept as raw strings.
         */
        public static class CarouselBean {
            private String id;
            private String img;
            private String href_model;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getHref_model() {
                return href_model;
            }
        }

        /**
         * One block of the page: a type string, top and bottom values, header fields grouped under
         * the section_title_ prefix, and its items in section_datas.
         */
        public static class SectionBean {
            private String section_type;
            private String section_bottom;
            private String section_top;
            /**
             * The show and arrow values arrive as strings, not booleans, so callers compare their
             * text.
             */
            private String section_title_show;
            private String section_title_arrow;
            private String section_title_text;
            private String section_title_sub;
            private String section_title_href;
            /**
             * Null until filled, like the top-level section list.
             */
            private List<SectionDatasBean> section_datas;

            public String getSection_type() {
                return section_type;
            }

            public String getSection_bottom() {
                return section_bottom;
            }

            public String getSection_top() {
                return section_top;
            }

            public String getSection_title_show() {
                return section_title_show;
            }

            public String getSection_title_arrow() {
                return section_title_arrow;
            }

            public String getSection_title_text() {
                return section_title_text;
            }

            public String getSection_title_sub() {
                return section_title_sub;
            }

            public String getSection_title_href() {
                return section_title_href;
            }

            public List<SectionDatasBean> getSection_datas() {
                return section_datas;
            }

            /**
             * One item inside a section; price, radius and sale_num are text, so any arithmetic
             * needs parsing and may fail on malformed values.
             */
            public static class SectionDatasBean {
                private String title;
                private String sub_title;
                private String price;
                private String img;
                private String radius;
                private String sale_num;
                private String href_model;
                /**
                 * href_type, href_model, data_id and href are passed on as raw strings with no
                 * checks in this class.
                 */
                private String href_type;
                private String data_id;
                private String href;

                public String getTitle() {
                    return title;
                }

                public String getSub_title() {
                    return sub_title;
                }

                public String getPrice() {
                    return price;
                }

                public String getImg() {
                    return img;
                }

                public String getRadius() {
                    return radius;
                }

                public String getSale_num() {
                    return sale_num;
                }

                public String getHref_model() {
                    return href_model;
                }

                public String getHref_type() {
                    return href_type;
                }

                public String getData_id() {
                    return data_id;
                }

                public String getHref() {
                    return href;
                }
            }
        }
    }
}
