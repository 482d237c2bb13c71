/*
 * Bundles an integer code with an image list and a result list; the lists are kept as passed, not
 * copied, so later changes by the caller show through the getters.
 */
package obvalin.java.entitys;

import java.util.List;

public class ImgEvent {

    private int msg;
    private List<String> imgList;
    private List<String> result;

    public ImgEvent(int msg, List<String> imgList, List<String> result) {
        this.msg = msg;
        this.imgList = imgList;
        this.result = result;
    }

    public List<String> getResult() {
        return result;
    }

    public int getMsg() {
        return msg;
    }

    public List<String> getImgList() {
        return imgList;
    }
}
