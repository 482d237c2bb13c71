/*
 * Holds commission income rows under list.commissionList, each with a title, order id, amount,
 * time and name, all as strings.
 */
package module.appui.java.entitys;

import java.util.List;

/**
 * Commission income lines (api/commission/item).
 */
public class MyPaymentDetailsEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Key is camelCase, unlike the snake_case fields inside each row.
         */
        private List<CommissionListBean> commissionList;

        public List<CommissionListBean> getCommissionList() {
            return commissionList;
        }

        public static class CommissionListBean {
            private String title;
            /**
             * Order id kept as a string.
             */
            private String order_id;
            /**
             * Amount as text; totals must be parsed and summed by the caller, since this class
             * keeps none.
             */
            private String commission;
            private String created_at;
            private String name;

            public String getTitle() {
                return title;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getCommission() {
                return commission;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getName() {
                return name;
            }
        }
    }
}
