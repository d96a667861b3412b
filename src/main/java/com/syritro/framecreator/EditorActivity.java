/*
 * The photo in AppClass.bitmap, the frame named by category and slot, and the colour in
 * preferences all come from earlier screens through shared static state. onCreate resolves the
 * frame resource and the colour once into fields that save_btn reuses, so the saved file repeats
 * what the screen shows. A save that writes its file hands that file's path on to ShareActivity.
 */
package com.syritro.framecreator;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows AppClass.bitmap inside the chosen frame on the "COLOR" background, and saves the framed
 * picture as a JPEG for ShareActivity.
 */
public class EditorActivity extends AppCompatActivity
{

    /**
     * Set in onCreate and read again by save_btn.
     */
    int color,frameId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        getSupportActionBar().hide();
        TextView title=findViewById(R.id.title_view);
        title.setText("Edit Frame");

        // The frame is the mipmap FrameSelection showed in the tapped slot: category + slot tag.
        frameId=getResources().getIdentifier(AppClass.frameCat+AppClass.selectedFrame,"mipmap",getPackageName());
        // Needs a string Color.parseColor accepts, such as the default "#17202A"; an unknown one
        // makes parseColor throw IllegalArgumentException.
        color=Color.parseColor(AppClass.preferences.getString("COLOR",null));

        findViewById(R.id.editor_view).setBackgroundColor(color);
        ((ImageView) findViewById(R.id.photo_view)).setImageBitmap(AppClass.bitmap);
        ((ImageView) findViewById(R.id.frame_view)).setImageDrawable(getResources().getDrawable(frameId));
    }

    public void save_btn(View view)
    {
        // The photo on the background colour, with the frame stretched over it, at the photo's size.
        Bitmap framed=Bitmap.createBitmap(AppClass.bitmap.getWidth(),AppClass.bitmap.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(framed);
        // Filled first, so transparent photo pixels show the same colour as the screen's
        // background.
        canvas.drawColor(color);
        canvas.drawBitmap(AppClass.bitmap,0,0,null);
        Drawable frame=getResources().getDrawable(frameId);
        // Stretches the frame to the photo's size: a 40x30 photo gives bounds 0,0 to 40,30
        // whatever the frame's own size.
        frame.setBounds(0,0,framed.getWidth(),framed.getHeight());
        // Drawn last so the frame covers the photo's edges.
        frame.draw(canvas);

        // The millisecond stamp keeps each save's name distinct, inside the app's own pictures
        // folder.
        File file=new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),"Frame_"+System.currentTimeMillis()+".jpg");
        try (FileOutputStream out=new FileOutputStream(file))
        {
            framed.compress(Bitmap.CompressFormat.JPEG,100,out);
        }
        catch (IOException e)
        {
            Toasty.error(EditorActivity.this,"Image not saved",Toast.LENGTH_LONG).show();
            // Stays on the editor, so ShareActivity never gets a path to a file that was not
            // written.
            return;
        }

        Intent i=new Intent(EditorActivity.this, ShareActivity.class);
        i.putExtra("path",file.getAbsolutePath());
        startActivity(i);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public void backPressed(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
