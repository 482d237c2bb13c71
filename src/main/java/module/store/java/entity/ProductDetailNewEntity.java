/*
 * Holds everything the product screen reads from one reply: list.detail with the product's own
 * fields and coupons, the carousel images, comments, like_list of similar products, shareInfo, and
 * the spec data. spec1, spec2 and spec3 on ListBean are lists of strings. Each SpecBean carries
 * single strings for title1..title3 and spec1..spec3, together with its own id, img, price,
 * stock_num and buy limits. The only setters are collect_code and the two receive_btn fields, so
 * those are the values a screen can change in place after parsing.
 */
package module.store.java.entity;

import java.util.List;

/**
 * A product: detail, carousel, reviews, similar products, share info, specs. Sku reads the
 * declared fields spec1..specN of ListBean and the title and spec fields of SpecBean by reflection.
 */
public class ProductDetailNewEntity {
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
        private DetailBean detail;
        private List<String> carousel;
        private List<CommentBean> comment;
        private List<LikeListBean> like_list;
        private ShareInfoBean shareInfo;
        /**
         * Per-spec entries. A SpecBean has its own price and stock_num fields, apart from the
         * product-level ones in DetailBean.
         */
        private List<SpecBean> spec;
        /**
         * These names must keep the spec-plus-digit pattern as written, because Sku finds them by
         * reflection through the declared field names. Renaming one hides it from that lookup,
         * even though its getter still works.
         */
        private List<String> spec1;
        private List<String> spec2;
        /**
         * Three lists are declared, so reflection on this class finds spec1 to spec3.
         */
        private List<String> spec3;

        public DetailBean getDetail() {
            return detail;
        }

        public List<String> getCarousel() {
            return carousel;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public List<LikeListBean> getLike_list() {
            return like_list;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public List<String> getSpec1() {
            return spec1;
        }

        public List<String> getSpec2() {
            return spec2;
        }

        public List<String> getSpec3() {
            return spec3;
        }

        public static class DetailBean {
            private String id;
            private String title;
            /**
             * price and oprice are both strings. Comparing them, for example "99.00" against
             * "129.00", means parsing each first.
             */
            private String price;
            private String oprice;
            private String company_id;
            private String company_logo;
            private String webUrl;
            private String service_phone;
            /**
             * stock and stock_num are separate strings; neither is derived from the other here.
             */
            private String stock;
            private String sale_num;
            private String product_comment;
            private String company_name;
            private String company_business;
            private String stock_num;
            /**
             * Product-level purchase limits, as strings. SpecBean carries its own buymin and
             * buymax too.
             */
            private String buymin;
            private String buymax;
            /**
             * Has a setter, so a screen can replace it on this object without parsing a new reply.
             */
            private String collect_code;
            /**
             * Image strings for the detail body. The getter returns this list itself.
             */
            private List<String> content_img;
            /**
             * The coupons offered on this product. Each can be changed in place through its two
             * receive_btn setters.
             */
            private List<CouponListBean> coupon_list;
            /**
             * The confirm-order reply has the same key per shop, as
             * OrderListBean.user_service_url.
             */
            private String user_service_url;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getOprice() {
                return oprice;
            }

            public String getCompany_id() {
                return company_id;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public String getService_phone() {
                return service_phone;
            }

            public String getStock() {
                return stock;
            }

            public String getSale_num() {
                return sale_num;
            }

            public String getProduct_comment() {
                return product_comment;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getCompany_business() {
                return company_business;
            }

            public String getStock_num() {
                return stock_num;
            }

            public String getBuymin() {
                return buymin;
            }

            public String getBuymax() {
                return buymax;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public List<String> getContent_img() {
                return content_img;
            }

            public List<CouponListBean> getCoupon_list() {
                return coupon_list;
            }

            public String getUser_service_url() {
                return user_service_url;
            }

            public static class CouponListBean {
                private String id;
                /**
                 * money and usable_threshold are strings. Comparing a total such as 120.00 with a
                 * threshold of "100" needs parsing first.
                 */
                private String money;
                private String usable_threshold;
                private String type;
                private String receive_btn_text;
                /**
                 * receive_btn_text and receive_btn_status have setters, so the list entry itself
                 * can show a new label and state without a new reply.
                 */
                private String receive_btn_status;

                public String getId() {
                    return id;
                }

                public String getMoney() {
                    return money;
                }

                public String getUsable_threshold() {
                    return usable_threshold;
                }

                public String getType() {
                    return type;
                }

                public String getReceive_btn_text() {
                    return receive_btn_text;
                }

                public void setReceive_btn_text(String receive_btn_text) {
                    this.receive_btn_text = receive_btn_text;
                }

                public String getReceive_btn_status() {
                    return receive_btn_status;
                }

                public void setReceive_btn_status(String receive_btn_status) {
                    this.receive_btn_status = receive_btn_status;
                }
            }
        }

        /**
         * The same fields as EvaluateListEntity.CommentListBean, minus images, so the two are not
         * interchangeable.
         */
        public static class CommentBean {
            private String nickname;
            private String comment_time;
            private String content;
            private String sku_info;
            private String headimgurl;
            private String star;

            public String getNickname() {
                return nickname;
            }

            public String getComment_time() {
                return comment_time;
            }

            public String getContent() {
                return content;
            }

            public String getSku_info() {
                return sku_info;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getStar() {
                return star;
            }
        }

        /**
         * product_id is the id of that other product, separate from this reply's DetailBean.id.
         */
        public static class LikeListBean {
            private String title;
            private String short_title;
            private String price;
            private String img;
            private String product_id;

            public String getTitle() {
                return title;
            }

            public String getShort_title() {
                return short_title;
            }

            public String getPrice() {
                return price;
            }

            public String getImg() {
                return img;
            }

            public String getProduct_id() {
                return product_id;
            }
        }

        /**
         * Four strings for sharing: url, image, title and description. Each is null when absent.
         */
        public static class ShareInfoBean {
            private String shareUrl;
            private String shareImg;
            private String shareTitle;
            private String shareDesc;

            public String getShareUrl() {
                return shareUrl;
            }

            public String getShareImg() {
                return shareImg;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareDesc() {
                return shareDesc;
            }
        }

        /**
         * One spec combination. title1..title3 and spec1..spec3 are strings that Sku reads by
         * reflection, so their names must stay as declared.
         */
        public static class SpecBean {
            private String id;
            private String img;
            private String price;
            /**
             * Stock and price for this combination, held apart from DetailBean's price and
             * stock_num.
             */
            private String stock_num;
            private String buymax;
            /**
             * Limits for this combination; DetailBean keeps a separate pair for the product.
             */
            private String buymin;
            private String title1;
            private String title2;
            private String title3;
            private String spec1;
            private String spec2;
            private String spec3;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getPrice() {
                return price;
            }

            public String getStock_num() {
                return stock_num;
            }

            public String getBuymax() {
                return buymax;
            }

            public String getBuymin() {
                return buymin;
            }

            public String getTitle1() {
                return title1;
            }

            public String getTitle2() {
                return title2;
            }

            public String getTitle3() {
                return title3;
            }

            public String getSpec1() {
                return spec1;
            }

            public String getSpec2() {
                return spec2;
            }

            public String getSpec3() {
                return spec3;
            }
        }
    }
}
