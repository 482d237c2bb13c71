/*
 * Value holder for one Alipay order. Its isComplete check decides whether AliPayTool2 reports a
 * parameter error.
 */
package module.appui.java.pay.alipay;

/**
 * An Alipay order: trade number, amount, payee name, product title and the URL Alipay notifies.
 */
public class AliPayModel2 {
    private String orderId;
    private String totalPrice;
    private String name;
    private String productTitle;
    private String notifyUrl;

    public AliPayModel2(String orderId, String totalPrice, String name, String productTitle, String notifyUrl) {
        this.orderId = orderId;
        this.totalPrice = totalPrice;
        this.name = name;
        this.productTitle = productTitle;
        this.notifyUrl = notifyUrl;
    }

    /**
     * Package-private, for AliPayTool2's use. Returns false as soon as any of the five fields is
     * null or "": notifyUrl "" with the rest set gives false. Whitespace-only values count as
     * present.
     */
    boolean isComplete() {
        for (String s : new String[]{orderId, totalPrice, name, productTitle, notifyUrl}) {
            if (s == null || s.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
