/* Stand-in for AndEngine's Entity: top-left corner, size and rotation in degrees and colour; nothing is drawn. */
package org.andengine.entity;

import org.andengine.util.color.Color;

public class Entity {
    private float x, y;
    private final float width, height;
    private float rotation;
    private Color color = Color.WHITE;

    /**
     * Size is fixed once built here; AndEngine's rectangular shapes can be resized with setWidth
     * and setHeight.
     */
    public Entity(float x, float y, float width, float height) {
        setPosition(x, y);
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
