package obvalin.java.entitys;

/**
 * EventBus event carrying a message and a value (e.g. "tvAccountName" with the new nickname).
 */
public class H2Event {
    String msg;
    String value;

    public H2Event(String msg, String value) {
        this.msg = msg;
        this.value = value;
    }

    public String getMsg() {
        return msg;
    }

    public String getValue() {
        return value;
    }
}
