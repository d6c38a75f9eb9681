// Stand-in for the AppLovin SDK's interstitial (an ad service, not available here): never ready,
// and show does nothing.
package com.applovin.adview;

import android.content.Context;

public class AppLovinInterstitialAd {
    public static boolean isAdReadyToDisplay(Context context) {
        return false;
    }

    public static void show(Context context) {
    }
}
