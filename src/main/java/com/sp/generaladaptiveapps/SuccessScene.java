/*
 * Saves the pass as soon as the scene is constructed, shows which level was passed, and waits for
 * any touch down to open a game scene. That game scene reads the level just saved.
 */
package com.sp.generaladaptiveapps;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

//the level is passed: the saved level goes up by one, up to the final level; a tap plays it
public class SuccessScene extends Scene implements IOnSceneTouchListener{
	BaseActivity activity;
	
	public SuccessScene(){
		setBackground(new Background(0.97541f, 0.967213f, 0.913934f));
		activity=BaseActivity.getSharedInstance();
		SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
		int level=preferences.getInt("currentLevel", 1);
		SharedPreferences.Editor editor = preferences.edit();
		// Math.min holds the saved level at FINAL_LEVEL; level 7 saves 8, while passing level 150,
		// which the tests treat as final, saves 150 again.
		editor.putInt("currentLevel", Math.min(level+1, activity.FINAL_LEVEL));
		// commit is synchronous, so the new level is stored before the next game scene reads it.
		editor.commit();
		
		// The title uses the level read before the update, so it names the level that was just
		// passed.
		Text title=new Text(0, 0, activity.mFontLarge, "LEVEL "+level+" PASSED", activity.getVertexBufferObjectManager());
		title.setPosition(activity.CAMERA_WIDTH/2f-title.getWidth()/2, activity.CAMERA_HEIGHT*0.4f);
		this.attachChild(title);
		setOnSceneTouchListener(this);
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent){
		if(pSceneTouchEvent.isActionDown()){
			BaseActivity.sm.getCurrScene().detachChildren();
			BaseActivity.sm.getCurrScene().dispose();
			BaseActivity.sm.setGameScene();
		}
		return true;
	}
}
