/*
 * Each action posts a form map through one private helper. The helper gives HHttp the action
 * constant as the request code and a fresh callback that remembers the caller's position, so
 * requests for different comments each report their own row. On a success code the listener gets
 * type and position; otherwise the hint is toasted, and network failures toast their message.
 */
package module.appui.java.view;

import android.content.Context;

import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HToast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * News comments: send one, praise or unpraise one, delete one's own. A successful reply reaches
 * IInformationsRefesh.onRefeshs with the action's type and the caller's position; any other shows
 * its hint.
 */
public class InformationsModel {
    private static final int PRAISE = 1;
    private static final int UNPRAISE = 2;
    private static final int DELETE = 3;
    private static final int COMMENT = 4;

    private IInformationsRefesh mListener;

    /**
     * context is accepted but neither stored nor used.
     */
    public InformationsModel(Context context, IInformationsRefesh listener) {
        mListener = listener;
    }

    public void sendComment(String content, String newsId) {
        // A new comment has no row yet, so its position is passed as 0.
        post("api/news/comment", COMMENT, 0, "news_id", newsId, "content", content);
    }

    public void praiseAdd(String newsId, String commentId, int position) {
        post("api/news/praise", PRAISE, position, "news_id", newsId, "comment_id", commentId, "status", "1");
    }

    public void praiseDel(String newsId, String commentId, int position) {
        post("api/news/praise", UNPRAISE, position, "news_id", newsId, "comment_id", commentId, "status", "2");
    }

    public void commentDel(String commentId, int position) {
        post("api/news/comment_del", DELETE, position, "id", commentId);
    }

    /**
     * keysAndValues pairs key then value, so ("id","9") gives {id=9}. An odd count would make
     * keysAndValues[i + 1] throw.
     */
    private void post(String url, int type, int position, String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // A new anonymous callback per call lets each request carry its own position; a single
        // shared callback could hold only one.
        HHttp.HPost(url, map, type, new HttpRequest() {
            @Override
            public void onSuccess(String data, int type) {
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                        mListener.onRefeshs(type, position);
                    } else {
                        HToast.getInstance().showToast(json.optString("hint"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is only logged, and onRefeshs is not called.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                HToast.getInstance().showToast(errMsg);
            }
        });
    }
}
