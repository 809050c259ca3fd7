/*
 * Builds the failure screen from the shared activity and the saved level, and handles its own
 * touches as its own scene touch listener. The level read from preferences is only displayed and
 * never written here, so a replay plays whatever level is saved when the new game scene is built.
 */
package com.sp.generaladaptiveapps;

import android.preference.PreferenceManager;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

//the level is failed: a tap plays the saved level again, SKIP LEVEL buys the way to the next one
public class FailScene extends Scene implements IOnSceneTouchListener{
	BaseActivity activity;
	Text skipLevelLabel;
	
	public FailScene(){
		setBackground(new Background(0.97541f, 0.967213f, 0.913934f));
		activity=BaseActivity.getSharedInstance();
		// A missing value falls back to level 1, the same default the game scene uses.
		int level=PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).getInt("currentLevel", 1);
		
		Text title=new Text(0, 0, activity.mFontLarge, "LEVEL "+level+" FAILED", activity.getVertexBufferObjectManager());
		title.setPosition(activity.CAMERA_WIDTH/2f-title.getWidth()/2, activity.CAMERA_HEIGHT*0.4f);
		this.attachChild(title);
		skipLevelLabel=new Text(0, 0, activity.mFontRed, "SKIP LEVEL", activity.getVertexBufferObjectManager());
		skipLevelLabel.setPosition(activity.CAMERA_WIDTH/2f-skipLevelLabel.getWidth()/2, activity.CAMERA_HEIGHT*0.6f);
		this.attachChild(skipLevelLabel);
		setOnSceneTouchListener(this);
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent){
		if(pSceneTouchEvent.isActionDown()){
			// The hit test uses the label's own bounds, so any touch down outside them counts as a
			// replay, even one on the title.
			if(skipLevelLabel.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())){
				activity.purchaseSkipLevel();
			}else{
				// The manager's current scene is emptied and disposed before the game scene
				// replaces it, so this scene must not be used after the tap.
				BaseActivity.sm.getCurrScene().detachChildren();
				BaseActivity.sm.getCurrScene().dispose();
				BaseActivity.sm.setGameScene();
			}
		}
		// Every touch is consumed, including moves and ups that do nothing.
		return true;
	}
}
