/*
 * Shows a paged list of site messages fetched from the server, with pull-to-refresh, load-more,
 * and an edit mode in which messages can be selected and deleted. The fields page and flag hold
 * the paging state. Refresh and the "refresh1" event reset them to page 1 with a replacing load,
 * load-more advances the page and appends, and a failed load-more steps the page back. initData
 * fetches a page and passes a non-empty result to loadData, which updates mList and the adapter.
 * Deleting builds a comma-separated id string from mList or from the adapter's static selection,
 * then posts it.
 */
package module.appui.java.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshFooter;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import obvalin.java.entitys.HHEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import module.appui.java.adapter.SiteNewMessageAdapter;
import module.appui.java.entitys.SiteMessageEntity;
import module.appui.java.view.DialogTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityAppLetterBinding;

/**
 * APP站内信
 */

public class ActivityAppLetter extends BaseActivity<ActivityAppLetterBinding> implements SiteNewMessageAdapter.CheckBoxChangeInterface {
    /**
     * Latest parsed page, replaced on each successful response and read by the edit toggle to
     * decide whether edit mode may open.
     */
    private SiteMessageEntity mEntity = new SiteMessageEntity();
    /**
     * Rows shown by the adapter; a replacing load swaps in the response's own list, and load-more
     * appends the new page to it.
     */
    private List<SiteMessageEntity.ListBean.SiteMessageBean> mList = new ArrayList<>();
    private SiteNewMessageAdapter siteMessageAdapter;
    /**
     * Page number sent with each request, starting at 1.
     */
    private int page = 1;
    private boolean flag = false; // 是否为加载更多
    /**
     * Comma-separated ids of the messages chosen for deletion, rebuilt by getCheckBoxId right
     * before each delete request.
     */
    private String mDataId = ""; // 数据库ID

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_letter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initToolBar(mBinding.toolbar, "");
        initView();
        // The first request uses page 1 with flag false, so its result replaces the list.
        initData();
        initClick();
    }

    private void initView() {
        // 禁止加载更多
        mBinding.refresh.setEnableLoadMore(false);
        // Load-more stays off until initData receives a non-empty page.
        mBinding.refresh.setRefreshHeader(new CustomRefreshHeader(mContext));
        mBinding.refresh.setRefreshFooter(new CustomRefreshFooter(mContext));

        /** Refresh */
        mBinding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing flag makes loadData replace the list rather than append to it.
                page = 1;
                flag = false;
                initData();
            }
        });

        /** LoadMore */
        mBinding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances before the request; onFail steps it back while flag is set, so
                // a failed load-more asks for the same page next time.
                page++;
                flag = true;
                initData();
            }
        });

        // The adapter starts with no data; loadData supplies the list through setNewData.
        siteMessageAdapter = new SiteNewMessageAdapter(this, R.layout.recyclerview_site_message_item, null, "msg");
        siteMessageAdapter.setCheckBoxChangeInterface(this);
        mBinding.rvMsg.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMsg.setAdapter(siteMessageAdapter);
    }

    private void initData() {
        // Example: with page 2 the query ends in "&page=2".
        String url = "api/message/site?token=" + HUserTool.getToken(mContext) + "&page=" + page;
        HHttp.HGet(url, 1, new HttpRequest() {
            @Override
            public void onSuccess(String data, int type) {
                /** Refresh */
                mBinding.refresh.finishRefresh();
                // Both finishes run on every success, because the same callback serves refresh and
                // load-more.
                mBinding.refresh.finishLoadMore();
                try {
                    JSONObject obj = new JSONObject(data);
                    if (obj.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                        mEntity = GsonUtil.gson().fromJson(data, SiteMessageEntity.class);
                        // An empty page turns load-more off. Only on page 1 does it also hide the
                        // list and show the no-data view, so an empty later page keeps the earlier
                        // rows visible.
                        if (mEntity.getList().getSite_message().size() == 0) {
                            mBinding.refresh.setEnableLoadMore(false);
                            HToast(getString(R.string.no_data));
                            if (page == 1) {
                                mBinding.refresh.setVisibility(View.GONE);
                                mBinding.rlNodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mBinding.refresh.setEnableLoadMore(true);
                            mBinding.refresh.setVisibility(View.VISIBLE);
                            mBinding.rlNodata.setVisibility(View.GONE);
                            loadData();
                        }
                    } else {
                        // On a non-success code the server's hint is shown and the list is left
                        // unchanged.
                        HToast(obj.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                hideDialog();
                // Only load-more moved the page forward, so only then is it undone.
                if (flag) {
                    page--;
                }
                /** Refresh */
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishLoadMore();
            }
        });
    }

    private void loadData() {
        // Example: page 1 with 10 items, then page 2 with 10 items, gives flag true on the second
        // call and mList holds 20. On a refresh mList becomes the response's list itself.
        if (flag) {
            mList.addAll(mEntity.getList().getSite_message());
        } else {
            mList = mEntity.getList().getSite_message();
        }
        siteMessageAdapter.setNewData(mList);
    }

    private void initClick() {
        // 编辑、完成操作
        mBinding.btnEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The toggle acts when the latest page has items, or when it is an empty page
                // after the first, so edit mode still works once load-more reaches the end. An
                // empty first page leaves the toggle inert.
                if ((mEntity.getList().getSite_message().size() != 0) || (page > 1 && mEntity.getList().getSite_message().size() == 0)) {
                    if (b) {
                        mBinding.llLayout.setVisibility(View.VISIBLE);
                        // Opearable switches the adapter between normal and selectable rows;
                        // notifyDataSetChanged below redraws them.
                        siteMessageAdapter.Opearable(true);
                    } else {
                        mBinding.llLayout.setVisibility(View.GONE);
                        siteMessageAdapter.Opearable(false);
                    }
                    siteMessageAdapter.notifyDataSetChanged();
                }
            }
        });

        // 全选
        mBinding.cbxCollectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                if (checkBox.isChecked()) {
                    // Select-all sets the adapter's select flag and fills its selection;
                    // unchecking clears both.
                    siteMessageAdapter.setSelect(1);
                    siteMessageAdapter.selectOfAddAll();
                } else {
                    siteMessageAdapter.setSelect(0);
                    siteMessageAdapter.selectOfRemoveAll();
                }
                siteMessageAdapter.notifyDataSetChanged();
            }
        });

        // 删除
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogTool dialogTool = new DialogTool(mContext);
                dialogTool.dialogShow(getString(R.string.tips_delete_message));
                dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                    @Override
                    public void onDialogOkClick() {
                        // Ids must be collected here, before deleteCollect reads mDataId.
                        getCheckBoxId(); // 获取选中的数据ID
                        deleteCollect(mDataId);
                    }

                    @Override
                    public void onDialogCancelClick() {

                    }
                });
            }
        });
    }

    /** 删除数据 */
    private void deleteCollect(String id) {
        HashMap<String, String> builder = new HashMap<>();
        builder.put("token", HUserTool.getToken(mContext));
        builder.put("id", id); // 数据id
        // Both success branches show the server's hint, but only a success code removes the
        // selected rows through deleteData. A failed request changes nothing.
        HHttp.HPost("api/message/deleted", builder, 2, new HttpRequest() {
            @Override
            public void onSuccess(String data, int type) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                        HToast(jsonObject.optString("hint").toString());
                        siteMessageAdapter.deleteData();
                    } else {
                        HToast(jsonObject.optString("hint").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }

    private void getCheckBoxId() {
        // Reset so that ids from an earlier delete are not carried over.
        mDataId = ""; // 数据Id
        if (mBinding.cbxCollectAll.isChecked()) { // 全选
            // Example: ids 4, 7 and 9 give "4,7,9"; the last item gets no trailing comma.
            for (int i = 0; i < mList.size(); i++) {
                if (i == mList.size() - 1) {
                    mDataId += mList.get(i).getId();
                } else {
                    mDataId += mList.get(i).getId() + ",";
                }
            }
        } else { // 单选
            // Drops the first and last characters of the adapter selection's string form.
            mDataId = SiteNewMessageAdapter.mDataId.toString().substring(1, SiteNewMessageAdapter.mDataId.toString().length() - 1);
        }
    }

    // 判断全选按钮是否选中
    @Override
    public void checkBoxChange() {
        // The adapter calls this when a row's checkbox changes. Any change while select-all is on
        // turns it off. Otherwise select-all turns on once the selection size equals the adapter's
        // item count.
        if (mBinding.cbxCollectAll.isChecked()) {
            mBinding.cbxCollectAll.setChecked(false);
        } else {
            if (SiteNewMessageAdapter.mDataId.size() == siteMessageAdapter.getItemCount()) {
                mBinding.cbxCollectAll.setChecked(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 10001 with RESULT_OK only redraws the rows; nothing is refetched.
            case 10001:
                if (resultCode == RESULT_OK) {
                    siteMessageAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**********EventBus start*******/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // Reloads from the first page, replacing the current list.
        if (refresh.getMsg().equals("refresh1")) {
            page = 1;
            flag = false;
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The "REFRESH" event is posted while still registered, but this activity's handler reacts
        // only to "refresh1", so it does not reload itself.
        EventBus.getDefault().post(new HHEvent("REFRESH"));
        EventBus.getDefault().unregister(this);
    }
}
