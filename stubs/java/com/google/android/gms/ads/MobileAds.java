// Stand-in for Google Mobile Ads' MobileAds (not served here): counts initialisations so a run can read them.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static int initializeCount;

    private MobileAds() {}

    public static synchronized void initialize(Context context) {
        initializeCount++;
    }

    /** Reader: how many times initialize was called. */
    public static synchronized int getInitializeCount() {
        return initializeCount;
    }
}
