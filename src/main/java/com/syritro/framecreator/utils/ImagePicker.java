package com.syritro.framecreator.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Picks an image through the system chooser and decodes the result that comes back to the
 * calling activity's onActivityResult.
 */
public class ImagePicker
{

    private static final int PICK_IMAGE_ID=234;

    public static void pickImage(Activity activity,String title)
    {
        Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent,title),PICK_IMAGE_ID);
    }

    /**
     * Returns the picked image, or null for another request, a cancelled pick, a result without a
     * Uri or a Uri that cannot be read.
     */
    public static Bitmap getImageFromResult(Context context,int requestCode,int resultCode,Intent data)
    {
        if (requestCode!=PICK_IMAGE_ID || resultCode!=Activity.RESULT_OK || data==null || data.getData()==null)
        {
            return null;
        }
        Uri uri=data.getData();
        try (InputStream in=context.getContentResolver().openInputStream(uri))
        {
            return BitmapFactory.decodeStream(in);
        }
        catch (IOException e)
        {
            return null;
        }
    }
}
