/*
 * Pairs a sprite with a dynamic circular Box2D body that moves it, and offers a circular hit test
 * used to pick a ball by touch.
 */
package com.example.android_test;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Ball {
    private static int RADIUS = 64;
    private Body body;
    private Sprite sprite;

    public Body getBody() {
        return body;
    }
    public Sprite getSprite() {
        return sprite;
    }
    Ball(float posX, float posY, PhysicsWorld physicsWorld, VertexBufferObjectManager vertexBufferObjectManager,
         ITextureRegion playerTextureRegion)
    {
        // The sprite's corner sits 32 units left of and above the given point, so creating at
        // 100,100 puts it at 68,68.
        sprite = new Sprite(posX - RADIUS/2, posY - RADIUS/2, playerTextureRegion, vertexBufferObjectManager);
        // Density 500, elasticity 0.8 and friction 5000.
        FixtureDef PLAYER_FIX = PhysicsFactory.createFixtureDef(500, 0.8f, 5000);
        body = PhysicsFactory.createCircleBody(physicsWorld, sprite, BodyDef.BodyType.DynamicBody, PLAYER_FIX);
        // The contact listener looks for this tag to tell ball bodies from walls.
        body.setUserData("ball");
    }

    public boolean isTouch(float touchX, float touchY)
    {
        // Measures the distance from the sprite's corner plus 32 on each axis against the drawn
        // radius 32; with the corner at 68,68 a touch at 120,100 gives 400 < 1024, a hit.
        return (touchX - sprite.getX() - RADIUS / 2)*(touchX - sprite.getX() - RADIUS / 2) +
                (touchY - sprite.getY() - RADIUS / 2)*(touchY - sprite.getY() - RADIUS / 2) < RADIUS * RADIUS / 4;
    }
}
