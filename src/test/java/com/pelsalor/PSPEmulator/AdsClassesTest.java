package com.pelsalor.PSPEmulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** With no ad network here nothing is ever ready, so each call shows in the stored counters. */
@RunWith(RobolectricTestRunner.class)
public class AdsClassesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built through setup, so it is created and resumed, because the Unity methods take an
     * Activity rather than a Context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Replaces the private static interstitialAd field; the null target passed to set is what a
     * static field needs, and one test passes a null ad so init starts without one.
     */
    private static void setInterstitial(InterstitialAd ad) throws Exception {
        Field interstitial = AdsClasses.class.getDeclaredField("interstitialAd");
        interstitial.setAccessible(true);
        interstitial.set(null, ad);
    }

    @Test
    public void rotationAdvancesAndFallsThroughToStartApp() {
        // 2 AppLovin (not ready) -> 3 StartApp, which stores 1.
        AdsClasses.setIsAd(app, 2);
        AdsClasses.InterstitialAds(app);
        assertEquals(1, AdsClasses.getIsAd(app));
        // 1 Admob (not loaded) falls through to 2 AppLovin (not ready) and 3 StartApp.
        AdsClasses.InterstitialAds(app);
        assertEquals(1, AdsClasses.getIsAd(app));
        // A counter outside 1..3 shows nothing and stays.
        AdsClasses.setIsAd(app, 7);
        AdsClasses.InterstitialAds(app);
        assertEquals(7, AdsClasses.getIsAd(app));
    }

    @Test
    public void unityAndAppLovinFallIntoTheRotation() {
        // Unity is never ready here, so the call falls into the rotation at 3, StartApp, which
        // stores 1.
        AdsClasses.setIsAd(app, 3);
        AdsClasses.UnityAdsShow(activity);
        assertEquals(1, AdsClasses.getIsAd(app));
    }

    @Test
    public void twoStepRotationsShareOneCounter() {
        AdsClasses.setIsAd(app, 3);
        // Both two-step methods share the noAds counter, which this call sets to 2; the two
        // NoApplovin calls then flip it from 2 to 1 and from 1 back to 2.
        AdsClasses.InterstitialAdsNoAdmob(app);
        assertEquals(2, AdsClasses.getNoAds(app));
        assertEquals("AppLovin not ready falls into the rotation", 1, AdsClasses.getIsAd(app));
        AdsClasses.InterstitialAdsNoApplovin(app);
        assertEquals(1, AdsClasses.getNoAds(app));
        AdsClasses.InterstitialAdsNoApplovin(app);
        assertEquals(2, AdsClasses.getNoAds(app));
        assertEquals("Admob not loaded falls into the rotation", 1, AdsClasses.getIsAd(app));
    }

    @Test
    public void initCreatesTheInterstitialThatAdmobShowUses() throws Exception {
        // There is no assertion: the test passes when init, initUnityAds, the Admob show and the
        // posted load-failure callbacks run by idle all complete without throwing.
        setInterstitial(null);
        AdsClasses.init(app);
        AdsClasses.initUnityAds(activity);
        AdsClasses.InterstitialAdsAdmob(app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A ready interstitial that, as a network's does, drops its ad when asked to load again. */
    private static class ReadyInterstitial extends InterstitialAd {
        boolean loaded = true;
        boolean shown;

        ReadyInterstitial(Context context) {
            super(context);
        }

        @Override public boolean isLoaded() { return loaded; }
        @Override public void loadAd(AdRequest request) { loaded = false; }
        /**
         * shown records loaded at the moment show is called, so it is true only if show comes
         * before loadAd clears loaded.
         */
        @Override public void show() { shown = loaded; }
    }

    @Test
    public void admobShowsTheReadyAdBeforeLoadingTheNext() throws Exception {
        ReadyInterstitial ad = new ReadyInterstitial(app);
        setInterstitial(ad);
        AdsClasses.InterstitialAdsAdmob(app);
        assertTrue(ad.shown);
        assertFalse("the next ad is requested", ad.loaded);
    }

    @Test
    public void nativeSlotGetsABannerAndKeepsItsVisibilityWhenNothingLoads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout slot = main.findViewById(R.id.ads_native_0);
        slot.setVisibility(View.GONE);
        int before = slot.getChildCount();
        AdsClasses.loadLoopNative(0, 0, main);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, slot.getChildCount());
        assertTrue(slot.getChildAt(before) instanceof AdView);
        assertEquals(View.GONE, slot.getVisibility());
    }
}
