/*
 * Wraps a shop header under list.company_info: display strings plus collect_code. collect_code is
 * the one field with a setter, so it can be changed in place after the object is built.
 */
package module.appui.java.entitys;

import java.util.List;

/**
 * A shop's header (api/companys/home): name, images, fans and whether the user follows it.
 */
public class CompanyNewEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private CompanyInfoBean company_info;

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public static class CompanyInfoBean {
            private String name;
            private String business;
            /**
             * Fan count as text; changing collect_code does not update it, and it has no setter.
             */
            private String collect_num;
            private String bgimg;
            private String logo;
            /**
             * Follow state as a string code; its values are not defined here, so reads and writes
             * must use the same codes.
             */
            private String collect_code;
            private String user_service_url;

            public String getName() {
                return name;
            }

            public String getBusiness() {
                return business;
            }

            public String getCollect_num() {
                return collect_num;
            }

            public String getBgimg() {
                return bgimg;
            }

            public String getLogo() {
                return logo;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getUser_service_url() {
                return user_service_url;
            }
        }
    }
}
