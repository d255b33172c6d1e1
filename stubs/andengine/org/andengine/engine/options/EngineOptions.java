/* Stand-in for AndEngine's EngineOptions; the audio options need nothing here. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    private final boolean fullscreen;
    private final Camera camera;
    private final AudioOptions audioOptions = new AudioOptions();

    /**
     * Orientation and resolution policy are dropped, unlike AndEngine, which keeps both for the
     * activity to apply.
     */
    public EngineOptions(boolean fullscreen, ScreenOrientation orientation, RatioResolutionPolicy policy, Camera camera) {
        this.fullscreen = fullscreen;
        this.camera = camera;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public Camera getCamera() {
        return camera;
    }

    public AudioOptions getAudioOptions() {
        return audioOptions;
    }

    public static class AudioOptions {
        public void setNeedsMusic(boolean needsMusic) {
        }

        public void setNeedsSound(boolean needsSound) {
        }
    }
}
