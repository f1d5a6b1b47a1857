// Stand-in of AndEngine (not rebuilt): registered, never animated.
package org.andengine.entity.modifier;

public class LoopEntityModifier implements IEntityModifier {
	public LoopEntityModifier(IEntityModifier pEntityModifier) {
	}

	public LoopEntityModifier(IEntityModifier pEntityModifier, int pLoopCount) {
	}
}
