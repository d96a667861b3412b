/*
 * Starts the app as the launcher does and checks that AppClass writes the default colour only into
 * empty preferences: a stored white survives a second run of onCreate.
 */
package com.syritro.framecreator;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start, AppClass then the launcher screen. The README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class AppClassTest {

    @Test
    public void startOpensLauncherAndWritesDefaultColorOnlyWhenAbsent() {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.syritro.framecreator");
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        // By now the application has started, so its default colour is already stored.
        Robolectric.buildActivity(MainActivity.class, start).setup();
        assertEquals("#17202A", AppClass.preferences.getString("COLOR", null));

        // commit writes at once, so the value is there before onCreate runs again.
        AppClass.preferences.edit().putString("COLOR", "#FFFFFF").commit();
        ((AppClass) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals("#FFFFFF", AppClass.preferences.getString("COLOR", null));
    }
}
