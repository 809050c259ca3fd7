// Stand-in for AndEngine's SimpleBaseGameActivity: makes the Engine and shows a RenderSurfaceView;
// once that surface comes up, it creates the game's resources and first scene. It draws nothing.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class SimpleBaseGameActivity extends Activity {
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;
    private final FontManager mFontManager = new FontManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private boolean mGameCreated;

    public abstract EngineOptions onCreateEngineOptions();

    protected abstract void onCreateResources();

    protected abstract Scene onCreateScene();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEngine = new Engine(onCreateEngineOptions());
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);
        setContentView(mRenderSurfaceView);
    }

    /** Called by the RenderSurfaceView on the screen when its surface is created. */
    public void onSurfaceCreated() {
        // A later surface creation does nothing in this stub, unlike AndEngine, which reloads the
        // game's resources at that point rather than skipping it.
        if (!mGameCreated) {
            mGameCreated = true;
            onCreateResources();
            mEngine.setScene(onCreateScene());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }

    public Engine getEngine() { return mEngine; }

    public FontManager getFontManager() { return mFontManager; }

    public TextureManager getTextureManager() { return mTextureManager; }

    public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
}
