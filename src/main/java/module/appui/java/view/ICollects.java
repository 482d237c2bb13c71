package module.appui.java.view;

/**
 * Answer of Collects: type 1 means the item is collected now, any other type that it no longer is.
 */
public interface ICollects {
    void Collect(int type);
}
