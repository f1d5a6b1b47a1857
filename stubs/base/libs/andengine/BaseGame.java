/*
 * Stand-in of the maker's game base over AndEngine (not published, not rebuilt): it creates the
 * scene, calls the game's resource and scene hooks, hands screen touches to the scene and draws
 * nothing. Its slide menu stands in for the maker's more-apps panel.
 */
package base.libs.andengine;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BaseGame extends FragmentActivity {
	private VertexBufferObjectManager mVertexBufferObjectManager;
	private Scene mMainScene;
	private View mSlideMenu;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		ConfigScreen.SCREENWIDTH = metrics.widthPixels;
		ConfigScreen.SCREENHEIGHT = metrics.heightPixels;
		mVertexBufferObjectManager = new VertexBufferObjectManager();
		mMainScene = new Scene();
		onCreateResources();
		onCreateScene();

		setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent pEvent) {
				return mMainScene.onSceneTouchEvent(new TouchEvent(pEvent.getX(),
						pEvent.getY(), pEvent.getActionMasked()));
			}
		});
		mSlideMenu = new View(this);
		mSlideMenu.setBackgroundColor(0xCC004D40);
		mSlideMenu.setVisibility(View.GONE);
		addContentView(mSlideMenu, new ViewGroup.LayoutParams(
				ConfigScreen.SCREENWIDTH * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	protected void onCreateResources() {
	}

	protected void onCreateScene() {
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public Scene getMainScene() {
		return mMainScene;
	}

	/** Opens folder + file from the assets; the region has the image's size. */
	public ITextureRegion loadTextureRegion(String folder, String file, int width,
			int height, ArrayList<BitmapTextureAtlas> listAtlas) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = getAssets().open(folder + file)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException(folder + file, e);
		}
		listAtlas.add(new BitmapTextureAtlas(width, height));
		return new ITextureRegion() {
			@Override
			public float getWidth() {
				return options.outWidth;
			}

			@Override
			public float getHeight() {
				return options.outHeight;
			}
		};
	}

	public void toggleSlideMenu() {
		mSlideMenu.setVisibility(mSlideMenu.getVisibility() == View.VISIBLE ? View.GONE
				: View.VISIBLE);
	}
}
