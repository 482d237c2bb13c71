/*
 * Flat bean for a shop's introduction under list: logo, name, business and contact fields, all
 * Strings that stay null when not filled.
 */
package module.appui.java.entitys;

import java.util.List;

/**
 * A shop's introduction (api/companys/introduce).
 */
public class CompanyIntroduceEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String logo;
        private String name;
        private String business;
        /**
         * Collect count as text; parse before doing arithmetic.
         */
        private String collect_num;
        private String address;
        private String contact_user;
        /**
         * Telephone, mobile, wechat, site and webUrl are separate optional strings, and any of
         * them may be null.
         */
        private String telephone;
        private String mobile;
        private String wechat;
        private String site;
        /**
         * webUrl is camelCase while its neighbours are snake_case, so a mapper that matches by
         * name needs that exact key.
         */
        private String webUrl;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getBusiness() {
            return business;
        }

        public String getCollect_num() {
            return collect_num;
        }

        public String getAddress() {
            return address;
        }

        public String getContact_user() {
            return contact_user;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWechat() {
            return wechat;
        }

        public String getSite() {
            return site;
        }

        public String getWebUrl() {
            return webUrl;
        }
    }
}
