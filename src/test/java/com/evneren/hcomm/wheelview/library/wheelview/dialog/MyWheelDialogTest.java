/*
 * Shows the three-wheel region dialog with all levels loaded, turns its wheels and presses OK. It
 * then checks the Address handed to the listener and that the dialog has closed.
 */
package com.evneren.hcomm.wheelview.library.wheelview.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import com.evneren.hcomm.R;
import com.evneren.hcomm.wheelview.library.wheelview.WheelView;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.callback.OnWheelClickListener;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.entity.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyWheelDialogTest {

    /**
     * Set by onOkClick; it stays null until OK is pressed.
     */
    private Address mAddress;

    @Test
    public void okGivesTheWheelsRegionsAndAProvinceChangeRestartsItsCities() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        new MyWheelDialog(activity, DialogStyle.NORMAL, LoadStyle.ALL, new OnWheelClickListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onOkClick(Address address) {
                mAddress = address;
            }
        }).show();
        // The dialog instance is not kept by the test, so it is taken as the last one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView province = dialog.findViewById(R.id.id_area);
        WheelView city = dialog.findViewById(R.id.id_area_child);
        WheelView area = dialog.findViewById(R.id.id_area_child2);

        province.setCurrentItem(1);
        city.setCurrentItem(1);
        // The province changes after a city was picked, so the asserted city (杭州市, "21") is
        // whatever the province change leaves. The earlier city index must not carry over.
        province.setCurrentItem(2);
        // Set after the province change so that index 1 refers to the new province's districts.
        area.setCurrentItem(1);
        dialog.findViewById(R.id.tv_ok).performClick();

        assertEquals("浙江省", mAddress.getProvinceName());
        assertEquals("20", mAddress.getProvinceID());
        assertEquals("杭州市", mAddress.getCityName());
        assertEquals("21", mAddress.getCityID());
        assertEquals("上城区", mAddress.getCountryName());
        assertEquals("23", mAddress.getCountryID());
        assertFalse(dialog.isShowing());
    }
}
