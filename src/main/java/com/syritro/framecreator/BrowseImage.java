/*
 * Screen where the user picks one image with ImagePicker and then moves on to EditorActivity. A
 * picked bitmap is kept in the static AppClass.bitmap rather than in this activity, so that is the
 * value next_btn checks. The add and preview ImageViews swap visibility: a successful pick shows
 * the preview, and rmv_btn brings the add button back. Moving forward always runs through a ShowAd
 * interstitial first.
 */
package com.syritro.framecreator;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syritro.framecreator.utils.ImagePicker;

import es.dmoral.toasty.Toasty;

public class BrowseImage extends AppCompatActivity
{

    /**
     * addImage opens the picker and srcImage previews the pick; only one of them is visible at a
     * time.
     */
    ImageView addImage,srcImage;

    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_image);
        TextView title=findViewById(R.id.title_view);
        title.setText("Add Image");

        addImage=findViewById(R.id.add_imgs);
        srcImage=findViewById(R.id.src_img);
        getSupportActionBar().hide();

        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                ImagePicker.pickImage(BrowseImage.this,"Select your image:");
            }
        });

    }

    public void next_btn(View view)
    {
        // Checks the shared AppClass.bitmap, which onActivityResult fills, so an image picked
        // earlier also passes.
        if (AppClass.bitmap!=null)
        {
            new ShowAd(BrowseImage.this)
            {
                @Override
                public void onAction()
                {


                    // onAction runs after the ad is closed or fails to load, and the editor then
                    // opens 200 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run()
                        {
                            Intent i=new Intent(BrowseImage.this, EditorActivity.class);
                            startActivity(i);
                            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        }
                    },200);
                }
            }.showAdsWithLoading();

        }
        else
            {
         Toasty.warning(BrowseImage.this,"Please Add Image",Toast.LENGTH_LONG).show();

        }
    }

    public void rmv_btn(View view)
    {
        // Clearing the shared bitmap makes next_btn show the warning again until a new image is
        // picked.
        AppClass.bitmap=null;
        srcImage.setVisibility(View.GONE);
        addImage.setVisibility(View.VISIBLE);
    }

    public void backPressed(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Bitmap bitmap = ImagePicker.getImageFromResult(this, requestCode, resultCode, data);
        // A null result leaves the current image and both views as they were.
        if (bitmap != null)
        {
            AppClass.bitmap=bitmap;
            srcImage.setImageBitmap(AppClass.bitmap);
            addImage.setVisibility(View.GONE);
            srcImage.setVisibility(View.VISIBLE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
