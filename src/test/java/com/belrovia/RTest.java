/*
 * Robolectric tests check that every id in R maps back to its own resource name, and that selected
 * strings, colors, a bitmap, a font, the splash theme and manifest entries load as the app defines
 * them. All tests read from the Resources of one Robolectric application and run in any order.
 */
package com.belrovia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdResolvesToTheResourceThatRNames() throws Exception {
        int count = 0;
        // Walks each nested resource-type class of R and every public static int field it
        // declares.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                String name = field.getName();
                // Style resources are named with dots, but R fields use underscores, so
                // Theme_App_SplashScreen is compared as Theme.App.SplashScreen.
                if (type == R.style.class) {
                    name = name.replace('_', '.');
                }
                assertEquals("com.belrovia:" + type.getSimpleName() + "/" + name,
                        res.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // Counts fields across all R classes, so adding or removing any resource changes the total
        // and fails this check.
        assertEquals(397, count);
    }

    @Test
    public void valuesAreTheApps() {
        assertEquals("Belrovia", res.getString(R.string.app_name));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
        // The expected color is ARGB with alpha 0xff, so the primary color must be fully opaque.
        assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    }

    @Test
    public void flagImageDecodesToABitmap() {
        Bitmap flag = BitmapFactory.decodeResource(res,
                R.drawable.node_modules_reactnativephoneinput_dist_resources_flags_images_jp);
        // Requiring both sides above one shows the image decoded to real pixel content.
        assertTrue(flag.getWidth() > 1 && flag.getHeight() > 1);
    }

    @Test
    public void fontIsATrueTypeFile() throws Exception {
        try (InputStream in = res.openRawResource(
                R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons)) {
            // A TrueType file begins with version 0x00010000, which reads as the bytes 0, 1, 0, 0.
            assertArrayEquals(new byte[] {0, 1, 0, 0}, in.readNBytes(4));
        }
    }

    @Test
    public void splashThemeShowsTheSplashscreenDrawable() {
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(R.style.Theme_App_SplashScreen, true);
        TypedValue background = new TypedValue();
        // Passing true resolves references, so resourceId holds the drawable id rather than an
        // attribute reference.
        assertTrue(theme.resolveAttribute(android.R.attr.windowBackground, background, true));
        assertEquals(R.drawable.splashscreen, background.resourceId);
        assertTrue(res.getDrawable(background.resourceId, theme) instanceof LayerDrawable);
    }

    @Test
    public void manifestGivesTheAppsLabelIconAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("Belrovia", app.getPackageManager().getApplicationLabel(info).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }
}
