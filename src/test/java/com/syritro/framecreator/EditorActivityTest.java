/*
 * Runs the whole path from launcher to editor with a 40x30 red photo, then checks the frame and
 * background shown and the JPEG that Save writes. The category, slot and photo set along the way
 * are what the editor reads.
 */
package com.syritro.framecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Frame the picked photo and save it. */
@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    /** Runs the app from the launcher to the editor with a picked photo, as a user would. */
    static EditorActivity openEditor(String category, int frameId, int width, int height) throws IOException {
        BrowseImage screen = BrowseImageTest.openPhotoScreen(category, frameId);
        BrowseImageTest.pickPhoto(screen, width, height);
        screen.findViewById(R.id.next).performClick();
        // The 200 ms ad wait lets the photo screen start the editor before its intent is taken.
        return Robolectric.buildActivity(EditorActivity.class, BrowseImageTest.nextAfterAd(screen, 200)).setup().get();
    }

    @Test
    public void showsGridsFrameAndSavesFramedJpeg() throws IOException {
        // A separate grid supplies slot img1's drawable to compare with the editor's frame.
        FrameSelection grid = FrameSelectionTest.openGrid("nature");
        ImageView slot = grid.findViewById(R.id.img1);
        EditorActivity editor = openEditor("nature", R.id.img1, 40, 30);
        ImageView frame = editor.findViewById(R.id.frame_view);
        // One ConstantState means both drawables came from the same resource.
        assertSame(slot.getDrawable().getConstantState(), frame.getDrawable().getConstantState());
        ColorDrawable background = (ColorDrawable) editor.findViewById(R.id.editor_view).getBackground();
        assertEquals(Color.parseColor("#17202A"), background.getColor());

        editor.findViewById(R.id.save).performClick();
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        BitmapFactory.Options info = new BitmapFactory.Options();
        Bitmap saved = BitmapFactory.decodeFile(share.getStringExtra("path"), info);
        // decodeFile fills outMimeType, proving the file is JPEG and not just named .jpg.
        assertEquals("image/jpeg", info.outMimeType);
        assertEquals(40, saved.getWidth());
        assertEquals(30, saved.getHeight());
        // (0,0) lies on the frame border and (20,15) is the centre of the 40x30 picture; loose
        // colour bounds allow for JPEG loss.
        int corner = saved.getPixel(0, 0);
        int middle = saved.getPixel(20, 15);
        assertTrue("frame border over the photo", Color.green(corner) > 200 && Color.red(corner) < 80);
        assertTrue("photo inside the frame", Color.red(middle) > 200 && Color.green(middle) < 50);
    }
}
