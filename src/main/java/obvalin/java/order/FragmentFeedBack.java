/*
 * A feedback screen. On init it loads the feedback categories with a GET (request code 1) and
 * shows them as a 3-column grid of single-select buttons. The user then types text and attaches up
 * to mMaxNum images in a 4-column grid whose last entry is always the literal "add" tile. Submit
 * posts the chosen category id, the text and the image urls (request code 0), and onSuccess
 * branches on that code. The "add" sentinel must stay last in the image list, because image counts
 * and the add-tile handling rely on size minus one.
 */
package obvalin.java.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.ImageSelect.GetImageSuccessCallback;
import com.evneren.hcomm.ImageSelect.ImageSelectModel;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.qmuiteam.qmui.util.QMUIResHelper;

import obvalin.java.adapter.GetImageAdapter;
import obvalin.java.entitys.FeedBackEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.appui.java.activity.PreviewImageActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentFeedbackBinding;

/*
 * 意见反馈
 */
public class FragmentFeedBack extends BaseFragment<FragmentFeedbackBinding> implements HttpRequest, GetImageSuccessCallback, GetImageAdapter.OnClickPicture {


    //选择图片
    private static final int REQUEST_IMAGE_CERT = 0X5;
    private int mMaxCount = 140;
    /**
     * Id of the last tapped category. It stays null until the user taps one.
     */
    private String id;
    private CAdapter mAdapter;
    private String content = "";
    GetImageAdapter mGetImageAdapter;
    /**
     * Picked image urls, followed by the "add" entry that renders as the add button. Its size
     * minus one is the number of real images.
     */
    private List<String> networkImgUrlList = new ArrayList<>();
    /**
     * Cap on attached images, enforced in onClickPicture before the picker opens.
     */
    private int mMaxNum = 5;
    List<String> result = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTopBar();
        initview();
        // Request code 1 routes the category reply to the second branch of onSuccess.
        HHttp.HGet("api/mine/feedback?token="+HUserTool.getToken(mContext),1,this);
    }


    private void initTopBar() {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar, "意见反馈");
        Button button = HComm.TopBarTextButton("提交", ContextCompat.getColor(mContext, R.color.color_home));

        LinearLayout mTitleContainerView = new LinearLayout(getContext());

        mTitleContainerView.setOrientation(LinearLayout.VERTICAL);
        // The button is wrapped in a vertical LinearLayout as tall as the QMUI top bar, so that
        // Gravity.CENTER centers it vertically in the bar.
        mTitleContainerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, QMUIResHelper.getAttrDimen(getContext(), com.evneren.hcomm.R.attr.qmui_topbar_height)));
        mTitleContainerView.setGravity(Gravity.CENTER);
        mTitleContainerView.addView(button);
        mBinding.top.toolbar.addRightView(mTitleContainerView, com.evneren.hcomm.R.id.empty_view_button);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void initview() {
        mBinding.rvImg.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // Seeding with "add" makes the grid start with just the add tile.
        networkImgUrlList.add("add");
        mGetImageAdapter = new GetImageAdapter(mContext, networkImgUrlList);
        mBinding.rvImg.setAdapter(mGetImageAdapter);
        //设置网络图片点击事件接口
        mGetImageAdapter.setClickInterface(this);
        // Starts with no data; the categories arrive later through setNewData in onSuccess.
        mAdapter =new CAdapter(null);
        mBinding.rvType.setLayoutManager(new GridLayoutManager(mContext,3));
        mBinding.rvType.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every check is cleared first, then only the tapped item is
                // marked and its id kept for submit.
                mAdapter.pp();
                id=mAdapter.getData().get(position).getId();
                mAdapter.getData().get(position).setCheck(true);
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    private void submit() {
        showDialog();
        String url ="";
        // A size above 1 means at least one real image besides "add". The placeholder is removed
        // so updatemCarouselUrl sees only image urls, then appended again so the grid keeps its
        // add tile. url stays empty when no image was picked.
        if (mGetImageAdapter.getData().size()>1){
            mGetImageAdapter.getData().remove("add");
            url =updatemCarouselUrl(mGetImageAdapter.getData());
            mGetImageAdapter.getData().add("add");
        }
        Map<String,String> params=new HashMap<>();
        params.put("type",id);
        params.put("contents",mBinding.etContent.getText().toString());
        params.put("img",url);
        // Request code 0 routes the reply to the first branch of onSuccess.
        HHttp.HPost("api/mine/feedback",params,0,this);

    }

    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        // type is the request code passed to HHttp: 0 is the submit reply, 1 is the category list.
        // On a successful submit the hint is shown and the fragment pops; otherwise only the hint
        // is shown. JSON parse errors are only printed.
        if (type == 0) {
            try {
                JSONObject jsonObject = new JSONObject(data);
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
        if (type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    FeedBackEntity mEntity = new FeedBackEntity();
                    mEntity=(FeedBackEntity) GsonUtil.gson().fromJson( data, FeedBackEntity.class);
                    // The categories under list.type replace the adapter's data.
                    mAdapter.setNewData(mEntity.getList().getType());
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
        // Both requests end here on failure: the dialog is hidden and a generic network-error
        // toast is shown.
        hideDialog();
        HToast(getString(R.string.net_error));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> info, String host, List<String> uploadResult) {
        hideDialog();
        if (requestCode == REQUEST_IMAGE_CERT) {
            List<String> newUrlList = new ArrayList<>();
            // The host is stored in the static ApiUrl.APP_IMG_URL, so other code reading that
            // field sees the new value.
            ApiUrl.APP_IMG_URL=host;

            for (int i = 0; i < info.size(); i++) {
                newUrlList.add(info.get(i).getUrl());
            }
            Loger.e("aaa FragmentFeedBack event line:229  " + newUrlList );
            // Moves "add" to the end. For example, ["a","add"] plus new urls x and y becomes
            // ["a","x","y","add"].
            networkImgUrlList.remove("add");
            networkImgUrlList.addAll(newUrlList);
            networkImgUrlList.add("add");
            mGetImageAdapter.setNewData(networkImgUrlList);
            //获取上传后的网络地址
            result = uploadResult;
        }

    }
    @Override
    public void onClickPicture(int position) {
        // Tapping a real image opens the preview with the adapter's whole list and the tapped
        // position; tapping "add" opens the picker instead.
        if (!mGetImageAdapter.getData().get(position).equals("add")) {
            //预览图片
            Intent intent = new Intent(mContext, PreviewImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", (ArrayList<String>) mGetImageAdapter.getData());
            bundle.putInt("position", position);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // The count excludes "add". For example, ["a","b","c","d","e","add"] has size 6,
            // giving 5 images, so the toast fires. With 2 images (size 3), the picker may add 5 −
            // 2 = 3 more.
            if ((mGetImageAdapter.getData().size() - 1) >= mMaxNum) {
                HToast("最多上传" + mMaxNum + "张图片");
                return;
            }
            //选择图片
            int mCurSelSize = mGetImageAdapter.getData().size() - 1;
            int mMaxSelSize = mMaxNum - mCurSelSize;
            startImg(mMaxSelSize, REQUEST_IMAGE_CERT, null, this);
        }

    }

    /**
     * Renders each category as a button. Taps go through the btn_ok child-click listener set up in
     * initview.
     */
    class CAdapter extends BaseQuickAdapter<FeedBackEntity.ListBean.TypeBean, BaseViewHolder> {


        public CAdapter(@Nullable List<FeedBackEntity.ListBean.TypeBean> data) {
            super(R.layout.btn_item3, data);
        }

        //清除选中状态
        public void pp() {
            // Sets isCheck to false on every item; the caller then checks exactly one.
            for (int i = 0; i < getData().size(); i++) {
                getItem(i).setCheck(false);
                notifyDataSetChanged();
            }
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, FeedBackEntity.ListBean.TypeBean mEntity) {
            Button button=baseViewHolder.getView(R.id.btn_ok);
            // Registering btn_ok as a child click target is what delivers taps to onItemChildClick
            // in initview.
            baseViewHolder.addOnClickListener(R.id.btn_ok);
            button.setText(mEntity.getTitle());
            // The check flag alone chooses the style: white text on the theme background when
            // checked, dark text on a white background otherwise.
            if (mEntity.isCheck()) {
                button.setTextColor(ContextCompat.getColor(mContext, com.evneren.hcomm.R.color.white));
                button.setBackgroundResource(R.drawable.bg_comm_btn_theme);
            } else {
                button.setTextColor(ContextCompat.getColor(mContext, com.evneren.hcomm.R.color.app_text_dark));
                button.setBackgroundResource(R.drawable.bg_comm_btn_white);
            }
        }


    }
}
