/*
 * Holds a share response as code, message and a payload with title, link, logo and description.
 * Callers read the payload through getData. The field names match the response keys, snake case
 * included, because those names are what the keys map onto.
 */
package org.obvaren.nsf.util.share;

/**
 * Share info of sellerapp/product/getProductShare: {errCode, errMsg, data:{share_title, url,
 * share_logo, share_desc}}. ShareUtils also builds one by hand.
 */
public class CommonShareEntity {

    private int errCode;
    private String errMsg;
    /**
     * Stays null until set or read from a response. getData returns it as is, so callers have to
     * handle a missing payload.
     */
    private DataBean data;

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The four share texts are plain strings with no checks, and any of them may be null.
     */
    public static class DataBean {
        private String share_title;
        /**
         * The link that the share opens.
         */
        private String url;
        private String share_logo;
        private String share_desc;

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getShare_logo() {
            return share_logo;
        }

        public void setShare_logo(String share_logo) {
            this.share_logo = share_logo;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }
    }
}
