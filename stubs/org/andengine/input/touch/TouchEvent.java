// Stand-in for AndEngine's TouchEvent: a MotionEvent action at a point of the scene.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    private final int mAction;
    private final float mX;
    private final float mY;

    public TouchEvent(int action, float x, float y) {
        mAction = action;
        mX = x;
        mY = y;
    }

    public float getX() { return mX; }

    public float getY() { return mY; }

    public boolean isActionDown() { return mAction == MotionEvent.ACTION_DOWN; }
}
