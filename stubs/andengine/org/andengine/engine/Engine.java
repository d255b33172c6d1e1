/* Stand-in for AndEngine's Engine, with no renderer: 60 frames a second on the main looper, touches in camera coordinates. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements Runnable {
    private final EngineOptions options;
    private final SoundManager soundManager = new SoundManager();
    private final TextureManager textureManager = new TextureManager();
    private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Scene scene;
    private long lastFrame;

    public Engine(EngineOptions options) {
        this.options = options;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return vertexBufferObjectManager;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(this, 1000 / 60);
    }

    /**
     * Frames run as main-looper callbacks, not on AndEngine's update thread, so idling the looper
     * advances the game.
     */
    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        scene.onUpdate((now - lastFrame) / 1000f);
        lastFrame = now;
        handler.postDelayed(this, 1000 / 60);
    }

    /**
     * One TouchEvent per MotionEvent, at its first pointer; AndEngine's multi-touch controller
     * sends one per pointer.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Camera camera = options.getCamera();
        scene.onSceneTouchEvent(new TouchEvent(motionEvent.getX() * camera.getWidth() / view.getWidth(),
                motionEvent.getY() * camera.getHeight() / view.getHeight(), motionEvent));
        return true;
    }
}
