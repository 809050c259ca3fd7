// Stand-in for AndEngine's Font: a typeface at a size in a colour; no glyph texture is made.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Font(Typeface typeface, float size, int color) {
        mPaint.setTypeface(typeface);
        mPaint.setTextSize(size);
        mPaint.setColor(color);
    }

    public void load() {
    }

    /** A paint that measures text in this font. */
    public Paint getPaint() { return new Paint(mPaint); }
}
