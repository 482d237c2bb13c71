/*
 * Shows the user's site messages of type 1 as a paged list with pull-to-refresh and load-more, and
 * lets the user select messages and delete them on the server. Refresh, load-more and an EventBus
 * "refresh" event all lead into initData, which uses page and flag to decide what to request and
 * whether loadData appends to or replaces mList. An edit toggle reveals the selection bar. The
 * delete button collects ids from mList when select-all is on, or from the adapter's static
 * selection otherwise, then posts them. The adapter calls back through checkBoxChange so the
 * select-all box follows the per-row selections.
 */
package module.appui.java.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.google.gson.Gson;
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
import org.obvaren.nsf.databinding.ActivityOrderMessageBinding;

public class ActivityOrderMessage extends BaseActivity<ActivityOrderMessageBinding> implements SiteNewMessageAdapter.CheckBoxChangeInterface {
    /**
     * Latest parsed response; the edit toggle reads its page size, so it reflects only the most
     * recently loaded page.
     */
    private SiteMessageEntity mEntity = new SiteMessageEntity();
    /**
     * Rows shown by the adapter; after a fresh load it is the list object taken from mEntity, and
     * after load-more it also holds earlier pages.
     */
    private List<SiteMessageEntity.ListBean.SiteMessageBean> mList = new ArrayList<>();
    private int page = 1;
    /**
     * True while the pending request is a load-more, so a response is appended and a failure rolls
     * page back; false means the list is replaced.
     */
    private boolean flag = false;
    private SiteNewMessageAdapter siteMessageAdapter;
    /**
     * Comma-separated ids built by getCheckBoxId just before a delete.
     */
    private String mDataId = "";
    private int type = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // EventBus registration comes first, and initView runs before initData because the request
        // callback uses the adapter and refresh layout that initView sets up.
        ImmersionBar.setStatusBarView(mActivity, mBinding.v1);
        EventBus.getDefault().register(this);
        initToolBar(mBinding.toolbar, "");
        initView();
        initData();
        initClick();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // The match is exact and case-sensitive, so "REFRESH" and "refresh1" do not trigger it.
        // The reload starts again from page 1 and replaces the list.
        if (refresh.getMsg().equals("refresh")) {
            page = 1;
            flag = false;
            initData();
        }
    }

    private void initView() {
        // Load-more stays off until a non-empty page arrives; each response in initData turns it
        // on or off again.
        mBinding.refresh.setEnableLoadMore(false);
        mBinding.refresh.setRefreshHeader(new CustomRefreshHeader(mContext));
        mBinding.refresh.setRefreshFooter(new CustomRefreshFooter(mContext));
        mBinding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                flag = false;
                initData();
            }
        });
        mBinding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;
                flag = true;
                initData();
            }
        });
        // The adapter starts with no data; loadData later supplies rows through setNewData.
        siteMessageAdapter = new SiteNewMessageAdapter(this, R.layout.recyclerview_site_message_item, null, "order");
        siteMessageAdapter.setCheckBoxChangeInterface(ActivityOrderMessage.this);
        mBinding.rvMsg.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMsg.setAdapter(siteMessageAdapter);

    }

    private void initData() {
        showDialog();
        String url = "api/message/site?token=" + HUserTool.getToken(mContext) + "&page=" + page + "&type=" + type;
        HHttp.HGet(url, 1, new HttpRequest() {
            @Override
            public void onSuccess(String s, int type) {
                // Both refresh indicators are finished here and in onFail, so neither spinner
                // stays active whatever the outcome.
                hideDialog();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishLoadMore();
                try {
                    JSONObject obj = new JSONObject(s);
                    if (obj.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                        Gson gson = GsonUtil.gson();
                        mEntity = gson.fromJson(s, SiteMessageEntity.class);
                        // An empty page turns load-more off and shows a toast; the no-data view
                        // replaces the list only on page 1, so an empty later page keeps earlier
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
                        // getString throws JSONException if "hint" is absent, and the catch below
                        // only logs it.
                        HToast(obj.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                hideDialog();
                // A failed load-more rolls the page back, e.g. page 3 failing returns it to 2 so
                // the next load-more asks for 3 again; a failed refresh leaves page at 1.
                if (flag) {
                    page--;
                }
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishLoadMore();
            }
        });
    }

    private void loadData() {
        if (flag) {
            mList.addAll(mEntity.getList().getSite_message());
        } else {
            mList = mEntity.getList().getSite_message();
        }
        siteMessageAdapter.setNewData(mList);
    }

    private void initClick() {
        mBinding.btnEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Edit mode changes only when the last response had rows, or when it was an empty
                // later page after earlier rows loaded; if page 1 came back empty, the checkbox
                // still flips but the bar and adapter mode stay as they were.
                if (mEntity.getList().getSite_message().size() != 0 || (page > 1 && mEntity.getList().getSite_message().size() == 0)) {
                    if (isChecked) {
                        mBinding.llLayout.setVisibility(View.VISIBLE);
                        siteMessageAdapter.Opearable(true);
                    } else {
                        mBinding.llLayout.setVisibility(View.GONE);
                        siteMessageAdapter.Opearable(false);
                    }
                    siteMessageAdapter.notifyDataSetChanged();
                }
            }
        });
        mBinding.cbxCollectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 监听全选
                CheckBox checkBox = (CheckBox) view;
                // The box has already toggled when onClick runs, so isChecked gives the new state.
                if (checkBox.isChecked()) {
                    siteMessageAdapter.setSelect(1);
                    siteMessageAdapter.selectOfAddAll();
                } else {
                    siteMessageAdapter.setSelect(0);
                    siteMessageAdapter.selectOfRemoveAll();
                }
                siteMessageAdapter.notifyDataSetChanged();
            }
        });
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogTool dialogTool = new DialogTool(mContext);
                dialogTool.dialogShow(getString(R.string.tips_delete_message));
                dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                    @Override
                    public void onDialogOkClick() {
                        getCheckBoxId();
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
     * The parameter shadows the field of the same name. On a success code the adapter removes the
     * rows through deleteData; a network failure shows nothing.
     */
    private void deleteCollect(String mDataId) {
        HashMap<String, String> builder = new HashMap<>();
        builder.put("token", HUserTool.getToken(mContext));
        builder.put("id", mDataId);
        HHttp.HPost("api/message/deleted", builder, 2, new HttpRequest() {
            @Override
            public void onSuccess(String s, int type) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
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

    /**
     * With select-all on, every id in mList is joined, e.g. ids 5, 8, 9 give "5,8,9"; otherwise
     * the adapter's shared selection is used.
     */
    private void getCheckBoxId() {
        mDataId = "";
        if (mBinding.cbxCollectAll.isChecked()) {
            for (int i = 0; i < mList.size(); i++) {
                // The last id gets no trailing comma; an empty mList leaves mDataId empty.
                if (i == mList.size() - 1) {
                    mDataId = mDataId + mList.get(i).getId();
                } else {
                    mDataId = mDataId + mList.get(i).getId() + ",";
                }
            }
        } else {
            // strip the surrounding brackets of the list's string form
            mDataId = SiteNewMessageAdapter.mDataId.toString().substring(1, SiteNewMessageAdapter.mDataId.toString().length() - 1);
        }

    }

    /**
     * Called by the adapter when a row checkbox changes. Any change while select-all is on clears
     * it; otherwise it turns on once the shared selection size equals the item count, e.g. 4
     * selected of 4 rows. setChecked does not fire the box's OnClickListener, so these updates
     * leave the adapter's selection untouched.
     */
    @Override
    public void checkBoxChange() {
        if (mBinding.cbxCollectAll.isChecked()) {
            mBinding.cbxCollectAll.setChecked(false);
        } else if (SiteNewMessageAdapter.mDataId.size() == siteMessageAdapter.getItemCount()) {
            mBinding.cbxCollectAll.setChecked(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 with RESULT_OK is handled, and it redraws the current rows
        // without fetching again.
        switch (requestCode) {
            case 10001:
                if (resultCode == RESULT_OK) {
                    siteMessageAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This instance is still registered when the event is posted, but its own handler does not
        // act on this string.
        EventBus.getDefault().post(new HHEvent("REFRESH"));
        EventBus.getDefault().unregister(this);
    }
}
