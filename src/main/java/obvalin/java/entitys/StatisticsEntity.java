package obvalin.java.entitys;

import java.util.List;

/**
 * Transaction statistics (api/mine/statistics): order count, offer count and order money, each a
 * list of yesterday, today and all time.
 */
public class StatisticsEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<CountBean> order_sum;
        private List<CountBean> offer_sum;
        private List<CountBean> order_price;

        public List<CountBean> getOrder_sum() {
            return order_sum;
        }

        public List<CountBean> getOffer_sum() {
            return offer_sum;
        }

        public List<CountBean> getOrder_price() {
            return order_price;
        }

        public static class CountBean {
            private String count;

            public String getCount() {
                return count;
            }
        }
    }
}
