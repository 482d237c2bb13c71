package shifu.java.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The districts picked in ActivityArea (ids and names in step). The screen that opens
 * ActivityArea calls init once, so the picks survive reopening the list.
 */
public class AreaUtil {
    public static List<String> mAreaList = new ArrayList<>();
    public static List<String> mAreaNameList = new ArrayList<>();

    public static void init() {
        mAreaList.clear();
        mAreaNameList.clear();
    }
}
