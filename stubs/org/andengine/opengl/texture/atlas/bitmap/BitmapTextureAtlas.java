// Plain stand-in of AndEngine (not rebuilt here): keeps state, draws nothing.
package org.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlas {
	private final int mWidth, mHeight;

	public BitmapTextureAtlas(int pWidth, int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}
}
