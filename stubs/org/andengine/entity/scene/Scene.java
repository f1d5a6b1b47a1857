// Stand-in of AndEngine (not rebuilt): keeps state, draws nothing.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private boolean mTouchAreaBindingOnActionDown;
	private boolean mFrontToBack;
	private ITouchArea mBoundTouchArea;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDown = pEnabled;
	}

	/** The last registered touch area is in front. */
	public void setOnAreaTouchTraversalFrontToBack() {
		mFrontToBack = true;
	}

	/**
	 * Hands the event to the first touch area under it, or, while binding is on, to the area that
	 * took the last action down.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		ITouchArea area = pSceneTouchEvent.isActionDown() ? null : mBoundTouchArea;
		int count = mTouchAreas.size();
		for (int i = 0; area == null && i < count; i++) {
			ITouchArea candidate = mTouchAreas.get(mFrontToBack ? count - 1 - i : i);
			if (candidate.contains(x, y)) {
				area = candidate;
			}
		}
		if (area == null) {
			return false;
		}
		float[] local = area.convertSceneCoordinatesToLocalCoordinates(x, y);
		boolean handled = area.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
		// Only ACTION_UP drops the binding here; AndEngine also drops it on ACTION_CANCEL.
		mBoundTouchArea = mTouchAreaBindingOnActionDown && handled
				&& !pSceneTouchEvent.isActionUp() ? area : null;
		return handled;
	}
}
