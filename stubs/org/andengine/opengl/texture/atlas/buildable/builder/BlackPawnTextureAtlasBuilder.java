// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: checks that each region with its spacing fits
// the atlas, and all of them its area; nothing is packed for a GPU.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.region.ITextureRegion;

public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
    private final int mSpacing;

    public BlackPawnTextureAtlasBuilder(int atlasBorderSpacing, int sourceSpacing, int sourcePadding) {
        mSpacing = 2 * atlasBorderSpacing + sourceSpacing + 2 * sourcePadding;
    }

    @Override
    public void build(int atlasWidth, int atlasHeight, List<ITextureRegion> regions)
            throws TextureAtlasBuilderException {
        float area = 0;
        for (ITextureRegion region : regions) {
            float width = region.getWidth() + mSpacing;
            float height = region.getHeight() + mSpacing;
            area += width * height;
            // Checks the area only; the real packer may reject regions that pass.
            if (width > atlasWidth || height > atlasHeight || area > atlasWidth * (float) atlasHeight) {
                throw new TextureAtlasBuilderException("The regions do not fit the atlas");
            }
        }
    }
}
