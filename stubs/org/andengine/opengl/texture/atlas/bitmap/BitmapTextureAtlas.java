// Stand-in of AndEngine (not rebuilt): keeps state, draws nothing.
package org.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlas {
	public BitmapTextureAtlas(int pWidth, int pHeight) {
	}
}
