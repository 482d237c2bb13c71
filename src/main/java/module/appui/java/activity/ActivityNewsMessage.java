/*
 * Lists the user's messages page by page and lets the user select and delete them. Requests go
 * through HHttp with type 0 for the GET of a page and type 1 for the delete POST, and onSuccess
 * sorts responses by that type. Results reach the handler as message codes: 1 builds the adapter
 * for a first page, 2 redraws after an appended page, 3 handles an empty page, and 4 reloads after
 * a delete. Selection state is shared with NewsMessageAdapter through its static mDataId
 * collection, its check map and the select-all box passed into it.
 */
package module.appui.java.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshFooter;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HLog;
import com.evneren.hcomm.utils.HUserTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import module.appui.java.adapter.NewsMessageAdapter;
import module.appui.java.entitys.NewsMessageEntity;
import module.appui.java.view.CommonUntil;
import module.appui.java.view.DialogTool;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityNewsMessageBinding;

//消息管理
@NBSInstrumented
public class ActivityNewsMessage extends BaseActivity<ActivityNewsMessageBinding> implements HttpRequest {

    private NewsMessageAdapter newsMessageAdapter;//适配器
    private NewsMessageEntity mEntity = new NewsMessageEntity();//数据源
    /**
     * Rows shown by the adapter. A first-page response replaces this reference with the parsed
     * list, and later pages are appended to it.
     */
    private List<NewsMessageEntity.ListBean.NewsMessageBean> mList = new ArrayList<>();
    private int page = 1;
    /**
     * True only while a load-more request is outstanding; it tells the callbacks to undo the page
     * increment if that request fails.
     */
    private boolean mLoadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_message;
    }



    /**
     * initView must run before initData so the refresh layout is configured before the first load;
     * the selection listeners are attached last.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setStatusBarView(mActivity, ((ActivityNewsMessageBinding)(mBinding)).v1);
        initToolBar(((ActivityNewsMessageBinding)(mBinding)).newsToolbar, "");
        initView();
        initData();
        initClick();
    }
    /**
     * 全选和反选功能
     */
    private void initClick() {
        // 编辑切换
        ((ActivityNewsMessageBinding)(mBinding)).btnEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Toggling edit mode does nothing while no rows are loaded.
                if (mList.size() != 0) {
                    if (isChecked) {
                        ((ActivityNewsMessageBinding)(mBinding)).llLayout.setVisibility(View.VISIBLE);//显示选择全选底部导航
                        newsMessageAdapter.Opearable(true);
                    } else {
                        ((ActivityNewsMessageBinding)(mBinding)).llLayout.setVisibility(View.GONE);//隐藏选择全选底部导航
                        newsMessageAdapter.Opearable(false);
                    }
                    // Redraws every row so each one reflects the new edit mode.
                    newsMessageAdapter.notifyDataSetChanged();
                }
            }
        });


        //全选全部
        ((ActivityNewsMessageBinding)(mBinding)).cbxCollectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) { //如果现在全选  点击全选
                    // Select-all empties the shared id collection before marking every row. While
                    // the box stays checked, getCheckBoxId builds the ids from mList instead of
                    // from that collection.
                    NewsMessageAdapter.mDataId.clear();
                    newsMessageAdapter.configCheckMap(true);
                } else {//如果现在是反选
                    // Unchecking resets every row only when the check map is uniform, meaning all
                    // true or all false. When it holds a mix, for example after one row has been
                    // deselected, the row states are kept.
                    if (!newsMessageAdapter.getIsCheckMap().containsValue(true) || !newsMessageAdapter.getIsCheckMap().containsValue(false)) {
                        NewsMessageAdapter.mDataId.clear();
                        newsMessageAdapter.configCheckMap(false);

                    }
                }
                newsMessageAdapter.notifyDataSetChanged();

            }
        });


        //删除按钮
        ((ActivityNewsMessageBinding)(mBinding)).tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DialogTool dialogTool = new DialogTool(mContext);
                dialogTool.dialogShow(getString(R.string.tips_delete_message));
                dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                    @Override
                    public void onDialogOkClick() {
                        // getCheckBoxId must run first because it fills the mDataId field. That
                        // field, not the adapter's static collection, is what deleteCollect sends.
                        getCheckBoxId();
                        HLog.e("删除的id:" + mDataId);
                        deleteCollect(mDataId);
                    }

                    @Override
                    public void onDialogCancelClick() {

                    }
                });
            }
        });
    }


    /**
     * Request type 1 routes the response to the delete branch of onSuccess, which on success posts
     * handler message 4 to reload from page 1.
     */
    private void deleteCollect(String mDataId) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", HUserTool.getToken(mContext));
        builder.add("id", mDataId);
        HHttp.HPost("api/message/deleted", builder, 1, this);
    }

    /**
     * 遍历集合取值
     */
    private String mDataId = "";

    /**
     * With select-all checked, ids are joined from mList with commas and no trailing comma; for
     * example, ids 5, 8 and 9 give "5,8,9". Otherwise the first and last characters of the static
     * collection's string form are cut off. For a standard Java collection holding 5 and 8, this
     * turns "[5, 8]" into "5, 8", and an empty collection gives an empty string.
     */
    private void getCheckBoxId() {
        mDataId = "";
        //收集id
        if (((ActivityNewsMessageBinding)(mBinding)).cbxCollectAll.isChecked()) {
            //如果全点选上  直接收集全部id
            for (int i = 0; i < mList.size(); i++) {
                if (i == mList.size() - 1) {
                    mDataId += mList.get(i).getId();
                } else {
                    mDataId += mList.get(i).getId() + ",";
                }
            }
        } else {
            mDataId = NewsMessageAdapter.mDataId.toString().substring(1, NewsMessageAdapter.mDataId.toString().length() - 1);

        }

    }

    /**
     * 初始化视图
     */
    private void initView() {

        ((ActivityNewsMessageBinding)(mBinding)).refresh.setEnableLoadMore(false);
        ((ActivityNewsMessageBinding)(mBinding)).refresh.setRefreshHeader(new CustomRefreshHeader(mContext));
        ((ActivityNewsMessageBinding)(mBinding)).refresh.setRefreshFooter(new CustomRefreshFooter(mContext));
        ((ActivityNewsMessageBinding)(mBinding)).refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is reachable only after onSuccess has enabled it for a non-empty page.
                // The flag is set before page is incremented so that a failure can roll the page
                // back.
                mLoadingMore = true;
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the rows and leaves edit mode before reloading page 1, so
                // no earlier selection carries over.
                mList.clear();
                if (newsMessageAdapter != null) {
                    newsMessageAdapter.notifyDataSetChanged();
                }
                page = 1;
                ((ActivityNewsMessageBinding)(mBinding)).llLayout.setVisibility(View.GONE);//隐藏选择全选底部导航
                ((ActivityNewsMessageBinding)(mBinding)).btnEdit.setChecked(false);
                initData();
            }
        });


    }


    /**
     * Every load leaves edit mode first. The current page field goes into the query, and type 0
     * marks the response as a list page.
     */
    private void initData() {
        ((ActivityNewsMessageBinding)(mBinding)).btnEdit.setChecked(false);
        ((ActivityNewsMessageBinding)(mBinding)).llLayout.setVisibility(View.GONE);//隐藏选择全选底部导航
        String url = Constant.getAppId(mContext) + "/message/news?token=" + HUserTool.getToken(mContext) + "&page=" + page;
        HHttp.HGet(url, 0, this);
    }

    /**
     * The handler is created on the main thread during field initialisation, so handleMessage runs
     * there, where the views can be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                loadData();
                ((ActivityNewsMessageBinding)(mBinding)).refresh.finishRefresh();
                ((ActivityNewsMessageBinding)(mBinding)).refresh.finishLoadMore();
            } else if (msg.what == 2) {
                ((ActivityNewsMessageBinding)(mBinding)).refresh.finishRefresh();
                ((ActivityNewsMessageBinding)(mBinding)).refresh.finishLoadMore();
                // For page 2 onward the rows were already added to mList in onSuccess; this notify
                // redraws the existing adapter without rebuilding it.
                newsMessageAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                ((ActivityNewsMessageBinding)(mBinding)).refresh.finishRefresh();
                ((ActivityNewsMessageBinding)(mBinding)).refresh.finishLoadMore();
                // The no-data view replaces the list only for an empty first page; an empty later
                // page just stops the spinners.
                if (page == 1) {
                    ((ActivityNewsMessageBinding)(mBinding)).refresh.setVisibility(View.GONE);
                    ((ActivityNewsMessageBinding)(mBinding)).rlNodata.setVisibility(View.VISIBLE);
                }
            }else if (msg.what == 4){
                // After a delete, the selection is cleared and the list reloaded from the first
                // page.
                NewsMessageAdapter.mDataId.clear();
                mList.clear();
                newsMessageAdapter.notifyDataSetChanged();
                page = 1;
                // initView recreates the refresh header, footer and listener and switches
                // load-more off before page 1 is requested again.
                initView();
                initData();
            }
        }
    };

    private void loadData() {
        // A new adapter is built for each first-page result, taking the current mList and the
        // select-all box, and is then attached with a new layout manager.
        newsMessageAdapter = new NewsMessageAdapter(mList, R.layout.recyclerview_item_msg_industry_circle, ((ActivityNewsMessageBinding)(mBinding)).cbxCollectAll);
        ((ActivityNewsMessageBinding)(mBinding)).rvMsg.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityNewsMessageBinding)(mBinding)).rvMsg.setAdapter(newsMessageAdapter);
        newsMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked row's comment_id is passed under the key "id" to the reply screen.
                bundle.putString("id", mList.get(position).getComment_id());
                CommonUntil.StartActivity(ActivityNewsMessage.this, ActivityInformationReply.class, bundle);
            }
        });
    }


    @Override
    public void onSuccess(String data, int type) {
        ((ActivityNewsMessageBinding)(mBinding)).refresh.finishLoadMore();
        ((ActivityNewsMessageBinding)(mBinding)).refresh.finishRefresh();
        // Both spinners are already stopped at this point, so they end even when either branch
        // hits a parse error.
        if (type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    handler.sendEmptyMessage(4);
                    HToast(jsonObject.optString("hint").toString());
                } else {
                    HToast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (type == 0) {
            try {
                JSONObject obj = new JSONObject(data);
                if (obj.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    mLoadingMore = false;
                    //加载数据
                    Gson gson = GsonUtil.gson();
                    mEntity = gson.fromJson(data, NewsMessageEntity.class);
                    // An empty page disables load-more and shows a toast; handler message 3 then
                    // decides whether to show the no-data view.
                    if (0 == mEntity.getList().getNews_message().size()) {
                        ((ActivityNewsMessageBinding)(mBinding)).refresh.setEnableLoadMore(false);
                        HToast(getString(R.string.no_data));
                        handler.sendEmptyMessage(3);
                    } else {
                        ((ActivityNewsMessageBinding)(mBinding)).refresh.setEnableLoadMore(true);
                        // A page above 1 means a load-more, so rows are appended. For page 1 the
                        // parsed list itself becomes mList, and message 1 builds a new adapter
                        // around it.
                        if (page > 1) {
                            mList.addAll(mEntity.getList().getNews_message());
                            handler.sendEmptyMessage(2);
                        } else {
                            mList = mEntity.getList().getNews_message();
                            handler.sendEmptyMessage(1);
                        }

                    }
                } else {
                    // A rejected load-more returns page to its previous value, for example from 4
                    // back to 3, so the next load-more requests page 4 again.
                    if (mLoadingMore) {
                        mLoadingMore = false;
                        page--;
                    }
                    HToast(obj.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // Transport failures get the same rollback; a failed first-page or delete request leaves
        // page unchanged.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
        }
        ((ActivityNewsMessageBinding)(mBinding)).refresh.finishLoadMore();
        ((ActivityNewsMessageBinding)(mBinding)).refresh.finishRefresh();
    }

}
