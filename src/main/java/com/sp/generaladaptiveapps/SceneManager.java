/*
 * A singleton that switches the engine between the splash, intro, game, fail and success scenes.
 * init must run before getManager. Each set method builds a fresh scene, records it as current and
 * hands it to the activity's engine. The outgoing scene is not disposed here, so callers such as
 * the splash scene clean it up first.
 */
package com.sp.generaladaptiveapps;

import org.andengine.entity.scene.Scene;

public class SceneManager {
	
	private static SceneManager sm;
	public static BaseActivity activity;
	
	private Scene mScene;
	private static SplashScene splashScene;
	private static IntroScene introScene;
	private static GameScene gameScene;
	private static SuccessScene successScene;
	private static FailScene failScene;
	
	private SceneManager(){
		
	}
	
	public static void init(BaseActivity pGame){
		activity=pGame;
	}
	
	public static SceneManager getManager(){
		// Refuses to create a manager without an activity, because every set method calls
		// activity.getEngine().
		if (activity==null){throw new IllegalStateException("You must first initialize scenemanager class");}
		if (sm==null){
			sm=new SceneManager();
		}
		return sm;
	}
	
	//go to splash
	public void setSplashScene(){
		splashScene=new SplashScene();
		mScene=splashScene;
		activity.getEngine().setScene(mScene);
	
	}
	
	//go to intro
	public void setIntroScene(){
		introScene=new IntroScene();
		mScene=introScene;
		activity.getEngine().setScene(mScene);
	}
	
	//go to game
	public void setGameScene(){
		gameScene=new GameScene();
		mScene=gameScene;
		activity.getEngine().setScene(mScene);
	}
	
	//go to fail
	public void setFailScene(){
		failScene=new FailScene();
		mScene=failScene;
		activity.getEngine().setScene(mScene);
	}
	
	//go to success
	public void setSuccessScene(){
		successScene=new SuccessScene();
		mScene=successScene;
		activity.getEngine().setScene(mScene);
	}
	/**
	 * Returns the scene from the most recent set call, or null if none has run yet.
	 */
	public Scene getCurrScene(){
		return mScene;
	}

}
