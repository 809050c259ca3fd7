// Stand-in for AndEngine's RectangularShape: an entity with a size, placed by its top-left corner.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;

public class RectangularShape extends Entity {
    protected float mWidth;
    protected float mHeight;

    public RectangularShape(float x, float y, float width, float height) {
        super(x, y);
        mWidth = width;
        mHeight = height;
    }

    public float getWidth() { return mWidth; }

    public float getHeight() { return mHeight; }

    /** Whether a point in the parent's coordinates lies on the shape, as scaled about its centre. */
    public boolean contains(float x, float y) {
        // Rotation is ignored; AndEngine tests the rotated shape.
        return Math.abs(x - mX - mWidth / 2) <= mWidth * getScaleX() / 2
                && Math.abs(y - mY - mHeight / 2) <= mHeight * getScaleX() / 2;
    }
}
