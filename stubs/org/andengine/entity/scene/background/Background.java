// Stand-in for AndEngine's Background: the colour behind a scene, which nothing draws here.
package org.andengine.entity.scene.background;

public class Background {
    public Background(float red, float green, float blue) {
    }
}
