/*
 * Read-only model of a single request's detail. Unlike the index model, list here is one object
 * rather than an array, and the fields have getters only.
 */
package shifu.java.entity;

import java.util.List;

/**
 * One open service request (api/service/offer_detail): what the employer asks for, where and
 * when, with the request's pictures.
 */
public class OfferDetailEntity {
    /**
     * A single ListBean despite the field name; null if the response leaves it out.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String price;
        private String name;
        private String phone;
        private String category;
        private String demand;
        private String address;
        private String service_time;
        /**
         * Picture addresses as plain strings, in response order; null rather than empty when the
         * field was never set.
         */
        private List<String> service_image;

        public String getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCategory() {
            return category;
        }

        public String getDemand() {
            return demand;
        }

        public String getAddress() {
            return address;
        }

        public String getService_time() {
            return service_time;
        }

        public List<String> getService_image() {
            return service_image;
        }
    }
}
