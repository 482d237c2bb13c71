/*
 * Checks that the application Robolectric builds from the manifest is App, that it registered
 * itself as App's instance and as HComm's context, and that Fragmentation's default got a handler,
 * which shows onCreate ran to its end.
 */
package org.obvaren.nsf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.evneren.hcomm.HCommApplicationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void manifestApplicationRunsOnCreateToTheEnd() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(App.class, app.getClass());
        assertSame(app, App.getInstance());
        assertSame(app, HCommApplicationUtils.getContext());
        assertNotNull(me.yokeyword.fragmentation.Fragmentation.getDefault().getHandler());
    }
}
