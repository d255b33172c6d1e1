/*
 * Exercises MainActivity under Robolectric: each test sends synthetic MotionEvents with
 * Start.touch, advances time with Start.frames, then checks the scene's children, the footballs'
 * positions and rotations, toasts and the "Sound" log lines. The helpers turn camera units into
 * screen pixels, index footballs after the first five children and parse logged volumes. JUnit
 * makes a new instance per test, so each test starts from the activity the field builds; tests
 * needing other device features or screen sizes build another and replace it.
 */
package com.example.android_test;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.util.List;

import org.andengine.entity.Entity;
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
            // Post-increment: once the engine exists, the first read gets the app's assets and
            // each later one the system assets.
            return mEngine != null && assetReads++ > 0 ? Resources.getSystem().getAssets() : super.getAssets();
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so the scene and its frame loop
     * exist before any test step.
     */
    MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();

    // The 1920 by 1080 screen shows the 800 by 480 camera; x and y are in camera units.
    void touch(int action, float x, float y) {
        // Camera (400, 120), for example, is screen (960, 270).
        Start.touch(game, action, new float[] {x * 12 / 5, y * 9 / 4});
    }

    Entity ball(int index) {
        // Children 0 to 4 are the start-up ones (five with no ball); footballs follow in creation
        // order.
        return game.scene.getChildren().get(5 + index);
    }

    int balls() {
        return game.scene.getChildren().size() - 5;
    }

    float volume(int index) {
        List<ShadowLog.LogItem> plays = ShadowLog.getLogsForTag("Sound");
        String play = plays.get(index < 0 ? plays.size() + index : index).msg;
        assertTrue(play.startsWith("mfx/bounce.mp3 played at volume "));
        return Float.parseFloat(play.substring(play.lastIndexOf(' ')));
    }

    String toastOnStart(boolean multiTouch, boolean distinct) {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // Set before the new activity is built, so its start-up check sees them.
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
    public void footballRegionHasThePngsSizeAndAMissingSoundStillStarts() {
        assertEquals(64, game.playerTextureRegion.getWidth(), 0);
        assertEquals(64, game.playerTextureRegion.getHeight(), 0);
        game = Robolectric.buildActivity(NoSoundActivity.class).setup().get();
        assertEquals(5, game.scene.getChildren().size());
    }

    @Test
    public void ballNearTheLeftWallComesToRestOnTheLeftFloor() {
        touch(ACTION_DOWN, 60, 120);
        Start.frames(20);
        // A top of 401 puts the 64-pixel ball's bottom near 465.
        assertEquals(401, ball(0).getY(), 1);
        assertTrue(ball(0).getX() < 268);
    }

    @Test
    public void touchDownOnAnEmptySpotCreatesOneFootballCentredThere() {
        touch(ACTION_DOWN, 400, 120);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("Ball create, x: 400.0, y: 120.0")));
        assertEquals(1, balls());
        // The touch point less half the 64-pixel size: the touch becomes the ball's centre.
        assertEquals(368, ball(0).getX(), 0);
        assertEquals(88, ball(0).getY(), 0);
        Start.frames(0.5f);
        assertTrue(ball(0).getY() > 100);
    }

    @Test
    public void touchDownOnABallCreatesNoSecond() {
        touch(ACTION_DOWN, 400, 120);
        touch(ACTION_DOWN, 410, 130);
        assertEquals(1, balls());
    }

    @Test
    public void moveSetsVelocityTenTimesTheGapToTheFinger() {
        // From the centre (400, 120) the move's gap is 200 by 300 pixels, 6.25 by 9.375 m at 32
        // pixels a metre, and ten times that is the velocity.
        touch(ACTION_DOWN, 400, 120);
        // 62.5 m/s across and 93.75 m/s down move it 32 and 48 pixels in a frame of 0.016 s.
        touch(ACTION_MOVE, 600, 420);
        // Start.frames truncates 1/60 s to 16 ms, one Engine frame.
        Start.frames(1 / 60f);
        assertEquals(400, ball(0).getX(), 0.01);
        assertEquals(136, ball(0).getY(), 0.2);
    }

    @Test
    public void secondFingerLeftOfTheBallSpinsItBackwardAndRightForward() {
        touch(ACTION_DOWN, 150, 120);
        // Camera x 41.7 is left of the sprite's 118: about -1 rad/s for a second.
        Start.touch(game, ACTION_MOVE, new float[] {360, 270}, new float[] {100, 540});
        Start.frames(1);
        assertEquals(-57.3, ball(0).getRotation(), 1);
        // On a 960 by 540 screen x 450 is camera x 375, right of the sprite's 368.
        RuntimeEnvironment.setQualifiers("w960dp-h540dp");
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Screen (480, 135) is camera (400, 112.5), so the ball's x is 368.
        Start.touch(game, ACTION_DOWN, new float[] {480, 135});
        Start.touch(game, ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, new float[] {480, 135}, new float[] {450, 270});
        Start.frames(1);
        assertEquals(57.3, ball(0).getRotation(), 1);
    }

    @Test
    public void landingPlaysTheBounceSound() {
        touch(ACTION_DOWN, 400, 120);
        Start.frames(2);
        assertTrue(volume(0) > 0 && volume(0) <= 1);
    }

    @Test
    public void hitIsInsideTheCircleAndOverlapsSelectTheLastBall() {
        touch(ACTION_DOWN, 400, 120);
        // 33 from the centre misses the drawn radius 32 and makes a second ball; 31 hits.
        touch(ACTION_DOWN, 433, 120);
        touch(ACTION_DOWN, 369, 120);
        assertEquals(2, balls());
        // 16.5 pixels from both centres, 400 and 433, so it hits both balls.
        touch(ACTION_DOWN, 416.5f, 120);
        // Only the selected ball gets the velocity: a 0 by 300 pixel gap from ball 1's centre
        // gives 93.75 m/s down, 48 pixels in the frame, more than the 40 checked.
        touch(ACTION_MOVE, 433, 420);
        Start.frames(1 / 60f);
        assertTrue(ball(1).getY() > ball(0).getY() + 40);
    }

    @Test
    public void bounceVolumeIsTheFasterBallsUpToOneAndNoneAtRest() {
        // A sprite top of 401, the resting height seen in the left-wall test, so this ball starts
        // at rest and plays nothing.
        touch(ACTION_DOWN, 100, 433);
        Start.frames(0.5f);
        assertEquals(0, ShadowLog.getLogsForTag("Sound").size());
        // A ball falling 2.16 m onto the resting one meets it at 6.5 m/s.
        touch(ACTION_DOWN, 100, 300);
        Start.frames(1);
        assertEquals(6.5 / 15, volume(0), 0.05);
        touch(ACTION_DOWN, 600, 120);
        // A 350-pixel gap gives about 109 m/s, far over 15, so the volume is held at 1.0.
        touch(ACTION_MOVE, 600, 470);
        Start.frames(1);
        assertTrue(ShadowLog.getLogsForTag("Sound").stream().anyMatch(log -> log.msg.endsWith(" 1.0")));
    }
}
