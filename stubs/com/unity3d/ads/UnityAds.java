// Stand-in for the Unity Ads SDK (an ad service, not available here): starting it does nothing,
// no ad is ever ready, and show does nothing.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, INTERNAL_ERROR }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
    }

    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity) {
    }
}
