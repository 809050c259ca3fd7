// Stand-in for AndEngine's Scene: the root entity the Engine shows; touches go to its touch listener.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private Background mBackground;
    private IOnSceneTouchListener mOnSceneTouchListener;

    public Scene() { super(0, 0); }

    public void setBackground(Background background) { mBackground = background; }

    public void setOnSceneTouchListener(IOnSceneTouchListener listener) { mOnSceneTouchListener = listener; }

    public boolean onSceneTouchEvent(TouchEvent event) {
        // Only the listener hears touches; no touch areas are checked.
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, event);
    }
}
