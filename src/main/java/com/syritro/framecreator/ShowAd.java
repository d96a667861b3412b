/*
 * Wraps one interstitial ad around an action that a subclass supplies in onAction.
 * showAdsWithLoading shows a spinner that cannot be cancelled and then requests the ad. The
 * listener shows the ad once it has loaded, or skips it if loading fails. onAction runs only after
 * the ad closes or fails to load, so the caller's next step waits for the ad flow.
 */
package com.syritro.framecreator;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;

public abstract class ShowAd {


    private InterstitialAd mInterstitialAd;
    Context con;
    KProgressHUD kProgressHUD;

    public ShowAd(Context context)
    {
        con=context;
    }

    public  void showAdsWithLoading()
    {

        kProgressHUD = KProgressHUD.create(con)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setDetailsLabel("Loading Ads...")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        mInterstitialAd =new InterstitialAd(con);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // The spinner is dismissed in every callback. After a successful load it goes away as the
        // ad appears, and onAction waits for the close.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                kProgressHUD.dismiss();
                mInterstitialAd.show();
            }

            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
                kProgressHUD.dismiss();
                onAction();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                kProgressHUD.dismiss();
                onAction();
            }
        });

    }


    /**
     * Runs on ad close or load failure, never while the ad is still showing.
     */
    public abstract void onAction();

}
