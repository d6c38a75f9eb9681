/*
 * Rotates interstitial ads among AdMob, AppLovin and StartApp, storing the next network to try as
 * an integer in SharedPreferences so the rotation carries across launches. init must run before
 * the show methods: it builds the one static AdMob interstitial, starts its first load and
 * initializes AppLovin. The rotating show methods read the stored slot, write the next slot before
 * showing, and when a network has no ad ready, control re-enters InterstitialAds so the next slot
 * is tried. loadLoopNative fills numbered layout containers with AdMob banners in sequence, each
 * load result triggering the next.
 */
package com.pelsalor.PSPEmulator;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

// 1 = "Admob"
// 2 = "Applovin"
// 3 = "StartApp"

public class AdsClasses {
    public static final int AD_SHOW_PER_CLICKS = 300;
    public static final String STARTAPP_ID = "YOUR_STARTAPP_APP_ID";
    public static final int DEBUG_MODE = 0;
    //admob ID
    public static final String ADMOB_BANNER = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static final String ADMOB_NATIVE = "0";
    public static final String ADMOB_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static final String FILE_LOCATION = "https://files.example/game.iso";
    public static final String File_Extention = "iso";
    public static final int AD_SIZE = 250;
    private static InterstitialAd interstitialAd;
    /**
     * Shared by the static interstitial; on close it requests a fresh ad so one can be loaded by
     * the next AdMob turn, while the other callbacks only call super.
     */
    private static AdListener adListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            interstitialAd.loadAd(adsRequest());
        }

        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
        }
    };
    public static final String UNITYADS_ID = "YOUR_UNITYADS_GAME_ID";

    /**
     * A new default request is built on every call, with no targeting or extras set.
     */
    public static AdRequest adsRequest() {
        return new AdRequest.Builder().build();
    }

    public static void init(Context context) {
        initAds(context);
    }

    /**
     * Unity Ads is not started here; initUnityAds is separate and needs an Activity before
     * UnityAdsShow can find an ad ready.
     */
    public static void initAds(Context context) {
        initAdmob(context);
        ApplovinInisialize(context);
    }


    //inisialize unityads
    public static void initUnityAds(Activity inscontext) {
        UnityAds.initialize(inscontext, UNITYADS_ID, new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });
    }

    //initi Interstitial admob ads
    private static void initAdmob(Context context) {
        // Replaces any earlier interstitial, so calling init again drops the old instance along
        // with any ad it had loaded.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(ADMOB_INTERSTITIAL);
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd(adsRequest());
    }


    /**
     * Trace from the default slot 1: AdMob is tried and 2 is stored; if no ad is loaded, a reload
     * is requested and this method calls itself, now reads 2, stores 3 and tries AppLovin; if that
     * has none either, ApplovinShowAds calls back here, reads 3, stores 1 and shows StartApp,
     * which has no readiness check and ends the chain. Because the slot is written before each
     * attempt, every call advances the rotation. Values other than 1, 2 or 3 show nothing.
     */
    public static void InterstitialAds(Context context) {
        //rotate ads , at number iterate the first launch getisad
        //read at compare at switch
        int is_ads = getIsAd(context);
        if (is_ads == 1) {
            //admob ads

            setIsAd(context, 2);
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                if (interstitialAd != null) {
                    interstitialAd.loadAd(adsRequest());
                }
                InterstitialAds(context);
            }
        } else if (is_ads == 2) {
            //applovin ads

            setIsAd(context, 3);
            ApplovinShowAds(context);
        } else if (is_ads == 3) {
            //start app ads

            setIsAd(context, 1);
            // StartApp is initialized right before each show, since init does not set it up.
            StartAppSDK.init(context, AdsClasses.STARTAPP_ID, true);
            StartAppAd.showAd(context);
        }
    }

    /**
     * The fallback goes through ApplovinShowAds, which in turn drops into the three-way rotation
     * when AppLovin has no ad.
     */
    public static void UnityAdsShow(Activity activity) {
        if (UnityAds.isReady()) {
            Log.e("AdsClasses", "Loading UnityAds");
            UnityAds.show(activity);
        } else {
            Log.e("unityads", "no show");
            ApplovinShowAds(activity);
        }
    }

    /**
     * interstitialAd is used without a null check, so init must have run first; after a show a new
     * load is requested at once, and onAdClosed requests another.
     */
    public static void InterstitialAdsAdmob(Context context) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.loadAd(adsRequest());
        } else {
            StartAppSDK.init(context, AdsClasses.STARTAPP_ID, true);
            StartAppAd.showAd(context);
        }
    }

    /**
     * Keeps its own slot in a separate preferences file, alternating AdMob (1) and StartApp (2);
     * when AdMob has no ad it falls into InterstitialAds, which advances and uses the other,
     * three-way slot and can still reach AppLovin.
     */
    public static void InterstitialAdsNoApplovin(Context context) {
        //rotate ads , at number iterate the first launch getisad
        //read at compare at switch

        int is_ads = getNoAds(context);
        if (is_ads == 1) {
            //admob ads

            setNoAds(context, 2);
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                if (interstitialAd != null) {
                    interstitialAd.loadAd(adsRequest());
                }
                InterstitialAds(context);
            }
        } else if (is_ads == 2) {
            //start app ads

            setNoAds(context, 1);
            StartAppSDK.init(context, AdsClasses.STARTAPP_ID, true);
            StartAppAd.showAd(context);
        }
    }

    /**
     * Shares its slot with InterstitialAdsNoApplovin, but here 1 means AppLovin and 2 StartApp, so
     * calling both methods interleaves one counter with two meanings.
     */
    public static void InterstitialAdsNoAdmob(Context context) {
        //rotate ads , at number iterate the first launch getisad
        //read at compare at switch

        int is_ads = getNoAds(context);
        if (is_ads == 1) {
            //applovin ads

            setNoAds(context, 2);
            ApplovinShowAds(context);
        } else if (is_ads == 2) {
            //start app ads

            setNoAds(context, 1);
            StartAppSDK.init(context, AdsClasses.STARTAPP_ID, true);
            StartAppAd.showAd(context);
        }
    }

    public static void ApplovinInisialize(Context context) {
        AppLovinSdk.initializeSdk(context);
    }

    /**
     * With no AppLovin ad ready, control returns to InterstitialAds, which shows whichever slot is
     * stored next.
     */
    public static void ApplovinShowAds(Context context) {
        if (AppLovinInterstitialAd.isAdReadyToDisplay(context)) {
            AppLovinInterstitialAd.show(context);
        } else {
            InterstitialAds(context);
        }
    }
    //rotate ads

    public static void setIsAd(Context ctx, int val) {
        try {
            SharedPreferences settings = ctx.getSharedPreferences("_ads_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("_ads_data_val", val);
            editor.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Defaults to 1, so the first rotation after install starts with AdMob.
     */
    public static int getIsAd(Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences("_ads_data", Context.MODE_PRIVATE);
        return settings.getInt("_ads_data_val", 1);
    }
    //rotate ads

    public static void setNoAds(Context ctx, int val) {
        try {
            SharedPreferences settings = ctx.getSharedPreferences("_noads_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("_noads_data_val", val);
            editor.commit();
        } catch (Exception e) {

        }
    }

    public static int getNoAds(Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences("_noads_data", Context.MODE_PRIVATE);
        return settings.getInt("_noads_data_val", 1);
    }

    /**
     * Fills containers with ids ads_native_current through ads_native_totalAds one at a time: the
     * next banner is created only after the current one loads or fails. Example: current 1 and
     * totalAds 3 load into ads_native_1, then 2, then 3, and stop when current reaches 4. A
     * container is made visible only on a successful load; each call allocates its own array and
     * uses only index current.
     */
    public static void loadLoopNative(final int current, final int totalAds, final Activity act) {
        if (current <= totalAds) {
            final FrameLayout[] frameLayouts = new FrameLayout[totalAds + 1];
            // The layout must contain a view with this id for every index in the range, since the
            // result is used without a check.
            frameLayouts[current] = act.findViewById(act.getResources().getIdentifier("ads_native_" + current, "id", act.getPackageName()));
            AdRequest adRequest = adsRequest();
            AdView adView = new AdView(act.getApplication());
            // The banner spans the full width with a height of AD_SIZE, 250 dp.
            adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, AdsClasses.AD_SIZE));
            adView.setAdUnitId(AdsClasses.ADMOB_BANNER);
            frameLayouts[current].addView(adView);
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    AdsClasses.loadLoopNative(current + 1, totalAds, act);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    frameLayouts[current].setVisibility(View.VISIBLE);
                    AdsClasses.loadLoopNative(current + 1, totalAds, act);
                }
            });
        }
    }
}
