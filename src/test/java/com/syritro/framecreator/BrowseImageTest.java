/*
 * Drives the photo screen as a user reaches it, through launcher and frame grid, and checks
 * picking, cancelling, removing, moving on to the editor and going back. Its helpers are reused by
 * the editor and share tests to walk the same path. AppClass.bitmap is static and outlives a test,
 * so it is cleared before each one.
 */
package com.syritro.framecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Pick the photo, go on to the editor, or go back. */
@RunWith(RobolectricTestRunner.class)
public class BrowseImageTest {

    @Before
    public void noPhotoYet() {
        AppClass.bitmap = null;
    }

    static BrowseImage openPhotoScreen(String category, int frameId) {
        FrameSelection grid = FrameSelectionTest.openGrid(category);
        grid.findViewById(frameId).performClick();
        // Starts the photo screen with the exact intent the grid fired, so category and slot are
        // set as in real use.
        return Robolectric.buildActivity(BrowseImage.class, shadowOf(grid).getNextStartedActivity()).setup().get();
    }

    /** Taps the add view and answers the chooser with a real image file of the given size. */
    static void pickPhoto(BrowseImage screen, int width, int height) throws IOException {
        screen.findViewById(R.id.add_imgs).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        // The started intent is the chooser; the GET_CONTENT request rides inside it as
        // EXTRA_INTENT.
        Intent getContent = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        assertEquals("image/*", getContent.getType());

        // A real PNG in the cache folder lets the screen open the file Uri and decode it; the red
        // paint lets the editor test tell photo pixels from the frame.
        File file = new File(screen.getCacheDir(), "photo.png");
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the chooser's own intent, so the result reaches onActivityResult under the
        // request code the screen used.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static Intent nextAfterAd(Activity screen, int delayMillis) {
        // idle runs what is already posted, such as the ad's failed load; idleFor then moves the
        // paused main clock on by delayMillis so work posted with a delay up to that long runs.
        // The result is null when nothing started.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delayMillis));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void nextWithoutPhotoWarnsAndCancelledPickChangesNothing() {
        BrowseImage screen = openPhotoScreen("love", R.id.img1);
        screen.findViewById(R.id.next).performClick();
        assertEquals("Please Add Image", ShadowToast.getTextOfLatestToast());
        // Even after the wait, Next without a photo starts nothing.
        assertNull(nextAfterAd(screen, 200));

        screen.findViewById(R.id.add_imgs).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A cancelled pick is not RESULT_OK, so ImagePicker returns no bitmap and the add view
        // stays.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(AppClass.bitmap);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_imgs).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.src_img).getVisibility());
    }

    @Test
    public void pickedPhotoShowsAndNextOpensEditor() throws IOException {
        BrowseImage screen = openPhotoScreen("love", R.id.img1);
        pickPhoto(screen, 40, 30);
        // Width 40 proves the bitmap was decoded from the picked file.
        assertEquals(40, AppClass.bitmap.getWidth());
        assertEquals(View.GONE, screen.findViewById(R.id.add_imgs).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.src_img).getVisibility());

        screen.findViewById(R.id.next).performClick();
        assertEquals(EditorActivity.class.getName(), nextAfterAd(screen, 200).getComponent().getClassName());
    }

    @Test
    public void removeBringsAddViewBack() throws IOException {
        BrowseImage screen = openPhotoScreen("love", R.id.img1);
        pickPhoto(screen, 40, 30);
        screen.findViewById(R.id.remove).performClick();
        assertNull(AppClass.bitmap);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_imgs).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.src_img).getVisibility());
    }

    @Test
    public void backButtonClosesScreen() {
        BrowseImage screen = openPhotoScreen("love", R.id.img1);
        screen.findViewById(R.id.back_btn).performClick();
        assertTrue(screen.isFinishing());
    }
}
