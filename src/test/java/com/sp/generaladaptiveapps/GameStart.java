package com.sp.generaladaptiveapps;

import org.andengine.entity.text.Text;
import org.junit.Test;

/** The start: Robolectric hosts the game as Android would and prints the scene that shows, with its labels. */
public class GameStart extends GameTestBase {
    @Test
    public void run() {
        // start() idles past the splash, so the menu is printed.
        start();
        System.out.println("Showing: " + scene().getClass().getSimpleName());
        for (int i = 0; i < scene().getChildCount(); i++) {
            // Only texts attached directly to the scene are printed. Texts on sprites are skipped.
            if (scene().getChildByIndex(i) instanceof Text) {
                System.out.println("  " + ((Text) scene().getChildByIndex(i)).getText());
            }
        }
    }
}
