/*
 * Shows the user's delivery addresses in a pull-to-refresh list and reloads them from the server
 * on every resume. onCreate reads the intent extras to pick the title and the flag passed to the
 * adapter, then builds the list and toolbar. onResume triggers an automatic refresh, whose
 * listener calls initData to issue a GET carrying the stored token. onSuccess stops the indicator,
 * parses the JSON into entity and hands the address list to the adapter; onFail only stops the
 * indicator.
 */
package module.store.java.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.refresh.CustomRefreshHeader;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import module.appui.java.view.CommonUntil;
import module.store.java.adapter.AddressItemAdapter;
import module.store.java.entity.AddressEntity;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityAddressBinding;

/**
 * 收货地址列表
 */
public class ActivityAddress extends BaseActivity<ActivityAddressBinding> implements HttpRequest {

    private ActivityAddressBinding binding = null;
    /**
     * Set by initBundle before initView builds the adapter, which receives this value at
     * construction.
     */
    private boolean flag = false;
    private AddressItemAdapter adapter = null;
    /**
     * Replaced by each successful parse; it starts as an empty entity rather than null.
     */
    private AddressEntity entity = new AddressEntity();
    /**
     * Copied from mContext in onCreate; initToolBar and initView both read it, so it must be
     * assigned before they run.
     */
    Context context;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        binding = mBinding;
        context = mContext;
        // Must run before initView, because the adapter captures flag's boolean value at creation
        // and later changes to flag do not reach it.
        initBundle();
        initView();
        initToolBar();
        initClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // When FromMy is true, the toolbar gets an empty title and the text view shows the
        // my-address string; otherwise both show the add-address string.
        if (bundle != null && bundle.getBoolean("FromMy")) {
            initToolBar(binding.toolbar, "");
            mBinding.tvTitle.setText(getString(R.string.title_my_address));
        } else {
            initToolBar(binding.toolbar, getString(R.string.title_add_address));
            mBinding.tvTitle.setText(getString(R.string.title_add_address));
        }
        // Only the presence of the extra matters: an extra named "flag" set to false still makes
        // flag true.
        if (getIntent() != null && getIntent().hasExtra("flag")) {
            flag = true;
        } else {
            flag = false;
        }
    }


    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, com.evneren.hcomm.R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_action_back2);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUntil.onClick()) {
                    return;
                }
                finish();
            }
        });
    }


    private void initClick() {
        binding.linAddaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(ActivityAddressEdit.class);
            }
        });
    }


    private void initView() {
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // Created with no data and attached to the RecyclerView only in getUrlData, so the list
        // stays blank until the first response arrives.
        adapter = new AddressItemAdapter(context, null, flag, ActivityAddress.this);
        adapter.isFirstOnly(false);
        // Only pull-to-refresh is enabled; the whole list comes in one request with no paging.
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setRefreshHeader(new CustomRefreshHeader(context));
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    private void initData() {
        // The token is appended to the query string as is, with no encoding step here.
        String url = Constant.getAppId(context) + "/address/index?token=" + HUserTool.getToken(context);
        // Type 0 is passed back to onSuccess but never read there, since this screen makes only
        // one kind of request.
        httpGetRequset(ActivityAddress.this, url, AddressEntity.class, null, 0);
    }

    private void getUrlData() {
        // A response without a list, such as an error response, shows an empty list.
        if (entity == null || entity.getList() == null) {
            adapter.setNewData(null);
            binding.recyclerview.setAdapter(adapter);
            return;
        }
        Loger.e(entity.getList().getAddress_list() + "---00");
        adapter.setNewData(entity.getList().getAddress_list());
        binding.recyclerview.setAdapter(adapter);
        adapter.removeAllFooterView();
    }

    /**
     * Public reload entry point for any holder of this activity, including the adapter that
     * receives it at construction; autoRefresh runs the same listener as a manual pull.
     */
    public void onRefresh() {
        binding.refresh.autoRefresh();
    }


    @Override
    public void onSuccess(String json, int type) {
        // The indicator is stopped before parsing, so it still ends if fromJson throws.
        binding.refresh.finishRefresh();
        entity = GsonUtil.gson().fromJson(json, AddressEntity.class);
        getUrlData();
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        binding.refresh.finishRefresh();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list after returning from ActivityAddressEdit or
        // any other screen. It also provides the first load, since onResume follows onCreate.
        binding.refresh.autoRefresh();
    }

}
