/*
 * Runs once when the process starts, before any activity, and exposes app-wide state through
 * static fields: itself, a private preferences store named setting, a typeface loaded from assets,
 * and two integer flags that start at -1. It then calls the two Ad initializers.
 */
package com.valviro.baclasring;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;

public class AppContext extends Application {
    public static Activity s;
    public static AppContext GlobalContext = null;
    public static SharedPreferences sp;
    public static Typeface font;
    public static int FavSelected = -1;
    public static int Fav = -1;

    @Override
    public void onCreate() {
        super.onCreate();

        GlobalContext = this;
        sp = getSharedPreferences("setting", MODE_PRIVATE);
        font = Typeface.createFromAsset(GlobalContext.getAssets(), "IRANSansMobile_UltraLight.ttf");

        Ad.InitializePandora(this);
        Ad.InitializeAds(this);
     }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}
