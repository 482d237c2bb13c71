/*
 * Bundles a message tag with an access token and an openid; the fields have no modifier, so code
 * in the same package can read or change them directly.
 */
package module.appui.java.entitys;

public class WeiEvent {
    String msg;
    String access_token;
    String openid;

    public WeiEvent(String msg, String access_token, String openid) {
        this.msg = msg;
        this.access_token = access_token;
        this.openid = openid;
    }

    public String getMsg() {
        return msg;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

}
