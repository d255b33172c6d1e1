/* Starts MainActivity under Robolectric, plays the touches of the command line and prints what it shows; see README. */
package com.example.android_test;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        System.setProperty("start.touches", String.join(" ", args));
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(System.out::println);
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLog.stream = System.out;
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        float[][] fingers = new float[2][];
        Scanner words = new Scanner(System.getProperty("start.touches"));
        while (words.hasNext()) {
            String word = words.next();
            if (word.equals("wait")) {
                frames(Float.parseFloat(words.next()));
                continue;
            }
            int finger = word.endsWith("2") ? 1 : 0;
            int action = MotionEvent.ACTION_MOVE;
            if (!word.startsWith("up")) {
                fingers[finger] = new float[] {Float.parseFloat(words.next()), Float.parseFloat(words.next())};
            }
            if (!word.startsWith("move")) {
                action = (word.startsWith("up") ? MotionEvent.ACTION_UP : MotionEvent.ACTION_DOWN)
                        + finger * (MotionEvent.ACTION_POINTER_DOWN + (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
            }
            touch(activity, action, fingers);
            if (word.startsWith("up")) {
                fingers[finger] = null;
            }
            frames(1 / 60f);
        }
        for (Entity entity : activity.getEngine().getScene().getChildren()) {
            System.out.println(entity.getClass().getSimpleName() + " at " + entity.getX() + ", " + entity.getY()
                    + ", rotation " + entity.getRotation());
        }
        for (float volume : activity.getEngine().getSoundManager().getPlayedVolumes()) {
            System.out.println("Sound mfx/bounce.mp3 played at volume " + volume);
        }
    }

    static void frames(float seconds) {
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
    }

    static void touch(MainActivity activity, int action, float[]... fingers) {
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
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
