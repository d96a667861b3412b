/*
 * Application subclass that opens the MTDARA preferences once at startup, seeds a COLOR entry when
 * it is absent, and starts OneSignal. Its static fields hold state shared across activities, such
 * as the frame category, the selected frame and the picked bitmap.
 */
package com.syritro.framecreator;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.onesignal.OneSignal;

public class AppClass extends Application
{

    public static String frameCat="NONE";
    public static Bitmap bitmap,bitmap_effect;
    public static SharedPreferences preferences;

    public static String selectedFrame="NONE";


    @Override
    public void onCreate() {
        super.onCreate();

        preferences=getSharedPreferences("MTDARA",MODE_PRIVATE);

        // The default is written only when the key is missing, so a stored value survives later
        // launches.
        if (!preferences.contains("COLOR"))
        {
            SharedPreferences.Editor editor=preferences.edit();
            editor.putString("COLOR","#17202A");
            editor.apply();

        }
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

    }
}
