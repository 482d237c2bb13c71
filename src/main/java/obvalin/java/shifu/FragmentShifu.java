/*
 * Fetches the service categories from "api/service/category?type=1" and, on success, builds one
 * FragmentShifuItem per category, each carrying the category "cid", shown in a ViewPager with a
 * scrollable tab strip. Area choices from the AddressPop and taps on the sort labels update the
 * shared fields nav, provinceid, cityid and countryid and post them together as an H3Event on
 * EventBus. The category popup jumps the pager to the page whose category id matches. The fragment
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package obvalin.java.shifu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HLog;
import com.evneren.hcomm.view.AddressPop;
import com.vondear.rxtool.RxImageTool;
import com.vondear.rxtool.RxSPTool;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import obvalin.java.entitys.H3Event;
import obvalin.java.entitys.HGLocEvent;
import obvalin.java.entitys.ShifuEntity;
import obvalin.java.view.AllCategoryPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentShifusBinding;

/**
 * Describe:师傅
 */
public class FragmentShifu extends BaseFragment<FragmentShifusBinding> implements HttpRequest {
    /**
     * Page fragments, filled in onSuccess in the same order as mTitles, so a category's index in
     * the response is also its page index.
     */
    private List<FragmentShifuItem> mItemFragments;
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected int getLayoutId() {return R.layout.fragment_shifus;}

    @Override
    protected boolean isNeedBottom() {return false;}

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {
        HHttp.HGet("api/service/category?type=1", 1, this);
    }

    /**
     * Sort code sent in every H3Event: "1" is the common label, "2"/"3" the star label and "4"/"5"
     * the mark label. The three area ids stay empty until an area is picked.
     */
    private String nav = "0";
    private String provinceid = "";
    private String cityid = "";
    private String countryid = "";
    private void initView() {
        // Registration pairs with the unregister in onDestroy, and it allows initLoc to receive
        // HGLocEvent while the fragment exists.
        EventBus.getDefault().register(this);
        setSwipeBackEnable(false);
        ImmersionBar.setTitleBar(mActivity, mBinding.ll);
        // The popup is created here, before its item listener is attached further down.
        mAddressPop = new AddressPop(mContext);
        mItemFragments = new ArrayList<>();

        mBinding.llShowMore.setOnClickListener(v -> {
            new AllCategoryPopup(mContext, new AllCategoryPopup.AllClickLister() {
                @Override
                public void Ok(String id) {
                    HLog.e("aaa FragmentShifu Ok line:71 " + id);
                    cid = id;
                    // Walks the categories in response order, so a match at index i selects page
                    // i. When no id matches, the current page stays as it is.
                    for (int i = 0; i < mShifuEntity.getList().getCategory().size(); i++) {
                        String ids = mShifuEntity.getList().getCategory().get(i).getId();
                        if (ids.equals(cid)) {
                            mBinding.vp.setCurrentItem(i);
                            break;
                        }
                    }
                }

                @Override
                public void Cancel() {

                }
            }).showPopupWindow();
        });
        mAddressPop.setOnItemClickListener(new AddressPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> ids, List<String> name) {

                // The body reads only the last element of ids and the list sizes, never
                // ids.get(i), so every pass assigns the same values. With an empty ids list the
                // body never runs, and the previous ids are saved and posted again.
                for (int i = 0; i < ids.size(); i++) {

                    // A comma-joined last id is read as province,city,county; for example "a,b,c"
                    // gives provinceid "a", cityid "b", countryid "c". A split into any number of
                    // parts other than three leaves the ids unchanged. With one or two names the
                    // label shows the first name, and with three names it shows the second.
                    if (ids.get(ids.size() - 1).contains(",")) {
                        String[] start_ids = ids.get(ids.size() - 1).split(",");
                        if (start_ids.length == 3) {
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


                    // Plain ids are one per level. Three ids set city and county from positions 1
                    // and 2 and show the third name. Two ids set the city and fix the county to
                    // "0". A single id changes only the province and keeps the earlier city and
                    // county.
                    if (!ids.get(ids.size() - 1).contains(",")) {
                        provinceid = ids.get(0);
                        if (ids.size() == 3) {
                            cityid = ids.get(1);
                            countryid = ids.get(2);
                            if (name.size() == 3) {
                                mBinding.tvdiqu.setText(name.get(2));
                            }
                        } else if (ids.size() == 2) {
                            cityid = ids.get(1);
                            countryid = "0";
                            if (name.size() == 2) {
                                mBinding.tvdiqu.setText(name.get(1));
                            }
                        }
                    }
                }
                // The chosen ids are stored in shared preferences under these keys, then broadcast
                // with the current sort code.
                RxSPTool.putString(mContext, "provinceid", provinceid);
                RxSPTool.putString(mContext, "cityid", cityid);
                RxSPTool.putString(mContext, "countryid", countryid);
                EventBus.getDefault().post(new H3Event(nav, provinceid, cityid, countryid));

            }

        });
        mBinding.lldiqu.setOnClickListener(v -> {
            // Single selection is forced each time, and a tap while the popup is showing closes it
            // instead of reopening it.
            mAddressPop.setCanMultiSelect(false);
            if (!mAddressPop.isShowing()) {
                HComm.showAsDropDown(mAddressPop, v, 0, 0);
            } else {
                mAddressPop.dismiss();
            }
        });

        mBinding.tvcommon.setOnClickListener(v -> {
            setUpdate("1");

        });
        mBinding.llStar.setOnClickListener(v -> {
            // The star label toggles direction: "2" goes to "3", and any other code, "3" included,
            // goes to "2". The mark label below does the same with "4" and "5".
            if (nav.equals("2")) {
                setUpdate("3");
            } else {
                setUpdate("2");
            }

        });
        mBinding.llmark.setOnClickListener(v -> {
            if (nav.equals("4")) {
                setUpdate("5");
            } else {
                setUpdate("4");
            }
        });


    }

