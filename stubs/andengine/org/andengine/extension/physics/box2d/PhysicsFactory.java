/* Stand-in for AndEngine's PhysicsFactory: Box2D bodies at their shapes' centres, 32 pixels per meter. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.Entity;

public class PhysicsFactory {
    static final float PIXELS_PER_METER = 32;

    public static FixtureDef createFixtureDef(float density, float elasticity, float friction) {
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = density;
        fixtureDef.restitution = elasticity;
        fixtureDef.friction = friction;
        return fixtureDef;
    }

    public static Body createCircleBody(PhysicsWorld world, Entity entity, BodyDef.BodyType type, FixtureDef fixtureDef) {
        CircleShape circle = new CircleShape();
        circle.setRadius(entity.getWidth() / 2 / PIXELS_PER_METER);
        return createBody(world, entity, type, fixtureDef, circle);
    }

    public static Body createBoxBody(PhysicsWorld world, Entity entity, BodyDef.BodyType type, FixtureDef fixtureDef) {
        PolygonShape box = new PolygonShape();
        box.setAsBox(entity.getWidth() / 2 / PIXELS_PER_METER, entity.getHeight() / 2 / PIXELS_PER_METER);
        return createBody(world, entity, type, fixtureDef, box);
    }

    private static Body createBody(PhysicsWorld world, Entity entity, BodyDef.BodyType type, FixtureDef fixtureDef, Shape shape) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = type;
        // The body is placed at the entity's centre but left at angle zero; AndEngine's factory
        // also turns it by the entity's rotation.
        bodyDef.position.set((entity.getX() + entity.getWidth() / 2) / PIXELS_PER_METER,
                (entity.getY() + entity.getHeight() / 2) / PIXELS_PER_METER);
        Body body = world.world.createBody(bodyDef);
        fixtureDef.shape = shape;
        body.createFixture(fixtureDef);
        shape.dispose();
        return body;
    }
}
