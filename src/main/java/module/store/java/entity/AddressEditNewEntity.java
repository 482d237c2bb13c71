/*
 * Carries one address under list.address_detail, beside the reply's code and hint. Every field has
 * only a getter, and any missing part reads as null, so callers check getList() and
 * getAddress_detail() before reading the address.
 */
package module.store.java.entity;

import java.util.List;

/**
 * One address to edit: the address_detail of api address detail replies.
 */
public class AddressEditNewEntity {
    private String code;
    private String hint;
    private ListBean list;

    public String getCode() {
        return code;
    }

    public String getHint() {
        return hint;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private AddressDetailBean address_detail;

        public AddressDetailBean getAddress_detail() {
            return address_detail;
        }

        public static class AddressDetailBean {
            private String truename;
            private String mobile;
            private String region_detail;
            private String address;
            /**
             * The region is held twice: as the text region_detail and as the three ids
             * province_id, city_id and area_id, all strings.
             */
            private String province_id;
            private String city_id;
            private String area_id;

            public String getTruename() {
                return truename;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRegion_detail() {
                return region_detail;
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
        }
    }
}
