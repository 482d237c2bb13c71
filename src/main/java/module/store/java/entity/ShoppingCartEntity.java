/*
 * Holds the cart as received: list.cart_list groups usable lines by shop, and list.invalid_list
 * holds lines that can no longer be bought, each with a reason. Every value is a string and only
 * getters exist. ShoppingCarParentEntity and ShoppingCarChildEntity mirror these shop and line
 * fields, and they add setters and the check state that this data lacks.
 */
package module.store.java.entity;

import java.util.List;

/**
 * The cart: valid lines grouped by shop, and invalid lines.
 */
public class ShoppingCartEntity {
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
        /**
         * There is one entry per shop, and that shop's lines are in its goods_list.
         */
        private List<CartListBean> cart_list;
        /**
         * Invalid lines are not grouped by shop and carry no buy_num, only the price, the spec
         * text and invalid_reason.
         */
        private List<InvalidListBean> invalid_list;

        public List<CartListBean> getCart_list() {
            return cart_list;
        }

        public List<InvalidListBean> getInvalid_list() {
            return invalid_list;
        }

        public static class CartListBean {
            /**
             * These three shop fields map one to one onto ShoppingCarParentEntity's fields of the
             * same names.
             */
            private String company_id;
            private String company_logo;
            private String company_name;
            private List<GoodsListBean> goods_list;

            public String getCompany_id() {
                return company_id;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public String getCompany_name() {
                return company_name;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * It has the same fields as ShoppingCarChildEntity except check, so a line can be
             * copied across field by field.
             */
            public static class GoodsListBean {
                private String goods_id;
                private String title;
                private String img;
                private String buy_num;
                /**
                 * sku_id names the line's spec, and ModifySpecPresenter compares this value, read
                 * through ShoppingCarChildEntity, with each spec id to preselect one.
                 */
                private String sku_id;
                private String id;
                private String price;
                private String sku_info;

                public String getGoods_id() {
                    return goods_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getImg() {
                    return img;
                }

                public String getBuy_num() {
                    return buy_num;
                }

                public String getSku_id() {
                    return sku_id;
                }

                public String getId() {
                    return id;
                }

                public String getPrice() {
                    return price;
                }

                public String getSku_info() {
                    return sku_info;
                }
            }
        }

        /**
         * ModifySpecPresenter also accepts an invalid line and uses its sku_id to preselect a spec
         * in the change-spec dialog.
         */
        public static class InvalidListBean {
            private String id;
            private String img;
            private String title;
            private String sku_info;
            private String price;
            /**
             * invalid_reason is text to show as given, and nothing here turns it into a code or a
             * flag.
             */
            private String invalid_reason;
            private String goods_id;
            private String sku_id;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getSku_info() {
                return sku_info;
            }

            public String getPrice() {
                return price;
            }

            public String getInvalid_reason() {
                return invalid_reason;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getSku_id() {
                return sku_id;
            }
        }
    }
}
