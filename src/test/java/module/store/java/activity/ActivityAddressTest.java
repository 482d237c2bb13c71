/*
 * Tests the master's delivery address list: making another address the default, deleting it,
 * editing the seeded one and adding a new one. The add test checks the form's phone and name
 * errors before a save succeeds. Screens are started through Shared after logging in as the
 * master, and results are checked in the backend's addresses rows. The order test's opened and
 * toasted helpers are reused.
 */
package module.store.java.activity;

import static module.appui.java.Shared.MASTER;
import static module.store.java.activity.ActivityOrderTest.opened;
import static module.store.java.activity.ActivityOrderTest.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.obvaren.nsf.Ui.idleUntil;
import static shifu.java.MasterApp.text;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import module.appui.java.Shared;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.BackendRule;
import org.obvaren.nsf.R;
import org.obvaren.nsf.Ui;
import org.obvaren.nsf.backend.BackendServer;
import org.obvaren.nsf.backend.Row;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The delivery addresses, as the order confirmation opens them: default, delete, edit, add. */
@RunWith(RobolectricTestRunner.class)
public class ActivityAddressTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Shared.Screens screens = new Shared.Screens();

    /**
     * Reads an address row by id fresh from the backend.
     */
    private static Row address(String id) {
        return BackendServer.db().get("addresses", id);
    }

    /**
     * Logs in as the master and opens the list with "flag" set, as the order confirmation opens
     * it. It then waits for the expected row count, one seeded address plus any inserted ones.
     */
    private static RecyclerView addresses(int rows) {
        Shared.login(MASTER, "2");
        ActivityAddress screen = Shared.start(ActivityAddress.class, Shared.bundle("flag", "flag"));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        idleUntil(() -> list.getChildCount() == rows);
        return list;
    }

    /**
     * Sets the text directly on the EditText.
     */
    private static void type(ActivityAddressEdit edit, int field, String text) {
        ((EditText) edit.findViewById(field)).setText(text);
    }

    @Test
    public void anotherAddressBecomesTheDefaultAndIsDeleted() {
        // A second address for user 2 with type "0" is stored as row "2".
        BackendServer.db().insert("addresses", Row.of("uid", "2", "truename", "王小明", "mobile", "13700000007",
                "province_id", "10", "city_id", "14", "area_id", "16", "address", "海岸城3楼", "type", "0"));
        RecyclerView list = addresses(2);
        CheckBox second = list.getChildAt(1).findViewById(R.id.checkbox_address);
        // Checking the second address's box makes it the default. Its type becomes "1" and the
        // first address's becomes "0", so at most one of the two is the default.
        second.performClick();
        toasted("设置成功");
        idleUntil(second::isChecked);
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox_address)).isChecked());
        assertEquals("1", address("2").s("type"));
        assertEquals("0", address("1").s("type"));

        // Deleting needs the confirm dialog.
        list.getChildAt(1).findViewById(R.id.rel_delete).performClick();
        Shared.confirm();
        toasted("删除成功");
        idleUntil(() -> list.getChildCount() == 1);
        assertNull(address("2"));
    }

    @Test
    public void anAddressIsEdited() {
        RecyclerView list = addresses(1);
        list.getChildAt(0).findViewById(R.id.rel_edit).performClick();
        ActivityAddressEdit edit = opened(ActivityAddressEdit.class);
        // The edit screen loads the address before filling the form, so the test waits for the
        // name.
        idleUntil(() -> "李建国".equals(text(edit.getWindow().getDecorView(), R.id.et_name)));
        assertEquals("广东省 深圳市 南山区", text(edit.getWindow().getDecorView(), R.id.et_provice));
        type(edit, R.id.et_address_detail, "科技园南区2栋");
        Shared.pause();
        edit.findViewById(R.id.btn).performClick();
        idleUntil(edit::isFinishing);
        assertEquals("保存成功", Ui.toast());
        assertEquals("科技园南区2栋", address("1").s("address"));
        // After saving, area_id is "15" alongside the new detail.
        assertEquals("15", address("1").s("area_id"));
    }

    /** A new address needs a name, a mobile number, a region and the detail. */
    @Test
    public void anAddressIsAddedOnlyWhenComplete() {
        RecyclerView list = addresses(1);
        ((ActivityAddress) list.getContext()).findViewById(R.id.lin_addaddress).performClick();
        ActivityAddressEdit edit = opened(ActivityAddressEdit.class);
        // Seven digits is not a valid mobile number, and the save is refused at once.
        type(edit, R.id.et_phone, "1370000");
        edit.findViewById(R.id.btn).performClick();
        assertEquals("请填写正确手机", Ui.toast());

        type(edit, R.id.et_phone, "13700000007");
        edit.findViewById(R.id.et_provice).performClick();
        // Confirming the region dialog unchanged picks the region stored as area_id "3".
        ShadowDialog.getLatestDialog().findViewById(com.evneren.hcomm.R.id.tv_ok).performClick();
        type(edit, R.id.et_address_detail, "王府井1号");
        Shared.pause();
        edit.findViewById(R.id.btn).performClick();
        // With the name still empty, the next failure is the missing recipient.
        idleUntil(() -> "请填写收货人".equals(Ui.toast()));

        type(edit, R.id.et_name, "王小明");
        Shared.pause();
        edit.findViewById(R.id.btn).performClick();
        idleUntil(edit::isFinishing);
        // The new address gets id "2", after the seeded one, and is not the default (type "0").
        Row added = address("2");
        assertEquals("王小明", added.s("truename"));
        assertEquals("3", added.s("area_id"));
        assertEquals("0", added.s("type"));
    }
}
