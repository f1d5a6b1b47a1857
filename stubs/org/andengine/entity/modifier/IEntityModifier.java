// Stand-in of AndEngine (not rebuilt): registered, never animated.
package org.andengine.entity.modifier;

public interface IEntityModifier {
}
