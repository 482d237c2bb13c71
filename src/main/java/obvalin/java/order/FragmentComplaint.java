/*
 * Shows a complaint form for one order: it loads the order's details, lets the user attach up to
 * five images, and posts the text and image list. init reads the "id" argument, sets up the image
 * grid and submit button, and sends a GET with request type 1; that response fills in the service
 * title, status, date and worker name. The image list ends in the placeholder "add", which the
 * grid shows as an add button. onGetImageSuccess inserts picked urls before that placeholder, and
 * onClickPicture either previews an image or opens the picker. Submit posts with request type 0,
 * and onSuccess closes the fragment when the server reports success.
 */
package obvalin.java.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.ImageSelect.GetImageSuccessCallback;
import com.evneren.hcomm.ImageSelect.ImageSelectModel;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;

import obvalin.java.adapter.GetImageAdapter;
import obvalin.java.entitys.CompaintEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.appui.java.activity.PreviewImageActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentComplaintBinding;

/**
 * 投诉
 */
public class FragmentComplaint extends BaseFragment<FragmentComplaintBinding> implements HttpRequest, GetImageSuccessCallback, GetImageAdapter.OnClickPicture {

    /**
     * Order id from the "id" argument, used both in the GET query and as the POST "order_id".
     */
    private String id;
    private int mMaxCount = 140;
    private String content = "";
    /**
     * Request code passed to startImg and matched in onGetImageSuccess to accept only this
     * picker's results.
     */
    private static final int REQUEST_IMAGE_CERT = 5;
    /**
     * Backs the adapter; because the last entry is the "add" placeholder, size minus one is the
     * real image count.
     */
    private List<String> networkImgUrlList = new ArrayList<>();
    GetImageAdapter mGetImageAdapter;
    int starScore = 1;
    List<String> result = new ArrayList<>();
    /**
     * Upper limit on attached images, enforced in onClickPicture.
     */
    int mMaxNum = 5;

    private String order_trade;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complaint;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        id = getArguments().getString("id");
        initTopBar();
        initview();
        // The token rides as a query parameter, and type 1 routes the response to the
        // detail-filling branch of onSuccess.
        HHttp.HGet("api/service/complaint?order_id=" + id + "&token=" + HUserTool.getToken(mContext), 1, this);

    }

    private void initTopBar() {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "投诉");
    }

    private void initview() {
        // Four-column vertical grid for thumbnails and the add button.
        mBinding.rvImg.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        networkImgUrlList.add("add");

        mGetImageAdapter = new GetImageAdapter(mContext, networkImgUrlList);
        mBinding.rvImg.setAdapter(mGetImageAdapter);
        mGetImageAdapter.setClickInterface(this);

        mBinding.btnOk.setOnClickListener(v -> {
            content = mBinding.etContent.getText().toString();
            submit();
        });
    }


    private void submit() {
        showDialog();
        String url = "";
        // Size above 1 means at least one real image; with only "add" the img field stays "".
        // Example: ["u1","u2","add"] drops the placeholder, builds url from ["u1","u2"], then
        // re-appends "add" so the grid is unchanged.
        if (mGetImageAdapter.getData().size() > 1) {
            mGetImageAdapter.getData().remove("add");
            url = updatemCarouselUrl(mGetImageAdapter.getData());
            mGetImageAdapter.getData().add("add");
        }


        Map<String, String> params = new HashMap<>();
        params.put("order_id", id);
        params.put("content", mBinding.etContent.getText().toString());
        params.put("img", url);
        HHttp.HPost("api/service/complaint", params, 0, this);
    }


    @Override
    public void onSuccess(String data, int type) {
        hideDialog();

        // Type 0 is the submit POST result.
        if (type == 0) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    HToast(jsonObject.optString("hint"));

                    pop();
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            // Type 1 is the detail GET; the code is checked before Gson mapping, so error
            // responses never reach the field setters.
            if (type == 1 && new JSONObject(data).optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                CompaintEntity mEntity = new CompaintEntity();
                mEntity = GsonUtil.gson().fromJson(data, CompaintEntity.class);

                mBinding.tvSerTitle.setText(mEntity.getList().getOrder_list().getService_category());
                mBinding.tvStatus.setText(mEntity.getList().getOrder_list().getMain_status());
                mBinding.tvDate.setText(mEntity.getList().getOrder_list().getCreated_at());
                mBinding.tvSerShifu.setText(mEntity.getList().getOrder_list().getWorker_name());

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // Shared by both requests, so a failed detail load and a failed submit show the same
        // network error.
        hideDialog();
        HToast(getString(R.string.net_error));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 获取图片url
     */
    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> info, String host, List<String> result) {
        hideDialog();
        if (requestCode == REQUEST_IMAGE_CERT) {
            List<String> newImgUrlList = new ArrayList<>();
            // Writes the returned host into the static ApiUrl.APP_IMG_URL, so other code reading
            // it sees this value.
            ApiUrl.APP_IMG_URL = host;
            for (int i = 0; i < info.size(); i++) {
                newImgUrlList.add(info.get(i).getUrl());
            }

            Loger.e("aaa FragmentOrderComment event line:142 " + " " + newImgUrlList);

            // Keeps "add" last: ["u1","add"] plus picked ["u2","u3"] becomes
            // ["u1","u2","u3","add"].
            networkImgUrlList.remove("add");
            networkImgUrlList.addAll(newImgUrlList);
            networkImgUrlList.add("add");
            mGetImageAdapter.setNewData(networkImgUrlList);
            this.result = result;
        }
    }


    @Override
    public void onClickPicture(int position) {
        // Tapping a real image opens PreviewImageActivity with the whole list and the tapped
        // position.
        if (!mGetImageAdapter.getData().get(position).equals("add")) {
            Intent intent = new Intent(mContext, PreviewImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", (ArrayList<String>) mGetImageAdapter.getData());
            bundle.putInt("position", position);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            //点击添加图片按钮
            if ((mGetImageAdapter.getData().size() - 1) >= mMaxNum) {
                HToast("最多上传" + mMaxNum + "张图片");
            } else {
                // Example: size 3 means 2 used, so the picker gets a limit of 3 and the total
                // cannot pass mMaxNum.
                int usedNum = mGetImageAdapter.getData().size() - 1;
                int remainNum = mMaxNum - usedNum;
                startImg(remainNum, REQUEST_IMAGE_CERT, null, this);
            }

        }
    }
}
