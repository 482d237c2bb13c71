package module.store.java.fragment;

import static module.appui.java.Shared.MASTER;
import static module.appui.java.Shared.byText;
import static org.junit.Assert.assertEquals;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextStarted;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import module.appui.java.Shared;
import module.store.java.activity.ActivitySecondaryClassify;
import module.store.java.activity.ActivitySecondaryClassifyTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The store's categories (the master home's 商城 tab) and the lists they open. */
@RunWith(RobolectricTestRunner.class)
public class FragmentClassifyProductTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Shared.Screens screens = new Shared.Screens();

    /** The titles in the product list that the intent opens. */
    private static String products(Intent intent, int count) {
        RecyclerView list = Shared.track(Robolectric.buildActivity(ActivitySecondaryClassify.class, intent).setup()).get()
                .findViewById(R.id.rvProduct);
        idleUntil(() -> list.getChildCount() == count);
        return ActivitySecondaryClassifyTest.titles(list);
    }

    @Test
    public void categoriesShowTheirChildrenAndOpenAProductList() {
        Shared.Host host = Shared.open(MASTER, "2", FragmentClassifyProduct.class, null);
        ListView side = host.findViewById(R.id.listviews);
        RecyclerView right = host.findViewById(R.id.rvProduct);
        idleUntil(() -> side.getAdapter() != null && right.getChildCount() == 2);
        // 工具: children with grandchildren, a list of children
        assertEquals(3, side.getAdapter().getCount());
        byText(right, "手动工具");
        // a child opens with its name as the title, which names the category of its products
        right.getChildAt(0).performClick();
        assertEquals("锂电冲击钻 角磨机", products(nextStarted(), 2));
        // 配件: children only, a grid whose tap opens the child's products
        side.performItemClick(side.getChildAt(1), 1, 1);
        idleUntil(() -> byText(right, "空调配件") != null);
        Shared.pause();
        right.getChildAt(0).performClick();
        Intent list = nextStarted();
        assertEquals(ActivitySecondaryClassify.class.getName(), list.getComponent().getClassName());
        assertEquals("21", list.getStringExtra("cid"));
        assertEquals("空调铜管", products(list, 1));
        // 耗材: no children and no products, the empty view
        Shared.pause();
        side.performItemClick(side.getChildAt(2), 2, 2);
        idleUntil(() -> host.findViewById(R.id.loadend).getVisibility() == View.VISIBLE);
    }
}
