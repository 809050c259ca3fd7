// Stand-in for Google Mobile Ads' banner: a grey strip of the ad's height that shows no ad; loading
// one tells the listener, a moment later, that it loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private AdListener mAdListener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize adSize) {
        setMinimumHeight((int) (adSize.mHeightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) { mAdListener = adListener; }

    public void loadAd(AdRequest adRequest) {
        // Always reports loaded; the real view may report a failure.
        post(new Runnable() {
            public void run() {
                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }
            }
        });
    }
}
