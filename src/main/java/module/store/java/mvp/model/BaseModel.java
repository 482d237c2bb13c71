/*
 * Model contract for loading data and orders, reporting through OnLoadCompleteListener.
 */
package module.store.java.mvp.model;

import module.store.java.mvp.OnLoadCompleteListener;

public interface BaseModel{
    void loadData(OnLoadCompleteListener onLoadCompleteListener);
    void LoadAllOrder(OnLoadCompleteListener onLoadCompleteListener);
}
