/*
 * Models the home feed as a list of sections whose numeric type picks the row layout. SectionBean
 * implements MultiItemEntity from BaseRecyclerViewAdapterHelper, so a multi-type adapter asks each
 * section for getItemType and draws it with the layout registered for that number. Each row is
 * then filled from the section's section_datas entries. Each entry carries an image, a title and
 * the link fields href_type, href_model and href, all raw strings.
 */
package obvalin.java.entitys;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Employer home feed (api/index/index): list.section, each section a row type (section_type 1
 * carousel, 2 category table, 3/5 marquee, 7 picture grid) with its section_datas.
 */
public class HomeNewEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<SectionBean> section;

        public List<SectionBean> getSection() {
            return section;
        }

        public static class SectionBean implements MultiItemEntity {
            private String section_type;
            private String section_title_icon;
            private List<SectionDatasBean> section_datas;

            @Override
            public int getItemType() {
                // Parses on each call with no caching. "7" gives 7, but a null, empty or
                // non-numeric section_type such as "7a" throws NumberFormatException, so each
                // section must carry a plain integer string.
                return Integer.parseInt(section_type);
            }

            public String getSection_title_icon() {
                return section_title_icon;
            }

            public List<SectionDatasBean> getSection_datas() {
                return section_datas;
            }

            public static class SectionDatasBean {
                private String data_id;
                private String href_type;
                private String img;
                private String href_model;
                private String href;
                private String title;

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

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
