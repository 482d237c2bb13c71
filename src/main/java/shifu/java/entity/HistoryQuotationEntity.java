/*
 * Read-only model of past quotes: the outer object holds rows, and each row has its own price and
 * state label plus a nested order that describes the quoted job. Every field is private and has
 * only a getter, so values are set only when the object is built from a response, and any field
 * that is absent stays null.
 */
package shifu.java.entity;

import java.util.List;

/**
 * Historical quotes (api/service/historical_quotation): list is an array of quotes, each with
 * its service_order.
 */
public class HistoryQuotationEntity {
    /**
     * May be null when the response has no list, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String price;
        private String state_name;
        /**
         * The order this quote answers; its budget_price is a separate value from the row's own
         * price above.
         */
        private ServiceOrderBean service_order;

        public String getPrice() {
            return price;
        }

        public String getState_name() {
            return state_name;
        }

        public ServiceOrderBean getService_order() {
            return service_order;
        }

        public static class ServiceOrderBean {
            private String budget_price;
            private String customer_name;
            private String customer_contact;
            private String service_category;
            private String service_demand;
            private String address;
            private String expect_time;

            public String getBudget_price() {
                return budget_price;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getCustomer_contact() {
                return customer_contact;
            }

            public String getService_category() {
                return service_category;
            }

            public String getService_demand() {
                return service_demand;
            }

            public String getAddress() {
                return address;
            }

            public String getExpect_time() {
                return expect_time;
            }
        }
    }
}