    /**
     * Runs on the main thread and only updates the area label; the stored ids and nav are not
     * changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initLoc(HGLocEvent event) {
        String area = event.getArea();
        mBinding.tvdiqu.setText(area);
    }

    private AddressPop mAddressPop = null;
    private String cid = "";


    /**
     * Every label is first reset to dark and both arrow icons to the neutral one, and then only
     * the chosen option is highlighted. "0" and "1" both highlight the common label without an
     * icon, and an unknown code leaves everything reset. The event is posted even when the code
     * has not changed.
     */
    private void setUpdate(String nav_id) {
        this.nav = nav_id;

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
        EventBus.getDefault().post(new H3Event(nav, provinceid, cityid, countryid));
    }

    /**
     * Starts as an empty entity and is replaced only by a successful category response.
     */
    private ShifuEntity mShifuEntity=new  ShifuEntity();
    @Override
    public void onSuccess(String data, int type) {
        // Type 1 is the tag that initData passes with the category request.
        if (type == 1) {
            try {

                JSONObject jsonObject = new JSONObject(data);
                // A response whose code does not match the success constant is not parsed further,
                // and its "hint" text is shown as a toast.
                if (jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                    mShifuEntity = GsonUtil.gson().fromJson(data, ShifuEntity.class);
                    mTitles.clear();
                    for (int i = 0; i < mShifuEntity.getList().getCategory().size(); i++) {
                        mTitles.add(i, mShifuEntity.getList().getCategory().get(i).getTitle());
                        FragmentShifuItem managementItemFragment = new FragmentShifuItem();
                        Bundle bundle = new Bundle();
                        bundle.putString("cid", mShifuEntity.getList().getCategory().get(i).getId());
                        managementItemFragment.setArguments(bundle);
                        mItemFragments.add(managementItemFragment);
                    }
                    final int s = RxImageTool.dip2px(12);
                    final int normalColor = mContext.getResources().getColor(com.evneren.hcomm.R.color.app_text_dark);
                    final int selectColor = mContext.getResources().getColor(R.color.color_home);
                    mBinding.tab.setDefaultNormalColor(normalColor);
                    mBinding.tab.setDefaultSelectedColor(selectColor);
                    // The adapter is attached only after the titles and page fragments are filled,
                    // because getCount and getItem read those lists.
                    mBinding.vp.setAdapter(new TabListAdapter(getChildFragmentManager()));
                    mBinding.vp.setCurrentItem(0);
                    // Setting the limit to the category count keeps every page alive instead of
                    // recreating pages as the user swipes.
                    mBinding.vp.setOffscreenPageLimit(mShifuEntity.getList().getCategory().size());
                    // scrollable tab mode
                    mBinding.tab.setMode(QMUITabSegment.MODE_SCROLLABLE);
                    mBinding.tab.setItemSpaceInScrollMode(s);
                    // Passing true makes the tab strip use the adapter's page titles, which come
                    // from mTitles.
                    mBinding.tab.setupWithViewPager(mBinding.vp, true);
                    mBinding.tab.setPadding(s, 0, s, 0);
                } else {
                    HToast(jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                // A response that cannot be parsed as JSON is only printed, and no tabs are built.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Serves the prebuilt fragments by position. The page count comes from mTitles, so both lists
     * must stay aligned index for index.
     */
    private class TabListAdapter extends FragmentStatePagerAdapter {

        public TabListAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mItemFragments.get(position);
        }

        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
