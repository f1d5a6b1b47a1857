package com.AldaRen.VideoMakerWithMusic.andengine;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A menu button: a click is a touch that goes down and comes up on the sprite. Once the finger
 * leaves the sprite, onMoveOut is called and the touch no longer clicks.
 */
public class BaseSpriteMenu extends Sprite {
	private IButtonSprite mIButtonSprite;
	private boolean isPressed = false;

	public BaseSpriteMenu(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,
				pVertexBufferObjectManager);
	}

	public void setmIButtonSprite(IButtonSprite mIButtonSprite) {
		this.mIButtonSprite = mIButtonSprite;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Tested in scene coordinates, so a move or up can be judged off the sprite even though
		// this sprite receives it.
		boolean inside = contains(pSceneTouchEvent.getX(),
				pSceneTouchEvent.getY());
		if (pSceneTouchEvent.isActionDown()) {
			isPressed = true;
			// mIButtonSprite must be set before the first touch, as every branch calls it.
			mIButtonSprite.onDown(this);
		} else if (pSceneTouchEvent.isActionMove()) {
			if (isPressed && !inside) {
				isPressed = false;
				mIButtonSprite.onMoveOut(this);
			} else {
				// A move that stays inside, or any move after the press was lost, reports onMove.
				mIButtonSprite.onMove(this);
			}
		} else if (pSceneTouchEvent.isActionUp()) {
			// onUp comes on every up; onClick follows only when the press never left the sprite.
			mIButtonSprite.onUp(this);
			if (isPressed && inside) {
				mIButtonSprite.onClick(this);
			}
			isPressed = false;
		}
		// Every touch is claimed, inside or not.
		return true;
	}
}
