// Stand-in for the AdMob banner size type: only the size that the app names.
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * This BANNER carries no size, while in the Google Mobile Ads SDK it is the 320x50 banner.
     */
    public static final AdSize BANNER = new AdSize();
}
