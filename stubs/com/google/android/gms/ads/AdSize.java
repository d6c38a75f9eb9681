// Stand-in for the Google Mobile Ads SDK's AdSize (an ad service, not available here).
package com.google.android.gms.ads;

public final class AdSize {
    /** A width that fills the container. */
    public static final int FULL_WIDTH = -1;

    public AdSize(int width, int height) {
    }
}
