/* Stand-in for AndEngine's Rectangle. */
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends Entity {
    /**
     * The manager argument is ignored.
     */
    public Rectangle(float x, float y, float width, float height, VertexBufferObjectManager manager) {
        super(x, y, width, height);
    }
}
