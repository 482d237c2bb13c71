package shifu.java.entity;

/**
 * One row of the service-area list (ActivityArea, AreaAdapter): a province ("1"), city ("2") or
 * district ("3"); only districts can be checked.
 */
public class AreaEvent {
    private String id;
    private String name;
    private String level;
    private boolean check;

    public AreaEvent(String id, String name, String level, boolean check) {
        this.id = id;
        this.name = name;
        this.level = level;
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
