/*
 * Under Robolectric, checks that the app started from its manifest has the expected label, icon
 * and theme. It also checks that every generated resource id maps back to its own type and entry
 * name, and that the dev-server values and splash theme attributes resolve as expected.
 */
package com.zenvovik.app;

import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app as Robolectric starts it from its manifest. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void startsWithLabelIconAndTheme() {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // Id fields are static, so the instance argument is null.
                int id = field.getInt(null);
                // Style names with dots become underscores in R, so Theme_App_SplashScreen is
                // compared as Theme.App.SplashScreen.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(name, res.getResourceEntryName(id));
            }
        }
        // A result of 0 means no drawable of that name exists in the package.
        assertEquals(0, res.getIdentifier("splashscreen_icon", "drawable", "com.zenvovik.app"));
    }

    @Test
    public void readsDevServerAndSplashTheme() {
        // Passes only if the string is localhost and the integer 8081.
        assertEquals("localhost:8081", res.getString(R.string.react_native_dev_server_ip) + ":"
                + res.getInteger(R.integer.react_native_dev_server_port));
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(R.style.Theme_App_SplashScreen, true);
        // Index 0 is windowBackground and 1 is colorPrimary; the default 0 below makes an unset
        // attribute fail.
        TypedArray values = theme.obtainStyledAttributes(
                new int[] {android.R.attr.windowBackground, android.R.attr.colorPrimary});
        assertEquals(R.color.splashscreen_background, values.getResourceId(0, 0));
        assertEquals(R.color.colorPrimary, values.getResourceId(1, 0));
    }
}
