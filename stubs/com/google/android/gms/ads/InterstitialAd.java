// Stand-in for the Google Mobile Ads SDK's interstitial. No ad network is here: it loads as the
// stand-in AdView does (nothing ever loads; the listener hears onAdFailedToLoad on the main
// thread's next turn), and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final AdView view;

    public InterstitialAd(Context context) {
        view = new AdView(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        view.setAdListener(adListener);
    }

    public void loadAd(AdRequest request) {
        view.loadAd(request);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
