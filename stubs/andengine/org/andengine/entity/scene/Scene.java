/* Stand-in for AndEngine's Scene: children, update handlers and a touch listener. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene {
    private final List<Entity> children = new ArrayList<Entity>();
    private final List<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
    private IOnSceneTouchListener touchListener;

    public void setBackground(Background background) {
    }

    public void attachChild(Entity entity) {
        children.add(entity);
    }

    public List<Entity> getChildren() {
        return children;
    }

    public void registerUpdateHandler(IUpdateHandler updateHandler) {
        updateHandlers.add(updateHandler);
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener listener) {
        touchListener = listener;
    }

    /**
     * Only the handlers run; AndEngine's Scene also updates its child entities each frame.
     */
    public void onUpdate(float secondsElapsed) {
        for (IUpdateHandler updateHandler : updateHandlers) {
            updateHandler.onUpdate(secondsElapsed);
        }
    }

    public void onSceneTouchEvent(TouchEvent touchEvent) {
        if (touchListener != null) {
            touchListener.onSceneTouchEvent(this, touchEvent);
        }
    }
}
