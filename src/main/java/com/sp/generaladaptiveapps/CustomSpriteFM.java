/*
 * A plain sprite with extra public fields (flags, an angle, a loop count, a radius) that other
 * code reads and sets; it adds no behaviour of its own.
 */
package com.sp.generaladaptiveapps;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CustomSpriteFM extends Sprite {
    public boolean isBlank;
	public boolean expanding;
	public float currentAngle;
	public boolean isNorm;
	public int loop;
	public float givenRadius;
	public CustomSpriteFM(int x, int y, ITextureRegion pTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, pTextureRegion, vertexBufferObjectManager);
	}

}
