/*
 * Draws the main menu from saved preferences and turns each touch down into at most one action by
 * hit-testing four targets in a fixed order. The constructor reads preferences once, lays out the
 * button and labels in loadResources, registers itself for touches, and starts the music when
 * sound is on. A touch either opens a fresh game scene, flips the stored sound setting together
 * with the music, or hands off to the activity's purchase flows. The remove-ads label exists only
 * if ads were on when the menu was built, so it can be null.
 */
package com.sp.generaladaptiveapps;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;

//the menu: the saved level, PLAY, sound on/off, remove ads and unlock all levels
public class IntroScene extends Scene implements IOnSceneTouchListener{
	BaseActivity activity;
	SharedPreferences preferences;
	Sprite playButton;
	Text soundLabel;
	Text removeAdsLabel;
	Text unlockAllLevelsLabel;
	
	public IntroScene(){
		setBackground(new Background(0.97541f, 0.967213f, 0.913934f));
		activity=BaseActivity.getSharedInstance();
		preferences=PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
		loadResources();
		setOnSceneTouchListener(this);
		
		//the menu starts the background music, unless the sound is off
		if(preferences.getString("sound", "ON").equals("ON")){
			activity.playMusic();
		}
	}
	
	void loadResources(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		BuildableBitmapTextureAtlas menuTex = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ITextureRegion playButtonReg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTex, activity.getAssets(), "play_button.png");
		try {
			menuTex.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0,0));
			menuTex.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		}
		
		float w=activity.CAMERA_WIDTH;
		float h=activity.CAMERA_HEIGHT;
		
		//the saved level, under its label
		Text levelLabel=addCentred(new Text(0, 0, activity.mFontMedalAndLevelLabel, "LEVEL", activity.getVertexBufferObjectManager()), h*0.12f);
		// The number's top is placed at the label's bottom edge, which is why the label is
		// positioned first and its result kept.
		addCentred(new Text(0, 0, activity.mFontCurrentLevel, String.valueOf(preferences.getInt("currentLevel", 1)), activity.getVertexBufferObjectManager()), levelLabel.getY()+levelLabel.getHeight());
		
		//PLAY written on the play button
		playButton=new Sprite(w/2f-playButtonReg.getWidth()/2, h*0.3f, playButtonReg, activity.getVertexBufferObjectManager());
		this.attachChild(playButton);
		Text playLabel=new Text(0, 0, activity.mFontPlayLevel, "PLAY", activity.getVertexBufferObjectManager());
		// This y centres the text vertically on the button: the button's top plus half its height,
		// minus half the label's height.
		addCentred(playLabel, playButton.getY()+playButton.getHeight()/2-playLabel.getHeight()/2);
		
		// The text shows the stored setting, defaulting to ON, and the touch handler rewrites it
		// in the same "SOUND: " format on each toggle.
		soundLabel=addCentred(new Text(0, 0, activity.mFontMedalAndLevelLabel, "SOUND: "+preferences.getString("sound", "ON"), activity.getVertexBufferObjectManager()), h*0.5f);
		
		//remove ads is offered only while the ads show
		if(preferences.getString("shouldShowAds", "YES").equals("YES")){
			removeAdsLabel=addCentred(new Text(0, 0, activity.mFontRemoveAds, "REMOVE ADS", activity.getVertexBufferObjectManager()), h*0.6f);
		}
		
		unlockAllLevelsLabel=addCentred(new Text(0, 0, activity.mFontMedalAndLevelLabel, "UNLOCK ALL LEVELS", activity.getVertexBufferObjectManager()), h*0.7f);
	}
	
	//attaches the text centred across the camera at the height y
	Text addCentred(Text text, float y){
		// Centring uses the text's current width, so a later setText keeps the old left edge; a
		// longer "SOUND: OFF" therefore grows to the right.
		text.setPosition(activity.CAMERA_WIDTH/2f-text.getWidth()/2, y);
		this.attachChild(text);
		return text;
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent){
		// Only touch downs act, and returning false leaves moves and ups unhandled.
		if(!pSceneTouchEvent.isActionDown()){
			return false;
		}
		float x=pSceneTouchEvent.getX();
		float y=pSceneTouchEvent.getY();
		// The targets are tried in this order, and the else chain lets at most one of them fire
		// per touch.
		if(playButton.contains(x, y)){
			activity.playMenuSound();
			BaseActivity.sm.getCurrScene().detachChildren();
			BaseActivity.sm.getCurrScene().dispose();
			BaseActivity.sm.setGameScene();
		}
		else if(soundLabel.contains(x, y)){
			activity.playMenuSound();
			// The new value is the opposite of the stored one, with a missing value treated as ON,
			// so the first toggle stores OFF.
			String sound=preferences.getString("sound", "ON").equals("ON") ? "OFF" : "ON";
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("sound", sound);
			// commit writes synchronously, so the new value is stored before the music changes and
			// before any scene built later reads it.
			editor.commit();
			soundLabel.setText("SOUND: "+sound);
			if(sound.equals("ON")){
				activity.playMusic();
			}else{
				activity.stopMusic();
			}
		}
		else if(removeAdsLabel!=null && removeAdsLabel.contains(x, y)){
			activity.playMenuSound();
			activity.purchaseRemoveAds();
		}
		else if(unlockAllLevelsLabel.contains(x, y)){
			activity.playMenuSound();
			activity.purchaseUnlockAllLevels();
		}
		// Touch downs are consumed even when they miss every target.
		return true;
	}
}
