/*
 * Carries one message string, fixed at construction and exposed by getMsg.
 */
package module.store.java.entity;

public class RefreshOrderEvent {
    private String mMsg;

    public RefreshOrderEvent( String msg) {

        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

}
