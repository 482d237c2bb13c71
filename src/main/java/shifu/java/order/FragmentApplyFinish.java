/*
 * Lets the user attach up to five pictures to an order and submit the order as finished. The grid
 * adapter shows networkImgUrlList, whose last entry is kept as the "add" placeholder that acts as
 * the add-picture button. onClickPicture either previews a picture or starts image selection, and
 * onGetImageSuccess puts the returned URLs in front of the placeholder. submit drops the
 * placeholder, serializes the remaining URLs as a JSON array and posts them with the order id. A
 * successful reply posts a refresh event and closes the fragment.
 */
package shifu.java.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.ImageSelect.GetImageSuccessCallback;
import com.evneren.hcomm.ImageSelect.ImageSelectModel;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.Loger;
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
import org.obvaren.nsf.databinding.FragmentApplyFinishBinding;

public class FragmentApplyFinish extends BaseFragment<FragmentApplyFinishBinding> implements HttpRequest, GetImageSuccessCallback, GetImageAdapter.OnClickPicture {
    /**
     * Request code passed to startImg; onGetImageSuccess only handles results that carry it.
     */
    private static final int REQUEST_IMAGE_CERT = 5;
    /**
     * Order id read from the "id" argument and sent as order_id.
     */
    private String id;
    GetImageAdapter mGetImageAdapter;
    private int mMaxCount = 140;
    private String content = "";
    /**
     * Same list the adapter was built with, so changes here and through getData() affect one list.
     */
    private List<String> networkImgUrlList = new ArrayList<>();
    /**
     * Upper limit of real pictures; the "add" entry is not counted.
     */
    private int mMaxNum = 5;
    /**
     * Holds the local paths from the last image selection callback.
     */
    List<String> result = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_finish;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTopBar();
        id = getArguments().getString("id");
        Loger.e("aaa FragmentApplyFinish init line:52  " + id);
        initview();
    }

    private void initTopBar() {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "申请完工");
    }

    private void initview() {

        // Pictures are laid out in a vertical staggered grid four columns wide.
        mBinding.rvImg.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // the trailing "add" item serves as the add-picture button
        networkImgUrlList.add("add");
        mGetImageAdapter = new GetImageAdapter(mContext, networkImgUrlList);
        mBinding.rvImg.setAdapter(mGetImageAdapter);
        mGetImageAdapter.setClickInterface(this);

        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When HComm.onClick() returns true the tap is ignored and nothing is submitted.
                if (HComm.onClick()) {
                    return;
                } else {
                    submit();
                }
            }
        });

    }

    private void submit() {
        // A size of one means the list holds only the "add" placeholder, so no picture has been
        // chosen yet.
        if (mGetImageAdapter.getData().size() == 1) {
            HToast("请上传图片");
        } else {
            String url = "";
            if (mGetImageAdapter.getData().size() > 1) {
                // The placeholder is taken out before serializing so that only real URLs reach the
                // server; with ["u1", "u2", "add"] the JSON sent is ["u1","u2"].
                mGetImageAdapter.getData().remove("add");
                try {
                    JSONArray jsonArray = new JSONArray(mGetImageAdapter.getData());
                    if (!(jsonArray instanceof JSONArray)) {
                        url = jsonArray.toString();
                    } else {
                        url = NBSJSONArrayInstrumentation.toString((JSONArray) jsonArray);
                    }
                } catch (Exception e) {
                }
                // The placeholder is put back at the end so the grid still shows the add button if
                // the request fails or the user stays.
                mGetImageAdapter.getData().add("add");
            }
            showDialog();
            Map<String, String> map = new HashMap<>();
            map.put("order_id", id);
            map.put("img", url);
            // Tag 0 identifies this request in onSuccess.
            HHttp.HPost("api/service_order/finish", map, 0, this);
        }

    }

    @Override
    public void onSuccess(String path, int what) {
        hideDialog();
        // Only the reply tagged 0 by submit is handled here.
        if (what == 0) {
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(path);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    // Other screens receive the "refresh" event before this fragment is popped.
                    EventBus.getDefault().post(new HHEvent("refresh"));
                    HToast(jsonObject.optString("hint"));
                    pop();
                } else {
                    // On a non-success code the server's hint is shown and the fragment stays
                    // open.
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(int what, String exception) {
        hideDialog();
        HToast(getString(R.string.net_error));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> list, String prefixUrl, List<String> paths) {
        hideDialog();
        if (requestCode == REQUEST_IMAGE_CERT) {

            List<String> imgUrlList = new ArrayList<>();
            // Stores the upload prefix in a static field of ApiUrl, which makes it visible to all
            // code that reads that field.
            ApiUrl.APP_IMG_URL = prefixUrl;
            for (int i = 0; i < list.size(); i++) {
                imgUrlList.add(list.get(i).getUrl());
            }
            Loger.e("aaa FragmentApplyFinish onGetImageSuccess line:154  " + imgUrlList);

            // The placeholder is removed and added again after the new URLs so it stays last.
            networkImgUrlList.remove("add");
            networkImgUrlList.addAll(imgUrlList);
            networkImgUrlList.add("add");
            mGetImageAdapter.setNewData(networkImgUrlList);
            result = paths;
        }
    }


    @Override
    public void onClickPicture(int position) {
        // Tapping a real picture opens the preview at that position; tapping the placeholder
        // starts selection.
        if (!mGetImageAdapter.getData().get(position).equals("add")) {

            Intent it = new Intent(mContext, PreviewImageActivity.class);
            Bundle b = new Bundle();
            // The preview gets the adapter's whole list, including the "add" entry.
            b.putStringArrayList("list", (ArrayList<String>) mGetImageAdapter.getData());
            b.putInt("position", position);
            it.putExtras(b);
            startActivity(it);
        } else {
            // size minus one is the number of real pictures; with five of them the limit message
            // is shown.
            if (mGetImageAdapter.getData().size() - 1 >= mMaxNum) {
                HToast("最多上传" + mMaxNum + "张图片");
            } else {
                int mImgSize = mGetImageAdapter.getData().size() - 1;
                // Only the remaining slots may be selected; for example two pictures give size 3,
                // mImgSize 2 and maxSelect 3.
                int maxSelect = mMaxNum - mImgSize;
                startImg(maxSelect, REQUEST_IMAGE_CERT, null, this);
            }
        }
    }
}
