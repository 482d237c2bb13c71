/*
 * Checks the app's generated data bindings. The first test walks every R.layout field and asks the
 * generated DataBinderMapper for the id it maps the key "layout/<name>_0" to, skipping layouts it
 * does not know. It inflates each mapped layout through DataBindingUtil, then checks the binding's
 * class name and that each view, nested binding and view stub field of it is filled. The second
 * test checks that setContentView puts the binding's root into an activity's content.
 */
package org.obvaren.nsf.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.nsf.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesToItsBindingWithAllViews() throws Exception {
        // Reflection with setAccessible lets the test build the mapper and call its getLayoutId
        // directly.
        Class<?> mapperClass = Class.forName("android.databinding.DataBinderMapper");
        Constructor<?> ctor = mapperClass.getDeclaredConstructor();
        ctor.setAccessible(true);
        Object mapper = ctor.newInstance();
        Method getLayoutId = mapperClass.getDeclaredMethod("getLayoutId", String.class);
        getLayoutId.setAccessible(true);
        // A context themed with AppTheme, so layouts that resolve theme attributes can inflate.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // Example: layout activity_address gives the key layout/activity_address_0; a result
            // of 0 means the mapper has no binding for that layout, so it is skipped.
            int id = (int) getLayoutId.invoke(mapper, "layout/" + name + "_0");
            if (id == 0) {
                continue;
            }
            // The mapped id must equal the R.layout constant of the same name.
            assertEquals(name, layout.getInt(null), id);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(name, binding);
            assertEquals(name, bindingName(name), binding.getClass().getSimpleName());
            // Only instance fields of a binding hold its views, so static fields are passed over.
            for (Field field : binding.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(binding);
                if (View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), value);
                } else if (field.getType() == ViewStubProxy.class) {
                    assertNotNull(name + "." + field.getName(), ((ViewStubProxy) value).getViewStub());
                }
            }
            mapped++;
        }
        // The count pins the set of bound layouts: adding or removing a binding layout changes it.
        assertEquals(167, mapped);
    }

    @Test
    public void setContentViewGivesTheBindingOfTheLayout() {
        // The theme is set before setContentView, so the layout inflates with AppTheme.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        ActivityAddressBinding binding =
                DataBindingUtil.setContentView(activity, R.layout.activity_address);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The binding's root must be the first child of the activity's content, and its
        // recyclerview field the view found by that id.
        assertSame(binding.getRoot(), content.getChildAt(0));
        assertSame(binding.recyclerview, activity.findViewById(R.id.recyclerview));
    }

    /**
     * Example: activity_address splits into activity and address and becomes
     * ActivityAddressBinding; an empty part from two underscores in a row would make charAt(0)
     * throw.
     */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }
}
