/* Stand-in for AndEngine's TouchEvent: the first finger in camera coordinates, with the raw MotionEvent. */
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    private final float x;
    private final float y;
    private final MotionEvent motionEvent;

    public TouchEvent(float x, float y, MotionEvent motionEvent) {
        this.x = x;
        this.y = y;
        this.motionEvent = motionEvent;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public MotionEvent getMotionEvent() {
        return motionEvent;
    }

    /**
     * A later finger's ACTION_POINTER_DOWN is no down here; AndEngine's multi-touch controller
     * reports it as one.
     */
    public boolean isActionDown() {
        return motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    public boolean isActionMove() {
        return motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE;
    }
}
