/*
 * Contract for a product-detail screen that accepts toasts, errors, refreshes by goods id,
 * navigation and spec-selection changes; onSpecSelectedChanged takes the same four argument types
 * as RowAdapter.OnItemSelectedListener.
 */
package module.store.java.mvp.view;

import android.os.Bundle;

import java.util.Set;

import module.store.java.entity.ProductDetailNewEntity;

public interface ProductDetailView {
    void ToastMsg(String msg);
    void call();
    void getRefreshView(String goodid);
    void onSpecSelectedChanged(Set<String> selectedItem,
                               Set<String> unSelectedTitle, ProductDetailNewEntity.ListBean.SpecBean specBean, int size);
    void goActivity(Class<?> cls);
    void goActivity(Class<?> cls,Bundle data);
    void error(String msg);
    void gotoshops();
    void addshops();
    void gotofinish();
}
