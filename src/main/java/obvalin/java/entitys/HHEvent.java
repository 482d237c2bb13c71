/*
 * Wraps one message string; subscribers compare it with fixed text to decide what to do.
 */
package obvalin.java.entitys;

public class HHEvent {
    String msg;

    public HHEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
