/*
 * Exercises the in-app purchase and sign-in paths. A tap on a menu or fail-scene label must start
 * a buy flow with request code 1001, and the test then gives the activity the result the store
 * returns for that product. The assertions cover the stored preferences, the banner, the short
 * message over the game, the scene shown afterwards, and whether the product stays owned. The
 * sign-in test checks the 9001 flow launched at start, the error dialog for a failed connection,
 * and that connecting only completes once the looper runs.
 */
package com.sp.generaladaptiveapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class PurchaseTest extends GameTestBase {
    /**
     * This is the last intent-sender launch the activity made, which is how a started buy or
     * sign-in flow is observed.
     */
    ShadowActivity.IntentSenderRequest buyFlow() {
        return shadowOf(activity).getLastIntentSenderRequest();
    }

    @Test
    public void removingAdsHidesTheBannerAndAnOwnedRemovalReturnsToTheMenu() {
        start();
        tap(text("REMOVE ADS"));
        assertEquals(1001, buyFlow().requestCode);
        // The result intent comes from the store's purchase, so the activity handles it as a
        // completed purchase of the remove-ads product.
        activity.onActivityResult(1001, Activity.RESULT_OK, store.purchase("spremoveads"));
        assertEquals(View.GONE, BaseActivity.adView.getVisibility());
        assertEquals("NO", prefs().getString("shouldShowAds", null));
        assertMessage("ADS HAVE BEEN REMOVED!");

        // Ads are switched back on in preferences while the product stays owned; the menu still
        // shows REMOVE ADS from when it was built, and tapping it must replace the menu with one
        // that lacks the label.
        prefs().edit().putString("shouldShowAds", "YES").commit();
        Scene menu = scene();
        tap(text("REMOVE ADS"));
        assertNotSame(menu, scene());
        assertNull(text("REMOVE ADS"));
    }

    @Test
    public void skippingALevelLeadsOnFromTheFailSceneAndCanBeBoughtAgain() {
        start();
        tap(text("PLAY"));
        failLevel();
        // SKIP LEVEL is reached from the fail scene that two quick taps produce at level 1.
        tap(text("SKIP LEVEL"));
        ShadowActivity.IntentSenderRequest first = buyFlow();
        assertEquals(1001, first.requestCode);
        activity.onActivityResult(1001, Activity.RESULT_OK, store.purchase("spskiplevel"));
        assertEquals(2, prefs().getInt("currentLevel", 0));
        assertTrue(scene() instanceof FailScene);
        assertMessage("LEVEL SKIPPED!");
        // The skip product must not remain owned, so it can be bought again, as the second,
        // different buy flow below shows.
        assertFalse(store.owns("spskiplevel"));
        tap(text("SKIP LEVEL"));
        assertNotSame(first, buyFlow());
        tap(1, 1);
        assertTrue(scene() instanceof GameScene);
        assertEquals("2", text("2").getText());
    }

    @Test
    public void unlockingAllLevelsGoesToTheFinalLevelAndSubmitsTheScoreWhenSignedIn() {
        start();
        // The client is signed in and the sign-in result is delivered; the one-millisecond idle
        // lets the connection complete before the purchase.
        activity.mGoogleApiClient.signIn("player");
        activity.onActivityResult(9001, Activity.RESULT_OK, null);
        idle(1);
        tap(text("UNLOCK ALL LEVELS"));
        assertEquals(1001, buyFlow().requestCode);
        activity.onActivityResult(1001, Activity.RESULT_OK, store.purchase("spunlockalllevels"));
        assertEquals(150, prefs().getInt("currentLevel", 0));
        assertEquals("NO", prefs().getString("replay", null));
        assertEquals(601L, (long) Games.Leaderboards.getSubmittedScore(activity.mGoogleApiClient, "LEADERBOARD_ID_PLACEHOLDER"));
        assertMessage("ALL LEVELS UNLOCKED!");
        assertTrue(scene() instanceof IntroScene);
        assertEquals("150", text("150").getText());

        // Even with level 3 saved, a second tap leaves 150 showing on the menu.
        prefs().edit().putInt("currentLevel", 3).commit();
        tap(text("UNLOCK ALL LEVELS"));
        assertEquals("150", text("150").getText());
    }

    @Test
    public void signInStartsTheResolutionOrShowsTheErrorAndItsResultConnects() {
        start();
        assertEquals(9001, buyFlow().requestCode);
        // A SIGN_IN_REQUIRED result with no resolution intent has no resolution, so an alert with
        // the other-error string is expected.
        activity.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null));
        assertEquals(activity.getString(R.string.signin_other_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        activity.mGoogleApiClient.signIn("player");
        activity.onActivityResult(9001, Activity.RESULT_OK, null);
        // Connecting is asynchronous: the client is not connected until the main looper runs.
        assertFalse(activity.mGoogleApiClient.isConnected());
        idle(1);
        assertTrue(activity.mGoogleApiClient.isConnected());
    }
}
