/*
 * Robolectric tests of the cart screen, run against the in-process backend. Each test logs in as
 * the master and seeds or clears cart rows through BackendServer.db(). It then starts
 * ActivityShoppingCar, reaches the cart fragment's binding, and taps lines, checkboxes and
 * buttons. It checks the totals text, toasts, started intents and the stored cart rows. Most tests
 * call open() first, because line, tap and total all read mCart and would fail while it is still
 * unset.
 */
package module.store.java.fragment;

import static module.appui.java.Shared.MASTER;
import static module.appui.java.Shared.byText;
import static module.store.java.activity.ActivityProductDetailTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.obvaren.nsf.Ui.idleUntil;
import static org.obvaren.nsf.Ui.nextScreen;
import static org.obvaren.nsf.Ui.nextStarted;
import static org.obvaren.nsf.Ui.tapAndWait;
import static org.obvaren.nsf.Ui.toast;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import module.appui.java.Shared;
import module.store.java.activity.ActivitySecondaryClassify;
import module.store.java.activity.ActivityShoppingCar;
import module.store.java.activity.DetermineOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.obvaren.nsf.databinding.FragmentShoppingCartBinding;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The cart (the product page's cart button opens it). */
@RunWith(RobolectricTestRunner.class)
public class FragmentShoppingCartTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Shared.Screens screens = new Shared.Screens();

    /**
     * The cart fragment's binding, read from its private "binding" field. open() sets it, or a
     * test sets it directly; until then it is null.
     */
    private FragmentShoppingCartBinding mCart;

    /**
     * The master's cart: the seeded 家用工具箱套装 ¥89 ×1 and an off-sale line, plus 锂电冲击钻
     * 红色 标准版 ¥199 ×5 (as many as one may buy).
     */
    private void open() {
        Shared.login(MASTER, "2");
        // Adds a second valid line to the seeded cart: goods 1 with sku 11 and a quantity of 5.
        // The class comment says 5 is the most one may buy, and aLinesNumberChanges relies on that
        // limit.
        BackendServer.db().insert("cart", Row.of("uid", "2", "goods_id", "1", "sku_id", "11", "buy_num", "5"));
        ActivityShoppingCar screen = Shared.start(ActivityShoppingCar.class, null);
        // The cart fragment sits in the activity's R.id.lin container; field() pulls its binding
        // out by name.
        mCart = field(screen.getSupportFragmentManager().findFragmentById(R.id.lin), FragmentShoppingCart.class, "binding");
        // The cart fills in only after its load finishes, so the wait lasts until the inserted
        // line is drawn.
        idleUntil(() -> line("锂电冲击钻") != null);
    }

    /** The cart line showing this product. */
    private View line(String title) {
        View name = byText(mCart.expandlist, title);
        // The title's grandparent is taken as the whole line, so this depends on the line layout
        // nesting the title exactly two levels deep. The method returns null when no line shows
        // the title, and the deletion tests assert that null.
        return name == null ? null : (View) name.getParent().getParent();
    }

    private void tap(String title, int id) {
        // Throws a NullPointerException when no line shows the title.
        line(title).findViewById(id).performClick();
    }

    private String total() {
        // Joins the price text and the checkout button text with one space, for example "¥ 1084.00
        // 结算  (2)".
        return mCart.tvTotalPrice.getText() + " " + mCart.btnTotalNumber.getText();
    }

    @Test
    public void linesAreSelectedAndTotalled() {
        open();
        assertEquals("失效商品1件", ((TextView) mCart.expandlist.findViewById(R.id.tv_in_num)).getText().toString());
        mCart.checkboxAll.performClick();
        // 89 × 1 + 199 × 5 = 1084. The count (2) is the number of selected lines, not units, and
        // the off-sale line adds nothing.
        assertEquals("¥ 1084.00 结算  (2)", total());
        // The test waits until the drill's box shows checked, so that the next tap turns it off.
        idleUntil(() -> ((android.widget.CheckBox) line("锂电冲击钻").findViewById(R.id.cb_child)).isChecked());
        tap("锂电冲击钻", R.id.cb_child);
        // Only the kit's 89 × 1 remains, and select-all goes off once any line is unchecked.
        assertEquals("¥ 89.00 结算  (1)", total());
        assertEquals(false, mCart.checkboxAll.isChecked());
    }

    @Test
    public void anEmptyCartLeadsToTheProducts() {
        // With no rows for anyone, the cart shows its empty view relCenter instead of lines.
        BackendServer.db().t("cart").clear();
        Shared.login(MASTER, "2");
        ActivityShoppingCar screen = Shared.start(ActivityShoppingCar.class, null);
        mCart = field(screen.getSupportFragmentManager().findFragmentById(R.id.lin), FragmentShoppingCart.class, "binding");
        idleUntil(() -> mCart.relCenter.getVisibility() == View.VISIBLE);
        mCart.btnEmpty.performClick();
        assertEquals(ActivitySecondaryClassify.class.getName(), nextScreen());
    }

    @Test
    public void aLinesNumberChanges() {
        open();
        tap("家用工具箱套装", R.id.cb_child);
        tap("家用工具箱套装", R.id.btn_add);
        // 89 × 2 = 178, still from one selected line. The test waits because the new number goes
        // through the backend first.
        idleUntil(() -> "¥ 178.00 结算  (1)".equals(total()));
        assertEquals("2", ((TextView) line("家用工具箱套装").findViewById(R.id.tv_buy_num)).getText().toString());
        // The kit's stored row has id 1, and its buy_num follows the screen.
        assertEquals("2", BackendServer.db().get("cart", "1").s("buy_num"));
        // one more than one may buy
        tapAndWait(line("锂电冲击钻").findViewById(R.id.btn_add));
        // The drill already holds 5, so one more is refused with a toast and the count stays at 5.
        assertEquals("最多购买5件", toast());
        assertEquals("5", ((TextView) line("锂电冲击钻").findViewById(R.id.tv_buy_num)).getText().toString());
    }

    @Test
    public void selectedLinesAreDeleted() {
        open();
        mCart.editAll.performClick();
        mCart.btnDelete.performClick();
        // In edit mode, deleting with nothing selected only toasts.
        assertEquals("请选择要删除的商品", toast());
        tap("家用工具箱套装", R.id.cb_child);
        mCart.btnDelete.performClick();
        Shared.confirm();
        idleUntil(() -> "删除成功".equals(toast()));
        // The row goes from both the backend and the list only after the confirm dialog is
        // accepted.
        assertNull(BackendServer.db().get("cart", "1"));
        assertNull(line("家用工具箱套装"));
    }

    @Test
    public void aSingleLineIsDeleted() {
        open();
        mCart.editAll.performClick();
        // Per-line delete buttons appear only in edit mode.
        idleUntil(() -> line("锂电冲击钻").findViewById(R.id.btn_delete).getVisibility() == View.VISIBLE);
        tap("锂电冲击钻", R.id.btn_delete);
        Shared.confirm();
        idleUntil(() -> "删除成功".equals(toast()));
        // The drill's row id is assigned on insert, so the row is found by its goods_id instead.
        assertNull(BackendServer.db().find("cart", x -> x.is("goods_id", "1")));
        assertNull(line("锂电冲击钻"));
    }

    @Test
    public void aLinesSpecChanges() {
        open();
        tap("锂电冲击钻", R.id.tv_sku_info);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "黑色 标准版") != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        byText(sheet, "黑色 标准版").performClick();
        sheet.findViewById(R.id.btn_ok).performClick();
        // 黑色 标准版 is out of stock: the sheet toasts and stays open, so the next choice uses the
        // same sheet view.
        assertEquals("库存不足", toast());
        byText(sheet, "红色 双电版").performClick();
        sheet.findViewById(R.id.btn_ok).performClick();
        idleUntil(() -> byText(mCart.expandlist, "红色 双电版") != null);
        assertEquals("¥259.00", ((TextView) line("锂电冲击钻").findViewById(R.id.tv_goods_price)).getText().toString());
        // The new spec changes both the shown price and the stored sku_id, from 11 to 12.
        assertEquals("12", BackendServer.db().find("cart", x -> x.is("goods_id", "1")).s("sku_id"));
    }

    @Test
    public void invalidLinesAreCleared() {
        open();
        mCart.expandlist.findViewById(R.id.btn_invaid).performClick();
        Shared.confirm();
        // Clearing off-sale lines removes the list footer that showed their count and deletes
        // their row, goods 5.
        idleUntil(() -> mCart.expandlist.getFooterViewsCount() == 0);
        assertNull(BackendServer.db().find("cart", x -> x.is("goods_id", "5")));
    }

    @Test
    public void checkingOutTakesTheChosenLines() {
        open();
        mCart.btnTotalNumber.performClick();
        assertEquals("请选择要购买的商品", toast());
        mCart.checkboxAll.performClick();
        mCart.btnTotalNumber.performClick();
        Intent order = nextStarted();
        assertEquals(DetermineOrderActivity.class.getName(), order.getComponent().getClassName());
        // After select-all, checkout sends the ids of both valid lines, joined by a comma, along
        // with operate "1".
        assertEquals("1,3", order.getStringExtra("cart_id"));
        assertEquals("1", order.getStringExtra("operate"));
    }
}
