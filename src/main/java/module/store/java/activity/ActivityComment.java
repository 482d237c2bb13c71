/*
 * Collects a star rating, comment text and uploaded picture URLs for an order item, then posts
 * them as a form to the /order/comment endpoint. Picture URLs live in the data list given to the
 * grid adapter. An empty string at the end of that list stands for the add-picture cell, and
 * onClickPicture, onDelPicture and onGetImageSuccess each keep that cell in place. submit reads
 * the picture list, the intent extras gathered in initView and the rating bar. onSuccess closes
 * the screen when the response code is 40000. The toolbar's extra icon opens a popup with message,
 * home and phone shortcuts.
 */
package module.store.java.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.ImageSelect.GetImageSuccessCallback2;
import com.evneren.hcomm.ImageSelect.ImageSelectModel;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.List;

import module.appui.java.activity.PreviewImageActivity;
import module.appui.java.view.DialogTool;
import module.store.java.adapter.GetImageFriendCicleAdapter;
import module.store.java.entity.RefreshOrderEvent;

import obvalin.java.entitys.HHEvent;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityCommentBinding;

import shifu.java.activity.HomeShifuActivity;

public class ActivityComment extends BaseActivity<ActivityCommentBinding> implements HttpRequest
        , GetImageFriendCicleAdapter.OnClickPicture,
        GetImageFriendCicleAdapter.OnDelPicture, GetImageSuccessCallback2 {

    private ActivityCommentBinding binding = null;
    private String id = "";
    private String companyid = "";
    private String goods_id = "";
    private ArrayList<String> product = new ArrayList<>();
    private ArrayList<String> productcontent = new ArrayList<>();
    private ArrayList<String> img = new ArrayList<>();
    private ArrayList<String> product_praise = new ArrayList<>();
    private ArrayList<String> company_img = new ArrayList<>();
    /**
     * True when the intent carries no "type" extra; only then does a successful submit post a
     * RefreshOrderEvent before closing.
     */
    private boolean flag = false;
    private static final int REQUEST_IMAGE = 2;
    Context context;
    private GetImageFriendCicleAdapter adapter = null;
    /**
     * Picture URLs followed by an empty-string placeholder for the add cell; it starts as just the
     * placeholder.
     */
    private ArrayList<String> data = new ArrayList<>();
    private PopupWindow mPopupWindow;


    /**
     * 最多可选图片张数
     */
    private int mMaxNum = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = mBinding;
        context = mContext;
        ImmersionBar.setTitleBar(mActivity, binding.vv);
        initToolBar1(binding.toolbar, "", binding.img);
        initView();
        if (getIntent().hasExtra("type")) {
            flag = false;
        } else {
            flag = true;
        }
        initClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }


    public void initToolBar1(Toolbar toolbar, String name, ImageView imageView) {
        //设置导航栏背景颜色
        toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_backgroud_white));
        //设置导航栏图标
        toolbar.setNavigationIcon(R.mipmap.ic_action_back2);
        //设置主标题
        toolbar.setTitle(name);
        //设置标题颜色
        toolbar.setTitleTextColor(ContextCompat.getColor(mContext, R.color.app_text_bar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The popup is inflated again on every tap, so mPopupWindow always refers to the one shown
        // last.
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initViews();
                mPopupWindow.showAsDropDown(v);
            }
        });
    }

    private void initViews() {

        View view = View.inflate(mContext, R.layout.popupwindow_home, null);

        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches plus a non-null background drawable let a tap outside the popup dismiss
        // it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        LinearLayout llmessage = (LinearLayout) view.findViewById(R.id.ll_message);
        LinearLayout llhome = (LinearLayout) view.findViewById(R.id.ll_home);
        LinearLayout llkefu = (LinearLayout) view.findViewById(R.id.ll_kefu);

        //消息
        llmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts when HUserTool.getLogin returns true; otherwise the tap does nothing
                // and the popup stays open.
                if (HUserTool.getLogin(mContext)) {
                    EventBus.getDefault().post(new HHEvent("order2msg"));
                    mPopupWindow.dismiss();
                    finish();
                }
            }
        });
        //首页
        llhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", 0);
                // Index 0 is passed in the bundle so the home screen opens on its first page
                // before this screen finishes.
                StartActivity(HomeShifuActivity.class, bundle);
                mPopupWindow.dismiss();
                finish();
            }
        });
        //客服
        llkefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DialogTool dialog = new DialogTool(mContext);
                dialog.dialogShow(mContext.getString(com.evneren.hcomm.R.string.tips_callphone));
                dialog.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                    @Override
                    public void onDialogCancelClick() {
                    }

                    @Override
                    public void onDialogOkClick() {

                        // The number dialled is read from shared preferences under "company_phone"
                        // when the user confirms the dialog.
                        RxDeviceTool.dial(mContext, RxSPTool.getString(mContext, "company_phone"));
                    }
                });
                mPopupWindow.dismiss();

            }
        });
    }

    private void initView() {

        id = getIntent().getStringExtra("id");
        companyid = getIntent().getStringExtra("companyid");
        goods_id = getIntent().getStringExtra("goods_id");

        product = getIntent().getStringArrayListExtra("productid");


        // Seeds the grid with the add-picture cell so the user can pick the first image.
        data.add("");
        adapter = new GetImageFriendCicleAdapter(context, data, true);
        binding.rvView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        binding.rvView.setAdapter(adapter);
        adapter.setClickInterface(this);
        adapter.setOnDelPictureInterface(this);
    }

    private void initClick() {
        binding.relSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only when the comment field has text; otherwise it shows a prompt toast.
                if (binding.et.getText().length() > 0) {
                    submit();
                } else {
                    HToast(getString(R.string.tips_input_comment));
                }
            }
        });
    }

    private void submit() {
        showDialog();
        String url = Constant.getAppId(context) + "/order/comment";
        FormBody.Builder builder = new FormBody.Builder();
        if (adapter != null) {
            // A size of 1 means only the placeholder is present, so "img" is sent empty.
            if (adapter.getData().size() - 1 > 0) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // The first entry is kept even if it is empty, while later empty entries (the
                    // placeholder) are skipped.
                    if (i == 0) {
                        String image = adapter.getData().get(i);
                        list.add("\"" + image + "\"");
                    } else {
                        if (!adapter.getData().get(i).equals("")) {
                            list.add("\"" + adapter.getData().get(i) + "\"");
                        }
                    }
                }

                // ArrayList.toString joins the quoted items into a JSON-like array, e.g.
                // ["u1","u2",""] becomes ["u1", "u2"].
                builder.add("img", list.toString());
                Loger.e(list.toString());
            } else {
                builder.add("img", "");
            }
        } else {
            builder.add("img", "");
        }
        builder.add("company_id", companyid);
        builder.add("order_id", id);
        builder.add("token", HUserTool.getToken(context));
        builder.add("goods_id", goods_id);
        // The cast drops any fraction, so a rating of 3.5 is sent as "3".
        builder.add("star", String.valueOf((int) binding.ratingbar.getRating()));
        builder.add("comment", binding.et.getText().toString().trim());
        httpPostRequset(this, url, builder, null, null, 0);
    }


    @Override
    public void onSuccess(String json, int type) {
        hideDialog();
        try {
            JSONObject object = new JSONObject(json);
            // The server hint is toasted whatever the code; the screen stays open unless the code
            // is "40000".
            HToast(object.getString("hint"));
            if (object.getString("code").equals("40000")) {
                if (flag) {
                    EventBus.getDefault().post(new RefreshOrderEvent("ORDER"));
                }
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
    }


    /**
     * Hides the soft keyboard for the comment field, then gives focus back to it.
     */
    private void clearFouse() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            RxKeyboardTool.hideSoftInput(mContext, binding.et);
        }
        binding.et.setFocusable(true);
        binding.et.setFocusableInTouchMode(true);
        binding.et.requestFocus();
    }

    /**
     * 图片点击事件
     */
    @Override
    public void onClickPicture(int position) {
        // A real URL opens the preview at that position; the placeholder cell opens the picker
        // instead.
        if (!adapter.getData().get(position).equals("")) {
            Intent intent = new Intent(context, PreviewImageActivity.class);
            Bundle bundle = new Bundle();
            // The whole data list, placeholder included, goes to the preview screen.
            bundle.putStringArrayList("list", (ArrayList<String>) data);
            bundle.putInt("position", position);
            bundle.putString("flag", "flagtwo");
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            /* 进入图片选择页面*/
            if (adapter.getData().size() >= mMaxNum) {
                HToast(getString(R.string.tips_imgmorechoose) + mMaxNum + getString(R.string.tips_zhang));
            } else {
                // The remaining quota also counts the placeholder, e.g. 2 pictures plus the add
                // cell give size 3, so up to 7 may be picked.
                int mNum = mMaxNum - adapter.getData().size();
                startImg(mNum, REQUEST_IMAGE, null, this);
            }
        }
    }

    /**
     * 图片删除点击事件
     */
    @Override
    public void onDelPicture(int position) {
        // The placeholder check below runs only when the list is not empty after removal.
        adapter.remove(position);
        if (data.size() > 0) {
            // Appends the add cell again if removal left a picture as the last entry, e.g. after
            // the cap had removed the placeholder.
            if (!data.get(data.size() - 1).equals("")) {
                data.add("");
            }
        }
    }

    @Override
    public void onGetImageSuccess(int requestCode, List<ImageSelectModel.PictureInfo> info, String host, List<String> result) {
        hideDialog();
        /* 初始化为网络图片地址ImgUrl */
        List<String> networkImgUrlList = new ArrayList<>();
        for (int i = 0; i < info.size(); i++) {
            networkImgUrlList.add(info.get(i).getUrl());
        }

        // Removes the first placeholder so new URLs go before it; the placeholder is then added
        // back at the end.
        data.remove("");
        data.addAll(networkImgUrlList);
        data.add("");

        // Exactly 10 entries means the picture cap is reached, so the add cell is removed, e.g. 6
        // pictures plus 3 new ones leaves 9 pictures and no add cell.
        if (adapter.getData().size() == mMaxNum) {
            adapter.getData().remove("");
        }
        adapter.notifyDataSetChanged();
    }
}
