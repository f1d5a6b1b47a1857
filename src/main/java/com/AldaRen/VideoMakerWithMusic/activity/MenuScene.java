/*
 * Builds the app's main menu on an AndEngine scene and routes taps on its buttons to MenuActivity
 * and UtilLib. loadResource loads the menu textures through the activity into a shared atlas list.
 * attach lays out a background, a title strip, a photo and a grid of buttons, each scaled from a
 * 720-pixel-wide design to the current screen width. Each button is a BaseSpriteMenu registered as
 * a touch area on the activity's main scene, with this object as its listener, so taps arrive in
 * onClick. loadResource must run before attach, because attach reads the size of every texture
 * region.
 */
package com.AldaRen.VideoMakerWithMusic.activity;

import base.libs.andengine.ConfigScreen;

import com.AldaRen.VideoMakerWithMusic.andengine.BaseSpriteMenu;
import com.AldaRen.VideoMakerWithMusic.andengine.IButtonSprite;

import java.util.ArrayList;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilLib;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class MenuScene implements IButtonSprite {
	private MenuActivity menuActivity;
	private VertexBufferObjectManager bufferObjectManager;
	private Scene mainScene;
	private boolean isClickButton = false;
	/**
	 * Full-screen transparent root added to the main scene; every menu sprite is attached under it
	 * rather than directly to the scene.
	 */
	private Rectangle mRectangle;
	BaseSpriteMenu btnMakeVideo_SP;
	BaseSpriteMenu btnMyVideos_SP;
	BaseSpriteMenu btnRate_SP;
	BaseSpriteMenu btnMoreGames_SP;
	BaseSpriteMenu btnMore_SP;
	BaseSpriteMenu btnShare_SP;
	BaseSpriteMenu btnMenu_SP;

	ITextureRegion bg;
	ITextureRegion txtArt;
	ITextureRegion photo;
	ITextureRegion btnShare;
	ITextureRegion btnMoreGames;
	ITextureRegion btnMakeVideo;
	ITextureRegion btnMyVideos;
	ITextureRegion btnRate;
	ITextureRegion btnMoreApps;
	ITextureRegion btnMenu;

	/**
	 * Passed into every loadTextureRegion call so all atlases created for the menu end up
	 * collected in one list.
	 */
	private ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;

	/**
	 * The buffer manager and main scene are read from the activity once here, so the activity must
	 * already provide them when this object is built.
	 */
	public MenuScene(MenuActivity menuActivity) {
		super();
		this.menuActivity = menuActivity;
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
		this.bufferObjectManager = menuActivity.getVertexBufferObjectManager();
		this.mainScene = menuActivity.getMainScene();
	}

	/**
	 * Load resource
	 */
	public void loadResource() {
		// Every file comes from the menu folder with its width and height passed alongside; attach
		// later uses each region's own width and height to size the sprite on screen.
		bg = menuActivity.loadTextureRegion("menu/", "bg.png", 720, 1280,
				mListBitmapTextureAtlas);
		btnMakeVideo = menuActivity.loadTextureRegion("menu/",
				"btnMakeVideo.png", 122, 122, mListBitmapTextureAtlas);
		btnMyVideos = menuActivity.loadTextureRegion("menu/",
				"btnMyVideos.png", 112, 126, mListBitmapTextureAtlas);
		btnRate = menuActivity.loadTextureRegion("menu/", "btnRate.png", 86,
				122, mListBitmapTextureAtlas);
		btnMoreApps = menuActivity.loadTextureRegion("menu/",
				"btnMoreApps.png", 116, 126, mListBitmapTextureAtlas);
		btnShare = menuActivity.loadTextureRegion("menu/", "btnShare.png", 115,
				126, mListBitmapTextureAtlas);
		btnMoreGames = menuActivity.loadTextureRegion("menu/",
				"btnMoreGames.png", 139, 122, mListBitmapTextureAtlas);
		txtArt = menuActivity.loadTextureRegion("menu/", "txtArt.png", 720,
				116, mListBitmapTextureAtlas);
		photo = menuActivity.loadTextureRegion("menu/", "photo.png", 720, 472,
				mListBitmapTextureAtlas);
		btnMenu = menuActivity.loadTextureRegion("menu/", "btnMenu.png", 39,
				39, mListBitmapTextureAtlas);
	}

	/**
	 * Builds the menu sprites and registers the buttons for touch.
	 */
	public void attach() {
		this.isClickButton = false;
		// Binding on action down keeps later events of a touch going to the area that received the
		// press; front-to-back traversal offers a touch to the topmost area first.
		this.mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		this.mainScene.setOnAreaTouchTraversalFrontToBack();

		mRectangle = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT,
				this.menuActivity.getVertexBufferObjectManager());
		mRectangle.setColor(Color.TRANSPARENT);
		this.mainScene.attachChild(mRectangle);

		Sprite bg_SP = new Sprite(0, 0, bg,
				this.menuActivity.getVertexBufferObjectManager());
		bg_SP.setWidth(ConfigScreen.SCREENWIDTH);
		bg_SP.setHeight(ConfigScreen.SCREENHEIGHT);
		this.mRectangle.attachChild(bg_SP);

		// Width scales by the ratio of screen width to the 720-pixel design, and height keeps the
		// image's aspect ratio: on a 1080-wide screen the 720x116 title becomes 1080 wide and
		// 1080*116/720 = 174 high.
		float pWidth = ConfigScreen.SCREENWIDTH * txtArt.getWidth() / 720;
		float pHeight = pWidth * txtArt.getHeight() / txtArt.getWidth();
		float pX = 0;
		float pY = 0;
		Sprite txtArt_SP = new Sprite(pX, pY, pWidth, pHeight, txtArt,
				this.menuActivity.getVertexBufferObjectManager());
		this.mRectangle.attachChild(txtArt_SP);

		// The photo is centred horizontally and placed below the title, with a gap of one eighth
		// of the title's height.
		pWidth = ConfigScreen.SCREENWIDTH * photo.getWidth() / 720;
		pHeight = pWidth * photo.getHeight() / photo.getWidth();
		pX = ConfigScreen.SCREENWIDTH / 2 - pWidth / 2;
		pY = txtArt_SP.getY() + txtArt_SP.getHeight() + txtArt_SP.getHeight()
				/ 8;
		Sprite photo_SP = new Sprite(pX, pY, pWidth, pHeight, photo,
				this.menuActivity.getVertexBufferObjectManager());
		this.mRectangle.attachChild(photo_SP);

		// DISTANCE_H, half the scaled button height, serves as both the vertical gap between rows
		// and the sideways offset between columns. On a 720-wide screen it is 61, so this button's
		// x is 180 - 61 - 61 = 58, and its top sits 61 below the photo.
		pWidth = ConfigScreen.SCREENWIDTH * btnMakeVideo.getWidth() / 720;
		pHeight = pWidth * btnMakeVideo.getHeight() / btnMakeVideo.getWidth();
		float DISTANCE_H = pHeight / 2;
		pX = ConfigScreen.SCREENWIDTH / 4 - pWidth / 2 - DISTANCE_H;
		pY = photo_SP.getY() + photo_SP.getHeight() + DISTANCE_H;
		this.btnMakeVideo_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight,
				btnMakeVideo,
				this.menuActivity.getVertexBufferObjectManager());
		this.btnMakeVideo_SP.setmIButtonSprite(this);
		this.mainScene.registerTouchArea(this.btnMakeVideo_SP);
		this.mRectangle.attachChild(this.btnMakeVideo_SP);

		pWidth = ConfigScreen.SCREENWIDTH * btnMyVideos.getWidth() / 720;
		pHeight = pWidth * btnMyVideos.getHeight() / btnMyVideos.getWidth();
		// The middle column is centred on the screen; pY is left unchanged so this button shares
		// the first row.
		pX = ConfigScreen.SCREENWIDTH / 2 - pWidth / 2;
		this.btnMyVideos_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight,
				btnMyVideos,
				this.menuActivity.getVertexBufferObjectManager());
		this.btnMyVideos_SP.setmIButtonSprite(this);
		this.mainScene.registerTouchArea(this.btnMyVideos_SP);
		this.mRectangle.attachChild(this.btnMyVideos_SP);

		pWidth = ConfigScreen.SCREENWIDTH * btnRate.getWidth() / 720;
		pHeight = pWidth * btnRate.getHeight() / btnRate.getWidth();
		// The right column is centred on the three-quarter line and then pushed right by
		// DISTANCE_H: on a 720-wide screen the 86-wide rate button lands at 540 - 43 + 61 = 558.
		pX = ConfigScreen.SCREENWIDTH / 2 + ConfigScreen.SCREENWIDTH / 4
				- pWidth / 2 + DISTANCE_H;
		this.btnRate_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight,
				btnRate, this.menuActivity.getVertexBufferObjectManager());
		this.btnRate_SP.setmIButtonSprite(this);
		this.mainScene.registerTouchArea(this.btnRate_SP);
		this.mRectangle.attachChild(this.btnRate_SP);

		pWidth = ConfigScreen.SCREENWIDTH * btnMoreApps.getWidth() / 720;
		pHeight = pWidth * btnMoreApps.getHeight() / btnMoreApps.getWidth();
		pX = ConfigScreen.SCREENWIDTH / 4 - pWidth / 2 - DISTANCE_H;
		// The second row starts DISTANCE_H below the Make Video button, and its three buttons
		// reuse the column formulas of the first row.
		pY = btnMakeVideo_SP.getY() + btnMakeVideo_SP.getHeight() + DISTANCE_H;
		this.btnMore_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight,
				btnMoreApps,
				this.menuActivity.getVertexBufferObjectManager());
		this.btnMore_SP.setmIButtonSprite(this);
		this.mainScene.registerTouchArea(this.btnMore_SP);
		this.mRectangle.attachChild(this.btnMore_SP);

		pWidth = ConfigScreen.SCREENWIDTH * btnShare.getWidth() / 720;
		pHeight = pWidth * btnShare.getHeight() / btnShare.getWidth();
		pX = ConfigScreen.SCREENWIDTH / 2 - pWidth / 2;
		this.btnShare_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight,
				btnShare, this.menuActivity.getVertexBufferObjectManager());
		this.btnShare_SP.setmIButtonSprite(this);
		this.mainScene.registerTouchArea(this.btnShare_SP);
		this.mRectangle.attachChild(this.btnShare_SP);

		pWidth = ConfigScreen.SCREENWIDTH * btnMoreGames.getWidth() / 720;
		pHeight = pWidth * btnMoreGames.getHeight() / btnMoreGames.getWidth();
		pX = ConfigScreen.SCREENWIDTH / 2 + ConfigScreen.SCREENWIDTH / 4
				- pWidth / 2 + DISTANCE_H;
		this.btnMoreGames_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight,
				btnMoreGames,
				this.menuActivity.getVertexBufferObjectManager());
		this.btnMoreGames_SP.setmIButtonSprite(this);
		this.mainScene.registerTouchArea(this.btnMoreGames_SP);
		this.mRectangle.attachChild(this.btnMoreGames_SP);

		pWidth = ConfigScreen.SCREENWIDTH * btnMenu.getWidth() / 720;
		pHeight = pWidth * btnMenu.getHeight() / btnMenu.getWidth();
		// The menu button sits in the top-right corner, half its own width in from the right edge
		// and one height down: on a 720-wide screen it is 39 wide, so x = 720 - 39 - 19.5 = 661.5
		// and y = 39.
		pX = ConfigScreen.SCREENWIDTH - pWidth - pWidth / 2;
		pY = pHeight;
		this.btnMenu_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight,
				btnMenu, this.menuActivity.getVertexBufferObjectManager());
		this.btnMenu_SP.setmIButtonSprite(this);
		this.mainScene.registerTouchArea(this.btnMenu_SP);
		this.mRectangle.attachChild(this.btnMenu_SP);

		// Counts menu builds in shared preferences, starting from a default of 1. With no stored
		// value, the first build hides the button and stores 2, the second hides it and stores 3,
		// and every later build shows and animates it. While hidden, the button stays registered
		// as a touch area.
		int showMenu = SharePrefUtils.getInt("MOREAPPS_SHOW", 1);
		if (showMenu <= 2) {
			showMenu++;
			this.btnMenu_SP.setAlpha(0f);
			SharePrefUtils.putInt("MOREAPPS_SHOW", showMenu);
		} else {
			this.btnMenu_SP.setAlpha(1f);
			animationMenu(btnMenu_SP);
		}

	}

	/**
	 * Loops forever on the given sprite: four quick shakes of 5 pixels right and back, at 0.1 s
	 * per move (0.8 s), then four pulses down to 0.8 scale and back (0.8 s), then a 2 s pause. The
	 * start x is read when this is called, so the sprite must already be in place.
	 */
	private void animationMenu(Sprite btnMenu) {
		float pX_Start = btnMenu.getX();
		float pX_End = btnMenu.getX() + 5;
		float pDuration = 0.1f;
		MoveXModifier moveXModifier = new MoveXModifier(pDuration, pX_Start,
				pX_End);
		MoveXModifier moveXModifier2 = new MoveXModifier(pDuration, pX_End,
				pX_Start);
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
				moveXModifier, moveXModifier2);
		LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
				mSequenceEntityModifier, 4);

		float pScale_From = 1.0f;
		float pScale_End = 0.8f;
		ScaleModifier mScaleModifier = new ScaleModifier(pDuration,
				pScale_From, pScale_End);
		ScaleModifier mScaleModifier2 = new ScaleModifier(pDuration,
				pScale_End, pScale_From);
		SequenceEntityModifier mSequenceEntityModifier2 = new SequenceEntityModifier(
				mScaleModifier, mScaleModifier2);
		LoopEntityModifier mLoopEntityModifier2 = new LoopEntityModifier(
				mSequenceEntityModifier2, 4);

		SequenceEntityModifier mSequenceEntityModifier3 = new SequenceEntityModifier(
				mLoopEntityModifier, mLoopEntityModifier2);
		DelayModifier mDelayModifier = new DelayModifier(2f);
		SequenceEntityModifier mSequenceEntityModifier4 = new SequenceEntityModifier(
				mSequenceEntityModifier3, mDelayModifier);

		LoopEntityModifier mLoopEntityModifier3 = new LoopEntityModifier(
				mSequenceEntityModifier4);
		btnMenu.registerEntityModifier(mLoopEntityModifier3);
	}

	/**
	 * Registers an endless loop that turns the sprite one full rotation every 5 seconds.
	 */
	private void animationRotatePhoto(Sprite photo_SP) {
		RotationModifier modifier = new RotationModifier(5f, 0, 360);
		LoopEntityModifier mLoopEntityModifier2 = new LoopEntityModifier(
				modifier);
		photo_SP.registerEntityModifier(mLoopEntityModifier2);
	}

	/**
	 * The press, release, move and move-out callbacks take no action and return null; only onClick
	 * responds to buttons.
	 */
	@Override
	public Sprite onDown(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onUp(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onMove(Sprite mSprite) {
		return null;
	}

	/**
	 * Matches the tapped sprite by reference against the stored button fields, so it only
	 * recognises sprites created by the latest attach. Every branch returns null.
	 */
	@Override
	public Sprite onClick(Sprite mSprite) {
		if (mSprite == btnMakeVideo_SP) {
			menuActivity.pickImage();
		} else if (mSprite == btnMyVideos_SP) {
			// My Videos opens only when isPermissionAllow returns true for reading external
			// storage, checked with request code 101; otherwise nothing else happens here.
			UtilLib.getInstance().handlerDoWork(new IHandler() {

				@Override
				public void doWork() {
					if (UtilLib.getInstance().isPermissionAllow(menuActivity, 101, "android.permission.READ_EXTERNAL_STORAGE")) {
						menuActivity.myVideos();
					}
				}
			});
		} else if (mSprite == btnMenu_SP) {
			UtilLib.getInstance().handlerDoWork(new IHandler() {

				@Override
				public void doWork() {
					menuActivity.toggleSlideMenu();
				}
			});
		} else if (mSprite == btnRate_SP) {
			// Rate opens the details for this app's own package; the two store-list branches pass
			// different search terms; share passes a store link built from the package name.
			UtilLib.getInstance().showDetailApp(menuActivity,
					menuActivity.getPackageName());
		} else if (mSprite == btnMore_SP) {
			UtilLib.getInstance().nextMyListAppOnGooglePlay(menuActivity,
					"Best+Photo+Editor");
		} else if (mSprite == btnMoreGames_SP) {
			UtilLib.getInstance().nextMyListAppOnGooglePlay(menuActivity,
					"BAZOOKA");
		} else if (mSprite == btnShare_SP) {
			UtilLib.getInstance().showDialogShare(
					menuActivity,
					"https://play.google.com/store/apps/details?id="
							+ menuActivity.getPackageName());
		}
		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {
		return null;
	}

}
