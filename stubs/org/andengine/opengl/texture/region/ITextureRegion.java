// Plain stand-in of AndEngine (not rebuilt here): keeps state, draws nothing.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
