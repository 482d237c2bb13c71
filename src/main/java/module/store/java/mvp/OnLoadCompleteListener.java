/*
 * Callbacks that models use to report a raw success body or an error.
 */
package module.store.java.mvp;

public interface OnLoadCompleteListener{
    void onLoadComplete(Object ob);
    void onLoadRequest(String ob);
    void onLoadError(String s);
}
