// Stand-in of AndEngine (not rebuilt): registered, never animated.
package org.andengine.entity.modifier;

public class MoveXModifier implements IEntityModifier {
	public MoveXModifier(float pDuration, float pFromX, float pToX) {
	}
}
