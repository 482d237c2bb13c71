/*
 * Holds one page of products as received: code and hint at the top, and under list the
 * product_list entries, each with an id, two titles, an image, a price and a sale count. Every
 * value is a string and only getters exist, so the shown code reads these objects but never
 * changes them.
 */
package module.store.java.entity;

import java.util.List;

/**
 * A page of products.
 */
public class ProductEntity {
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
        private List<ProductListBean> product_list;

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public static class ProductListBean {
            private String product_id;
            private String title;
            private String short_title;
            private String img;
            /**
             * The price is kept as text, not a number, so any sum or comparison must parse it
             * first, and that fails on an empty or null value.
             */
            private String price;
            private String sale_num;

            public String getProduct_id() {
                return product_id;
            }

            public String getTitle() {
                return title;
            }

            public String getShort_title() {
                return short_title;
            }

            public String getImg() {
                return img;
            }

            public String getPrice() {
                return price;
            }

            public String getSale_num() {
                return sale_num;
            }
        }
    }
}
