/*
 * Plain data holder for a start-up configuration response: a code and hint at the top level, and
 * one ListBean carrying app-wide settings, keys, flags and two nested lists. Instances are filled
 * through setters or field reflection and read back through getters. No method validates, converts
 * or derives any value, and instances share no state. Nearly every value is kept as text, so flags
 * and times reach callers as strings that the callers must parse or compare themselves.
 */
package module.login.java.entity;

import java.util.List;

public class StartEntity {

    /**
     * Status code of the response, kept as text; nothing here checks it against a known set of
     * values.
     */
    private String code;
    /**
     * Message text that goes with the code; it stays null when the input leaves it out.
     */
    private String hint;
    /**
     * Despite its name this is a single object, not a collection, and it is null until set.
     */
    private ListBean list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Static nested, so it can be constructed without an enclosing StartEntity instance, as
     * reflection-based mappers need. Underscores are kept in field names so they match input keys
     * spelled the same way.
     */
    public static class ListBean {

        /**
         * Flag-like fields such as this one, is_sms, is_start and the isWeChat group are strings
         * rather than booleans, so a caller must compare against the exact text sent; null means
         * the key was absent.
         */
        private String start_flag;
        private String start_time;
        private String start_img;
        private String start_url;
        private String is_sms;
        private String sms_time;
        private String register_agreement;
        /**
         * The element type is left open, so callers must check or cast each element themselves;
         * nothing here limits what the list holds.
         */
        private List<?> qq;
        /**
         * Nested object rather than flat strings; it is null when absent, so callers must check
         * getWeChat() before reading its fields.
         */
        private WeChatBean weChat;
        private String distribution_flag;
        private String android_code;
        private String alipay_private_key;
        private String rongcloud_key;
        private String push_key;
        private String amap_key;
        /**
         * Typed list of title and href pairs; it may be null or empty.
         */
        private List<SearchListBean> search_list;
        private String is_start;
        private String other;
        private String company_phone;
        private String android;
        private String ios;
        private String isWeChat;
        private String isWebWeChat;
        private String isMpWeChat;
        private String isQq;
        private String web_name;
        /**
         * Field names are used as they stand; renaming one breaks binding to the matching input
         * key unless the mapper is told otherwise.
         */
        private String android_updata_msg;

        public String getWeb_name() {
            return web_name;
        }

        public String getAndroid_updata_msg() {
            return android_updata_msg;
        }

        public void setAndroid_updata_msg(String android_updata_msg) {
            this.android_updata_msg = android_updata_msg;
        }

        public void setWeb_name(String web_name) {
            this.web_name = web_name;
        }

        public String getIos() {
            return ios;
        }

        public void setIos(String ios) {
            this.ios = ios;
        }

        public String getAndroid() {
            return android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        public String getCompany_phone() {
            return company_phone;
        }

        public void setCompany_phone(String company_phone) {
            this.company_phone = company_phone;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getIs_start() {
            return is_start;
        }

        public void setIs_start(String is_start) {
            this.is_start = is_start;
        }

        public String getStart_flag() {
            return start_flag;
        }

        public void setStart_flag(String start_flag) {
            this.start_flag = start_flag;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getStart_img() {
            return start_img;
        }

        public void setStart_img(String start_img) {
            this.start_img = start_img;
        }

        public String getStart_url() {
            return start_url;
        }

        public void setStart_url(String start_url) {
            this.start_url = start_url;
        }

        public String getIs_sms() {
            return is_sms;
        }

        public void setIs_sms(String is_sms) {
            this.is_sms = is_sms;
        }

        public String getSms_time() {
            return sms_time;
        }

        public void setSms_time(String sms_time) {
            this.sms_time = sms_time;
        }

        public String getIsWeChat() {
            return isWeChat;
        }

        public void setIsWeChat(String isWeChat) {
            this.isWeChat = isWeChat;
        }

        public String getIsWebWeChat() {
            return isWebWeChat;
        }

        public void setIsWebWeChat(String isWebWeChat) {
            this.isWebWeChat = isWebWeChat;
        }

        public String getIsMpWeChat() {
            return isMpWeChat;
        }

        public void setIsMpWeChat(String isMpWeChat) {
            this.isMpWeChat = isMpWeChat;
        }

        public String getIsQq() {
            return isQq;
        }

        public void setIsQq(String isQq) {
            this.isQq = isQq;
        }

        public WeChatBean getWeChat() {
            return weChat;
        }

        public void setWeChat(WeChatBean weChat) {
            this.weChat = weChat;
        }

        public String getDistribution_flag() {
            return distribution_flag;
        }

        public void setDistribution_flag(String distribution_flag) {
            this.distribution_flag = distribution_flag;
        }

        public String getAndroid_code() {
            return android_code;
        }

        public void setAndroid_code(String android_code) {
            this.android_code = android_code;
        }

        public String getAlipay_private_key() {
            return alipay_private_key;
        }

        public void setAlipay_private_key(String alipay_private_key) {
            this.alipay_private_key = alipay_private_key;
        }

        public String getRongcloud_key() {
            return rongcloud_key;
        }

        public void setRongcloud_key(String rongcloud_key) {
            this.rongcloud_key = rongcloud_key;
        }

        public String getPush_key() {
            return push_key;
        }

        public void setPush_key(String push_key) {
            this.push_key = push_key;
        }

        public String getAmap_key() {
            return amap_key;
        }

        public void setAmap_key(String amap_key) {
            this.amap_key = amap_key;
        }

        public String getRegister_agreement() {
            return register_agreement;
        }

        public void setRegister_agreement(String register_agreement) {
            this.register_agreement = register_agreement;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made by a caller are visible to
         * every other holder of this object.
         */
        public List<?> getQq() {
            return qq;
        }

        public void setQq(List<?> qq) {
            this.qq = qq;
        }

        /**
         * Same reference semantics as getQq: callers that sort or filter this list change it for
         * everyone reading this ListBean.
         */
        public List<SearchListBean> getSearch_list() {
            return search_list;
        }

        public void setSearch_list(List<SearchListBean> search_list) {
            this.search_list = search_list;
        }

        /**
         * Holds a title and an href as plain strings, with no format check on either.
         */
        public static class SearchListBean {

            private String title;
            private String href;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }
        }

        /**
         * Groups the two values under the weChat key; both are unvalidated strings and either may
         * be null.
         */
        public static class WeChatBean {

            private String weChatAppId;
            private String weChatAppSecret;

            public String getWeChatAppId() {
                return weChatAppId;
            }

            public void setWeChatAppId(String weChatAppId) {
                this.weChatAppId = weChatAppId;
            }

            public String getWeChatAppSecret() {
                return weChatAppSecret;
            }

            public void setWeChatAppSecret(String weChatAppSecret) {
                this.weChatAppSecret = weChatAppSecret;
            }
        }
    }
}
