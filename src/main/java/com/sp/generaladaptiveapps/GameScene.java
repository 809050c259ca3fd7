package com.sp.generaladaptiveapps;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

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

//one level: a turning circle with blank dots on it; each tap puts the next numbered dot on it at the bottom.
//A dot that lands closer than one dot size to another fails the level; when all are on, it is passed.
public class GameScene extends Scene implements IOnSceneTouchListener{
	//where a tapped dot lands on the circle: the bottom (angles grow clockwise, y points down)
	static final float LANDING_ANGLE=90;
	
	//level ends since the game started, for the interstitial shown every SHOW_AD_TIME of them
	static int levelEnds=0;
	
	BaseActivity activity;
	SharedPreferences preferences;
	int level;
	/**
	 * These are set in loadResources from the camera width w: radius 0.35w and dot 0.08w. With w
	 * 480 that gives radius 168 and dot 38.4.
	 */
	float centreX, centreY, radius, dotSize;
	float speed;//degrees per second, clockwise when positive
	Sprite circle;
	/**
	 * This holds blanks and sent dots alike, and all of them turn with the circle.
	 */
	ArrayList<CustomSpriteFM> dotsOnCircle=new ArrayList<CustomSpriteFM>();
	/**
	 * Index 0 is the next dot to send.
	 */
	ArrayList<CustomSpriteFM> dotsToSend=new ArrayList<CustomSpriteFM>();
	
	public GameScene(){
		setBackground(new Background(0.97541f, 0.967213f, 0.913934f));
		activity=BaseActivity.getSharedInstance();
		preferences=PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
		level=preferences.getInt("currentLevel", 1);
		loadResources();
		setOnSceneTouchListener(this);
	}
	
