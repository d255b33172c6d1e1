/* Stand-in for AndEngine's Color: red, green and blue, which a reader of the scene prints; nothing is drawn here. */
package org.andengine.util.color;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1);
    private final float red;
    private final float green;
    private final float blue;

    public Color(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public String toString() {
        return red + ", " + green + ", " + blue;
    }
}
