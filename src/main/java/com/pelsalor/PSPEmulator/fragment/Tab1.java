/*
 * Builds the first tab's view. It fills the ads_native_0 frame with a full-width banner ad, then
 * wires the open button to start PpssppActivity and request an interstitial through AdsClasses.
 */
package com.pelsalor.PSPEmulator.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pelsalor.PSPEmulator.AdsClasses;
import com.pelsalor.PSPEmulator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.ppsspp.ppsspp.PpssppActivity;

public class Tab1 extends Fragment {
    FrameLayout ad_native_0;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab_1, container, false);
        // AdsClasses is initialised here, before adsRequest() is called below to build the
        // banner's request.
        AdsClasses.init(getContext());

        ad_native_0 = rootView.findViewById(R.id.ads_native_0);
        AdRequest adRequest = AdsClasses.adsRequest();
        AdView bannerView = new AdView(getActivity());
        // The width spans the container (FULL_WIDTH) and the height is fixed at 150 dp.
        bannerView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 150));
        bannerView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The banner is placed in the frame first, and only then does loadAd send the request.
        ad_native_0.addView(bannerView);
        bannerView.loadAd(adRequest);

        Button button = rootView.findViewById(R.id.open);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PpssppActivity.class));
                // This runs on the same click, right after the activity start, with the hosting
                // activity as its argument.
                AdsClasses.InterstitialAdsAdmob(getActivity());
            }
        });
        return rootView;
    }
}
