/* Stand-in for AndEngine's Sound: plays its asset through the SoundPool and logs each play with its volume. */
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {
    private final SoundManager soundManager;
    private final String path;
    private final int soundId;
    private float volume = 1;

    Sound(SoundManager soundManager, String path, int soundId) {
        this.soundManager = soundManager;
        this.path = path;
        this.soundId = soundId;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void play() {
        soundManager.soundPool.play(soundId, volume, volume, 1, 0, 1);
        Log.d("Sound", path + " played at volume " + volume);
    }
}
