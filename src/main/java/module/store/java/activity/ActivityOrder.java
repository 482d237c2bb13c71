/*
 * Hosts a tabbed list of orders. onCreate registers this activity on EventBus, stores "wxorder"
 * under "wxpay" through RxSPTool, reads the starting tab from the "index" extra and builds six
 * FragmentOrder pages, each given a title and a status id from "-1" through "4". A
 * FragmentStatePagerAdapter serves those pages to a ViewPager that is tied to a scrollable
 * TabLayout. A RefreshOrderEvent whose message is "ORDER" reloads only the page currently shown,
 * and onDestroy unregisters from EventBus. The toolbar and its popup menu behave the same as on
 * the logistics screen.
 */
package module.store.java.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.utils.HUserTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxSPTool;

import obvalin.java.entitys.HHEvent;

import java.util.ArrayList;
import java.util.List;

import module.appui.java.view.DialogTool;
import module.store.java.entity.RefreshOrderEvent;
import module.store.java.fragment.FragmentOrder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityOrderBinding;

import shifu.java.activity.HomeShifuActivity;

public class ActivityOrder extends BaseActivity<ActivityOrderBinding> {
    /**
     * Null until the toolbar image is tapped, and initViews replaces it on every tap.
     */
    private PopupWindow mPopupWindow;
    /**
     * Tab to select first, taken from the "index" extra, and 0 (the all-orders tab) when the extra
     * is absent.
     */
    private int index =0;
    /**
     * Filled once by initFragment and handed to TabAdapter by reference. The event handler indexes
     * it by pager position, so its order must match fragmentTitle.
     */
    private List<FragmentOrder> fragmentList = new ArrayList<>();
    /**
     * Tab labels kept parallel to fragmentList, and TabAdapter uses their count as the number of
     * pages.
     */
    private List<String> fragmentTitle = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.setTitleBar(mActivity, mBinding.vv);
        initToolBar1(mBinding.toolbar, "", mBinding.img);
        // Paired with the unregister in onDestroy, since EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
        // Writes "wxorder" under the "wxpay" preference key each time this screen is created.
        RxSPTool.putString(mContext,"wxpay","wxorder");
        index = getIntent().getIntExtra("index", 0);
        // Must run after index is read, because initFragment uses it to choose the starting tab.
        initFragment();
    }

    public void initToolBar1(Toolbar toolbar, String areaStr, ImageView img) {
        toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_backgroud_white));
        toolbar.setNavigationIcon(R.mipmap.ic_action_back2);
        toolbar.setTitle(areaStr);
        toolbar.setTitleTextColor(ContextCompat.getColor(mContext, R.color.app_text_bar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initViews creates mPopupWindow, so it must come before showAsDropDown or the
                // first tap would find the field null.
                initViews();
                mPopupWindow.showAsDropDown(v);

            }
        });
    }

    /**
     * Inflates popupwindow_home into a wrap-content window. The background drawable plus
     * outside-touchable lets an outside touch dismiss it.
     */
    private void initViews (){

        View view = View.inflate(mContext,R.layout.popupwindow_home,null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        LinearLayout llmessage = (LinearLayout)view.findViewById(R.id.ll_message);
        LinearLayout llhome = (LinearLayout)view.findViewById(R.id.ll_home);
        LinearLayout llkefu = (LinearLayout)view.findViewById(R.id.ll_kefu);

        llmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login the tap is ignored and the popup stays open.
                if(HUserTool.getLogin(mContext)){
                    EventBus.getDefault().post(new HHEvent("order2msg"));
                    mPopupWindow.dismiss();
                    finish();
                }
            }
        });

        llhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the home screen on index 0 and finishes this one, so it is dropped from
                // the back stack.
                bundle.putInt("index", 0);
                StartActivity(HomeShifuActivity.class, bundle);
                mPopupWindow.dismiss();
                finish();
            }
        });

        llkefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogTool dialogTool = new DialogTool(mContext);
                dialogTool.dialogShow(mContext.getString(com.evneren.hcomm.R.string.tips_callphone));
                // Dials the "company_phone" preference value only on OK, while the popup closes
                // straight away.
                dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                    @Override
                    public void onDialogOkClick() {
                        RxDeviceTool.dial(mContext,RxSPTool.getString(mContext, "company_phone"));
                    }

                    @Override
                    public void onDialogCancelClick() {

                    }
                });
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Builds titles and status ids in step, so entry i of each list describes tab i. For example,
     * tab 0 gets "-1" (all orders), tab 2 gets "1" (awaiting delivery) and tab 5 gets "4"
     * (refund).
     */
    private void initFragment() {

        List<String> id = new ArrayList<>();

        fragmentTitle.add(getString(R.string.tips_order_all));
        id.add("-1");
        fragmentTitle.add(getString(R.string.tips_order_wait_pay));
        id.add("0");
        fragmentTitle.add(getString(R.string.tips_order_wait_deliver));
        id.add("1");
        fragmentTitle.add(getString(R.string.tips_order_wait_receipt));
        id.add("2");
        fragmentTitle.add(getString(R.string.tips_order_wait_comment));
        id.add("3");
        fragmentTitle.add(getString(R.string.tips_order_refund));
        id.add("4");

        // Each fragment receives its title and id as arguments before it is added to the list.
        for (int i = 0; i < fragmentTitle.size(); i++) {

            Bundle bundle = new Bundle();
            bundle.putString("title", fragmentTitle.get(i));
            bundle.putString("id", id.get(i));

            FragmentOrder fragmentOrder = new FragmentOrder();
            fragmentOrder.setArguments(bundle);
            fragmentList.add(fragmentOrder);

        }
        // Scrollable mode lets six tabs fit without squeezing their labels.
        mBinding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);

        mBinding.viewpager.setAdapter(adapter);
        mBinding.viewpager.setCurrentItem(index);
        // A limit equal to the page count, six, keeps every page alive, so the fragment that
        // refreshData is called on stays attached.
        mBinding.viewpager.setOffscreenPageLimit(fragmentList.size());
        // Called after the adapter is set so the tabs take their labels from getPageTitle.
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);
    }

    /**
     * Runs on the main thread. Only the message "ORDER" triggers a reload, and only for the page
     * at the pager's current position, so other tabs keep their old data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshOrderEvent event) {
        if (event.getMsg().equals("ORDER")) {
            fragmentList.get(mBinding.viewpager.getCurrentItem()).refreshData();
        }
    }

    /**
     * Serves the prebuilt fragments by position instead of creating new ones. Its count comes from
     * the title list, so the fragment and title lists must be the same length.
     */
    class TabAdapter extends FragmentStatePagerAdapter {

        private List<FragmentOrder> fragmentList;
        private List<String> mList;
        public TabAdapter(FragmentManager fm,List<FragmentOrder> fragmentList,List<String> mList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position);
        }
    }
    /**
     * Unregisters so a destroyed activity no longer receives RefreshOrderEvent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
