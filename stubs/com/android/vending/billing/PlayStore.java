// Stand-in for the Play Store app's billing service. It answers as for a player who has paid for
// nothing: a product is owned only after a test's own purchase call, until it is consumed. The result
// of a buy flow reaches the game only when a test delivers it.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PlayStore extends IInAppBillingService.Stub {
    private final Context mContext;
    private final Set<String> mOwned = new HashSet<String>();

    public PlayStore(Context context) { mContext = context; }

    /** The player pays for sku; the returned data is what the buy flow hands to onActivityResult. */
    public Intent purchase(String sku) {
        mOwned.add(sku);
        return new Intent().putExtra("INAPP_PURCHASE_DATA", details(sku));
    }

    public boolean owns(String sku) { return mOwned.contains(sku); }

    /**
     * Only productId; the real store adds more fields.
     */
    private static String details(String sku) { return "{\"productId\":\"" + sku + "\"}"; }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<String>();
        for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
            details.add(details(sku));
        }
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 0);
        response.putStringArrayList("DETAILS_LIST", details);
        return response;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", mOwned.contains(sku) ? 7 : 0); // 7: already owned
        if (!mOwned.contains(sku)) {
            Intent buy = new Intent("com.android.vending.billing.PURCHASE").putExtra("productId", sku);
            response.putParcelable("BUY_INTENT", PendingIntent.getActivity(mContext, 0, buy, PendingIntent.FLAG_IMMUTABLE));
        }
        return response;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        // The token here is the sku itself; real purchase data carries its own purchaseToken.
        return mOwned.remove(purchaseToken) ? 0 : 8; // 8: not owned
    }
}
