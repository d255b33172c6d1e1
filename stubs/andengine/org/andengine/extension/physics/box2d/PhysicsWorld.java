/* Stand-in for AndEngine's PhysicsWorld: steps a real Box2D World each frame, then moves the connected shapes. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
    static {
        GdxNativesLoader.load();
        Box2D.init();
    }

    final World world;
    private final List<PhysicsConnector> connectors = new ArrayList<PhysicsConnector>();

    public PhysicsWorld(Vector2 gravity, boolean allowSleep) {
        world = new World(gravity, allowSleep);
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        world.step(secondsElapsed, 8, 8);
        for (PhysicsConnector connector : connectors) {
            connector.onUpdate();
        }
    }

    public void registerPhysicsConnector(PhysicsConnector connector) {
        connectors.add(connector);
    }

    public void setContactListener(ContactListener listener) {
        world.setContactListener(listener);
    }
}
