// Plain stand-in of AndEngine (not rebuilt here): a modifier is a value registered on an entity, never animated.
package org.andengine.entity.modifier;

public class MoveXModifier implements IEntityModifier {
	public MoveXModifier(float pDuration, float pFromX, float pToX) {
	}
}
