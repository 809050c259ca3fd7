// Stand-in for AndEngine's IBitmapTextureAtlasSource, here only a type for the atlas builder.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
