// Stand-in of AndEngine (not rebuilt): registered, never animated.
package org.andengine.entity.modifier;

public class RotationModifier implements IEntityModifier {
	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
	}
}
