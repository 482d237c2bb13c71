/*
 * Starts the service home activity, runs its pending main-looper tasks, and checks the top bar
 * title and that the client list shows 10 rows.
 */
package com.evneren.servicesystem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.evneren.servicesystem.activity.ServiceHomeActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceHomeActivityTest {

    @Test
    public void serviceHomeShowsTheClientList() {
        ServiceHomeActivity activity = Robolectric.buildActivity(ServiceHomeActivity.class).setup().get();
        // Runs tasks that setup posted to the main looper, so the title and the adapter are
        // checked after they have run.
        shadowOf(Looper.getMainLooper()).idle();
        QMUITopBar top = activity.findViewById(R.id.top);
        assertEquals("我的客户", top.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.client_list);
        // The adapter must already be set here, or getItemCount fails with a NullPointerException.
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
