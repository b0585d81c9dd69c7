/*
 * Stand-in for the Pandora ads and app-list SDK, which is not served: it shows no ads, its app-list
 * answers are plain fields, and its app list (the maker's comes from its server) is a toast.
 */
package com.pandora;

import android.content.Context;
import android.widget.Toast;

public class Pandora {
    private static Pandora instance;

    public int applistCode = 1;
    public boolean applistStatusReady = true;
    public boolean applistStatus = true;
    public boolean spacialApplistReady, spacialApplist;
    private final Context context;

    private Pandora(Context context) {
        this.context = context;
    }

    public static void start(Context context) {
        instance = new Pandora(context.getApplicationContext());
    }

    public static Pandora get() {
        return instance;
    }

    public void initAds(Context context) {
    }

    public int get_Applist_Code() {
        return applistCode;
    }

    public boolean is_ApplistStatus_Ready() {
        return applistStatusReady;
    }

    public boolean get_ApplistStatus() {
        return applistStatus;
    }

    public boolean is_SpacialApplist_Ready() {
        return spacialApplistReady;
    }

    public boolean get_spacialApplist() {
        return spacialApplist;
    }

    public void showAppList() {
        Toast.makeText(context, "Pandora app list", Toast.LENGTH_LONG).show();
    }
}
