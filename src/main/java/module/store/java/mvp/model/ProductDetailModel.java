/*
 * Performs the product-detail network requests: loadData sends a GET for one product as request
 * type 0, and addShop posts a cart form as type 1. Each call stores the listener it is given in a
 * shared field, and onSuccess and onFail report through whichever listener was stored last.
 * onSuccess reads the JSON "code". The success code passes the raw body to onLoadRequest. The
 * expired-login code toasts the "hint" and reports that code through onLoadError. Any other code
 * toasts the hint and reports an empty string.
 */
package module.store.java.mvp.model;

import android.content.Context;
import android.os.Bundle;

import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

import module.appui.java.view.CommonUntil;
import module.store.java.mvp.OnLoadCompleteListener;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 详情
 */
@NBSInstrumented
public class ProductDetailModel extends BaseActivity implements BaseModel , HttpRequest ,AddProductToShop{

    private String mProductId = "";

    private Context context;

    OnLoadCompleteListener onLoadCompleteListener;


    public ProductDetailModel(Context context , String mProductId) {
        this.context = context;
        this.mProductId = mProductId;
    }

    @Override
    public void loadData(OnLoadCompleteListener onLoadCompleteListener) {
        this.onLoadCompleteListener = onLoadCompleteListener;
        HHttp.HGet(Constant.getAppId(context) + "/goods/item?token=" + HUserTool.getToken(context) + "&id="
                + mProductId, 0, this);
    }

    @Override
    public void LoadAllOrder(OnLoadCompleteListener onLoadCompleteListener) {

    }

    @Override
    public void addShop(OnLoadCompleteListener onLoadCompleteListener, HashMap<String,String> testMap) {
        this.onLoadCompleteListener = onLoadCompleteListener;
        final String URL = Constant.getAppId(context) + "/cart/write";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", HUserTool.getToken(context));
        // Map keys id, nums and spec_id become the goods_id, buy_num and sku_id form fields.
        builder.add("goods_id", testMap.get("id"));
        builder.add("buy_num", testMap.get("nums"));
        builder.add("sku_id", testMap.get("spec_id"));
        builder.add("action", "add");
        HHttp.HPost(URL, builder, 1, this);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    public void onSuccess(String s, int type) {
        try {
            JSONObject object = new JSONObject(s);
            if (object.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                if (type == 0){
                    this.onLoadCompleteListener.onLoadRequest(s);
                }else if (type == 1){
                    this.onLoadCompleteListener.onLoadRequest(s);
                }
            } else if (object.optString("code").equals(Constant.LOGIN_INFORMATION_HASBEEN_EXPIRED)) {
                CommonUntil.Toast(this.context, object.optString("hint").toString());
                this.onLoadCompleteListener.onLoadError(Constant.LOGIN_INFORMATION_HASBEEN_EXPIRED);
            }else {
                CommonUntil.Toast(this.context, object.optString("hint").toString());
                this.onLoadCompleteListener.onLoadError("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onFail(int errCode, String errMsg) {
        // Transport failures report an empty string, the same value as a non-success code, but
        // without a toast.
        this.onLoadCompleteListener.onLoadError("");
    }
}
