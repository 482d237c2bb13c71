/*
 * Holds the spec choices of one product as received: list.spec_list gives each spec's id, title,
 * image, price and stock count as strings. ModifySpecPresenter reads spec_list to build the
 * change-spec choices and matches each id against a cart line's sku_id.
 */
package module.store.java.entity;

import java.util.List;

/**
 * The specs of a cart line's product, to change the line's spec.
 */
public class ShoppingCarTypeEntityNew {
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
         * ModifySpecPresenter treats a null or empty spec_list as nothing to choose from and then
         * shows no dialog.
         */
        private List<SpecListBean> spec_list;

        public List<SpecListBean> getSpec_list() {
            return spec_list;
        }

        public static class SpecListBean {
            private String id;
            private String title;
            private String img;
            private String price;
            private String stock_num;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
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
        }
    }
}
