/*
 * Models the offers on one order as list, then master_index, with one bean per offer holding the
 * offering master's profile, rating, remark and price. Each entry carries two ids, the offer's id
 * and the master's master_id, so a caller must choose the one that matches whether it acts on the
 * offer or on the master. Every value is a string, star included, and any can be null, since
 * nothing here sets them.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * The offers masters made for an order (api/service_order/master_index): list.master_index; id is
 * the offer, master_id the master.
 */
public class SelectMasterEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<MasterIndexBean> master_index;

        public List<MasterIndexBean> getMaster_index() {
            return master_index;
        }

        public static class MasterIndexBean {
            private String id;
            private String master_id;
            private String headimgurl;
            private String nickname;
            private String address;
            private String service_num;
            private String mark;
            /**
             * remark and mark are two separate fields that must not be confused.
             */
            private String remark;
            /**
             * The price of this one offer, as a string the caller must parse.
             */
            private String price;
            private String star;

            public String getId() {
                return id;
            }

            public String getMaster_id() {
                return master_id;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAddress() {
                return address;
            }

            public String getService_num() {
                return service_num;
            }

            public String getMark() {
                return mark;
            }

            public String getRemark() {
                return remark;
            }

            public String getPrice() {
                return price;
            }

            public String getStar() {
                return star;
            }
        }
    }
}
