// Stand-in of AndEngine (not rebuilt): keeps state, draws nothing.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
