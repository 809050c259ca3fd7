// Stand-in for AndEngine's Engine: while started, it updates the current scene on the main looper at
// a steady frame step with the time that has passed, and hands it touches in camera coordinates.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine {
    private static final long FRAME_MILLIS = 20;

    private final Camera mCamera;
    /**
     * Updates run on the main thread; AndEngine updates on its own thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private long mLastFrame;
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            if (mScene != null) {
                mScene.onUpdate((now - mLastFrame) / 1000f);
            }
            mLastFrame = now;
            mHandler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public Engine(EngineOptions engineOptions) { mCamera = engineOptions.getCamera(); }

    public void start() {
        stop();
        mLastFrame = SystemClock.uptimeMillis();
        mHandler.postDelayed(mFrame, FRAME_MILLIS);
    }

    public void stop() { mHandler.removeCallbacks(mFrame); }

    public Scene getScene() { return mScene; }

    public void setScene(Scene scene) { mScene = scene; }

    /** A touch on a surface of the given size, scaled to the camera. */
    public boolean onTouch(MotionEvent event, int surfaceWidth, int surfaceHeight) {
        float x = event.getX() * mCamera.getWidth() / surfaceWidth;
        float y = event.getY() * mCamera.getHeight() / surfaceHeight;
        return mScene != null && mScene.onSceneTouchEvent(new TouchEvent(event.getActionMasked(), x, y));
    }
}
