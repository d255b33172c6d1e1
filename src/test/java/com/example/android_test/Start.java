/* The README's start: MainActivity under Robolectric, played with -Dsteps, printing what a screen and speaker would show. */
package com.example.android_test;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // Log lines, including each "Sound" play, go to standard output.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        // Rectangles are printed once with size and colour; each later step prints the other
        // entities with rotation.
        show(activity, true);
        // Last screen position of each finger, null while it is up; index 1 is the second finger.
        float[][] fingers = new float[2][];
        // Steps are words, e.g. -Dsteps="down 960 270 down2 1200 300 wait 1 up2 up", with a
        // trailing 2 naming the second finger.
        Scanner words = new Scanner(System.getProperty("steps", ""));
        while (words.hasNext()) {
            String word = words.next();
            System.out.println("> " + word);
            if (word.equals("wait")) {
                frames(Float.parseFloat(words.next()));
            } else {
                int finger = word.endsWith("2") ? 1 : 0;
                int action = MotionEvent.ACTION_MOVE;
                // An up takes no coordinates and is sent at the finger's last position.
                if (!word.startsWith("up")) {
                    fingers[finger] = new float[] {words.nextFloat(), words.nextFloat()};
                }
                if (!word.startsWith("move")) {
                    // For the first finger this is ACTION_DOWN (0) or ACTION_UP (1); the second
                    // adds 5 + 256, giving 261 and 262, ACTION_POINTER_DOWN and ACTION_POINTER_UP
                    // with pointer index 1.
                    action = (word.startsWith("up") ? MotionEvent.ACTION_UP : MotionEvent.ACTION_DOWN)
                            + finger * (MotionEvent.ACTION_POINTER_DOWN + (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                }
                touch(activity, action, fingers);
                if (word.startsWith("up")) {
                    // Cleared only after sending, so the up event still carried the position.
                    fingers[finger] = null;
                }
                frames(1 / 60f);
            }
            show(activity, false);
        }
    }

    static void show(MainActivity activity, boolean rectangles) {
        for (Entity entity : activity.scene.getChildren()) {
            // True picks the rectangles, false every other entity.
            if (entity instanceof Rectangle == rectangles) {
                System.out.println(entity.getClass().getSimpleName() + " at " + entity.getX() + ", " + entity.getY()
                        + (rectangles ? ", size " + entity.getWidth() + " x " + entity.getHeight() + ", colour " + entity.getColor()
                        : ", rotation " + entity.getRotation()));
            }
        }
    }

    static void frames(float seconds) {
        // Moves the main looper's clock on and runs what falls due, including Engine frames; the
        // cast truncates, so 1/60 s is 16 ms.
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
    }

    // Sends one MotionEvent to the content view, each finger at x, y in screen pixels.
    static void touch(MainActivity activity, int action, float[]... fingers) {
        // A second pointer only when one is given and not null.
        int count = fingers.length > 1 && fingers[1] != null ? 2 : 1;
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = fingers[i][0];
            coords[i].y = fingers[i][1];
        }
        long now = SystemClock.uptimeMillis();
        // The activity's content view, whose touch listener is Engine.onTouch in the
        // BaseGameActivity stub.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
