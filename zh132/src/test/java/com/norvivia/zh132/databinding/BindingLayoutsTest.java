/*
 * Inflates every layout listed in the DataBinderMapperImpl lookup under the app theme. It then
 * checks, by reflection, that each generated binding has no null object field, including the
 * fields of nested bindings. The last two inflations also check that two particular views can
 * yield a BottomSheetBehavior.
 */
package com.norvivia.zh132.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapsInitializer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norvivia.zh132.DataBinderMapperImpl;
import com.rqny.cjditu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    /** Every layout the mapper names inflates into its binding with every view field (and included binding) filled. */
    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // AMap privacy consent is recorded before anything is inflated, because the SDK requires
        // it before its views can be built.
        MapsInitializer.updatePrivacyShow(app, true, true);
        MapsInitializer.updatePrivacyAgree(app, true);
        // The theme wrapper lets layouts resolve theme attributes that the bare application
        // context does not carry.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        int n = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.size();
        // The count is fixed, so adding or removing a binding layout fails the test until this
        // number is updated.
        assertEquals(26, n);
        for (int i = 0; i < n; i++) {
            int layout = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            String name = app.getResources().getResourceEntryName(layout);
            assertNotNull(name, binding);
            assertFilled(name, binding);
        }
        // the two bottom sheets sit in their CoordinatorLayout with a BottomSheetBehavior, as the screens expect
        BottomSheetBehavior.from(((ActivityPathLineBinding) DataBindingUtil.inflate(inflater, R.layout.activity_path_line, null, false)).q);
        BottomSheetBehavior.from(((ActivityLineDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_line_details, null, false)).g);
    }

    private static void assertFilled(String name, ViewDataBinding binding) throws IllegalAccessException {
        // The loop walks from the generated class up to, but not including, ViewDataBinding. This
        // covers both the implementation class and its declared parent, and skips the library's
        // own fields.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Primitives cannot be null, and static fields do not belong to this binding
                // instance.
                if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                f.setAccessible(true);
                Object value = f.get(binding);
                assertNotNull(name + "." + f.getName(), value);
                // Included bindings are checked recursively. The failure message is the dotted
                // path, layout then field then field.
                if (value instanceof ViewDataBinding) assertFilled(name + "." + f.getName(), (ViewDataBinding) value);
            }
        }
    }
}
