// Stand-in for AndEngine's EngineOptions: only the camera is used; the other options draw nothing here.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    private final Camera mCamera;

    public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation,
            RatioResolutionPolicy resolutionPolicy, Camera camera) {
        mCamera = camera;
    }

    public Camera getCamera() { return mCamera; }

    /**
     * A fresh object each call, so its settings are lost.
     */
    public TouchOptions getTouchOptions() { return new TouchOptions(); }

    public static class TouchOptions {
        public void setNeedsMultiTouch(boolean needsMultiTouch) {
        }
    }
}
