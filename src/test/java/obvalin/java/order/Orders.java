package obvalin.java.order;

import static org.junit.Assert.assertNotNull;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import module.login.java.activity.LoginLoginActivityTest;

import obvalin.java.activity.HomeObvalinActivity;
import obvalin.java.adapter.OrderDetailGoodsAdapter;
import obvalin.java.entitys.HSEvent;

import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shifu.java.activity.ActivityFragment;

/**
 * The employer's way from the app's start to the order screens (log in, the home's tabs), and
 * what the tests of those screens read and tap.
 */
final class Orders {

    private Orders() {
    }

    /** Logs in as the seeded employer, opens the home it starts and taps its bottom tab. */
    static HomeObvalinActivity homeTab(int tab) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        LoginLoginActivityTest.logIn(R.id.btn_gz, BackendRule.EMPLOYER, "123456");
        HomeObvalinActivity home = Robolectric.buildActivity(HomeObvalinActivity.class, nextStarted()).setup().get();
        ViewGroup bottomBar = home.findViewById(R.id.bottom_bar);
        idleUntil(() -> bottomBar.getChildCount() == 5);
        bottomBar.getChildAt(tab).performClick();
        return home;
    }

    /** The 订单 tab of the employer home. */
    static HomeObvalinActivity openOrders() {
        return homeTab(3);
    }

    /** The list of pager page i of the order list (全部 待雇佣 服务中 待验收 评价 交易完成), once loaded. */
    static RecyclerView tab(SupportActivity home, int i) {
        return page(shown(home, FragmentMyOrderParent.class), i);
    }

    /** The list of pager page i of the refund orders (全部 申请中 退款中 仲裁中 退款成功), once loaded. */
    static RecyclerView refundTab(SupportActivity home, int i) {
        return page(shown(home, FragmentRefundOrderParent.class), i);
    }

    private static RecyclerView page(Fragment parent, int i) {
        ViewPager vp = parent.getView().findViewById(R.id.vp);
        vp.setCurrentItem(i);
        idleUntil(() -> vp.getChildCount() > 0);
        Fragment page = (Fragment) ((FragmentStatePagerAdapter) vp.getAdapter()).instantiateItem(vp, i);
        RecyclerView list = page.getView().findViewById(R.id.list);
        // rows and the end footer
        idleUntil(() -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    /** The rows of an order's detail once it has loaded. */
    static List<String> detailRows(FragmentOrderDetail detail) {
        RecyclerView rows = detail.getView().findViewById(R.id.rv_order);
        idleUntil(() -> rows.getAdapter() != null);
        List<String> texts = new ArrayList<>();
        for (HSEvent e : ((OrderDetailGoodsAdapter) rows.getAdapter()).getData()) {
            texts.add(e.getContent());
        }
        return texts;
    }

    /** An order's main_status in the backend. */
    static String status(String orderId) {
        return BackendServer.db().get("orders", orderId).s("main_status");
    }

    /** Opens the screen the last tap started (an ActivityFragment). */
    static SupportActivity startNext() {
        Intent intent = nextStarted();
        assertNotNull(intent);
        return Robolectric.buildActivity(ActivityFragment.class, intent).setup().get();
    }

    /** Waits until a fragment of the class is on screen and returns it. */
    static <T extends Fragment> T shown(SupportActivity activity, Class<T> type) {
        idleUntil(() -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden() && f.getView() != null) {
                return type.cast(f);
            }
            T child = f.isAdded() && !f.isHidden() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Scrolls row i of the list into view and returns it. */
    static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        idleUntil(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The view under root showing exactly the text (e.g. a top-bar button). */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Confirms the open confirmation dialog (its left button). */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.tv_cancel).performClick();
    }

    /** Waits until the popup shown last holds a view with the id, and returns that view. */
    static View popupView(int id) {
        idleUntil(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }
}
