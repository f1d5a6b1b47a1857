// Plain stand-in of AndEngine (not rebuilt here): a modifier is a value registered on an entity, never animated.
package org.andengine.entity.modifier;

public class ScaleModifier implements IEntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
	}
}
