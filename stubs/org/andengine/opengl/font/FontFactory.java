// Stand-in for AndEngine's FontFactory: fonts are black unless a colour is given.
package org.andengine.opengl.font;

import android.graphics.Color;
import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
    /**
     * The texture size is ignored, whereas AndEngine makes the glyph texture that size.
     */
    public static Font create(FontManager fontManager, TextureManager textureManager, int textureWidth,
            int textureHeight, Typeface typeface, float size) {
        return new Font(typeface, size, Color.BLACK);
    }

    public static Font create(FontManager fontManager, TextureManager textureManager, int textureWidth,
            int textureHeight, Typeface typeface, float size, int color) {
        return new Font(typeface, size, color);
    }
}
