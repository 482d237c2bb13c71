/*
 * Hosts the app's five-tab bottom bar and swaps child fragments in one container as tabs are
 * picked. Tabs 0, 1, 3 and 4 show their fragment through showHideFragment, while tab 2 does
 * nothing in the listener; the separate imgFabu button opens ActivityFragment with the flag "fabu"
 * instead. The static INDEX, set by newInstance(Bundle), picks the starting tab and is reset to 0
 * in onDestroy. EventBus messages can switch tabs from elsewhere. A back press needs a second
 * press within 2000 ms to finish all activities.
 */
package obvalin.java.fragment;

import android.os.Bundle;
import android.view.View;

import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.bottomtabbar.BottomBar;
import com.evneren.hcomm.bottomtabbar.BottomBarTab;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HLog;
import com.evneren.hcomm.utils.Loger;
import com.vondear.rxtool.RxActivityTool;

import obvalin.java.entitys.HHEvent;
import obvalin.java.home.FragmentEmpty;
import obvalin.java.home.FragmentHome;
import obvalin.java.mine.FragmentMine;
import obvalin.java.order.FragmentMyOrderParent;
import obvalin.java.shifu.FragmentShifu;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentMainHomeObvalinBinding;

import shifu.java.activity.ActivityFragment;

public class MainHomeObvalinFragment extends BaseFragment<FragmentMainHomeObvalinBinding> implements HttpRequest {
    /**
     * These constants index mFragments, in the same order as the tabs added in initView.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOUR = 3;
    public static final int FIVE = 4;
    /**
     * Static and shared by every instance, so newInstance(Bundle) must set it before init reads
     * it.
     */
    public static int INDEX = 0;


    private BottomBar mBottomBar;
    private SupportFragment[] mFragments = new SupportFragment[5];
    private int prePosition = 0;
    private int curPosition = 0;
    /**
     * Starts at 0, so the first back press always shows the toast instead of exiting.
     */
    private long exitTime = 0;


    private static final int REQ_MSG = 10;
    private static final int START_GET_UNREAD = 1001;

    private int soundID;

    /**
     * Leaves INDEX at its current value.
     */
    public static MainHomeObvalinFragment newInstance() {
        MainHomeObvalinFragment fragment = new MainHomeObvalinFragment();
        return fragment;
    }

    public static MainHomeObvalinFragment newInstance(Bundle b) {
        // The caller's mappings are copied into a new Bundle before it is attached as arguments. A
        // missing "index" key gives 0, the home tab.
        Bundle bundle = new Bundle(b);
        MainHomeObvalinFragment fragment = new MainHomeObvalinFragment();
        fragment.setArguments(bundle);

//初始显示的标签页
        INDEX = bundle.getInt("index", 0);
        return fragment;
    }


    @Override
    protected boolean isNeedBottom() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home_obvalin;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Swipe-back is turned off for this root screen.
        setSwipeBackEnable(false);

        // The bottom bar and its listener are set up before the children are loaded.
        initView();

        // Finding an existing FragmentHome means the children were restored with this fragment.
        // They are reused so no duplicate set is added.
        SupportFragment firstFragment = findChildFragment(FragmentHome.class);
        if (firstFragment == null) {
            // The array order must match the tab order, because the tab position is used directly
            // as the array index.
            mFragments[FIRST] = new FragmentHome();
            mFragments[SECOND] = new FragmentShifu();
            mFragments[THIRD] = new FragmentEmpty();
            mFragments[FOUR] = new FragmentMyOrderParent();
            mFragments[FIVE] = new FragmentMine();

            // All five children are loaded into the container, and only the one at INDEX is shown.
            loadMultipleRootFragment(
                    R.id.fl_tab_container, INDEX,
                    this.mFragments);

        } else {
            mFragments[FIRST] = firstFragment;
            // The restored children are looked up by class and placed into the same slots.
            mFragments[SECOND] = findChildFragment(FragmentShifu.class);
            mFragments[THIRD] = findChildFragment(FragmentEmpty.class);
            mFragments[FOUR] = findChildFragment(FragmentMyOrderParent.class);
            mFragments[FIVE] = findChildFragment(FragmentMine.class);
        }
    }

    public void toChildFragment(int index) {

    }


    private void initView() {
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);

        mBottomBar = mBinding.bottomBar;
        mBottomBar.addItem(new BottomBarTab(_mActivity, R.mipmap.ic_home, "首页"))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.ic_shifu, "师傅"))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.ic_star_tran, "发布"))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.ic_dingdan, "订单"))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.ic_my, "我的"));


        // Selects the starting tab chosen through INDEX.
        mBottomBar.setCurrentItem(INDEX);

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePositions) {
                // Position 2 is skipped and curPosition is left unchanged. For example, picking 1,
                // then 2, then 3 hides fragment 1 and shows fragment 3.
                if (position !=2) {
                    prePosition = curPosition;
                    curPosition = position;
                    showHideFragment(mFragments[curPosition], mFragments[prePosition]);
                }
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {

            }
        });

        // The centre button opens a separate activity, not a tab.
        mBinding.imgFabu.setOnClickListener(v -> {
            Bundle b = new Bundle();
            b.putString("flag", "fabu");
            HComm.startActivity(mContext, ActivityFragment.class, b);
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // "order" selects tab 3 and then posts "refresh". This handler has no branch for
        // "refresh", so it ignores its own post.
        if (refresh.getMsg().equals("order")) {
            mBottomBar.setCurrentItem(3);
            EventBus.getDefault().post(new HHEvent("refresh"));  //跳到“订单”页并通知刷新
        }else if (refresh.getMsg().equals("push_detail")) {
            Loger.e("aaa MainHomeObvalinFragment event line:223  ");
            // "push_detail" returns the bar to the home tab.
            mBottomBar.setCurrentItem(0);
        }
    }

    @Override
    public void onDestroy() {
        // Resetting INDEX makes a later newInstance() without a bundle start on the home tab.
        INDEX = 0;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackPressedSupport() {
        // For example, a press at t=10000 with exitTime 0 shows the toast and sets exitTime to
        // 10000. A press at t=11500 then differs by 1500, which is at most 2000, so all activities
        // are finished.
        if (System.currentTimeMillis() - exitTime > 2000) {
            HToast("在按一次退出");
            exitTime = System.currentTimeMillis();
        } else {
            RxActivityTool.finishAllActivity();
        }
        // Returning true means the back press is always consumed here.
        return true;
    }


    @Override
    public void onSuccess(String data, int type) {
        // A reply of type 1 is only logged.
        if (type == 1) {
            HLog.e("MainHomeObvalinFragment--------------->" + data);

        }
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Coming back with Constant.THE_MINE and Constant.THE_BACK switches the status bar font
        // back to light, with a 0.2 alpha.
        if (requestCode == Constant.THE_MINE && resultCode == Constant.THE_BACK) {
            mImmersionBar.statusBarDarkFont(false, 0.2f).init();

        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
    }
}
