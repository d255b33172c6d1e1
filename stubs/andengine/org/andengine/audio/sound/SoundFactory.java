/* Stand-in for AndEngine's SoundFactory: loads the sound asset into the SoundPool; a missing one throws IOException. */
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public class SoundFactory {
    private static String assetBasePath = "";

    public static void setAssetBasePath(String path) {
        assetBasePath = path;
    }

    public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String path) throws IOException {
        try (AssetFileDescriptor asset = context.getAssets().openFd(assetBasePath + path)) {
            return new Sound(soundManager, assetBasePath + path, soundManager.soundPool.load(asset, 1));
        }
    }
}
