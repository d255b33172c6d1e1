/* Stand-in for AndEngine's PhysicsConnector: puts a shape on its body, 32 pixels per meter. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.Entity;

public class PhysicsConnector {
    private final Entity shape;
    private final Body body;
    private final boolean updatePosition;
    private final boolean updateRotation;

    public PhysicsConnector(Entity shape, Body body, boolean updatePosition, boolean updateRotation) {
        this.shape = shape;
        this.body = body;
        this.updatePosition = updatePosition;
        this.updateRotation = updateRotation;
    }

    void onUpdate() {
        if (updatePosition) {
            shape.setPosition(body.getPosition().x * PhysicsFactory.PIXELS_PER_METER - shape.getWidth() / 2,
                    body.getPosition().y * PhysicsFactory.PIXELS_PER_METER - shape.getHeight() / 2);
        }
        if (updateRotation) {
            shape.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
        }
    }
}
