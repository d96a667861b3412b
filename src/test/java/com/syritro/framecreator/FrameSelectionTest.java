/*
 * Walks from the launcher into the frame grid and checks which rows each category shows, what
 * tapping a slot records and starts, and how back waits for the ad before finishing.
 */
package com.syritro.framecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Choose a category on the launcher, pick a frame, leave the grid. */
@RunWith(RobolectricTestRunner.class)
public class FrameSelectionTest {

    static FrameSelection openGrid(String category) {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Finds the category button by its tag, the same string the launcher stores in
        // AppClass.frameCat.
        launcher.getWindow().getDecorView().findViewWithTag(category).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FrameSelection.class.getName(), next.getComponent().getClassName());
        // Built from the launcher's own intent, as the system would start it.
        return Robolectric.buildActivity(FrameSelection.class, next).setup().get();
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void categoryOpensGridWithItsRows() {
        FrameSelection birthday = openGrid("birthday");
        assertEquals("birthday", AppClass.frameCat);
        assertEquals(View.VISIBLE, visibility(birthday, R.id.liner5));
        // Birthday fills rows through liner5; congrats stops at liner3.
        assertEquals(View.GONE, visibility(birthday, R.id.liner6));

        FrameSelection congrats = openGrid("congrats");
        assertEquals(View.VISIBLE, visibility(congrats, R.id.liner3));
        assertEquals(View.GONE, visibility(congrats, R.id.liner4));
        assertEquals(View.GONE, visibility(congrats, R.id.liner5));
        assertEquals(View.GONE, visibility(congrats, R.id.liner6));
    }

    @Test
    public void tappingFrameStoresSlotAndOpensPhotoScreen() {
        FrameSelection grid = openGrid("love");
        grid.findViewById(R.id.img7).performClick();
        // The slot's tag is stored as a string; the editor appends it to the category, so love and
        // 7 name mipmap love7.
        assertEquals("7", AppClass.selectedFrame);
        assertEquals(BrowseImage.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsProgressThenFinishesAfterFailedAd() {
        FrameSelection grid = openGrid("nature");
        grid.findViewById(R.id.back_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Back first shows the progress dialog and does not finish yet.
        assertFalse(grid.isFinishing());

        // Running the posted failed ad load dismisses the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // 600 ms on, the delayed finish has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(grid.isFinishing());
    }
}
