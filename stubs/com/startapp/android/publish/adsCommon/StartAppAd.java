// Stand-in for the StartApp SDK's ads (an ad service, not available here): show does nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }

    public static void disableSplash() {
    }
}
