/*
 * Carries a source tag, a bank name and a bank id, all fixed at construction;
 * SelectOpenAccountAdapter posts one on EventBus when a bank row is tapped.
 */
package module.appui.java.entitys;

public class BankEvent {
    private String msg;
    private String bankname;
    private int bankid;

    public BankEvent(String msg, String bankname, int bankid) {
        this.msg = msg;
        this.bankname = bankname;
        this.bankid = bankid;
    }

    public String getMsg() {
        return msg;
    }

    public String getBankname() {
        return bankname;
    }

    public int getBankid() {
        return bankid;
    }
}