	void loadResources(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		BuildableBitmapTextureAtlas gameTex = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ITextureRegion circleReg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTex, activity.getAssets(), "circle.png");
		ITextureRegion dotReg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTex, activity.getAssets(), "dot.png");
		ITextureRegion blankDotReg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTex, activity.getAssets(), "dot_blank.png");
		try {
			gameTex.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0,1));
			gameTex.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		}
		
		float w=activity.CAMERA_WIDTH;
		centreX=w/2f;
		centreY=activity.CAMERA_HEIGHT*0.4f;
		radius=w*0.35f;
		dotSize=w*0.08f;
		
		//the circle spans half the camera width, with the level written on it
		circle=new Sprite(centreX-circleReg.getWidth()/2, centreY-circleReg.getHeight()/2, circleReg, activity.getVertexBufferObjectManager());
		circle.setScale(w*0.5f/circleReg.getWidth());
		this.attachChild(circle);
		Text levelText=new Text(0, 0, activity.mFontCircleBackground, String.valueOf(level), activity.getVertexBufferObjectManager());
		levelText.setPosition(centreX-levelText.getWidth()/2, centreY-levelText.getHeight()/2);
		this.attachChild(levelText);
		
		//higher levels have more dots and turn faster; odd levels turn clockwise, even ones the other way.
		//At most 6 blanks and 13 dots: the circle holds 27 dots a dot size apart, so every level can be passed.
		int blanks=2+level%5;
		int dots=3+level/15;
		// level/2 is integer division, so levels 6 and 7 both add 3.
		speed=(60+level/2)*(level%2==1 ? 1 : -1);
		
		//the blanks are evenly spread, the first half a gap away from where the dots land
		for(int i=0;i<blanks;i++){
			CustomSpriteFM blank=newDot(blankDotReg, null);
			blank.isBlank=true;
			// With 4 blanks they sit at 135, 225, 315 and 405 (that is 45), so the nearest is 45
			// degrees from the landing point.
			putOnCircle(blank, LANDING_ANGLE+180f/blanks+i*360f/blanks);
		}
		
		//the dots to send count down to 1, the next one nearest the circle
		for(int i=dots;i>=1;i--){
			// Index 0 holds the highest number. It is sent first and stands nearest the circle.
			dotsToSend.add(newDot(dotReg, String.valueOf(i)));
		}
		lineUpDotsToSend();
	}
	
	CustomSpriteFM newDot(ITextureRegion dotReg, String label){
		// Dots are attached to the scene, not to the circle, so they follow it through
		// currentAngle rather than through its rotation.
		CustomSpriteFM dot=new CustomSpriteFM(0, 0, dotReg, activity.getVertexBufferObjectManager());
		dot.setScale(dotSize/dotReg.getWidth());
		if(label!=null){
			Text dotLabel=new Text(0, 0, activity.mFontDotLabel, label, activity.getVertexBufferObjectManager());
			dotLabel.setPosition(dot.getWidth()/2-dotLabel.getWidth()/2, dot.getHeight()/2-dotLabel.getHeight()/2);
			dot.attachChild(dotLabel);
		}
		this.attachChild(dot);
		return dot;
	}
	
	/**
	 * givenRadius is set only here, when a dot joins the circle.
	 */
	void putOnCircle(CustomSpriteFM dot, float angle){
		dot.currentAngle=angle;
		dot.givenRadius=radius;
		dotsOnCircle.add(dot);
		moveOnCircle(dot);
	}
	
	void moveOnCircle(CustomSpriteFM dot){
		double angle=Math.toRadians(dot.currentAngle);
		// Angles are in degrees with y pointing down, so 90 is straight below the centre.
		dot.setPosition(centreX+(float)(dot.givenRadius*Math.cos(angle))-dot.getWidth()/2, centreY+(float)(dot.givenRadius*Math.sin(angle))-dot.getHeight()/2);
	}
	
	//the dots to send stand in a column under the circle
	void lineUpDotsToSend(){
		for(int i=0;i<dotsToSend.size();i++){
			CustomSpriteFM dot=dotsToSend.get(i);
			// Each place is 1.5 dot sizes further down. With dot 38.4, the first dot sits 57.6
			// below the circle's bottom point.
			dot.setPosition(centreX-dot.getWidth()/2, centreY+radius+dotSize*1.5f*(i+1)-dot.getHeight()/2);
		}
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed){
		// turn is negative on even levels, and Java's % keeps the sign, so angles stay between
		// -360 and 360.
		float turn=speed*pSecondsElapsed;
		circle.setRotation((circle.getRotation()+turn)%360);
		for(CustomSpriteFM dot:dotsOnCircle){
			dot.currentAngle=(dot.currentAngle+turn)%360;
			moveOnCircle(dot);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent){
		// Only the press counts, and once every dot is sent further taps do nothing.
		if(!pSceneTouchEvent.isActionDown() || dotsToSend.isEmpty()){
			return false;
		}
		activity.playDotSound();
		
		//the distance on the circle from each dot to the landing point
		boolean tooClose=false;
		for(CustomSpriteFM dot:dotsOnCircle){
			// The chord 2r·sin(Δ/2) is the straight distance between the points, whatever the sign
			// or lap of Δ. With r 168 and Δ 13° it is about 38, just under a dot of 38.4.
			double chord=2*radius*Math.sin(Math.toRadians(dot.currentAngle-LANDING_ANGLE)/2);
			// Every dot is checked, and blanks count like sent dots.
			tooClose|=Math.abs(chord)<dotSize;
		}
		// The new dot is placed after the check, so it is never compared with itself.
		putOnCircle(dotsToSend.remove(0), LANDING_ANGLE);
		lineUpDotsToSend();
		
		// tooClose is tested first, so a clashing last dot fails the level.
		if(tooClose){
			activity.playFailSound();
			endLevel(false);
		}
		else if(dotsToSend.isEmpty()){
			activity.playSuccessSound();
			endLevel(true);
		}
		return true;
	}
	
	void endLevel(boolean passed){
		//every SHOW_AD_TIME level ends the interstitial shows, while ads are on and one has loaded
		levelEnds++;
		// levelEnds counts passes and fails alike, across levels, because it is static.
		if(levelEnds%activity.SHOW_AD_TIME==0 && preferences.getString("shouldShowAds", "YES").equals("YES")){
			// isLoaded is checked on the UI thread, at the moment the ad would show.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					if(activity.interstitial!=null && activity.interstitial.isLoaded()){
						activity.interstitial.show();
					}
				}
			});
		}
		
		// The old scene is disposed first, and the next scene reads the saved level anew.
		BaseActivity.sm.getCurrScene().detachChildren();
		BaseActivity.sm.getCurrScene().dispose();
		if(passed){
			BaseActivity.sm.setSuccessScene();
		}else{
			BaseActivity.sm.setFailScene();
		}
	}
}
