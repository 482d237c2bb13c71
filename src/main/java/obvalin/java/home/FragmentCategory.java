/*
 * Shows a paged, pull-to-refresh list of master entries for one category, filtered by region and
 * by a sort mode. Every change to the list goes through requestData, which builds a GET query from
 * the shared fields cid, regions, nav, regions_id and mCurPage. Those changes are the first lazy
 * load, refresh, load more, a sort tap and a region pick. The response comes back to onSuccess or
 * onFail on this fragment, and a successful response is parsed into MasterEntity and handed to the
 * base class list. The region popup saves the chosen ids to preferences and calls the public
 * refreshData, which resets to page 1.
 */
package obvalin.java.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseLoadMoreFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.view.AddressPop;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxSPTool;

import obvalin.java.adapter.ShifuListItemAdapter;
import obvalin.java.entitys.H3Event;
import obvalin.java.entitys.HHEvent;
import obvalin.java.entitys.MasterEntity;
import obvalin.java.fabu.FragmentAllCategory;

import java.util.List;

import module.appui.java.view.CommonUntil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentShifuCategoryBinding;

public class FragmentCategory extends BaseLoadMoreFragment<FragmentShifuCategoryBinding, MasterEntity.ListBean.MasterListBean> implements HttpRequest {

    private String cid = "";//类别ID
    private String cname = "";//类别名字
    /**
     * regions holds the province, city and county names joined by commas and is filled in
     * initView. regions_id holds the matching ids and is filled only by refreshData.
     */
    private String regions = "";//地域,省/市/县
    private String regions_id = "";
    private String nav = "1";//排序1,2,3,4,5/普通,升序,降序,升序,降序
    private String provinceid = "";
    private String province = "";//省
    private String cityid = "";
    private String city = "";//市
    private String countryid = "";
    private String country = "";//县
    private AddressPop mAddressPop = null;
    private MasterEntity mEntity;
    /**
     * Set in init and cleared in onDestroyView only while it still points at this instance, so
     * tearing down an older instance never clears a newer one.
     */
    public static FragmentCategory fragmentCategory;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shifu_category;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        fragmentCategory = this;
        initView();
        initClick();

    }

    /**
     * Sends whatever page mCurPage holds at call time. setUpdate, refreshData and onLazyInitView
     * set it to 1 first, so those always restart the list. Request code 0 comes back as sysCode.
     */
    public void requestData() {
        HHttp.HGet("api/service/master?" + "category=" + cid + "&regions=" + regions + "&nav=" + nav + "&regions_id=" + regions_id + "&page=" + mCurPage
                , 0, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        if (refresh.getMsg().equals("FragmentFabuSucess")) {

        }
    }

    private void initClick() {
        mBinding.lldiqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择地区
                mAddressPop.setCanMultiSelect(false);
                // Toggles the popup: a tap while it is open closes it instead of opening a second
                // one.
                if (!mAddressPop.isShowing()) {
                    HComm.showAsDropDown(mAddressPop, view, 0, 0);
                } else {
                    mAddressPop.dismiss();
                }
            }
        });
        mBinding.tvcommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //普通排序
                setUpdate("1");
            }
        });
        mBinding.llStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps alternate between "2" and "3". From any other mode the first tap
                // gives "2": nav "1" then tap gives "2", tap again gives "3", then "2" again.
                if (nav.equals("2")) {
                    setUpdate("3");
                } else {
                    setUpdate("2");
                }
            }
        });
        mBinding.llmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as the star header, using "4" and "5".
                if (nav.equals("4")) {
                    setUpdate("5");
                } else {
                    setUpdate("4");
                }
            }
        });
    }

    /**
     * First resets all three labels to dark and both arrows to neutral, then highlights only the
     * one matching nav_id. "0" and "1" both highlight the plain label. An unknown id leaves
     * everything neutral but still sends a request. The page goes back to 1 so a new sort starts
     * from the top.
     */
    private void setUpdate(String nav_id) {
        nav = nav_id;
        mCurPage = 1;
        mBinding.tvcommon.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.app_text_dark));
        mBinding.tvstar.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.app_text_dark));
        mBinding.tvmarsk.setTextColor(mContext.getResources().getColor(com.evneren.hcomm.R.color.app_text_dark));
        mBinding.ivmask.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        mBinding.ivstar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_topvsdowns));
        switch (nav_id) {
            case "0":
                mBinding.tvcommon.setTextColor(mContext.getResources().getColor(R.color.color_home));
                break;
            case "1":
                mBinding.tvcommon.setTextColor(mContext.getResources().getColor(R.color.color_home));
                break;
            case "2":
                mBinding.tvstar.setTextColor(mContext.getResources().getColor(R.color.color_home));
                mBinding.ivstar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_shengxu));
                break;
            case "3":
                mBinding.tvstar.setTextColor(mContext.getResources().getColor(R.color.color_home));
                mBinding.ivstar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_jiangxu));
                break;
            case "4":
                mBinding.tvmarsk.setTextColor(mContext.getResources().getColor(R.color.color_home));
                mBinding.ivmask.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_shengxu));
                break;
            case "5":
                mBinding.tvmarsk.setTextColor(mContext.getResources().getColor(R.color.color_home));
                mBinding.ivmask.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_jiangxu));
                break;
        }

        requestData();
    }

    @Override
    protected BaseQuickAdapter<MasterEntity.ListBean.MasterListBean, BaseViewHolder> getAdapter() {
        return new ShifuListItemAdapter(R.layout.shifu_list_item, mData);
    }

    @Override
    protected boolean canScrollVertical(int direction) {
        // Stays true while the adapter is still loading more, even when the list itself cannot
        // scroll in that direction.
        return mBinding.list.canScrollVertically(direction) || mAdapter.isLoading();
    }

    @Override
    protected SmartRefreshLayout getSwipeRefreshLayout() {
        return mBinding.swipe;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.list;
    }


    /**
     * Refresh and load more send the same request and differ only in the mCurPage value at call
     * time.
     */
    @Override
    public void onRefreshing() {
        requestData();
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    private void initView() {
        this.setSwipeBackEnable(false);
        EventBus.getDefault().register(this);
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        // Needs an arguments Bundle to be set on the fragment; missing keys fall back to empty
        // strings.
        cid = getArguments().getString("cid", "");
        cname = getArguments().getString("cname", "");
        initTopBar(mBinding.top.toolbar, cname);
        // Region names come from the preference keys "province", "city" and "area". For example,
        // "P", "C" and "X" give regions "P,C,X", and the label shows "X".
        province = RxSPTool.getString(mContext, "province");
        city = RxSPTool.getString(mContext, "city");
        country = RxSPTool.getString(mContext, "area");
        regions = province + "," + city + "," + country;
        mBinding.tvdiqu.setText(country);

        Button button = HComm.TopBarTextButton("我要发布", ContextCompat.getColor(mContext, R.color.color_home));
        // Wraps the button in a container as tall as the top bar so that the button sits
        // vertically centred in the toolbar.
        LinearLayout mTitleContainerView = new LinearLayout(getContext());
        mTitleContainerView.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                QMUIResHelper.getAttrDimen(getContext(), com.evneren.hcomm.R.attr.qmui_topbar_height));
        mTitleContainerView.setLayoutParams(lp);
        mTitleContainerView.setGravity(Gravity.CENTER);
        mTitleContainerView.addView(button);

        mBinding.top.toolbar.addRightView(mTitleContainerView, com.evneren.hcomm.R.id.empty_view_button);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUntil.onClick()) {
                    // Reuses a FragmentAllCategory already held as a child if there is one. Its
                    // arguments are replaced on every tap with type "FragmentCategory".
                    FragmentAllCategory fg = findChildFragment(FragmentAllCategory.class);
                    if (fg == null) {
                        fg = new FragmentAllCategory();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "FragmentCategory");
                    fg.setArguments(bundle);
                    start(fg);

                }
            }
        });

        mAddressPop = new AddressPop(mContext);
        mAddressPop.setOnItemClickListener(new AddressPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> ids, List<String> name) {
                // Handles two shapes of selection. If the last id contains commas, it is read as a
                // full "province,city,county" triple. Otherwise ids holds one id per level. If ids
                // is empty, the loop never runs and the previous ids are saved and sent again
                // unchanged.
                for (int i = 0; i < ids.size(); i++) {
                    if (ids.get(ids.size() - 1).contains(",")) {//代表直接跳过了第一个
                        String[] start_ids = ids.get(ids.size() - 1).split(",");
                        // A triple is used only when it has exactly three parts. The label then
                        // shows name[0] for one or two names and name[1] for three names.
                        if (start_ids.length == 3) {//需要找3个ID
                            provinceid = start_ids[0];
                            cityid = start_ids[1];
                            countryid = start_ids[2];
                            if (name.size() == 1 || name.size() == 2) {
                                mBinding.tvdiqu.setText(name.get(0));
                            } else if (name.size() == 3) {
                                mBinding.tvdiqu.setText(name.get(1));
                            }
                        }

                    }
                    if (!ids.get(ids.size() - 1).contains(",")) {
                        provinceid = ids.get(0);
                        // Example: ids ["p","c","a"] with three names sets countryid "a" and shows
                        // name[2]. ids ["p","c"] sets countryid "0" and shows name[1]. With a
                        // single id only provinceid changes, and cityid and countryid keep their
                        // earlier values.
                        if (ids.size() == 3) {//代表直接到县了
                            cityid = ids.get(1);
                            countryid = ids.get(2);

                            if (name.size() == 3) {
                                mBinding.tvdiqu.setText(name.get(2));
                            }

                        } else if (ids.size() == 2) {//到市就跳出来了
                            cityid = ids.get(1);
                            countryid = "0";
                            if (name.size() == 2) {
                                mBinding.tvdiqu.setText(name.get(1));
                            }
                        }

                    }
                }
                // Saves the chosen ids, then refreshes with the current nav so the sort mode
                // survives a region change.
                RxSPTool.putString(mContext, "provinceid", provinceid);
                RxSPTool.putString(mContext, "cityid", cityid);
                RxSPTool.putString(mContext, "countryid", countryid);
                refreshData(new H3Event(nav, provinceid, cityid, countryid));
            }
        });

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load once the fragment becomes visible always starts from page 1.
        mCurPage = 1;
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        if (fragmentCategory == this) {
            fragmentCategory = null;
        }
    }

    public void refreshData(H3Event event) {
        mBinding.swipe.finishRefresh();
        // Clears the name-based filter, so from now on regions_id alone selects the region.
        regions = "";
        provinceid = event.getProvince_id();
        cityid = event.getCity_id();
        countryid = event.getArea_id();
        nav = event.getNav();
        regions_id = provinceid + "," + cityid + "," + countryid;
        // Province id "0" collapses the whole filter to "0". For example, ("0","5","6") gives "0",
        // while ("1","2","0") gives "1,2,0".
        if (provinceid.equals("0")) {
            regions_id = "0";
        }
        mCurPage = 1;
        requestData();
    }

    @Override
    public void onSuccess(String data, int sysCode) {
        // Stops the refresh indicator on every response, whatever its code.
        mBinding.swipe.finishRefresh();
        try {
            JSONObject jsonObject = new JSONObject(data);
            String code = jsonObject.optString("code");
            // Only a code equal to the success constant reaches Gson parsing. Any other code shows
            // the server's "hint" text. Malformed JSON is only printed, and the list stays as it
            // was.
            if (code.equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                mEntity = GsonUtil.gson().fromJson(data, MasterEntity.class);
                // Passes the parsed master_list to the base class's list overload of onSuccess.
                onSuccess(mEntity.getList().getMaster_list());


            } else {
                HToast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int sysCode, String errMsg) {
        mBinding.swipe.finishRefresh();
        mBinding.swipe.finishLoadMore();
        // Steps the page back by one: a failure while mCurPage is 3 leaves it at 2, and page 1 is
        // never lowered to 0.
        if (mCurPage > 1)
            mCurPage--;
        HToast(getString(R.string.net_error));
    }
}
