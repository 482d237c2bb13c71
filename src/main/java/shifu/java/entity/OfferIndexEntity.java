/*
 * Read-only model of the quotable requests: list wraps one array, service_list, of summary rows.
 * Each row carries an id and summary text, all as Strings, and has no pictures, unlike the detail
 * model.
 */
package shifu.java.entity;

import java.util.List;

/**
 * Open service requests a master can quote on (api/service/offer_index): list.service_list.
 */
public class OfferIndexEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The rows of one response; null if the field is absent, so check before iterating.
         */
        private List<ServiceListBean> service_list;

        public List<ServiceListBean> getService_list() {
            return service_list;
        }

        public static class ServiceListBean {
            /**
             * Kept as a String, so any numeric use must parse it first.
             */
            private String id;
            private String price;
            private String name;
            private String category;
            private String demand;
            private String address;
            private String service_time;

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public String getName() {
                return name;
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
        }
    }
}
