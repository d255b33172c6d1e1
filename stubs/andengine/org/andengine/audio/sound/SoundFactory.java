/* Stand-in for AndEngine's SoundFactory: reads the sound asset, so a missing one throws IOException. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
    private static String assetBasePath = "";

    public static void setAssetBasePath(String path) {
        assetBasePath = path;
    }

    public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String path) throws IOException {
        context.getAssets().open(assetBasePath + path).close();
        return new Sound(soundManager);
    }
}
