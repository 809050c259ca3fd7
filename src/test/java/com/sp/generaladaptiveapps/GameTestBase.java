package com.sp.generaladaptiveapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.PlayStore;
import com.parse.Parse;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Starts the game as Android does, with the Play Store stand-in bound for billing, and plays it by touch. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    PlayStore store;
    BaseActivity activity;

    @Before
    public void installGame() {
        // as Android does on install: the manifest's permissions are granted, the Play Store's billing binds
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE", "com.android.vending.BILLING");
        // PlayStore is the service that the activity's billing bind reaches.
        store = new PlayStore(RuntimeEnvironment.getApplication());
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName("com.android.vending", "InAppBillingService"), store);
    }

    @After
    public void releaseParse() {
        // Parse takes one initialize per class loader, and Robolectric keeps the class loader for the next test
        // (its offline command queue is dropped first: the queue fails to stop when it never started)
        ReflectionHelpers.setStaticField(Parse.class, "eventuallyQueue", null);
        ReflectionHelpers.callStaticMethod(Parse.class, "destroy");
    }

    /** Launches the game and lets the splash pass: the menu shows. */
    BaseActivity start() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // 2100 ms is past the splash, which StartTest still sees at 1900 ms.
        idle(2100);
        return activity;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    Scene scene() {
        return activity.getEngine().getScene();
    }

    /** The text showing the string in the current scene, or null. */
    Text text(String string) {
        for (int i = 0; i < scene().getChildCount(); i++) {
            Entity child = scene().getChildByIndex(i);
            if (child instanceof Text && ((Text) child).getText().toString().equals(string)) {
                return (Text) child;
            }
        }
        return null;
    }

    /** Taps whenever the bottom of the circle, where a dot lands, is clear of the dots on it, until the level ends. */
    void passLevel() {
        // 5000 frames of 20 ms cap the loop at 100 s of game time. The loop also stops as soon as
        // the scene changes.
        for (int frame = 0; frame < 5000 && scene() instanceof GameScene; frame++) {
            idle(20);
            boolean clear = true;
            for (int i = 0; i < scene().getChildCount(); i++) {
                Entity child = scene().getChildByIndex(i);
                // Only dots with a radius are on the circle. Waiting dots count as 180° away.
                double apart = child instanceof CustomSpriteFM && ((CustomSpriteFM) child).givenRadius > 0
                        ? Math.abs(((CustomSpriteFM) child).currentAngle - 90) % 360 : 180;
                // 15° is used because the game fails under one dot size, which is about 13.1° for
                // a 0.35w radius and a 0.08w dot.
                clear &= Math.min(apart, 360 - apart) > 15;
            }
            if (clear) {
                // The corner (1, 1) is clear of every label.
                tap(1, 1);
            }
        }
    }

    /** Two quick taps put two dots on one spot. */
    void failLevel() {
        tap(1, 1);
        tap(1, 1);
    }

    /** The message over the game, which goes after 0.75 s. */
    void assertMessage(String message) {
        Dialog hud = ShadowDialog.getLatestDialog();
        // The dialog's content frame holds the label as its first child.
        assertEquals(message, ((TextView) ((ViewGroup) hud.findViewById(android.R.id.content)).getChildAt(0)).getText());
        // 760 ms is just past the 0.75 s the message stays.
        idle(760);
        assertFalse(hud.isShowing());
    }

    void tap(Text text) {
        tap(text.getX() + text.getWidth() / 2, text.getY() + text.getHeight() / 2);
    }

    /** A touch on the game's surface at a point of the camera. */
    void tap(float x, float y) {
        View surface = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (surface instanceof ViewGroup) { // the frame that also holds the banner
            surface = ((ViewGroup) surface).getChildAt(0);
        }
        // Camera points are scaled to the surface's pixels, which the engine maps back.
        x *= surface.getWidth() / activity.CAMERA_WIDTH;
        y *= surface.getHeight() / activity.CAMERA_HEIGHT;
        // A down then an up at one point. The scenes act only on the down.
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }
}
