/*
 * Holds the profile reply as a single flat ListBean under list. Every field is read through a
 * getter, and all but star are Strings. The service_* group mirrors the personal region, category
 * and address fields for the area where the user works.
 */
package obvalin.java.entitys;

/**
 * Profile (GET api/mine/modify_user): list holds the user's fields; the service_* ones are a
 * master's.
 */
public class UserInfoEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String headimgurl;
        private String nickname;
        private String name;
        private String username;
        private String address;
        private String province_id;
        private String city_id;
        private String area_id;
        private String description;
        /**
         * Primitive float: an absent star reads as 0.0, so a user with no rating looks the same as
         * one rated zero.
         */
        private float star;
        /**
         * These three pair with province_id, city_id and area_id but are separate keys; they may
         * be null when the reply leaves them out.
         */
        private String service_province_id;
        private String service_city_id;
        private String service_area_id;
        /**
         * The id and the readable name arrive as separate keys, and nothing here checks that they
         * agree.
         */
        private String service_category_id;
        private String service_category;
        private String service_address;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public String getAddress() {
            return address;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getArea_id() {
            return area_id;
        }

        public String getDescription() {
            return description;
        }

        public float getStar() {
            return star;
        }

        public String getService_province_id() {
            return service_province_id;
        }

        public String getService_city_id() {
            return service_city_id;
        }

        public String getService_area_id() {
            return service_area_id;
        }

        public String getService_category_id() {
            return service_category_id;
        }

        public String getService_category() {
            return service_category;
        }

        public String getService_address() {
            return service_address;
        }
    }
}
