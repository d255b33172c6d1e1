/* Stand-in for AndEngine's Background; nothing is drawn here. */
package org.andengine.entity.scene.background;

public class Background {
    public Background(float red, float green, float blue) {
    }
}
