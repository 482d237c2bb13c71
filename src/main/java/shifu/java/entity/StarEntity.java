/*
 * Read-only model of the star page: one list object with the current star as a float, an avatar
 * URL, a score and a web_url, plus star_rule, an array that pairs a star string with a score
 * string.
 */
package shifu.java.entity;

import java.util.List;

/**
 * Growth star level (api/service/star): list.star, headimgurl, score, web_url, star_rule.
 */
public class StarEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * A float, while StarRuleBean.star is a String, so comparing the current level with a rule
         * needs a parse; a missing value reads as 0.
         */
        private float star;
        private String headimgurl;
        private String score;
        private String web_url;
        private List<StarRuleBean> star_rule;

        public float getStar() {
            return star;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getScore() {
            return score;
        }

        public String getWeb_url() {
            return web_url;
        }

        public List<StarRuleBean> getStar_rule() {
            return star_rule;
        }

        public static class StarRuleBean {
            private String star;
            private String score;

            public String getStar() {
                return star;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
