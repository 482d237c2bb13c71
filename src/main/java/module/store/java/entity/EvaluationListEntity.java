/*
 * Unlike most replies here, list is itself a List of goods, not a wrapper bean. Each entry has the
 * goods id, title, image and is_comment.
 */
package module.store.java.entity;

import java.util.List;

/**
 * The goods of an order to review.
 */
public class EvaluationListEntity {
    private String code;
    private String hint;
    private List<ListBean> list;

    public String getCode() {
        return code;
    }

    public String getHint() {
        return hint;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String goods_img;
        private String goods_title;
        /**
         * A string, not a boolean; callers compare its text to tell reviewed goods from the rest.
         */
        private String is_comment;
        private String goods_id;

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getIs_comment() {
            return is_comment;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }
}
