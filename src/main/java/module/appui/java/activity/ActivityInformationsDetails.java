/*
 * Shows one news item: a web page in the list header, its comments below it, and a bottom bar for
 * collecting, sharing and commenting. initView reads the item id from the intent extras and builds
 * the collaborators, each of which gets this activity as its callback. initData requests the item
 * for the current page, and onSuccess parses the reply into mEntity. Page 1 loads the web page,
 * and getWebTitle then fills the comments a second later; later pages append comments instead.
 * Pull-to-refresh, a sent comment and a matching EventBus event all reload page 1, while load-more
 * steps the page up and onFail steps it back.
 */
package module.appui.java.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshFooter;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.RxKeyboardTool;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import module.appui.java.adapter.InformationsNewDetailsAdapter;
import module.appui.java.entitys.InformationDetailsNewEntity;
import module.appui.java.entitys.RefreshFriendCicleEvent;
import module.appui.java.utils.NetUtil;
import module.appui.java.view.Collects;
import module.appui.java.view.ICollects;
import module.appui.java.view.IInformationsRefesh;
import module.appui.java.view.IMyWebView;
import module.appui.java.view.InformationsModel;
import module.appui.java.view.MyWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityInformationsDetailsBinding;
import org.obvaren.nsf.databinding.RvInformationsHadeItemBinding;
import org.obvaren.nsf.util.share.ShareUtils;

/**
 * Implements the four callback interfaces that HHttp, Collects, MyWebView and InformationsModel
 * call back on, since each is given this activity as its callback.
 */
