/*
 * Shows a brand logo sized for the screen density, centred on a plain background. After two
 * seconds it frees the logo and its texture and switches to the intro scene. The constructor loads
 * everything at once, so the shared activity and its camera size must already be set.
 */
package com.sp.generaladaptiveapps;

import android.util.DisplayMetrics;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;

public class SplashScene extends Scene{
	BaseActivity activity;
	public SplashScene(){
		setBackground(new Background(0.97541f, 0.967213f, 0.913934f));
		activity=BaseActivity.getSharedInstance();
		loadResources();
	}

	void loadResources(){
		DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenDensity=metrics.densityDpi;
        String imgResLevel;
		// Density buckets: 120 gives _small, 160 gives _normal, 240 gives _large, 320 gives
		// _extralarge, and anything above 320 gives _extraextralarge. Other values, such as 213 or
		// 280, fall back to _normal.
		if (screenDensity==120){
			imgResLevel="_small.png";
			//small screen
			
		}else if (screenDensity==160){
			imgResLevel="_normal.png";
			
		}else if (screenDensity==240){
			imgResLevel="_large.png";
		}else if (screenDensity==320){
			imgResLevel="_extralarge.png";
			
		}else if (screenDensity>320){
			imgResLevel="_extraextralarge.png";
			
		}else{
			imgResLevel="_normal.png";
			
		}
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		BuildableBitmapTextureAtlas mainLogoTex = new BuildableBitmapTextureAtlas (activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// With the base path above and a 160 dpi screen, this loads
		// gfx/splash_screen_brand_normal.png.
		ITextureRegion mainLogoReg= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainLogoTex, activity.getAssets(), "splash_screen_brand"+imgResLevel);
		  try {
		          // Packs the single region into the 2048 atlas with zero spacing and padding. A
		          // build failure is ignored and the scene carries on.
		          mainLogoTex.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0,0));
		          mainLogoTex.load();
		  } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		  }
		  // The scale makes the logo span 75% of the camera width, e.g. 600/400 = 1.5 for an
		  // 800-wide camera and a 400-wide image.
		  float spriteInCameraWidth=activity.CAMERA_WIDTH*.75f;
		  float startScale=spriteInCameraWidth/mainLogoReg.getWidth();
		final Sprite mainLogo=new Sprite(0, 0,mainLogoReg, activity.getVertexBufferObjectManager());
		  mainLogo.setScale(startScale);
		  // Centring uses the unscaled size, which works because scaling happens about the
		  // sprite's centre. With an 800-wide camera and a 400-wide image, x = 400 - 200 = 200,
		  // and the 1.5 scale then spreads the logo from 100 to 700.
		  mainLogo.setPosition(activity.CAMERA_WIDTH/2f-mainLogo.getWidth()/2,activity.CAMERA_HEIGHT/2f-mainLogo.getHeight()/2);
		  this.attachChild(mainLogo);
		// Registered on this scene, so it counts only while this scene is updated, and it fires
		// after two seconds.
		TimerHandler delayLaunch = new TimerHandler(2, true, new ITimerCallback() {@Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                    // Sprite cleanup and texture unloading sit in separate try blocks, so a
                    // failure in one still lets the other run and the move to the intro happen.
                    try {
                            mainLogo.detachSelf();
                            mainLogo.dispose();
                            
                    } catch (Exception e) {
                            
                    }
                    try {
                            if (mainLogoTex!=null){
                                    mainLogoTex.unload();
                            }
                    } catch (Exception e) {
                         
                    }
                    goToIntro();
            }
		});
		registerUpdateHandler(delayLaunch); 
	}
	
	/**
	 * The current scene is this splash scene, because setSplashScene made it current. Its children
	 * are detached and it is disposed before setIntroScene replaces it.
	 */
	protected void goToIntro() {
		BaseActivity.sm.getCurrScene().detachChildren();
		BaseActivity.sm.getCurrScene().dispose();
		BaseActivity.sm.setIntroScene();
	}
}
