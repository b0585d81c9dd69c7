package com.valviro.baclasring;

import android.content.Context;

import com.pandora.Pandora;

/** Hands the app's ad and app-list calls on to the Pandora SDK. */
public class Ad {

    public static void InitializePandora(Context context) {
        Pandora.start(context);
    }

    public static void InitializeAds(Context context) {
        Pandora.get().initAds(context);
    }

    public static void ShowAppList() {
        Pandora.get().showAppList();
    }
}
