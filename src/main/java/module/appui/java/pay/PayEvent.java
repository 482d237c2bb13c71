package module.appui.java.pay;

/**
 * Asks the screen that listens to pay a trade: msg "pay", the trade number and the amount.
 */
public class PayEvent {
    private String msg;
    private String outTradeNo;
    private String money;

    public PayEvent(String msg, String outTradeNo, String money) {
        this.msg = msg;
        this.outTradeNo = outTradeNo;
        this.money = money;
    }

    public String getMsg() {
        return msg;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getMoney() {
        return money;
    }
}
