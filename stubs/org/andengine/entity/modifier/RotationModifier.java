// Plain stand-in of AndEngine (not rebuilt here): a modifier is a value registered on an entity, never animated.
package org.andengine.entity.modifier;

public class RotationModifier implements IEntityModifier {
	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
	}
}
