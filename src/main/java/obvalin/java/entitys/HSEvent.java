/*
 * Describes one row of a mixed-layout list. getItemType returns the kind chosen at construction,
 * which a BaseQuickAdapter multi-item adapter uses to pick the row layout. The other fields carry
 * that row's logo, title, text, star value and image list.
 */
package obvalin.java.entitys;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HSEvent implements MultiItemEntity {

    /**
     * Item type codes 1 to 7 for itemType; the constructor accepts any int and does not check it
     * against these.
     */
    public static final int header = 1;
    public static final int logo_text = 2;
    public static final int text_dark = 3;
    public static final int text_gray = 4;
    public static final int line_white = 5;
    public static final int imgLi = 6;
    public static final int phone = 7;



    private int itemType;

    /**
     * The static getters return the same values as the public constants.
     */
    public static int getPhone() {
        return phone;
    }

    public static int getHeader() {
        return header;
    }

    public static int getLogo_text() {
        return logo_text;
    }

    public static int getText_dark() {
        return text_dark;
    }

    public static int getText_gray() {
        return text_gray;
    }

    public static int getLine_white() {
        return line_white;
    }

    public static int getImgLi() {
        return imgLi;
    }

    private String headimg_logo;

    private String title;
    private String content;

    private String star;

    private List<String> img;

    public String getHeadimg_logo() {
        return headimg_logo;
    }

    public String getTitle() {
        return title;
    }

    public String getStar() {
        return star;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImg() {
        return img;
    }

    /**
     * Argument order differs from field order: content comes before title, and title before
     * headimg_logo, so callers must pass them in this sequence.
     */
    public HSEvent(int itemType, String content, String title, String headimg_logo, String star, List<String> img) {
        this.itemType = itemType;
        this.headimg_logo = headimg_logo;
        this.title = title;
        this.content = content;
        this.star = star;
        this.img = img;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
