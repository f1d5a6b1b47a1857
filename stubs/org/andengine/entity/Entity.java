// Stand-in of AndEngine (not rebuilt): keeps state, draws nothing.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

import java.util.ArrayList;

public class Entity {
	protected float mX, mY, mWidth, mHeight;
	private float mAlpha = 1;
	private Color mColor;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setColor(Color pColor) {
		mColor = pColor;
	}

	/**
	 * AndEngine throws IllegalStateException if pEntity already has a parent; this stub skips that
	 * check.
	 */
	public void attachChild(Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	/**
	 * Stored only: AndEngine runs registered modifiers and drops finished ones, so there the count
	 * can fall.
	 */
	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public int getEntityModifierCount() {
		return mEntityModifiers.size();
	}

	/** Subtracts this entity's and its parents' positions; rotation and scale are not kept. */
	public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
		for (Entity entity = this; entity != null; entity = entity.mParent) {
			pX -= entity.mX;
			pY -= entity.mY;
		}
		return new float[] { pX, pY };
	}
}
