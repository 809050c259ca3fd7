// Stand-in for AndEngine's RatioResolutionPolicy: nothing is rendered, so there is nothing to fit.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public RatioResolutionPolicy(float width, float height) {
    }
}
