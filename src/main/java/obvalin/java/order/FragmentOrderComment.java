/*
 * Collects a star rating, free text and up to five images for one order, then posts them as a
 * comment. The image list is shared by reference with the grid adapter and is kept with a trailing
 * "add" placeholder that shows as the picker tile. Tapping that tile opens the picker for the
 * remaining slots, and picked images come back through onGetImageSuccess or an ImgEvent on the
 * bus. submit strips the placeholder, turns the rest into a JSON array string and posts it. On a
 * success code, onSuccess broadcasts a "refresh" HHEvent and leaves the screen.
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
import com.evneren.hcomm.utils.Loger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import obvalin.java.adapter.GetImageAdapter;
import obvalin.java.entitys.HHEvent;
import obvalin.java.entitys.ImgEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.appui.java.activity.PreviewImageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentOrderCommentBinding;

/**
 * 订单评价
 */
@NBSInstrumented
public class FragmentOrderComment extends BaseFragment<FragmentOrderCommentBinding> implements HttpRequest,GetImageSuccessCallback, GetImageAdapter.OnClickPicture {
    private int mMaxCount=140;

    private String content="";

    private String id;
    private String order_trade;
    private List<String> networkImgUrlList =new ArrayList<>();
    private GetImageAdapter mGetImageAdapter;
    /**
     * Upper bound on real images, not counting the "add" placeholder.
     */
    private int mMaxNum=5;
    /**
     * Request code passed to the picker; results are accepted only when they carry this code.
     */
    private static final int REQUEST_IMAGE_CERT = 5;
    /**
     * Sent as "star" and defaults to 1 if the bar is never touched.
     */
    private int starScore=1;  //评分
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Needed so event(ImgEvent) is delivered; paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        // The order id, sent as "order_id" on submit.
        id=getArguments().getString("id");
        initTopBar();
        initview();
    }

    private void initTopBar() {
        initTopBar(mBinding.top.toolbar,"评价");
        ImmersionBar.setTitleBar(mActivity,mBinding.v1);
    }


    private void initview() {
        mBinding.rvImg.setLayoutManager(new StaggeredGridLayoutManager(4,
                StaggeredGridLayoutManager.VERTICAL));
        // Added before the adapter is built so the grid starts with a single add tile.
        networkImgUrlList.add("add");
        mGetImageAdapter = new GetImageAdapter(mContext,networkImgUrlList);
        mBinding.rvImg.setAdapter(mGetImageAdapter);
        mGetImageAdapter.setClickInterface(this);
        mBinding.btnOk.setOnClickListener(v -> {
            content=mBinding.etContent.getText().toString();
            submit();
        });
        mBinding.ratingbar1.setOnStarChangeListener((ratingBar, stars) -> {
            mBinding.ratingbar1.setStars(stars);
            // Rounds fractional stars to an integer score, e.g. 3.5 gives 4 and 2.4 gives 2.
            starScore = Math.round(stars);
            Loger.e("aaa FragmentOrderComment onStarChange line:73  评分"+starScore);
        });
    }



    private void submit() {
        showDialog();
        String url="";
        // A size above 1 means at least one real image besides the placeholder; otherwise url
        // stays "" and "img" is sent empty.
        if (mGetImageAdapter.getData().size()>1) {
            // Drops the placeholder so it is not serialized; remove(Object) takes out the first
            // match only.
            mGetImageAdapter.getData().remove("add");
            try {

                // Builds a JSON array of the URLs, e.g. [a.jpg, b.jpg, add] becomes
                // ["a.jpg","b.jpg"].
                JSONArray jsonObject = new JSONArray(mGetImageAdapter.getData());
                if (!(jsonObject instanceof JSONArray)) {
                    url = jsonObject.toString();
                } else {
                    url = NBSJSONArrayInstrumentation.toString((JSONArray) jsonObject);
                }

            } catch (Exception e) {
            }
            // Put back so the grid still shows the add tile while the request runs or if it fails.
            mGetImageAdapter.getData().add("add");
        }
            Map<String, String> params = new HashMap<>();
            params.put("order_id",id);
            params.put("content", mBinding.etContent.getText().toString());
            params.put("star", starScore+"");
            params.put("img",url);
            // Request type 0 is the one onSuccess handles.
            HHttp.HPost("api/service_order/comment", params, 0, this);


    }


    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        if (type==0) {
            try {
                JSONObject jsonObject= NBSJSONObjectInstrumentation.init(data);
                if(jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    // Subscribers such as the comment detail screen reload on this "refresh"
                    // message.
                    EventBus.getDefault().post(new HHEvent("refresh"));

                    HToast(jsonObject.optString("hint"));
                    // Leaves only on a success code; otherwise the hint is shown and the input is
                    // kept.
                    pop();
                }else{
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
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ImgEvent refresh) {
        hideDialog();
        if (refresh.getMsg() == REQUEST_IMAGE_CERT) {
            Loger.e("aaa FragmentOrderComment event line:142  "+refresh.getImgList().toString());
            // Replaces the shared list with the event's list, so later placeholder edits act on
            // that list.
            networkImgUrlList = refresh.getImgList();
            mGetImageAdapter.setNewData(networkImgUrlList);
            result=refresh.getResult();
        }
    }

    List<String> result = new ArrayList<>();
    @Override
    public void onGetImageSuccess(int type, List<ImageSelectModel.PictureInfo> networkImgList, String domainName, List<String> result) {
        hideDialog();
        if (type == REQUEST_IMAGE_CERT) {
            List<String> newUrlList = new ArrayList<>();
            // Stores the image domain in a global field that other code reading ApiUrl sees.
            ApiUrl.APP_IMG_URL = domainName;
            for (int i = 0; i < networkImgList.size(); i++) {
                newUrlList.add(networkImgList.get(i).getUrl());
            }

            Loger.e("aaa FragmentOrderComment onGetImageSuccess line:172  "+newUrlList);

            // Moves the placeholder to the end, e.g. [a, add] plus [b, c] gives [a, b, c, add].
            networkImgUrlList.remove("add");
            networkImgUrlList.addAll(newUrlList);
            networkImgUrlList.add("add");
            mGetImageAdapter.setNewData(networkImgUrlList);
            this.result=result;
        }
    }

    @Override
    public void onClickPicture(int position) {
        // A real image opens the preview at the tapped position with the adapter's full list.
        if (!mGetImageAdapter.getData().get(position).equals("add")) {

            Intent intent = new Intent(mContext, PreviewImageActivity.class);
            Bundle b = new Bundle();
            b.putStringArrayList("list", (ArrayList<String>) mGetImageAdapter.getData());
            b.putInt("position", position);
            intent.putExtras(b);
            startActivity(intent);
        }else if(mGetImageAdapter.getData().size()-1>=mMaxNum) {
            HToast("最多上传"+mMaxNum+"张图片");
        } else {
            int size = mGetImageAdapter.getData().size()-1;
            // Remaining slots, e.g. two images give size 3-1=2, so the picker may add 3.
            int cha = mMaxNum - size;
            startImg(cha, REQUEST_IMAGE_CERT,null, this);
        }

    }


}
