// Stand-in for AndEngine's BuildableBitmapTextureAtlas: collects regions, which its builder must fit.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BuildableBitmapTextureAtlas {
    private final int mWidth;
    private final int mHeight;
    final List<ITextureRegion> mRegions = new ArrayList<ITextureRegion>();

    public BuildableBitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions options) {
        mWidth = width;
        mHeight = height;
    }

    public BuildableBitmapTextureAtlas build(ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> builder)
            throws ITextureAtlasBuilder.TextureAtlasBuilderException {
        builder.build(mWidth, mHeight, mRegions);
        return this;
    }

    /**
     * Loading and unloading do nothing here, whereas AndEngine's load hands the texture to its
     * TextureManager.
     */
    public void load() {
    }

    public void unload() {
    }
}
