// Stand-in of AndEngine (not rebuilt): keeps state, draws nothing.
package org.andengine.util.color;

public class Color {
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

	/**
	 * The values are dropped; AndEngine keeps them for getRed and the like.
	 */
	public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
	}
}
