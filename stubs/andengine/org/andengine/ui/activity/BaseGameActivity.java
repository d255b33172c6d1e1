/* Stand-in for AndEngine's BaseGameActivity: engine, then resources, scene and population, each from its callback. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;

public abstract class BaseGameActivity extends Activity {
    protected Engine mEngine;

    public interface OnCreateResourcesCallback {
        void onCreateResourcesFinished() throws Exception;
    }

    public interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene scene) throws Exception;
    }

    public interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }

    public abstract EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources(OnCreateResourcesCallback callback) throws Exception;

    public abstract void onCreateScene(OnCreateSceneCallback callback) throws Exception;

    public abstract void onPopulateScene(Scene scene, OnPopulateSceneCallback callback) throws Exception;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EngineOptions options = onCreateEngineOptions();
        mEngine = new Engine(options);
        // Always landscape, as this stub's EngineOptions drops the orientation it is given.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (options.isFullscreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        View view = new View(this);
        view.setOnTouchListener(mEngine::onTouch);
        setContentView(view);
        try {
            // All steps run at once inside onCreate on a plain View; AndEngine starts them once
            // its GL surface is created.
            onCreateResources(() -> onCreateScene(scene -> {
                mEngine.setScene(scene);
                onPopulateScene(scene, () -> { });
            }));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }
}
