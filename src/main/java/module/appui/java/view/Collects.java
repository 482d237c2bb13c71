/*
 * Posts a collect or cancel request and reports back through ICollects. The action number doubles
 * as the HHttp request code, so onSuccess's type is the 1 or 2 the caller passed. Non-success
 * codes and network failures end in a toast; parse errors are only logged.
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
 * Collects or drops a news article (type "1"), a product ("2") or a shop ("4"): action 1 collects,
 * 2 cancels. A successful reply reaches ICollects.Collect with the action; any other shows its hint.
 */
public class Collects implements HttpRequest {
    private ICollects mListener;

    public Collects(ICollects listener) {
        mListener = listener;
    }

    public void collect(Context context, String title, String type, String id, int action) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        map.put("title", title);
        // status and the request code carry the same value: action 2 sends status "2" and, on
        // success, calls Collect(2).
        map.put("status", String.valueOf(action));
        HHttp.HPost("api/service/collect", map, action, this);
    }

    @Override
    public void onSuccess(String data, int type) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                mListener.Collect(type);
            } else {
                HToast.getInstance().showToast(json.optString("hint"));
            }
        } catch (JSONException e) {
            // A reply that is not JSON is only logged, and Collect is not called.
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        HToast.getInstance().showToast(errMsg);
    }
}
