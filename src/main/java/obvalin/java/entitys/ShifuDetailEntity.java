/*
 * Holds one master's profile reply as nested plain objects: the outer object exposes list, list
 * exposes detail, and detail carries the profile strings plus the order_success page. None of the
 * classes has a constructor, and only the two status fields have setters, so the other values can
 * be filled only by reflective field writing and are read through getters. Every numeric-looking
 * value (star, percentages, counts, money) is a String, so callers parse it themselves and must
 * handle null when a key is absent.
 */
package obvalin.java.entitys;

import java.util.List;

/**
 * A master's profile (api/service/master_item): list.detail with follow/bookmark state
 * (focus_code, collect_code: "40005" not yet, "40006" done) and a page of order_success cases.
 */
public class ShifuDetailEntity {
    /**
     * Stays null if the reply has no list key, so callers check getList() before reading detail.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {
            private String id;
            private String nickname;
            private String headimgurl;
            /**
             * Kept as text here, while ShifuManageEntity and UserInfoEntity hold star as a float,
             * so parse it before passing it to a numeric rating view.
             */
            private String star;
            private String regions_id;
            private String service_num;
            private String refund_percent;
            private String mark;
            private String praise_percent;
            private String user_auth;
            private String promise_money;
            private String focus_code;
            private String collect_code;
            private String share_url;
            private String category_id;
            private String category_name;
            private String real_name;
            private String username;
            private String user_service_category;
            private String description;
            private List<OrderSuccessBean> order_success;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getStar() {
                return star;
            }

            public String getRegions_id() {
                return regions_id;
            }

            public String getService_num() {
                return service_num;
            }

            public String getRefund_percent() {
                return refund_percent;
            }

            public String getMark() {
                return mark;
            }

            public String getPraise_percent() {
                return praise_percent;
            }

            public String getUser_auth() {
                return user_auth;
            }

            public String getPromise_money() {
                return promise_money;
            }

            public String getFocus_code() {
                return focus_code;
            }

            /**
             * Writable so a caller can record a changed follow state in place without parsing the
             * profile again.
             */
            public void setFocus_code(String focus_code) {
                this.focus_code = focus_code;
            }

            public String getCollect_code() {
                return collect_code;
            }

            /**
             * Same role as setFocus_code, for the bookmark state; the codes compare as Strings, so
             * use equals rather than ==.
             */
            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getCategory_id() {
                return category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getUsername() {
                return username;
            }

            public String getUser_service_category() {
                return user_service_category;
            }

            public String getDescription() {
                return description;
            }

            /**
             * Null when the reply has no order_success key, while an empty list means the key came
             * with no cases, so check both before reading the first case.
             */
            public List<OrderSuccessBean> getOrder_success() {
                return order_success;
            }

            public static class OrderSuccessBean {
                private String comment;
                private String service_regions_id;
                private String finish_time;
                private String index_name;
                /**
                 * Image strings of one finished case; the list may be null or empty, leaving that
                 * case with no pictures to show.
                 */
                private List<String> complete_images;

                public String getComment() {
                    return comment;
                }

                public String getService_regions_id() {
                    return service_regions_id;
                }

                public String getFinish_time() {
                    return finish_time;
                }

                public String getIndex_name() {
                    return index_name;
                }

                public List<String> getComplete_images() {
                    return complete_images;
                }
            }
        }
    }
}
