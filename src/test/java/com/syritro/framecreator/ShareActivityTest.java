/*
 * Saves a framed 40x30 photo through the editor, opens the share screen on that file, and checks
 * the general share and WhatsApp buttons. Both must send a FileProvider content Uri for the saved
 * file rather than a file Uri, and the WhatsApp button must toast when no activity takes the send.
 */
package com.syritro.framecreator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.widget.FrameLayout;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Share the picture that the editor saved. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /** FileProvider keeps its roots in a static cache, and each test has a folder of its own. */
    @Before
    public void forgetFileProviderRoots() {
        // The field is private, so it is reached by reflection; once cleared, the next Uri is
        // built from this test's folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    static ShareActivity openShareScreen() throws IOException {
        EditorActivity editor = EditorActivityTest.openEditor("congrats", R.id.img2, 40, 30);
        editor.findViewById(R.id.save).performClick();
        return Robolectric.buildActivity(ShareActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
    }

    /** Android 7 already refuses a file Uri that leaves the app, so the button is tapped as on 7.1. */
    static void tapOnAndroid7(ShareActivity screen, String tag) {
        int sdk = Build.VERSION.SDK_INT;
        // N_MR1 is API 25, Android 7.1.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            screen.getWindow().getDecorView().findViewWithTag(tag).performClick();
        } finally {
            // Restored in finally so a failing tap does not leave later tests on the changed
            // version.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    static void assertSendsSavedPicture(ShareActivity screen, Intent send) {
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri's last segment matches the saved file's name, tying it to the editor's output.
        assertEquals(new File(screen.getIntent().getStringExtra("path")).getName(), picture.getLastPathSegment());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", picture.getScheme());
        // The authority is the app's package with .provider appended.
        assertEquals("com.syritro.framecreator.provider", picture.getAuthority());
    }

    @Test
    public void showsPictureAndSharesItThroughChooser() throws IOException {
        ShareActivity screen = openShareScreen();
        // One child means the screen placed the picture in its canvas view.
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.canvasView)).getChildCount());

        tapOnAndroid7(screen, "share");
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent is wrapped inside the chooser.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertSendsSavedPicture(screen, send);
        assertEquals("image/*", send.getType());
    }

    @Test
    public void whatsAppGetsPictureOrScreenSaysNotFound() throws IOException {
        ShareActivity screen = openShareScreen();
        tapOnAndroid7(screen, "ws");
        Intent send = shadowOf(screen).getNextStartedActivity();
        // The send is addressed to WhatsApp's package, not offered through a chooser.
        assertEquals("com.whatsapp", send.getPackage());
        assertSendsSavedPicture(screen, send);

        // Robolectric's package manager answers every package as installed; no activity takes the send.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, startActivity fails for a send nothing resolves, so this tap
        // takes the not-found path.
        screen.getWindow().getDecorView().findViewWithTag("ws").performClick();
        assertEquals("WhatsApp not found", ShadowToast.getTextOfLatestToast());
    }
}
