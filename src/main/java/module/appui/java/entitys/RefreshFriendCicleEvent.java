package module.appui.java.entitys;

/**
 * EventBus message asking the news detail screen to reload its comments
 * ("Information_Details_refresh").
 */
public class RefreshFriendCicleEvent {
    private String msg;

    public RefreshFriendCicleEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
