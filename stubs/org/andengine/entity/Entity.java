// Stand-in for AndEngine's Entity: a position, a rotation and a scale (both about the centre), children
// and update handlers, updated by the Engine. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;

public class Entity {
    protected float mX;
    protected float mY;
    private float mRotation;
    private float mScale = 1;
    private Entity mParent;
    private final List<Entity> mChildren = new ArrayList<Entity>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

    public Entity(float x, float y) { setPosition(x, y); }

    public float getX() { return mX; }

    public float getY() { return mY; }

    public void setPosition(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getRotation() { return mRotation; }

    public void setRotation(float rotation) { mRotation = rotation; }

    public float getScaleX() { return mScale; }

    public void setScale(float scale) { mScale = scale; }

    public int getChildCount() { return mChildren.size(); }

    public Entity getChildByIndex(int index) { return mChildren.get(index); }

    public void attachChild(Entity child) {
        // A child that already has a parent is attached again here, whereas AndEngine throws
        // IllegalStateException.
        child.mParent = this;
        mChildren.add(child);
    }

    public boolean detachSelf() {
        return mParent != null && mParent.mChildren.remove(this);
    }

    /**
     * Here the children keep this entity as their parent, so a later detachSelf on them returns
     * false; AndEngine clears their parent.
     */
    public void detachChildren() { mChildren.clear(); }

    public void dispose() {
    }

    public void registerUpdateHandler(IUpdateHandler updateHandler) { mUpdateHandlers.add(updateHandler); }

    public final void onUpdate(float secondsElapsed) { onManagedUpdate(secondsElapsed); }

    /** Runs the update handlers, then the children; either may change this entity's lists. */
    protected void onManagedUpdate(float secondsElapsed) {
        for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            updateHandler.onUpdate(secondsElapsed);
        }
        for (Entity child : new ArrayList<Entity>(mChildren)) {
            child.onUpdate(secondsElapsed);
        }
    }
}
