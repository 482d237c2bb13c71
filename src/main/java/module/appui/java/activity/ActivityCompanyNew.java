/*
 * Shows one company's home page. The company id comes from the launching intent, and a
 * token-bearing GET to the company home endpoint fetches the data. Gson parses the response into
 * entity, and a handler message then fills the header texts, images and follow button. Below the
 * header, a TabLayout drives a ViewPager with two fragments. The scrollable layout asks the
 * current fragment about vertical scrolling and passes leftover flings to it. Follow taps go
 * through Collects, whose Collect callback flips the stored code and refetches. EventBus is
 * registered in init and unregistered in onDestroy, and a "change_page" event jumps to the product
 * tab.
 */
package module.appui.java.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HUserTool;

import obvalin.java.entitys.HHEvent;

import java.util.ArrayList;
import java.util.List;

import module.appui.java.adapter.MyViewPagerAdapter;
import module.appui.java.entitys.CompanyNewEntity;
import module.appui.java.fragment.BaseCompanyFragment;
import module.appui.java.fragment.FragmentCompanyHomeNew;
import module.appui.java.fragment.FragmentCompanyProductList;
import module.appui.java.view.Collects;
import module.appui.java.view.CommonUntil;
import module.appui.java.view.ICollects;
import module.store.java.activity.ActivitySecondaryClassify;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityCompanyHomeBinding;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;
import ru.noties.scrollable.OnScrollChangedListener;

import shifu.java.activity.HomeShifuActivity;

/**
 * @Description: 企业首页
 */
public class ActivityCompanyNew extends BaseActivity<ActivityCompanyHomeBinding> implements ICollects, HttpRequest {

    /**
     * Bundle key for the scroll offset. onSaveInstanceState writes it and init reads it back when
     * the activity is recreated.
     */
    private static final String ARG_LAST_SCROLL_Y = "arg.LastScrollY";
    /**
     * Replaced by a fresh parse on every response whose code is "40000". The header handler,
     * follow button and customer-service click all read company_info from whichever instance is
     * current at that moment.
     */
    private CompanyNewEntity entity = new CompanyNewEntity();
    /**
     * An empty string means no id arrived in the extras; initData then shows a toast and closes
     * the screen instead of requesting data.
     */
    private String mCompanyId = "";
    /**
     * Order matters: index 0 is the home fragment and 1 the product list, matching mTitleSelect
     * and the page indices used in changeTabSelect.
     */
    private List<BaseCompanyFragment> fragmentList = new ArrayList<>();
    /**
     * Assigned in initFragment; the scroll and fling delegates set in initClick read it when the
     * layout calls them.
     */
    private TabAdapterMy tabAdapter;
    /**
     * Created in init before initClick and initData so the follow button can use it; results come
     * back through Collect.
     */
    private Collects mCollects = null;

    /**
     * Built on the first showfunction call and reused afterwards, so its item listeners are
     * attached only once.
     */
    private PopupWindow mPopupWindow;
    /**
     * Tab titles. The length sets the adapter's page count and the tab setup loop, and the texts
     * are compared in changeTabSelect to choose a page.
     */
    private String[] mTitleSelect;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mBinding.tvTitle.setText(entity.getList().getCompany_info().getName());
                mBinding.tvTips.setText(entity.getList().getCompany_info().getBusiness());
                mBinding.tvFans.setText("" + entity.getList().getCompany_info().getCollect_num());
                LoadImage(mBinding.imgCompanyBg, entity.getList().getCompany_info().getBgimg());
                LoadImage(mBinding.imgHead, entity.getList().getCompany_info().getLogo());
                // "40005" is shown as not followed; any other code shows the followed label, while
                // the click handler acts only on "40005" or "40006".
                if (entity.getList().getCompany_info().getCollect_code().equals("40005")) {
                    /*未收藏*/
                    mBinding.btnCollect.setText(getString(R.string.tips_focus_false));
                } else {
                    /*已经收藏*/
                    mBinding.btnCollect.setText(getString(R.string.tips_focus_true));
                }
                // The follow button is made visible here, after the header data has been bound.
                mBinding.btnCollect.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Pads the title bar view for the immersive status bar.
        ImmersionBar.setTitleBar(mActivity, mBinding.vv);
        // Paired with unregister in onDestroy so the event subscription ends with the activity.
        EventBus.getDefault().register(this);

