/*
 * Checks every data-binding layout at once: for each key in the generated mapper's lookup table,
 * it inflates the layout through DataBindingUtil under the app theme. It then checks that the
 * binding class is named after the layout and that every public View field is filled. Because the
 * count is pinned, adding or removing a binding layout fails the test until the number is changed.
 */
package com.weltanor.dzjfj404;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rqny.cjditu.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    /** Each layout the mapper names inflates, through DataBindingUtil, into its own binding with every view field set. */
    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Pinned at 34, so a layout that gains or loses its binding shows up here.
        assertEquals(34, DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.size());
        for (Map.Entry<String, Integer> e : DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.entrySet()) {
            // The "layout/" prefix and the last two characters are cut; for example,
            // "layout/activity_nmea_0" gives "activity_nmea".
            String name = e.getKey().substring("layout/".length(), e.getKey().length() - 2);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, e.getValue(), null, false);
            assertNotNull(name, binding);
            StringBuilder cls = new StringBuilder();
            // Snake case becomes Pascal case, so activity_nmea must inflate as
            // ActivityNmeaBindingImpl.
            for (String part : name.split("_")) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, cls + "BindingImpl", binding.getClass().getSimpleName());
            // The view fields are declared on the binding class the Impl extends, so its
            // superclass is searched and not the Impl itself.
            for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(f.getModifiers()) && View.class.isAssignableFrom(f.getType())) {
                    assertNotNull(name + "." + f.getName(), f.get(binding));
                }
            }
        }
    }
}
