/*
 * Checks what launching sets up before any play: the splash timing and logo layout, the first-run
 * defaults in preferences, the ad views and how they depend on the shouldShowAds setting, Parse
 * initialisation and its network requests, and the product query sent to billing. Tests either
 * build the activity directly, to catch the splash, or go through the base's start, which already
 * idles past it.
 */
package com.sp.generaladaptiveapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.android.vending.billing.PlayStore;
import com.google.android.gms.ads.AdView;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.http.ParseNetworkInterceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends GameTestBase {
    @Test
    public void splashShowsTheBrandThenTheMenuWithFirstRunSettings() {
        // The activity is built without idling, so the splash scene is still current.
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertTrue(scene() instanceof SplashScene);
        Sprite logo = (Sprite) scene().getChildByIndex(0);
        assertEquals(120, logo.getWidth(), 0); // splash_screen_brand_normal.png, for 160 dpi
        assertEquals(0.75f * activity.CAMERA_WIDTH, logo.getWidth() * logo.getScaleX(), 0.01);
        assertEquals(activity.CAMERA_WIDTH / 2, logo.getX() + logo.getWidth() / 2, 0.01);
        assertEquals(activity.CAMERA_HEIGHT / 2, logo.getY() + logo.getHeight() / 2, 0.01);
        // At 1900 ms the splash still shows, and 200 ms more, 2100 in all, brings the menu, which
        // matches the idle that start uses.
        idle(1900);
        assertTrue(scene() instanceof SplashScene);
        idle(200);
        assertTrue(scene() instanceof IntroScene);
        // On first run the level defaults to 1, and the shouldShowAds and sound settings are
        // stored with their defaults.
        assertNotNull(text("1"));
        assertEquals(1, prefs().getInt("currentLevel", 0));
        assertEquals("YES", prefs().getString("shouldShowAds", null));
        assertEquals("ON", prefs().getString("sound", null));
    }

    @Test
    public void bannerAndInterstitialOnlyWhileAdsShow() {
        prefs().edit().putString("shouldShowAds", "MAYBE").commit(); // a bad value is repaired to YES
        FrameLayout frame = (FrameLayout) start().findViewById(android.R.id.content);
        // The content view holds a frame whose first child is the game surface and whose second is
        // the banner, and the banner must be pinned to the bottom centre.
        AdView banner = (AdView) ((FrameLayout) frame.getChildAt(0)).getChildAt(1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertTrue(activity.interstitial.isLoaded());

        // A second launch with ads off builds no interstitial and a menu without the REMOVE ADS
        // label.
        prefs().edit().putString("shouldShowAds", "NO").commit();
        start();
        assertNull(activity.interstitial);
        assertTrue(scene() instanceof IntroScene);
        assertNull(text("REMOVE ADS"));
    }

    @Test
    public void parseIsInitialisedWithTheInstallationOnTheBroadcastChannelAndTracksOpening() throws Exception {
        // Parse is torn down first so that the application's onCreate can initialise it again with
        // the interceptor already added.
        releaseParse();
        final List<String> requests = new ArrayList<String>();
        Parse.addParseNetworkInterceptor(new ParseNetworkInterceptor() {
            public com.parse.http.ParseHttpResponse intercept(Chain chain) throws IOException {
                synchronized (requests) {
                    requests.add(chain.getRequest().getMethod() + " " + chain.getRequest().getUrl());
                }
                // Every request is recorded and then failed, so no call leaves the test.
                throw new IOException("no network here");
            }
        });
        RuntimeEnvironment.getApplication().onCreate();
        start();
        // Parse sends from other threads, hence the synchronized list; the loop sleeps real time
        // and runs the looper, for up to 200 rounds of 50 ms, until an events request appears.
        for (int i = 0; i < 200 && !requests.toString().contains("events"); i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertEquals(Arrays.asList(""), ParseInstallation.getCurrentInstallation().getList("channels"));
        String seen = requests.toString();
        assertTrue(seen, seen.contains("POST https://api.parse.com/1/classes/_Installation"));
        assertTrue(seen, seen.contains("POST https://api.parse.com/1/events/AppOpened"));
    }

    @Test
    public void queryForProductsAsksBillingForTheThreeProducts() {
        final List<String> asked = new ArrayList<String>();
        // After start, mService is replaced with a store subclass that records the product ids of
        // each SKU details request and then answers as usual.
        start().mService = new PlayStore(activity) {
            @Override
            public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
                asked.addAll(skus.getStringArrayList("ITEM_ID_LIST"));
                return super.getSkuDetails(apiVersion, packageName, type, skus);
            }
        };
        activity.queryForProducts();
        // All three ids must be asked for, in this order, across however many requests are made.
        assertEquals(Arrays.asList("spremoveads", "spskiplevel", "spunlockalllevels"), asked);
    }
}
