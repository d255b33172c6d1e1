/* Stand-in for AndEngine's SoundManager: with no speaker here, it keeps the volume of each sound played. */
package org.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
    private final List<Float> playedVolumes = new ArrayList<Float>();

    public List<Float> getPlayedVolumes() {
        return playedVolumes;
    }
}
