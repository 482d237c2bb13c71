/*
 * Callbacks that let spec-modification logic open its dialog, stop loading and pass back updated
 * name and price strings.
 */
package module.store.java.view.modifyspec;

public interface ModifySpecInterface {

    void showModifyDialog();

    void stopLoadModify();

    void setModifySpecData(String name, String price_gy, String price_count, String original_price, String total_price);

}
