// Stand-in for AndEngine's RenderSurfaceView: a plain View, no OpenGL, whose surface comes up when it
// is attached to a window, and whose touches go to the Engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class RenderSurfaceView extends View {
    private Engine mEngine;
    private SimpleBaseGameActivity mRendererListener;

    public RenderSurfaceView(Context context) { super(context); }

    public void setRenderer(Engine engine, SimpleBaseGameActivity rendererListener) {
        mEngine = engine;
        mRendererListener = rendererListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRendererListener.onSurfaceCreated();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return mEngine.onTouch(event, getWidth(), getHeight()); }
}
