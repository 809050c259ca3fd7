// Stand-in for AndEngine's BitmapTextureAtlas, here only a type for the atlas builder.
package org.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlas {
}
