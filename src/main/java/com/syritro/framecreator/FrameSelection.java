/*
 * Shows a grid of frame thumbnails for the category held in AppClass.frameCat and passes the
 * chosen one on to BrowseImage. onCreate binds twelve ImageViews and six row layouts and loads a
 * banner ad. It then calls initLayouts, which fills the images and hides the rows a category does
 * not need. Tapping a frame copies its view tag into AppClass.selectedFrame before BrowseImage
 * starts. Leaving the screen goes through a ShowAd interstitial before finish.
 */
package com.syritro.framecreator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FrameSelection extends AppCompatActivity {

    /**
     * Thumbnail slots in display order; initLayouts fills them from img1 upward and leaves unused
     * slots without a drawable.
     */
    ImageView img1,img2,img3,img4,img5,img6,img7,img8,img9,img10,img11,img12;

    /**
     * Row containers, hidden from the end when a category has fewer than twelve frames.
     */
    LinearLayout layout1,layout2,layout3,layout4,layout5,layout6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_selection);
        getSupportActionBar().hide();
        TextView title=findViewById(R.id.title_view);
        title.setText("Select Frame");

        // The banner ad loads with a default request each time this screen is created.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        layout1=findViewById(R.id.liner1);
        layout2=findViewById(R.id.liner2);

        layout3=findViewById(R.id.liner3);
        layout4=findViewById(R.id.liner4);

        layout5=findViewById(R.id.liner5);
        layout6=findViewById(R.id.liner6);

        img1=findViewById(R.id.img1);
        img2=findViewById(R.id.img2);
        img3=findViewById(R.id.img3);
        img4=findViewById(R.id.img4);
        img5=findViewById(R.id.img5);
        img6=findViewById(R.id.img6);
        img7=findViewById(R.id.img7);
        img8=findViewById(R.id.img8);
        img9=findViewById(R.id.img9);
        img10=findViewById(R.id.img10);
        img11=findViewById(R.id.img11);
        img12=findViewById(R.id.img12);


        // Must run after the findViewById calls above, because it writes into those fields.
        initLayouts();

    }

    /**
     * Picks the drawable set by comparing frameCat, case-insensitively, against five names. The
     * default value NONE, or any other name, matches no branch and leaves the images and rows as
     * the layout defines them. Love and nature fill all twelve slots, birthday fills ten, and
     * congrats and anivers fill six.
     */
    private void initLayouts()
    {
        if (AppClass.frameCat.equalsIgnoreCase("love"))
        {
            img1.setImageDrawable(getResources().getDrawable(R.mipmap.love1));
            img2.setImageDrawable(getResources().getDrawable(R.mipmap.love2));
            img3.setImageDrawable(getResources().getDrawable(R.mipmap.love3));
            img4.setImageDrawable(getResources().getDrawable(R.mipmap.love4));
            img5.setImageDrawable(getResources().getDrawable(R.mipmap.love5));
            img6.setImageDrawable(getResources().getDrawable(R.mipmap.love6));
            img7.setImageDrawable(getResources().getDrawable(R.mipmap.love7));
            img8.setImageDrawable(getResources().getDrawable(R.mipmap.love8));
            img9.setImageDrawable(getResources().getDrawable(R.mipmap.love9));
            img10.setImageDrawable(getResources().getDrawable(R.mipmap.love10));
            img11.setImageDrawable(getResources().getDrawable(R.mipmap.love11));
            img12.setImageDrawable(getResources().getDrawable(R.mipmap.love12));
        }
        else if (AppClass.frameCat.equalsIgnoreCase("nature"))
        {

            img1.setImageDrawable(getResources().getDrawable(R.mipmap.nature1));
            img2.setImageDrawable(getResources().getDrawable(R.mipmap.nature2));
            img3.setImageDrawable(getResources().getDrawable(R.mipmap.nature3));
            img4.setImageDrawable(getResources().getDrawable(R.mipmap.nature4));
            img5.setImageDrawable(getResources().getDrawable(R.mipmap.nature5));
            img6.setImageDrawable(getResources().getDrawable(R.mipmap.nature6));
            img7.setImageDrawable(getResources().getDrawable(R.mipmap.nature7));
            img8.setImageDrawable(getResources().getDrawable(R.mipmap.nature8));
            img9.setImageDrawable(getResources().getDrawable(R.mipmap.nature9));
            img10.setImageDrawable(getResources().getDrawable(R.mipmap.nature10));
            img11.setImageDrawable(getResources().getDrawable(R.mipmap.nature11));
            img12.setImageDrawable(getResources().getDrawable(R.mipmap.nature12));

        }
        else if (AppClass.frameCat.equalsIgnoreCase("birthday"))
        {
            // Birthday has ten frames: liner6 is hidden, and img11 and img12 get no drawable here.
            layout6.setVisibility(View.GONE);

            img1.setImageDrawable(getResources().getDrawable(R.mipmap.birthday1));
            img2.setImageDrawable(getResources().getDrawable(R.mipmap.birthday2));
            img3.setImageDrawable(getResources().getDrawable(R.mipmap.birthday3));
            img4.setImageDrawable(getResources().getDrawable(R.mipmap.birthday4));
            img5.setImageDrawable(getResources().getDrawable(R.mipmap.birthday5));
            img6.setImageDrawable(getResources().getDrawable(R.mipmap.birthday6));
            img7.setImageDrawable(getResources().getDrawable(R.mipmap.birthday7));
            img8.setImageDrawable(getResources().getDrawable(R.mipmap.birthday8));
            img9.setImageDrawable(getResources().getDrawable(R.mipmap.birthday9));
            img10.setImageDrawable(getResources().getDrawable(R.mipmap.birthday10));

        }
        else if (AppClass.frameCat.equalsIgnoreCase("congrats"))
        {
            // Congrats has six frames, so liner4 to liner6 are hidden and only img1 to img6 are
            // set.
            layout4.setVisibility(View.GONE);
            layout5.setVisibility(View.GONE);
            layout6.setVisibility(View.GONE);

            img1.setImageDrawable(getResources().getDrawable(R.mipmap.congrats1));
            img2.setImageDrawable(getResources().getDrawable(R.mipmap.congrats2));
            img3.setImageDrawable(getResources().getDrawable(R.mipmap.congrats3));
            img4.setImageDrawable(getResources().getDrawable(R.mipmap.congrats4));
            img5.setImageDrawable(getResources().getDrawable(R.mipmap.congrats5));
            img6.setImageDrawable(getResources().getDrawable(R.mipmap.congrats6));

        }
        else if (AppClass.frameCat.equalsIgnoreCase("anivers"))
        {
            // Same shape as congrats: six frames, with liner4 to liner6 hidden.
            layout4.setVisibility(View.GONE);
            layout5.setVisibility(View.GONE);
            layout6.setVisibility(View.GONE);
            img1.setImageDrawable(getResources().getDrawable(R.mipmap.anivers1));
            img2.setImageDrawable(getResources().getDrawable(R.mipmap.anivers2));
            img3.setImageDrawable(getResources().getDrawable(R.mipmap.anivers3));
            img4.setImageDrawable(getResources().getDrawable(R.mipmap.anivers4));
            img5.setImageDrawable(getResources().getDrawable(R.mipmap.anivers5));
            img6.setImageDrawable(getResources().getDrawable(R.mipmap.anivers6));

        }

    }

    /**
     * Click handler for each frame thumbnail. The clicked view must carry a tag, because toString
     * is called on it. That tag string, not the drawable, is what gets stored as the selected
     * frame in the shared static.
     */
    public void onClickAction(View view)
    {
        AppClass.selectedFrame=view.getTag().toString();
        Intent i=new Intent(FrameSelection.this, BrowseImage.class);
        startActivity(i);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

    }

    /**
     * super.onBackPressed is not called. The screen closes only through finish in the ad callback,
     * 600 ms after the ad closes or fails to load.
     */
    @Override
    public void onBackPressed()
    {
        new ShowAd(FrameSelection.this)
        {
            @Override
            public void onAction() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);


                    }
                },600);

            }
        }.showAdsWithLoading();
    }

    /**
     * Layout click handler for the on-screen back button; it takes the same ad-then-finish path as
     * the system back key.
     */
    public void backPressed(View view) {
        onBackPressed();
    }

}
