/* Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a region of the asset image's size. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String assetBasePath = "";

    public static void setAssetBasePath(String path) {
        assetBasePath = path;
    }

    /**
     * The atlas, x and y are ignored: the region only carries the image size, read from its bounds
     * without decoding pixels.
     */
    public static ITextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String path, int x, int y) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(assetBasePath + path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException(path, e);
        }
        return new ITextureRegion() {
            public float getWidth() {
                return options.outWidth;
            }

            public float getHeight() {
                return options.outHeight;
            }
        };
    }
}
