/*
 * Displays the saved frame image named by the intent's path extra and lets the user send it on.
 * onCreate shows a saved toast, builds a full-size ImageView and adds it to the canvas only when
 * the file exists. onButtonClick acts on the clicked view's tag: share opens a system chooser, and
 * ws sends straight to the WhatsApp package once isPackageInstalled confirms it is present. Both
 * paths build the stream URI from imgFile, through FileProvider on Android N and above.
 */
package com.syritro.framecreator;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

import java.io.File;

public class ShareActivity extends AppCompatActivity {

    Context c;
    TextView title;
    FrameLayout canvas;
    ImageView imageView;
    /**
     * Set once in onCreate and reused by both share paths.
     */
    File imgFile;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share);
        getSupportActionBar().hide();

        c=ShareActivity.this;

        title=findViewById(R.id.title_view);
        title.setText("Your Photo Frame");
        canvas=findViewById(R.id.canvasView);

        Toasty.success(c,"Image Saved in Galary",Toast.LENGTH_LONG,true).show();

        imageView=new ImageView(c);
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        // FIT_XY stretches the image to the canvas size without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // The launching intent must supply a path extra, because the File constructor throws on a
        // null string.
        imgFile=new File(getIntent().getStringExtra("path"));
        // A missing file leaves the canvas empty, but it does not stop the share buttons from
        // using imgFile.
        if(imgFile.exists())
        {
            imageView.setImageURI(Uri.fromFile(imgFile));
            canvas.addView(imageView);

        }

    }

    public void onButtonClick(View view)
    {

        String str=view.getTag().toString();

        // Tags other than share and ws do nothing.
        if (str.equalsIgnoreCase("share"))
        {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read grant lets the receiving app open the URI that is built below.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From Android N on, the file is shared as a content URI from the FileProvider. Below
            // N, a plain file URI is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                // The authority string must match a FileProvider the app declares, or
                // getUriForFile throws IllegalArgumentException.
                Uri imageUri = FileProvider.getUriForFile(ShareActivity.this, "com.syritro.framecreator.provider", imgFile);
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            }
            else
            {
                Uri imageUri = Uri.fromFile(imgFile);
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            }

            intent.setType("image/*");
            startActivity(Intent.createChooser(intent, "Share Image Using.."));
        }
        else if (str.equalsIgnoreCase("ws"))
        {

            // The installed check skips building the intent when WhatsApp is absent. The catch
            // below still covers the case where that package cannot handle ACTION_SEND.
            if(isPackageInstalled())
            {

                Uri imageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                {
                    imageUri =FileProvider.getUriForFile(this,"com.syritro.framecreator.provider",imgFile);
                }
                else
                {
                    imageUri = Uri.fromFile(imgFile);
                }
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setPackage("com.whatsapp");
                share.putExtra(Intent.EXTRA_STREAM,imageUri);
                share.setType("image/jpeg");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try
                {
                    startActivity(share);
                }
                catch (ActivityNotFoundException e)
                {
                    Toasty.error(c,"WhatsApp not found",Toast.LENGTH_LONG).show();

                }

            }
            else
            {
                Toasty.error(c,"WhatsApp not found",Toast.LENGTH_LONG).show();

            }
        }

    }

    public void backPressed(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * getPackageGids is used only as a probe. It returns for an installed package and throws
     * NameNotFoundException otherwise, which becomes false.
     */
    public boolean isPackageInstalled() {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageGids("com.whatsapp");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


}