@NBSInstrumented
public class ActivityInformationsDetails extends BaseActivity<ActivityInformationsDetailsBinding>
        implements HttpRequest, ICollects, IMyWebView , IInformationsRefesh {

    private static final int NOE = 1;
    /**
     * Maximum comment length checked in afterTextChanged; 300 characters still shows the send
     * button, 301 shows the warning.
     */
    private static final int THREE = 300;
    /**
     * Replaced wholesale by each successful response, so after a load-more it holds that later
     * page's data, which the collect and share buttons then read.
     */
    private InformationDetailsNewEntity mEntity = null;
    private InformationsNewDetailsAdapter mAdapter = null;
    private RvInformationsHadeItemBinding mHadeItemBinding = null;
    /**
     * The id goes into the request path and the collect calls, and defaults to "" when the intent
     * has no extras.
     */
    private String id = "", guideurl = "";
    /**
     * One-based page of comments; 1 means a full reload of the web page and comment list.
     */
    private int page = 1;
    private Collects mCollects = null;
    private MyWebView mDetailWeb = null;
    private InformationsModel mModel = null;
    /**
     * Also runs the delayed comment fill posted in getWebTitle; onDestroy clears it so that
     * runnable cannot fire after the activity is gone.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NOE:
                    break;
                case 2:
                    break;
                case 3:
                default:
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Pause the header web view through reflection
        try {
            if(mHadeItemBinding.webView != null) {
                // Passing (Object[]) null to invoke means no arguments, which matches the
                // no-argument onPause; any reflection failure is printed and swallowed so the
                // pause continues.
                mHadeItemBinding.webView.getClass().getMethod("onPause").invoke(mHadeItemBinding.webView,(Object[])null);
            }

        } catch(IllegalAccessException e){e.printStackTrace();}
        catch(InvocationTargetException e){e.printStackTrace();}
        catch(NoSuchMethodException e){e.printStackTrace();}
    }

    @Override
    protected void onDestroy() {
        if (mHadeItemBinding.webView != null) {
            mHadeItemBinding.webView.clearCache(true);
            mHadeItemBinding.webView.clearHistory();
        }
        super.onDestroy();
        // Drops the pending one-second runnable from getWebTitle, which would otherwise touch the
        // adapter and views after destroy.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_informations_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(com.evneren.hcomm.R.color.white).init();
        initToolBar(mBinding.toolbar, "");
        // initView must run first: initData needs id, and the click listeners use mCollects and
        // mModel. The dialog shown here is hidden again in onSuccess or onFail.
        initView();
        showDialog();
        initData();
        initClick();
    }

    private void initClick() {
        // Load-more stays on until a later page returns no comments; onRefresh turns it back on.
        mBinding.refresh.setEnableLoadMore(true);
        mBinding.refresh.setRefreshHeader(new CustomRefreshHeader(mContext));
        mBinding.refresh.setRefreshFooter(new CustomRefreshFooter(mContext));
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is stepped back in onFail if the request fails.
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mBinding.refresh.setEnableLoadMore(true);
                // Resetting to page 1 makes onSuccess take the full-reload branch instead of
                // appending.
                page = 1;
                initData();
            }
        });

        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != guideurl && !guideurl.equals("")){
                    if (guideurl.equals("guideurl")){
                    }
                }
                finish();
            }
        });

        mBinding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text of up to THREE characters shows the send button in place of the
                // comment-count label; longer text shows a length warning.
                if (mBinding.etComment.length() >= 1 && mBinding.etComment.length() <= THREE) {
                    mBinding.btn.setVisibility(View.VISIBLE);
                    mBinding.tvComment.setVisibility(View.GONE);
                } else if (mBinding.etComment.length() > THREE) {
                    HToast(getString(R.string.tips_words_size300));
                } else {
                    mBinding.btn.setVisibility(View.GONE);
                    mBinding.tvComment.setVisibility(View.VISIBLE);
                }
            }
        });

        mBinding.ivCollec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when logged in. A collect_code of "40005" sends type 1 and "40006"
                // sends type 2; any other code does nothing. Collect then flips the code, so the
                // next tap sends the other type.
                if (HUserTool.getLogin(mContext)) {
                    if (mEntity.getList().getNews().getCollect_code().equals("40005")) {
                        showDialog();
                        mCollects.collect(mContext, "", "1", id, 1);
                    } else if (mEntity.getList().getNews().getCollect_code().equals("40006")) {
                        showDialog();
                        mCollects.collect(mContext, null, "1", id, 2);
                    }
                }

            }
        });
        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards the share details; the list is null when no response has filled mEntity
                // yet.
                if (mEntity.getList() == null) {
                    return;
                }
                ShareUtils shareUtils = new ShareUtils(mContext,mEntity.getList().getShareInfo().getShareUrl(),mEntity.getList().getShareInfo().getShareImg(),mEntity.getList().getShareInfo().getShareTitle(),mEntity.getList().getShareInfo().getShareDesc());
                shareUtils.show();
            }
        });

        mBinding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When HComm.onClick() returns true the tap is dropped before any login or network
                // check.
                if (HComm.onClick()) {
                    return;
                }
                if (HUserTool.getLogin(mContext)) {
                    if (!NetUtil.isNetworkConnected()) {
                        HToast("当前无网络");
                        return;
                    }
                    // The result comes back through the IInformationsRefesh callback this activity
                    // gave the model in initView.
                    mModel.sendComment(mBinding.etComment.getText().toString(),id);
                }
            }
        });
    }

    private void initView() {
        EventBus.getDefault().register(this);
        mEntity = new InformationDetailsNewEntity();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            id = bundle.getString("id");
            guideurl = bundle.getString("guideurl");
            // An empty id leads to a toast and finish, because the request path depends on it.
            if (HComm.isEmpty(id)) {
                HToast("资讯已被删除");
                finish();
            }
        }

        mCollects = new Collects(this);

        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new InformationsNewDetailsAdapter(mContext, null);
        // The header must be inflated here before MyWebView is built, because getHadeView is what
        // sets mHadeItemBinding.
        mAdapter.addHeaderView(getHadeView());
        mDetailWeb = new MyWebView(mContext,mHadeItemBinding.webView,this);
        mBinding.rvView.setAdapter(mAdapter);
        mModel = new InformationsModel(mContext, this);
        mBinding.rvView.setFocusable(false);

    }

    private View getHadeView() {
        View view = View.inflate(mContext, R.layout.rv_informations_hade_item, null);
        // The stored header binding is later used by onPause, onDestroy and initAssignment.
        mHadeItemBinding = DataBindingUtil.bind(view);
        return view;
    }

    private void initData() {
        // Example: id "12", page 2 and token "t" give "api/news/item/12?page=2&token=t". Request
        // code 0 is passed, and the reply arrives in onSuccess or onFail.
        HHttp.HGet("api/news/item/" + id + "?page=" + page + "&token=" + HUserTool.getToken(mContext), 0, this);
    }

    private void getUrlData(){

        // Hands the page URL and title to MyWebView; the flow continues in getWebTitle once the
        // page title arrives.
        mDetailWeb.initView(mEntity.getList().getNews().getWeburl(), mEntity.getList().getNews().getTitle());

    }

    private void initAssignment() {
        // Picks the collect icon from the same two codes the collect button uses.
        if (mEntity.getList().getNews().getCollect_code().equals("40005")) {
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collectn);
        } else if (mEntity.getList().getNews().getCollect_code().equals("40006")) {
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
        }
        // Example: a comment count of 5 shows "(5)" in the header and the comment string followed
        // by 5 in the bottom label.
        mHadeItemBinding.tvCommentNum.setText("(" + mEntity.getList().getNews().getComment_count() + ")");
        mBinding.tvComment.setText(getString(R.string.comment)+mEntity.getList().getNews().getComment_count());
    }

    @Override
    public void Collect(int type) {
        hideDialog();
        // Type 1 sets the code to "40006", so the next tap on the collect button sends type 2; any
        // other type sets it back to "40005".
        if (type == 1) {
            HToast(getString(R.string.tips_collect_confirm));
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
            mEntity.getList().getNews().setCollect_code("40006");
        } else {
            HToast(getString(R.string.tips_collect_cancle));
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collectn);
            mEntity.getList().getNews().setCollect_code("40005");
        }
    }

    @Override
    public void getWebUrl(WebView view, String url) {
        if (url.contains("flag=clickimg&index=")) {
            // Example: ".../x?flag=clickimg&index=3" splits to "3", so the preview opens the
            // item's content images at position 3.
            int index = Integer.parseInt(url.split("&index=")[1]);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getNews().getContent_img());
            bundle.putInt("position", index);
            bundle.putString("flag","flagtwo");
            HComm.startActivity(mContext, PreviewImageActivity.class, bundle);
        }else{
            // Any other URL is loaded in the same header web view rather than a new screen.
            view.loadUrl(url);
        }
    }

    @Override
    public void getWebTitle(String title) {
        mBinding.title.setText(title.toString());
        // Comments, collect state and counts are applied one second after the title arrives.
        // setNewData replaces the whole list with the page-1 comments, and the footers are
        // cleared.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.setNewData(mEntity.getList().getNews().getComment_list());
                initAssignment();
                mAdapter.removeAllFooterView();
            }
        }, 1000);
    }

    public void shareIndustryCircle() {

    }

    @Override
    public void onRefeshs(int type, int position) {
        // Runs after a comment is sent: clears the input, hides the keyboard and reloads page 1 so
        // the new comment appears in the list.
        mBinding.etComment.setText("");
        HToast(getString(R.string.tips_comment_success));
        clearFouse();
        page = 1;
        initData();
    }

    private void clearFouse() {
        // The keyboard is hidden only when a decor view exists; focus then moves to the bottom bar
        // so the comment field loses it.
        View view = getWindow().peekDecorView();
        if (null != view) {
            RxKeyboardTool.hideSoftInput(mContext, mBinding.etComment);
        }
        mBinding.llBottom.setFocusable(true);
        mBinding.llBottom.setFocusableInTouchMode(true);
        mBinding.llBottom.requestFocus();
    }


    /**
     * Delivered on the main thread. Only the exact message string triggers autoRefresh, which goes
     * through onRefresh and so reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshFriendCicleEvent event) {
        if (event.getMsg().equals("Information_Details_refresh")) {
            Loger.e("aaa  ActivityInformationsDetails onEventMainThread line381  ");
            mBinding.refresh.autoRefresh();
        }
    }

    @Override
    public void onSuccess(String response, int id) {
        hideDialog();
        // Both refresh states are finished before parsing, so the spinner stops even when the code
        // is not a success or the JSON fails.
        mBinding.refresh.finishLoadMore();
        mBinding.refresh.finishRefresh();
        try {
            // A reply whose code differs from Constant.THE_REQUEST_IS_SUCCESSFUL leaves mEntity
            // and the list unchanged.
            if (NBSJSONObjectInstrumentation.init(response).optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                Gson gson = new Gson();
                mEntity = NBSGsonInstrumentation.fromJson(gson, response, InformationDetailsNewEntity.class);
                if (page == 1) {
                    // On page 1 the comment list is not set here; getWebTitle fills it after the
                    // web title arrives.
                    getUrlData();
                } else {
                    if (mEntity.getList().getNews().getComment_list().size()>0){
                        mAdapter.addData(mEntity.getList().getNews().getComment_list());
                        mAdapter.notifyDataSetChanged();
                    }else{
                        // An empty later page turns off load-more; the page number stays advanced
                        // until a refresh resets it.
                        mBinding.refresh.setEnableLoadMore(false);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        hideDialog();
        // Stepping back makes the next load-more request the same page again; page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
        mBinding.refresh.finishLoadMore();
        mBinding.refresh.finishRefresh();
    }
}
