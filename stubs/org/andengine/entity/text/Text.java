// Stand-in for AndEngine's Text: a string, as wide and high as its font measures it.
package org.andengine.entity.text;

import android.graphics.Paint;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
    private final Font mFont;
    private CharSequence mText;

    public Text(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, 0, 0);
        mFont = font;
        setText(text);
    }

    public CharSequence getText() { return mText; }

    /**
     * Any length is accepted here, whereas AndEngine throws OutOfCharactersException past the
     * capacity the constructor's text set.
     */
    public void setText(CharSequence text) {
        mText = text;
        Paint paint = mFont.getPaint();
        mWidth = paint.measureText(text.toString());
        mHeight = paint.getFontSpacing();
    }
}
