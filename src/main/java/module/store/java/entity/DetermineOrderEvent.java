package module.store.java.entity;


/**
 * An event for the confirm-order screen: what to do (msg), for which line and coupon.
 */
public class DetermineOrderEvent {
    private String msg;
    private int position;
    private String type;
    private String id;

    public String getMsg() {
        return msg;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
