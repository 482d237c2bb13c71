/*
 * Collects a reason and up to five images for a refund or arbitration request on one order, then
 * posts them to the refund endpoint. The arguments supply the order id, the toolbar title and a
 * type string that is sent with the form. The image grid's data always ends with an "add" sentinel
 * entry; tapping it opens the image picker, and the URLs it returns are inserted before the
 * sentinel. On submit the sentinel is taken out, the real URLs are serialised as a JSON array
 * string, and the sentinel is put back. A successful reply posts "pop" and "refresh" events and
 * replaces this form with the refund order detail screen for the same id.
 */
package obvalin.java.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.ImageSelect.GetImageSuccessCallback;
import com.evneren.hcomm.ImageSelect.ImageSelectModel;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.Loger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import obvalin.java.adapter.GetImageAdapter;
import obvalin.java.entitys.HHEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.appui.java.activity.PreviewImageActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentRefundBinding;

@NBSInstrumented
public class FragmentRefund extends BaseFragment<FragmentRefundBinding> implements HttpRequest, GetImageSuccessCallback, GetImageAdapter.OnClickPicture {

    /**
     * Request code passed to startImg and checked in onGetImageSuccess, so only results of this
     * picker request change the grid.
     */
    private static final int REQUEST_IMAGE_CERT = 5;

    /**
     * Image URLs shown in the grid, followed by the "add" sentinel that renders the add tile.
     */
    private List<String> networkImgUrlList = new ArrayList<>();
    GetImageAdapter mGetImageAdapter;
    /**
     * Limit on real images; the sentinel is not counted against it.
     */
    private int mMaxNum = 5;
    List<String> result = new ArrayList<>();

    private String id;
    private String name;
    // 申请仲裁 传1
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refund;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getArguments().getString("id");
        name = getArguments().getString("name");
        type = getArguments().getString("type");
        // With type "1" the label and hint switch to the arbitration reason text; any other value
        // keeps the layout's default refund wording.
        if (type.equals("1")){
            mBinding.tv1.setText("申请仲裁原因");
            mBinding.etContent.setHint("申请仲裁原因");
        }
        initTopBar();
        initview();
    }
    private void initTopBar() {
        initTopBar(mBinding.top.toolbar, name);
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
    }
    private void initview() {
        // Four-column vertical grid for the thumbnails and the add tile.
        mBinding.rvImg.setLayoutManager(new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL));
        // Seeds the sentinel so an empty form shows only the add tile.
        networkImgUrlList.add("add");
        mGetImageAdapter = new GetImageAdapter(mContext, networkImgUrlList);
        mBinding.rvImg.setAdapter(mGetImageAdapter);
        mGetImageAdapter.setClickInterface(this);
        mBinding.btnOk.setOnClickListener(v -> {
            submit();
        });
    }
    private void submit() {
        showDialog();
        String url = "";
        // More than one entry means there is at least one real image besides the sentinel;
        // otherwise "img" is sent as an empty string.
        if (mGetImageAdapter.getData().size()>1){
            // The sentinel must not reach the server, e.g. [u1, u2, "add"] serialises as
            // ["u1","u2"]; it is added back afterwards so the grid keeps its add tile.
            mGetImageAdapter.getData().remove("add");
            try {
                JSONArray jsonArray = new JSONArray(mGetImageAdapter.getData());
                if (jsonArray instanceof JSONArray){
                    url = NBSJSONArrayInstrumentation.toString(jsonArray);
                }else{
                    url = jsonArray.toString();
                }
            } catch (Exception e) {
            }
            mGetImageAdapter.getData().add("add");
        }
        // Form fields id, reason, img and type are posted with request type 0, the only type
        // onSuccess handles.
        Map map = new HashMap();
        map.put("id",id);
        map.put("reason",mBinding.etContent.getText().toString());
        map.put("img",url);
        map.put("type",type);
        HHttp.HPost("api/service_order/refund",map,0,this);
    }
    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        // Only request type 0 is handled; any other type is ignored after the dialog is hidden.
        if (type == 0) {
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    // FragmentRefundOrder listens for "refresh" and reloads its list from page 1.
                    EventBus.getDefault().post(new HHEvent("pop"));
                    EventBus.getDefault().post(new HHEvent("refresh"));
                    HToast(jsonObject.optString("hint"));
                    Bundle bundle = new Bundle();
                    bundle.putString("id",id);
                    BaseFragment bFragment = new FragmentRefundOrderDetail();
                    bFragment.setArguments(bundle);
                    // Opens the refund order detail for the same id in place of this form.
                    startWithPop(bFragment);
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        HToast(getString(R.string.net_error));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> info, String host, List<String> resultList) {
        hideDialog();
        if (requestCode == REQUEST_IMAGE_CERT) {
            List<String> newImgUrlList = new ArrayList<>();
            // Stores the host returned by the picker in a static field shared by everything that
            // reads ApiUrl.APP_IMG_URL.
            ApiUrl.APP_IMG_URL = host;
            int size = info.size();
            for (int i = 0; i < size; i++) {
                newImgUrlList.add(info.get(i).getUrl());
            }
            Loger.e("aaa FragmentRefund onGetImageSuccess line:155  " + newImgUrlList);
            // Keeps the sentinel last: it is removed, the new URLs are appended, and it is
            // re-added, e.g. [u1, "add"] plus [u2, u3] gives [u1, u2, u3, "add"].
            networkImgUrlList.remove("add");
            networkImgUrlList.addAll(newImgUrlList);
            networkImgUrlList.add("add");
            mGetImageAdapter.setNewData(networkImgUrlList);
            result = resultList;
        }
    }
    @Override
    public void onClickPicture(int position) {
        // Tapping a real image opens the preview at that position with the whole data list,
        // sentinel included.
        if (!mGetImageAdapter.getData().get(position).equals("add")) {
            Intent intent = new Intent(mContext, PreviewImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", (ArrayList<String>) mGetImageAdapter.getData());
            bundle.putInt("position", position);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // Subtracts the sentinel to count real images; the picker is allowed only the
            // remainder, e.g. 3 images lets it return at most 2, and 5 shows the limit toast
            // instead.
            int size = mGetImageAdapter.getData().size() - 1;
            if (size >= mMaxNum) {
                HToast("最多上传" + mMaxNum + "张图片");
            } else {
                int maxCount = mMaxNum - size;
                startImg(maxCount, REQUEST_IMAGE_CERT, null, this);
            }
        }
    }
}
