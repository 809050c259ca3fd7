// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a region takes the real size of its
// image asset under the base path; a missing asset fails.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    /**
     * Any path is taken here, whereas AndEngine throws IllegalArgumentException unless it is empty
     * or ends with '/'.
     */
    public static void setAssetBasePath(String assetBasePath) { sAssetBasePath = assetBasePath; }

    public static ITextureRegion createFromAsset(BuildableBitmapTextureAtlas atlas, AssetManager assets, String path) {
        final BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = assets.open(sAssetBasePath + path)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading asset " + sAssetBasePath + path, e);
        }
        ITextureRegion region = new ITextureRegion() {
            public float getWidth() { return bounds.outWidth; }

            public float getHeight() { return bounds.outHeight; }
        };
        atlas.mRegions.add(region);
        return region;
    }
}
