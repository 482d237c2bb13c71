/*
 * Hosts five child fragments under a five-tab bottom bar and switches between them by showing and
 * hiding, not replacing. The static INDEX set through newInstance(Bundle) picks the tab that both
 * loadMultipleRootFragment and the bottom bar start on, and onDestroy resets it to 0. init either
 * creates the children or looks up the ones the fragment manager restored, so positions in
 * mFragments always match tab positions. HHEvent messages switch tabs, and pressing back twice
 * within two seconds finishes all activities.
 */
package shifu.java.fragment;

import android.os.Bundle;

import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.bottomtabbar.BottomBar;
import com.evneren.hcomm.bottomtabbar.BottomBarTab;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HLog;
import com.vondear.rxtool.RxActivityTool;

import obvalin.java.entitys.HHEvent;

import me.yokeyword.fragmentation.SupportFragment;

import module.store.java.fragment.FragmentClassifyProduct;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentMainHomeShifuBinding;

import shifu.java.home.FragmentHomeShifu;
import shifu.java.mine.FragmentMessage;
import shifu.java.mine.FragmentMineShifu;
import shifu.java.order.FragmentOrderShifu;

public class MainHomeShifuFragment extends BaseFragment<FragmentMainHomeShifuBinding> implements HttpRequest {

    private BottomBar mBottomBar;
    /**
     * These tab positions index mFragments and follow the order of the addItem calls in initView;
     * FIVE (4) is the last slot of the five-element array.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOUR = 3;
    public static final int FIVE = 4;
    /**
     * Static, so it is shared by every instance. newInstance(Bundle) writes it before init reads
     * it, while newInstance() leaves whatever value it already held until onDestroy sets it back
     * to 0.
     */
    public static int INDEX = 0;
    private SupportFragment[] mFragments = new SupportFragment[5];
    private int prePosition = 0;
    private int curPosition = 0;
    /**
     * Time of the last back press that showed the toast; starting at 0 means the first press
     * always counts as more than 2000 ms ago.
     */
    private long exitTime = 0;

    private static final int REQ_MSG = 10;
    private static final int START_GET_UNREAD = 1001;

    private int soundID;

    public MainHomeShifuFragment() {
    }

    public static MainHomeShifuFragment newInstance() {
        MainHomeShifuFragment fragment = new MainHomeShifuFragment();
        return fragment;
    }

    /**
     * @param b 获取参数
     *          index  =  0 1 2 3 4
     */
    public static MainHomeShifuFragment newInstance(Bundle b) {

        // Copies the caller's bundle, so later changes to b do not reach this fragment's
        // arguments; "index" falls back to 0 when absent.
        Bundle bundle = new Bundle(b);
        MainHomeShifuFragment fragment = new MainHomeShifuFragment();
        fragment.setArguments(bundle);
        INDEX = bundle.getInt("index", 0);
        return fragment;
    }

    @Override
    protected boolean isNeedBottom() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home_shifu;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        initView();

        // If a FragmentHomeShifu child already exists, the children were restored along with this
        // fragment, so they are looked up instead of created again, which would add a second set
        // to the container.
        SupportFragment firstFragment = findChildFragment(FragmentHomeShifu.class);
        if (firstFragment == null) {
            mFragments[FIRST] = new FragmentHomeShifu();
            mFragments[SECOND] = new FragmentOrderShifu();
            mFragments[THIRD] = new FragmentClassifyProduct();
            mFragments[FOUR] = new FragmentMessage();
            mFragments[FIVE] = new FragmentMineShifu();

            // Adds all five children to fl_tab_container and shows only the one at INDEX; the
            // argument order must match the FIRST..FIVE constants.
            loadMultipleRootFragment(R.id.fl_tab_container, INDEX,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOUR],
                    mFragments[FIVE]);
        } else {

            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findChildFragment(FragmentOrderShifu.class);
            mFragments[THIRD] = findChildFragment(FragmentClassifyProduct.class);
            mFragments[FOUR] = findChildFragment(FragmentMessage.class);
            mFragments[FIVE] = findChildFragment(FragmentMineShifu.class);
        }
    }

    public void toChildFragment(int index) {

    }

    private void initView() {
        // Paired with the unregister in onDestroy, so events are received for the whole life of
        // this fragment.
        EventBus.getDefault().register(this);

        mBottomBar = mBinding.bottomBar;

        mBottomBar
                .addItem(new BottomBarTab(_mActivity, R.mipmap.ic_home, "首页"))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.ic_dingdan, "订单"))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.ic_shangcheng, "商城"))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.ic_xiaoxi, "消息"))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.ic_my, "我的"));
        // Keeps the highlighted tab in step with the child that loadMultipleRootFragment showed.
        mBottomBar.setCurrentItem(INDEX);

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Both positions come from the bar, so tapping the order tab while on home shows
                // mFragments[1] and hides mFragments[0].
                showHideFragment(mFragments[position], mFragments[prePosition]);


            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        // "product" selects the store tab at position 2 and "order2msg" the message tab at
        // position 3; any other message leaves the tab as it is.
        if (refresh.getMsg().equals("product")) {
            mBottomBar.setCurrentItem(2);
        }
        if (refresh.getMsg().equals("order2msg")) {
            mBottomBar.setCurrentItem(3);
        }
    }

    @Override
    public void onDestroy() {
        // Resets the shared start tab so that a later instance made with newInstance() opens on
        // the home tab.
        INDEX = 0;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Worked example: a press at time t finds t - 0 > 2000, shows the toast and stores t; a
        // press at t+1500 fails the test and finishes all activities, while one at t+2500 shows
        // the toast again. Returning true consumes every back press.
        if (System.currentTimeMillis() - exitTime > 2000) {
            HToast("在按一次退出");
            exitTime = System.currentTimeMillis();
        } else {
            RxActivityTool.finishAllActivity();
        }
        return true;
    }

    @Override
    public void onSuccess(String data, int type) {
        // Responses tagged type 1 are only logged; other types and failures are ignored.
        if (type == 1) {

            HLog.e("MainHomeObvalinFragment--------------->" + data);

        }

    }

    @Override
    public void onFail(int errCode, String errMsg) {

    }

    /**
     * 从“我的”页面返回时恢复状态栏浅色字体
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only the THE_MINE request paired with a THE_BACK result changes the status bar; every
        // other result is just passed to the base class.
        if (requestCode == Constant.THE_MINE && resultCode == Constant.THE_BACK) {
            mImmersionBar
                    .statusBarDarkFont(false,0.2f)
                    .init();
        }
    }
}
