/* Stand-in for AndEngine's Sound: play() records its volume in the sound manager. */
package org.andengine.audio.sound;

public class Sound {
    private final SoundManager soundManager;
    private float volume = 1;

    Sound(SoundManager soundManager) {
        this.soundManager = soundManager;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void play() {
        soundManager.getPlayedVolumes().add(volume);
    }
}