        mTitleSelect = new String[]{getString(R.string.tips_company_home), getString(R.string.tips_company_product_list)};

        mCollects = new Collects(this);
        // initBundle must run first because initClick, initData and initFragment all read
        // mCompanyId; mTitleSelect must be set before initFragment.
        initBundle();
        initFocusChangeView();
        initClick();
        initData();
        initFragment();
        if (savedInstanceState != null) {
            final int y = savedInstanceState.getInt(ARG_LAST_SCROLL_Y);
            // Posted so the saved offset is applied after the layout has been laid out, rather
            // than before its scroll range exists.
            mBinding.mScrollableLayout.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.mScrollableLayout.scrollTo(0, y);
                }
            });
        }

    }

    private void initFocusChangeView() {
        mBinding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.edittext.translationLeft(true);
                } else {
                    mBinding.edittext.translationLeft(false);
                }
            }
        });
    }

    /**
     * @Description: 初始化传递过来的公司ID
     */
    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Falls back to "" when the key is absent; with no extras at all mCompanyId keeps its
            // initial "".
            mCompanyId = bundle.getString("id", "");
        }
    }

    /**
     * @Description: 初始化点击事件
     */
    private void initClick() {
        // Retry button inside the error layout shown by onFail or a parse error; it runs the whole
        // load again.
        mBinding.include.btnOk.setOnClickListener((view) -> {
            initData();
        });

        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = mBinding.edittext.getText().toString();
                // Empty search text does nothing; otherwise the classify screen opens with an
                // empty cid, the text as title and this company's id.
                if (!TextUtils.isEmpty(title)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cid", "");
                    bundle.putString("title", title);
                    bundle.putString("company_id", mCompanyId);
                    StartActivity(ActivitySecondaryClassify.class, bundle);
                }
            }
        });

        mBinding.btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not logged in means the tap does nothing. Mode 1 follows and also sends the
                // company name; mode 2 unfollows with a null name. Both use type "4".
                if (HUserTool.getLogin(mContext)) {
                    //如果没有收藏 则调用收藏 否则调用取消收藏
                    if (entity.getList().getCompany_info().getCollect_code().equals("40005")) {
                        //未收藏
                        showDialog();
                        mCollects.collect(mContext, entity.getList().getCompany_info().getName(),
                                "4", mCompanyId, 1);
                    } else if (entity.getList().getCompany_info().getCollect_code().equals("40006")) {
                        //已收藏
                        showDialog();
                        mCollects.collect(mContext, null, "4", mCompanyId, 2);
                    }

                }
            }
        });

        mBinding.mScrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                // Lets the current page's fragment decide through the adapter whether content can
                // still scroll in that direction.
                return tabAdapter.canScrollVertically(mBinding.viewpager.getCurrentItem(), direction);
            }
        });

        mBinding.mScrollableLayout.setOnFlingOverListener(new OnFlingOverListener() {
            @Override
            public void onFlingOver(int y, long duration) {
                // The fling's remaining y and duration are forwarded to whichever fragment is
                // showing.
                BaseCompanyFragment fragment = tabAdapter.getItem(mBinding.viewpager.getCurrentItem());
                fragment.onFlingOver(y, duration);
            }
        });
        mBinding.mScrollableLayout.setOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int y, int oldY, int maxY) {
                float tabsTranslationY;
                // Example: maxY 300, y 200 gives tab offset 0; y 350 gives offset 50, which moves
                // the tabs down by the overshoot. The header moves by y / 2 in integer math, so y
                // 201 moves it 100.
                if (y < maxY) {
                    // scrolling contents 'vertically'
                    tabsTranslationY = .0F;
                } else {
                    // we know that y >= maxY
                    tabsTranslationY = y - maxY;
                }
                mBinding.tabs.setTranslationY(tabsTranslationY);
                mBinding.header.setTranslationY(y / 2);
            }
        });
        /*产品范畴*/
        mBinding.rel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.tips_product_category));
                bundle.putString("type", "false");
                bundle.putString("id", mCompanyId);
            }
        });
        /*企业简介*/
        mBinding.rel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mCompanyId);
                // The introduction screen receives only the company id under "id".
                HComm.startActivity(mContext, ActivityCompanyIntroduce.class, bundle);
            }
        });
        /*在线客服*/
        mBinding.rel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the service URL from the most recently loaded company info.
                CommonUntil.toCustomerService(entity.getList().getCompany_info().getUser_service_url(), mContext);
            }
        });
        /*三个点*/
        mBinding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showfunction(view);
            }
        });
    }

    /**
     * 显示悬浮框
     */
    public void showfunction(View v) {
        if (mPopupWindow == null) {
            View view = View.inflate(mContext, R.layout.popupwindow_home, null);

            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setOutsideTouchable(true);
            // setOutsideTouchable combined with a background drawable lets a touch outside the
            // popup dismiss it.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            LinearLayout llmessage = view.findViewById(R.id.ll_message);
            LinearLayout llhome = view.findViewById(R.id.ll_home);
            LinearLayout llkefu = view.findViewById(R.id.ll_kefu);

            llmessage.setOnClickListener((clickedView) -> {
                // The message item acts only for logged-in users; otherwise the popup stays open.
                // It opens the home screen and posts "order2msg" for other subscribers.
                if (HUserTool.getLogin(mContext)) {
                    mPopupWindow.dismiss();
                    StartActivity(HomeShifuActivity.class);
                    EventBus.getDefault().post(new HHEvent("order2msg"));
                }

            });
            llhome.setOnClickListener((clickedView) -> {
                CommonUntil.StartActivity(mContext, HomeShifuActivity.class);
                mPopupWindow.dismiss();
            });
            llkefu.setOnClickListener((clickedView) -> {
                // Customer service is opened with an empty URL here, unlike rel3, which passes the
                // company's own URL.
                CommonUntil.toCustomerService("", mContext);
                mPopupWindow.dismiss();
            });

        }
        // Shown anchored below the tapped three-dot button each time.
        mPopupWindow.showAsDropDown(v);
    }

    /**
     * @Description: 初始化数据资源
     */
    private void initData() {
        showDialog();
        // The loading dialog is shown first. A missing id shows the toast and finishes the
        // activity after 2000 ms.
        if (mCompanyId.equals("")) {
            HToast("企业不存在");
            new Handler().postDelayed(() -> finish(), 2000);
        } else {
            refreshPraise();
        }
    }

    private void refreshPraise() {
        // Request type 0, so onSuccess routes the result to the header handler. The page parameter
        // is always 1.
        HHttp.HGet("api/companys/home?token=" + HUserTool.getToken(mContext) + "&company_id=" + mCompanyId + "&page=1", 0, this);
    }

    private void initFragment() {
        // One bundle carrying the company id is shared as arguments by both fragments.
        Bundle bundle = new Bundle();
        bundle.putString("id", mCompanyId);
        FragmentCompanyHomeNew fragmentCompanyHome = new FragmentCompanyHomeNew();
        fragmentCompanyHome.setArguments(bundle);
        fragmentList.add(fragmentCompanyHome);

        FragmentCompanyProductList fragmentCompanyProductList = new FragmentCompanyProductList();
        fragmentCompanyProductList.setArguments(bundle);
        fragmentList.add(fragmentCompanyProductList);

        // The adapter takes its page count from mTitleSelect, not from fragmentList; both hold two
        // entries here.
        tabAdapter = new TabAdapterMy(getSupportFragmentManager(), fragmentList);
        mBinding.viewpager.setAdapter(tabAdapter);

        mBinding.tabs.setupWithViewPager(mBinding.viewpager);
        mBinding.tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabNormal(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //给每一个tab设置view
        for (int i = 0; i < mTitleSelect.length; i++) {
            // getTabAt stays within range because setupWithViewPager created one tab per adapter
            // page, and the loop uses the same title count.
            TabLayout.Tab tab = mBinding.tabs.getTabAt(i);
            tab.setCustomView(tabAdapter.getTabView(i));
        }
        // Called directly so the first tab gets the highlight colour when the screen opens.
        changeTabSelect(mBinding.tabs.getTabAt(0));
    }

    @Override
    public void Collect(int type) {
        // Type 1 reports a successful follow; any other value is treated as an unfollow. The
        // stored code is flipped so the next tap takes the opposite branch.
        hideDialog();
        if (type == 1) {
            HToast(getString(R.string.tips_collect_confirm));
            mBinding.btnCollect.setText(getString(R.string.tips_focus_true));
            entity.getList().getCompany_info().setCollect_code("40006");
            // Refetches with type 0 so the header, including the fans count, is bound again from
            // the server.
            refreshPraise();
        } else {
            HToast(getString(R.string.tips_collect_cancle));
            mBinding.btnCollect.setText(getString(R.string.tips_focus_false));
            entity.getList().getCompany_info().setCollect_code("40005");
            refreshPraise();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle out) {
        // Stores the current scroll offset so init can restore it after recreation.
        out.putInt(ARG_LAST_SCROLL_Y, mBinding.mScrollableLayout.getScrollY());
        super.onSaveInstanceState(out);
    }


    /**
     * Inner adapter that reads the activity's mTitleSelect for titles and count and returns
     * fragments from the list it was given.
     */
    class TabAdapterMy extends MyViewPagerAdapter {
        private List<BaseCompanyFragment> fragmentList;

        public TabAdapterMy(FragmentManager fm, List<BaseCompanyFragment> fragmentList) {
            super(fm, fragmentList);
            this.fragmentList = fragmentList;
        }

        @Override
        public BaseCompanyFragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mTitleSelect.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleSelect[position];
        }

        public View getTabView(int position) {
            // The tab view holds title_tv, which changeTabSelect and changeTabNormal look up to
            // recolour.
            View view = mActivity.getLayoutInflater().inflate(R.layout.icon_layout, null);
            TextView textView = (TextView) view.findViewById(R.id.title_tv);
            textView.setText(mTitleSelect[position]);
            return view;
        }
    }

    private void changeTabSelect(TabLayout.Tab tab) {
        // Highlights the tab text, then maps it to a page by comparing with the two title strings.
        // Text matching neither leaves the page unchanged.
        TextView txt_title = (TextView) tab.getCustomView().findViewById(R.id.title_tv);
        txt_title.setTextColor(getResources().getColor(R.color.app_btn));

        if (txt_title.getText().toString().equals(getString(R.string.tips_company_home))) {
            mBinding.viewpager.setCurrentItem(0);
        } else if (txt_title.getText().toString().equals(getString(R.string.tips_company_product_list))) {
            mBinding.viewpager.setCurrentItem(1);
        }
    }

    private void changeTabNormal(TabLayout.Tab tab) {
        // Resets the tab text to black, then applies the same text-to-page mapping as
        // changeTabSelect.
        TextView txt_title = (TextView) tab.getCustomView().findViewById(R.id.title_tv);
        txt_title.setTextColor(getResources().getColor(com.evneren.hcomm.R.color.black));
        if (txt_title.getText().toString().equals(getString(R.string.tips_company_home))) {
            mBinding.viewpager.setCurrentItem(0);
        } else if (txt_title.getText().toString().equals(getString(R.string.tips_company_product_list))) {
            mBinding.viewpager.setCurrentItem(1);
        }
    }

    /**
     * HttpRequest
     */
    @Override
    public void onSuccess(String t, final int type) {
        // The retry layout is hidden on any parsable response, even one whose code is not "40000".
        mBinding.include.layout.setVisibility(View.GONE);
        // The dialog closes before parsing, so it is dismissed on every successful transport
        // result, even a failed parse.
        hideDialog();
        try {
            JSONObject json = new JSONObject(t);
            // Only code "40000" updates entity; any other code shows the server's hint and keeps
            // the previous data.
            if (json.getString("code").equals("40000")) {
                Gson gson = GsonUtil.gson();
                entity = gson.fromJson(t, CompanyNewEntity.class);
                // Type 0 goes through the handler to rebind the whole header; type 3 updates only
                // the fans count.
                if (type == 0) {
                    handler.sendEmptyMessage(1);
                } else if (type == 3) {
                    mBinding.tvFans.setText(entity.getList().getCompany_info().getCollect_num());
                }
            } else {
                HToast(json.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON shows the retry layout, just like a network failure.
            mBinding.include.layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // A failed request closes the dialog and shows the retry layout, whose button calls
        // initData.
        hideDialog();
        mBinding.include.layout.setVisibility(View.VISIBLE);
    }

    /**
     * @Description: 接收其他模块发挥分发的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePage(HHEvent event) {
        if (event.getMsg().equals("change_page")) {
            // Switches to the product list by calling changeTabSelect directly on tab 1, which
            // recolours it and sets page 1.
            changeTabSelect(mBinding.tabs.getTabAt(1));
        }
    }



    @Override
    protected void onDestroy() {
        // Unregistered here so the bus holds no reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
