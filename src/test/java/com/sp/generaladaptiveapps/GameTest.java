/*
 * Plays the game through real touches on the engine surface: from the menu into a level, passing
 * and failing levels, the sound toggle, and how often the interstitial appears. Each test launches
 * a fresh activity through the shared base, then checks the current scene's class, the visible
 * texts, and the stored preferences after each step.
 */
package com.sp.generaladaptiveapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class GameTest extends GameTestBase {
    @Test
    public void menuPlaysTheSavedLevelAndWellTimedTapsPassIt() {
        // The level is saved before launch so that the menu and the game scene both read 7 when
        // they are built.
        prefs().edit().putInt("currentLevel", 7).commit();
        start();
        assertNotNull(text("7"));
        tap(text("PLAY"));
        assertTrue(scene() instanceof GameScene);
        assertNotNull(text("7"));
        passLevel();
        assertTrue(scene() instanceof SuccessScene);
        assertNotNull(text("LEVEL 7 PASSED"));
        assertEquals(8, prefs().getInt("currentLevel", 0));
        // Any point works here, since the success scene moves on at any touch down.
        tap(1, 1);
        assertTrue(scene() instanceof GameScene);
        assertNotNull(text("8"));
    }

    @Test
    public void theFinalLevelStaysWhenPassed() {
        // Starting at 150 checks the clamp: passing the final level must leave it saved.
        prefs().edit().putInt("currentLevel", 150).commit();
        start();
        tap(text("PLAY"));
        passLevel();
        assertNotNull(text("LEVEL 150 PASSED"));
        assertEquals(150, prefs().getInt("currentLevel", 0));
    }

    @Test
    public void twoQuickTapsFailTheLevelAndATapRetriesIt() {
        start();
        tap(text("PLAY"));
        // The first tap lands dot 1 at the bottom of the circle, and the immediate second tap
        // lands the next dot on the same spot, closer than one dot size, which fails the level.
        tap(1, 1);
        assertTrue(scene() instanceof GameScene);
        tap(1, 1);
        assertTrue(scene() instanceof FailScene);
        assertNotNull(text("LEVEL 1 FAILED"));
        assertEquals(1, prefs().getInt("currentLevel", 0));
        tap(1, 1);
        assertTrue(scene() instanceof GameScene);
        assertNotNull(text("1"));
    }

    @Test
    public void noSoundPlaysOnceTheSoundLabelTurnsItOff() {
        start();
        // The activity's sound pools are read by their private field names, and both samples are
        // marked as loaded before any tap.
        SoundPool menuSound = ReflectionHelpers.getField(activity, "menuSoundPool");
        SoundPool dotSound = ReflectionHelpers.getField(activity, "dotSoundPool");
        shadowOf(menuSound).notifyResourceLoaded(R.raw.play_menu_sound, true);
        shadowOf(dotSound).notifyResourceLoaded(R.raw.play_dot_sound, true);
        tap(text("SOUND: ON"));
        assertTrue(shadowOf(menuSound).wasResourcePlayed(R.raw.play_menu_sound));
        assertEquals("OFF", prefs().getString("sound", null));
        // Clearing the record means only the taps made after sound was turned off are checked.
        shadowOf(menuSound).clearPlayed();
        tap(text("PLAY"));
        tap(1, 1);
        assertFalse(shadowOf(menuSound).wasResourcePlayed(R.raw.play_menu_sound));
        assertFalse(shadowOf(dotSound).wasResourcePlayed(R.raw.play_dot_sound));
    }

    @Test
    public void theInterstitialShowsAtEveryTwentiethLevelEnd() {
        // levelEnds is static and the class loader is kept between tests, so the counter is reset
        // to count from zero.
        GameScene.levelEnds = 0;
        start();
        tap(text("PLAY"));
        // SHOW_AD_TIME minus one failed levels, each followed by a retry tap, leave the counter
        // one short of the first showing.
        for (int end = 1; end < activity.SHOW_AD_TIME; end++) {
            failLevel();
            tap(1, 1);
        }
        assertEquals(0, activity.interstitial.getTimesShown());
        failLevel();
        assertEquals(1, activity.interstitial.getTimesShown());
        assertTrue(activity.interstitial.isLoaded());
    }
}
