// Stand-in for Google Mobile Ads' InterstitialAd: a loaded ad, when shown, counts the showing and
// closes at once; its listener hears onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener mAdListener;
    private boolean mLoaded;
    private int mTimesShown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) { mAdListener = adListener; }

    /**
     * Loaded at once with no onAdLoaded call; the real load is asynchronous.
     */
    public void loadAd(AdRequest adRequest) { mLoaded = true; }

    public boolean isLoaded() { return mLoaded; }

    public int getTimesShown() { return mTimesShown; }

    public void show() {
        if (mLoaded) {
            mLoaded = false;
            mTimesShown++;
            if (mAdListener != null) {
                mAdListener.onAdClosed();
            }
        }
    }
}
