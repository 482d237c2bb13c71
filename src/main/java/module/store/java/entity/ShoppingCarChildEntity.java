/*
 * Holds one cart line in a form a screen can change: the same goods fields as ShoppingCartEntity's
 * goods entries, plus a check flag. Every field has a plain getter and setter with no checks, so
 * any value, null included, is stored exactly as given.
 */
package module.store.java.entity;


/**
 * One line of the cart as the cart screen shows it, built from ShoppingCartEntity's goods.
 */
public class ShoppingCarChildEntity {
    private String goods_id;
    private String title;
    private String img;
    /**
     * buy_num is the quantity as text and is stored unparsed, so a value that is not a number
     * passes through unnoticed.
     */
    private String buy_num;
    private String sku_id;
    private String id;
    private String price;
    private String sku_info;
    /**
     * check is local selection state and a primitive boolean, so it starts false until setCheck is
     * called.
     */
    private boolean check;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSku_info() {
        return sku_info;
    }

    public void setSku_info(String sku_info) {
        this.sku_info = sku_info;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
