/* Stand-in for AndEngine's SoundManager: holds the SoundPool that plays the sounds. */
package org.andengine.audio.sound;

import android.media.SoundPool;

public class SoundManager {
    final SoundPool soundPool = new SoundPool.Builder().build();
}
