/* Stand-in for AndEngine's RatioResolutionPolicy; here the view fills the screen. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public RatioResolutionPolicy(float width, float height) {
    }
}
