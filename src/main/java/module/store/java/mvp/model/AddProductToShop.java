/*
 * Model call that posts a cart entry built from a string map.
 */
package module.store.java.mvp.model;

import java.util.HashMap;

import module.store.java.mvp.OnLoadCompleteListener;

public interface AddProductToShop{
    void addShop(OnLoadCompleteListener onLoadCompleteListener, HashMap<String, String> map);
}
