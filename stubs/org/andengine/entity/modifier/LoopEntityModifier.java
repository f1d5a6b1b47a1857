// Plain stand-in of AndEngine (not rebuilt here): a modifier is a value registered on an entity, never animated.
package org.andengine.entity.modifier;

public class LoopEntityModifier implements IEntityModifier {
	public LoopEntityModifier(IEntityModifier pEntityModifier) {
	}

	public LoopEntityModifier(IEntityModifier pEntityModifier, int pLoopCount) {
	}
}
