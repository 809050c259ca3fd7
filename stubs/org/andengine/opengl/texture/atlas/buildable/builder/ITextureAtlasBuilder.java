// Stand-in for AndEngine's ITextureAtlasBuilder: lays the regions out in an atlas, or fails.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.region.ITextureRegion;

public interface ITextureAtlasBuilder<S, T> {
    void build(int atlasWidth, int atlasHeight, List<ITextureRegion> regions) throws TextureAtlasBuilderException;

    class TextureAtlasBuilderException extends Exception {
        public TextureAtlasBuilderException(String message) { super(message); }
    }
}
