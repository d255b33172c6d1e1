package com.example.android_test;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.MotionEvent;

import java.util.List;
import java.util.stream.Collectors;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    // Serves no assets after the football, as if bounce.mp3 were missing.
    public static class NoSoundActivity extends MainActivity {
        private int assetReads;

        @Override
        public AssetManager getAssets() {
            return mEngine != null && assetReads++ > 0 ? Resources.getSystem().getAssets() : super.getAssets();
        }
    }

    MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();

    void touch(int action, float x, float y) {
        Start.touch(game, action, new float[] {x, y});
    }

    List<Entity> balls() {
        return game.getEngine().getScene().getChildren().stream().filter(e -> e instanceof Sprite).collect(Collectors.toList());
    }

    List<Float> volumes() {
        return game.getEngine().getSoundManager().getPlayedVolumes();
    }

    String toastOnStart(boolean multiTouch, boolean distinct) {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, multiTouch);
        shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT, distinct);
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void startShowsTheToastOfTheDevicesMultiTouch() {
        assertTrue(toastOnStart(false, false).startsWith("Sorry your device does NOT support MultiTouch!"));
        assertTrue(toastOnStart(true, false).startsWith("MultiTouch detected, but"));
        assertTrue(toastOnStart(true, true).startsWith("MultiTouch detected --> Both"));
    }

    @Test
    public void missingSoundStillLetsTheGameStart() {
        game = Robolectric.buildActivity(NoSoundActivity.class).setup().get();
        touch(ACTION_DOWN, 400, 100);
        assertEquals(6, game.getEngine().getScene().getChildren().size());
    }

    @Test
    public void touchDownOnEmptySpotCreatesFootballCentredThereThatFalls() {
        touch(ACTION_DOWN, 400, 100);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("Ball create, x: 400.0, y: 100.0")));
        Entity ball = balls().get(0);
        assertEquals(368, ball.getX(), 0);
        assertEquals(68, ball.getY(), 0);
        assertEquals(64, ball.getHeight(), 0);
        Start.frames(0.5f);
        assertTrue(ball.getY() > 100);
    }

    @Test
    public void wallsStopFallingAndPushedBalls() {
        touch(ACTION_DOWN, 600, 100);
        touch(ACTION_DOWN, 60, 100);
        touch(ACTION_MOVE, 0, 100);
        Start.frames(20);
        assertEquals(401, balls().get(0).getY(), 1);
        assertEquals(401, balls().get(1).getY(), 1);
        assertTrue(balls().get(1).getX() >= 15);
    }

    @Test
    public void moveSetsVelocityTenTimesTheGapToTheFinger() {
        touch(ACTION_DOWN, 400, 100);
        // From x 12.5 m to 18.75 m: 62.5 m/s, so 32 pixels in one frame.
        touch(ACTION_MOVE, 600, 100);
        Start.frames(1 / 60f);
        assertEquals(400, balls().get(0).getX(), 0.01);
    }

    @Test
    public void secondFingerRightOfBallSpinsItOneWayAndLeftTheOther() {
        touch(ACTION_DOWN, 400, 100);
        Start.touch(game, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, new float[] {400, 100}, new float[] {1800, 240});
        Start.frames(1);
        assertEquals(57.3, balls().get(0).getRotation(), 0.5);
        touch(ACTION_DOWN, 150, 100);
        Start.touch(game, ACTION_MOVE, new float[] {150, 100}, new float[] {100, 240});
        Start.frames(1);
        assertEquals(-57.3, balls().get(1).getRotation(), 0.5);
    }

    @Test
    public void contactPlaysBounceAtTheFasterBallsVolumeUpToOne() {
        touch(ACTION_DOWN, 100, 433);
        Start.frames(0.5f);
        assertEquals(0, volumes().size());
        // A ball falling 2.16 m onto the resting one meets it at 6.5 m/s.
        touch(ACTION_DOWN, 100, 300);
        Start.frames(1);
        assertEquals(6.5 / 15, volumes().get(0), 0.05);
        touch(ACTION_DOWN, 600, 100);
        touch(ACTION_MOVE, 600, 470);
        Start.frames(1);
        assertTrue(volumes().contains(1f));
    }
}
