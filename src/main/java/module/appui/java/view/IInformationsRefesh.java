package module.appui.java.view;

/**
 * Answer of InformationsModel: type 1 praised, 2 praise taken back, 3 comment deleted, 4 comment
 * sent; position is the comment's index as the caller gave it.
 */
public interface IInformationsRefesh {
    void onRefeshs(int type, int position);
}
