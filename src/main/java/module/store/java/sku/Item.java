package module.store.java.sku;

/**
 * One value of one spec row: the row (1-based) it belongs to, its index in the row, its text and
 * the row's title.
 */
public class Item {
    private int parentId;
    private int id;
    private String text;
    private String title;

    public Item(int parentId, int id, String text, String title) {
        this.parentId = parentId;
        this.id = id;
        this.text = text;
        this.title = title;
    }

    public int getParentId() {
        return parentId;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}
