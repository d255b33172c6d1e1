/* Stand-in for AndEngine's Camera: the size of the world that the screen shows. */
package org.andengine.engine.camera;

public class Camera {
    private final float width, height;

    public Camera(float x, float y, float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
