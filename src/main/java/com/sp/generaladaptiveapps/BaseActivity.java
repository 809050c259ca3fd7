package com.sp.generaladaptiveapps;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;
import com.parse.ParseAnalytics;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The single game activity. It sets up the AndEngine camera, fonts and sounds, Play Games sign-in,
 * in-app billing, ads, and the stored progress and sound preferences.
 */
public class BaseActivity extends SimpleBaseGameActivity implements 
GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{
	
	//reference to this activity
	public static BaseActivity instance;
	
	// camera size is set in onCreateEngineOptions()
	public float CAMERA_WIDTH = 480;
	public float CAMERA_HEIGHT = 800;	
		
	//override of singleton for this BaseActivity
	public static BaseActivity getSharedInstance(){
		return instance;
	}	
	
	//the main camera
	public Camera mCamera;		
	
		
	//current screen the user is viewing
	public Scene mCurrentScene;	

	public static SceneManager sm;	

	public Font mFontWhite;//medium
	
	public Font mFontLarge;//large
	
	public Font mFontRemoveAds;//removeAdsLabel
	
	public Font mFontMedalAndLevelLabel;//medalAndLevelLabel
	
	public Font mFontCurrentLevel;//currentLevel
		
	public Font mFontPlayLevel;//playLevelLabel
	
	public Font mFontWhiteLarge;
	
	public Font mFontCircleBackground;
	
	public Font mFontDotLabel;
	
	public Font mFontRed;//skiplevellabel

	//google plus play games services
	public GoogleApiClient mGoogleApiClient; 
	
	//for activity on result
	private static final int RC_SIGN_IN = 9001;
	
	//in app billing
	IInAppBillingService mService;
	private ServiceConnection mServiceConn;
	
    // interval for showing the interstitial
    public final int SHOW_AD_TIME = 20;
    
    //advertisement banner at bottom of screen
    public static AdView adView;
    
    //interstitial ad, full screen
    public InterstitialAd interstitial;
    
    //final level in the app
    public final int FINAL_LEVEL = 150;
    
    
    
    
	
	// This is where you can set some stuff that is dependent on 
	// the device's screen size 
	// Here we use it to set camera width and height, which is used 
	// in the engine options.
	@Override
	public EngineOptions onCreateEngineOptions() {
		
		DisplayMetrics d = new DisplayMetrics();
		((WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(d);
		
		// the camera takes the screen width and height pixels of the device
		CAMERA_WIDTH = d.widthPixels;
		CAMERA_HEIGHT = d.heightPixels;
		// getSharedInstance() returns null until this method has run.
		instance = this;
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		// The camera and resolution policy both use the device's pixel size, so the ratio always
		// matches the screen. For example, a 1080x1920 display gives a 1080x1920 camera with no
		// letterboxing.
		EngineOptions eg = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT),mCamera);				
		eg.getTouchOptions().setNeedsMultiTouch(true);
	
		return eg;
	}
		
	
	//activity life cycle (onCreate)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);			
		try {
			// Forces AsyncTask's class to load on the main thread so its static handler binds to
			// the main looper. Any failure is ignored.
			Class.forName("android.os.AsyncTask");
		} catch (Throwable ignore) {
			// ignored
		}		
		
		//setting up or initializing google services, parse data, google in app billing
		setupDataInits();
		
		//setting up the advertisement banner
		setupAds();
	}	
	
	
	
	//sound pool components and booleans
	private SoundPool menuSoundPool;//play menu
	private int menuSoundId;
	private boolean menuSoundLoaded = false;
	
	private SoundPool dotSoundPool;//dot push
	private int dotSoundId;
	private boolean dotSoundLoaded = false;	
	
	private SoundPool successSoundPool;//success
	private int successSoundId;
	private boolean successSoundLoaded = false;
	
	private SoundPool failSoundPool;//failure
	private int failSoundId;
	private boolean failSoundLoaded = false;

	
	
	//load game resources
	@Override
	protected void onCreateResources() {
		
		//loading media resources
				menuSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
				// Each effect gets its own pool of up to 5 streams on the music stream. load
				// returns at once, and the listener later marks the sample playable.
				menuSoundId = menuSoundPool.load(getBaseContext(), R.raw.play_menu_sound, 1);
				menuSoundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {
					@Override
					public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
						menuSoundLoaded = true;
					}
				});			
		
				dotSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
				dotSoundId = dotSoundPool.load(getBaseContext(), R.raw.play_dot_sound, 1);
				dotSoundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {
					@Override
					public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
						dotSoundLoaded = true;
					}
				});	
				
				successSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
				successSoundId = successSoundPool.load(getBaseContext(), R.raw.play_success_sound, 1);
				successSoundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {
					@Override
					public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
						successSoundLoaded = true;
					}
				});			
				
				failSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
				failSoundId = failSoundPool.load(getBaseContext(), R.raw.play_fail_sound, 1);
				failSoundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {
					@Override
					public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
						failSoundLoaded = true;
					}
				});	
		
				
	    // create the fonts at different sizes			
		//dp is used so that the dimensions fit within the pixel density size of the specific android tablet or smartphone
		float dp = getResources().getDisplayMetrics().density;
		
		
		//REMOVE ADS LABEL FONT DETAILS
		int remove_ads_label_font_size = (int)(16*dp);
		mFontRemoveAds = FontFactory.create(getFontManager(),getTextureManager(),256,256,Typeface.create(Typeface.DEFAULT, Typeface.BOLD),remove_ads_label_font_size);
		mFontRemoveAds.load();	
		
		
		//MEDAL AND LEVEL LABEL FONT DETAILS
		int medal_and_level_label_font_size = (int)(12*dp);
		mFontMedalAndLevelLabel = FontFactory.create(getFontManager(),getTextureManager(),256,256,Typeface.create(Typeface.DEFAULT, Typeface.BOLD),medal_and_level_label_font_size);
		mFontMedalAndLevelLabel.load();			
		
		
		//CURRENT LEVEL LABEL FONT DETAILS
		int current_level_font_size = (int)(16*dp);
		mFontCurrentLevel = FontFactory.create(getFontManager(),getTextureManager(),256,256,Typeface.create(Typeface.DEFAULT, Typeface.BOLD),current_level_font_size);
		mFontCurrentLevel.load();		
		
		
		//PLAY LEVEL LABEL FONT DETAILS
		int play_level_label_font_size = (int)(10*dp);
		mFontPlayLevel = FontFactory.create(getFontManager(),getTextureManager(),256,256,Typeface.create(Typeface.DEFAULT, Typeface.BOLD),play_level_label_font_size);
		mFontPlayLevel.load();	
		
		
		//CIRCLE BACKGROUND FONT DETAILS
		int circle_background_font_size = (int)(40*dp);
		// The 30dp and 40dp fonts get larger 256x512 or 512x512 textures so their bigger glyphs
		// fit.
		mFontCircleBackground = FontFactory.create(getFontManager(),getTextureManager(),256,512,Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD),circle_background_font_size,Color.WHITE);
		mFontCircleBackground.load();
		
		
		//DOT LABEL FONT DETAILS
		int dot_label_font_size = (int)(40*dp);
		mFontDotLabel = FontFactory.create(getFontManager(),getTextureManager(),512,512,Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD),dot_label_font_size,Color.WHITE);
		mFontDotLabel.load();		
		
		
		//SKIP LEVEL LABEL FONT DETAILS
		int skip_level_label_font_size = (int)(16*dp);
		// Fully opaque red, given as ARGB 255, 237, 22, 77.
		mFontRed = FontFactory.create(getFontManager(),getTextureManager(),256,256,Typeface.create(Typeface.DEFAULT, Typeface.BOLD),skip_level_label_font_size,Color.argb(255, 237, 22, 77));
		mFontRed.load();					
		
		
		// LEVEL LABEL SUCCESSFUL FONT DETAILS
		int level_label_font_size = (int)(30*dp);
		mFontLarge = FontFactory.create(getFontManager(),getTextureManager(),256,512,Typeface.create(Typeface.DEFAULT, Typeface.NORMAL),level_label_font_size);
		mFontLarge.load();		
				
				
	}
	
	

	// this is called when the game is launched
	// it handles the displaying of the first scene.
	@Override
	protected Scene onCreateScene() {
		// prepares the scene manager
		SceneManager.init(this);				
		// sm is static and is assigned only here, so scene switches elsewhere need onCreateScene
		// to have run.
		sm = SceneManager.getManager();

		// display the splash scene at game launch
		sm.setSplashScene();		
		
		return sm.getCurrScene(); // we just set it to the manager's current scene.
	}
	
	
	
	//activity life cycles (onStart, onStop, onPause, onResume)
	//used for background music
	private MediaPlayer mediaPlayerMusic;
	private boolean playOnResume = false; //for when the activity is to-start from pause
		
	
	@Override
	protected void onStart() {
		super.onStart();		
		// mGoogleApiClient is built in onCreate, which always runs before onStart.
		mGoogleApiClient.connect();
	}
	
	@Override
	protected void onStop() {
		super.onStop();			
	}
	
	@Override
	protected void onPause() {
		super.onPause();		
		
		//to stop the background music
		if (mediaPlayerMusic != null && mediaPlayerMusic.isPlaying()) {
			try{
				mediaPlayerMusic.pause();
			}catch(Exception e){
				
			}
			
			// Records that music was playing, so onResume restarts only music that the pause
			// interrupted, not music paused by stopMusic.
			playOnResume = true;//prepares the music to start in onResume()
		}			
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();		
		
		//replays the background music after activity pause
		if(playOnResume && mediaPlayerMusic != null) {			
			try{
				mediaPlayerMusic.start();
			}catch(Exception e){
				
			}
			
			playOnResume = false;
		}		
		
	}	
	
	
	//google account sign in - on failure to successful log in
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// resolveConnectionFailure attempts (if a sign-in error) to resolve connection failures
		BaseGameUtils.resolveConnectionFailure(this, mGoogleApiClient, connectionResult, RC_SIGN_IN, getString(R.string.signin_other_error));
		
	}
	
	@Override
	public void onConnected(Bundle connectionHint) {
	
	}

	@Override
	public void onConnectionSuspended(int cause) {
		
	}
	
	
	public void setupDataInits(){
		//publishing stats and analytic parse data (external website)
		try{
			// Analytics failures are swallowed so they never stop startup.
			ParseAnalytics.trackAppOpenedInBackground(getIntent());
		}catch(Exception ex){
			
		}		
		
		//initializing and connecting to google in app billing for the first time
		//when connected, it will check and see if service is available
		mServiceConn = new ServiceConnection() {
		   @Override
		   public void onServiceDisconnected(ComponentName name) {
		       mService = null;
		   }
		
		   @Override
		   public void onServiceConnected(ComponentName name, 
		      IBinder service) {
		       mService = IInAppBillingService.Stub.asInterface(service);
		   }
		};	
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// The service intent needs an explicit package, since Android 5.0 and later reject binding
		// with implicit service intents.
		serviceIntent.setPackage("com.android.vending");
		bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);		
		
		//connection and initialization of google play services
		mGoogleApiClient = new GoogleApiClient.Builder(this)
        .addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this).addApi(Plus.API)
        .addScope(Plus.SCOPE_PLUS_LOGIN)
        .addApi(Games.API).addScope(Games.SCOPE_GAMES).build();	
	    
		
	    //application parameters and values, various tracks and keeping of the preferences
		//of the user in using the app (e.g. levels passed, ad preferences, sound preferences)
		//initializing of the values
	    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        SharedPreferences.Editor editor = preferences.edit();
        
        // currentLevel is kept at 1 or above. A missing key reads as 0 and is stored as 1.
        int initialValue = preferences.getInt("currentLevel", 0);
        if(initialValue<=0){
        	editor.putInt("currentLevel", 1);
        	editor.commit();
        }//END if(initialValue<=0)
        
        
        // After this block "shouldShowAds" holds exactly "YES" or "NO". A missing or unrecognised
        // value becomes "YES", so ads show until a remove-ads purchase stores "NO".
        String shouldShowAds = preferences.getString("shouldShowAds", null);
        if(shouldShowAds==null){
        	shouldShowAds = "YES";
    		editor.putString("shouldShowAds", "YES");
        	editor.commit();
        }//END if(shouldShowAds==null)
        
        else if(shouldShowAds.equals("NO") || shouldShowAds.equals("YES")){        	
        }//END else if(shouldShowAds.equals("NO") || shouldShowAds.equals("YES"))
        
        else{
    		editor.putString("shouldShowAds", "YES");
        	editor.commit();
        }//END else
        
        // Sound defaults to "ON". The play methods call equals on this value and rely on it being
        // set here.
        if(preferences.getString("sound", null)==null){
        	editor.putString("sound", "ON");
        	editor.commit();
        }//END if(preferences.getString("sound", null)==null)
		
	}//END public void setupDataInits()	
	
	
	//advertisement banner set up on activity creation
	public void setupAds(){	
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());        
        String shouldShowAds = preferences.getString("shouldShowAds", null);
        
		// The banner, the rebuilt surface and the interstitial exist only when "shouldShowAds" is
		// "YES". Otherwise adView and interstitial stay null and the engine's default content view
		// is kept.
		if(shouldShowAds!=null){
			if(shouldShowAds.equals("YES")){//only if the user has not already removed ads
								
				// Layout setup for bannerads, we set a FrameLayout
				// and settings its view as ContentView
				final FrameLayout frameLayout = new FrameLayout(this);
				final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				  FrameLayout.LayoutParams.MATCH_PARENT,
				  FrameLayout.LayoutParams.MATCH_PARENT);	    
		
				adView = new AdView(this);
				adView.setAdSize(AdSize.SMART_BANNER);
			    adView.setAdUnitId("ADMOB_BANNER_AD_UNIT_ID_PLACEHOLDER");
			    
			    final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
			    		FrameLayout.LayoutParams.WRAP_CONTENT,
			    		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
			    		
			   	   
			    mRenderSurfaceView = new RenderSurfaceView(this);
				// The engine's own surface view is replaced by a new one bound to mEngine, so this
				// must run after super.onCreate has created the engine. The game then draws inside
				// the FrameLayout, with the banner added on top of it.
				mRenderSurfaceView.setRenderer(mEngine, this);
			    
			    //AdRequest
			    AdRequest adRequest = new AdRequest.Builder().build();
			    
			    final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
		    		FrameLayout.LayoutParams.MATCH_PARENT,
		    		FrameLayout.LayoutParams.MATCH_PARENT);

				frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
				frameLayout.addView(adView, adViewLayoutParams);
				
				this.setContentView(frameLayout, frameLayoutLayoutParams);
				 
				    adView.loadAd(adRequest);				
				    
					//re-layout the frame once the banner has loaded
				    adView.setAdListener(new AdListener() {
						@Override
						public void onAdLoaded() {
						    super.onAdLoaded();						    
		
						    // The banner's size is known only after it loads, so the frame is laid
						    // out again on the UI thread to place it at the bottom.
						    runOnUiThread(new Runnable(){
						        public void run() {
						           frameLayout.requestLayout();
						        }
						    });
						}
		
						@Override
						public void onAdFailedToLoad(int errorCode) {
							super.onAdFailedToLoad(errorCode);
						}
				    });
				    
				    //initializing the interstitial, full screen ad
		    		interstitial = new InterstitialAd(this);
		    	    interstitial.setAdUnitId("ADMOB_INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER");
		    	    
		    	    AdRequest interAdRequest = new AdRequest.Builder().build();
		    	    interstitial.loadAd(interAdRequest);
		    	    
		    	    //loads the next interstitial once the current one is closed
		    	    interstitial.setAdListener(new AdListener() {
		    	        @Override
		    	        public void onAdClosed() {
		    	            super.onAdClosed();
		    	            
		    	            // An interstitial can be shown once, so a new request is made as soon
		    	            // as it closes to keep the next one ready.
		    	            AdRequest interAdRequest = new AdRequest.Builder().build();
		    	            interstitial.loadAd(interAdRequest);
		    	        }
		    	    });
		    	    
			}//END if(shouldShowAds.equals("YES"))
		}//END if(shouldShowAds!=null)
		
	}//END public void setupAds()	
	
	
	//loads in app billing products for the purchase
	public void queryForProducts(){
		ArrayList<String> skuList = new ArrayList<String> ();
	    skuList.add("spremoveads");
	    skuList.add("spskiplevel");
	    skuList.add("spunlockalllevels");
	    Bundle querySkus = new Bundle();
	    querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
	    try {
			// Queries billing API version 3 for details of the three in-app SKUs. The details list
			// is read only when RESPONSE_CODE is 0.
			Bundle skuDetails = mService.getSkuDetails(3, getPackageName(), "inapp", querySkus);
		    int response = skuDetails.getInt("RESPONSE_CODE");
		    if (response == 0) {
		       ArrayList<String> responseList
		          = skuDetails.getStringArrayList("DETAILS_LIST");
		       for (String thisResponse : responseList) {
		    	   JSONObject object = null;
					try {
						object = new JSONObject(thisResponse);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					String sku = null;
					try {
						sku = object.getString("productId");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
		           if(sku.equals("remove_ads")){
		        	   
		           }//END if(sku.equals("remove_ads"))
		           
		           else if(sku.equals("skip_level")){
		        	   
		           }//END else if(sku.equals("skip_level"))
		           
		           else if(sku.equals("unlock_all_levels")){
		        	   
		           }//END else if(sku.equals("unlock_all_levels"))
		       }//END for (String thisResponse : responseList)
		    }//END if (response == 0)
		} catch (RemoteException e) {
		}	    
	}//END public void queryForProducts()	
	
	
	//remove ads
	public void purchaseRemoveAds(){
		try {
			// When RESPONSE_CODE is 0, the result holds a purchase intent under BUY_INTENT. Its
			// outcome returns to onActivityResult with request code 1001.
			Bundle buyIntentBundle = mService.getBuyIntent(3, getPackageName(), "spremoveads","inapp","DEVELOPER_PAYLOAD_PLACEHOLDER");
			int response = buyIntentBundle.getInt("RESPONSE_CODE");
			if(response == 0){
				PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
				try {
				    startIntentSenderForResult(pendingIntent.getIntentSender(),
				       1001, new Intent(), Integer.valueOf(0), Integer.valueOf(0),
				       Integer.valueOf(0));
				} catch (SendIntentException e) {
					e.printStackTrace();
				}
			}			
			else if(response==7){
				// Response 7 is ITEM_ALREADY_PURCHASED. The ad-free state is applied as for a
				// fresh purchase: hide the banner, store "NO" and return to the intro scene.
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				
		        // View changes are posted to the UI thread because views can only be changed
		        // there.
		        runOnUiThread(new Runnable() {
		            public void run() {
		                adView.setEnabled(false);
		                adView.setVisibility(View.GONE);
		            }});				
				
				SharedPreferences.Editor editor = preferences.edit();
		    	editor.putString("shouldShowAds", "NO");
		    	editor.commit();	    	
		    	
		    	// The current scene is detached and disposed before the intro scene replaces it.
		    	sm.getCurrScene().detachChildren();
		    	sm.getCurrScene().dispose();
		    	sm.setIntroScene();
			}
		} catch (RemoteException e) {
		}			
	}//END public void purchaseRemoveAds()		
	
	
	//skip level
	public void purchaseSkipLevel(){
		try {
			Bundle buyIntentBundle = mService.getBuyIntent(3, getPackageName(), "spskiplevel","inapp","DEVELOPER_PAYLOAD_PLACEHOLDER");
			int response = buyIntentBundle.getInt("RESPONSE_CODE");
			if(response == 0){
				PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
				try {
				    startIntentSenderForResult(pendingIntent.getIntentSender(),
				       1001, new Intent(), Integer.valueOf(0), Integer.valueOf(0),
				       Integer.valueOf(0));
				} catch (SendIntentException e) {
					e.printStackTrace();
				}
			}
			else if(response==7){
				// Any non-zero response consumes the owned skip item, so an earlier unconsumed
				// copy does not block the next purchase.
				mService.consumePurchase(3, getPackageName(), "spskiplevel");
			}
			else if(response==6){
				mService.consumePurchase(3, getPackageName(), "spskiplevel");
			}
			else{
				mService.consumePurchase(3, getPackageName(), "spskiplevel");
			}
		} catch (RemoteException e) {
			
		}			
	}//END public void purchaseSkipLevel()	
	
	
	//unlock all levels
	public void purchaseUnlockAllLevels(){
		try {
			Bundle buyIntentBundle = mService.getBuyIntent(3, getPackageName(), "spunlockalllevels","inapp","DEVELOPER_PAYLOAD_PLACEHOLDER");
			int response = buyIntentBundle.getInt("RESPONSE_CODE");
			if(response == 0){
				PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
				try {
				    startIntentSenderForResult(pendingIntent.getIntentSender(),
				       1001, new Intent(), Integer.valueOf(0), Integer.valueOf(0),
				       Integer.valueOf(0));
				} catch (SendIntentException e) {
					e.printStackTrace();
				}
			}
			else if(response==7){//ITEM_ALREADY_PURCHASED
				//begin - unlock all level details in google services and prefs, sets it to the final level in the app
				
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		    	SharedPreferences.Editor editor = preferences.edit();
		    	// Owning the unlock moves progress to FINAL_LEVEL (150) and sets "replay" to "NO",
		    	// the same as a completed purchase in onActivityResult.
		    	editor.putInt("currentLevel", FINAL_LEVEL);
		    	editor.putString("replay", "NO");
		    	editor.commit();
		    	
		    	// The score is submitted only while the client is connected. Any failure is
		    	// swallowed so the unlock still completes without Games.
		    	if(mGoogleApiClient.isConnected()){
			    	try{
			    		//update google play services ingame ranking details, sets current highscore to final level highscore
		    			Games.Leaderboards.submitScore(mGoogleApiClient,"LEADERBOARD_ID_PLACEHOLDER",601L);
			    	}catch(Exception ex){
			    		
			    	}
		    	}
		    				    	
		    	//back to main menu
		    	sm.getCurrScene().detachChildren();
		    	sm.getCurrScene().dispose();
		    	sm.setIntroScene();
		    	//end - unlock all level details in google services and prefs, sets it to the final level in the app
	
			}
		} catch (RemoteException e) {
		}			
	}		
	
	
	//list of callbacks onActivityResult
	//used by google play services and in app billing services
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);    
	    
	    // RC_SIGN_IN is the request code passed to resolveConnectionFailure. A successful
	    // resolution retries the connection.
	    if (requestCode == RC_SIGN_IN && resultCode == RESULT_OK) {
            mGoogleApiClient.connect();
        }//END if(requestCode==RC_SIGN_IN)
	    
	    
	    //list of callbacks for the billing services
	    if (requestCode == 1001) {           
	        // 1001 is the request code used by all three purchase methods. The bought item is told
	        // apart by productId in INAPP_PURCHASE_DATA.
	        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
	        try {
				if(resultCode == RESULT_OK) {	
					
					JSONObject jo = new JSONObject(purchaseData);
					String sku = jo.getString("productId");
					
					//removing ads success
					if(sku.equals("spremoveads")){
						
						//hide the banner ad
				        runOnUiThread(new Runnable() {
				            public void run() {
				                adView.setEnabled(false);
				                adView.setVisibility(View.GONE);
				            }});	
				        
				        //setting it in the preferences so that the ad will not show up when the game starts again
				    	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				    	SharedPreferences.Editor editor = preferences.edit();
				    	editor.putString("shouldShowAds", "NO");
				    	editor.commit();			    	
				    	
				    	SVProgressHUD.showInViewWithoutIndicator(this, "ADS HAVE BEEN REMOVED!", 0.75f);
				    }//END if(sku.equals("spremoveads"))
					
					//skipping level success
					else if(sku.equals("spskiplevel")){
						
						SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				    	SharedPreferences.Editor editor = preferences.edit();	    	
				    	// The skip adds one to the stored level, so 7 becomes 8. The fail scene
				    	// then leads on to that level.
				    	int currentLevel = preferences.getInt("currentLevel", 0);
				    	currentLevel++;
				    	editor.putInt("currentLevel", currentLevel);
				    	editor.commit();	    	
				    	
				    	SVProgressHUD.showInViewWithoutIndicator(this, "LEVEL SKIPPED!", 0.75f);
				    	
				    	//moves on to level fail which directs it to next level
				    	sm.getCurrScene().detachChildren();
				    	sm.getCurrScene().dispose();
				    	sm.setFailScene();
				    	
				    	try {
							// Consuming after the level change lets the skip be bought again. A
							// failed consume is ignored.
							mService.consumePurchase(3, getPackageName(), "spskiplevel");
						} catch (RemoteException e) {
							
						}
					}//END else if(sku.equals("spskiplevel"))
					
					//unlocking all levels
					else if(sku.equals("spunlockalllevels")){
						SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				    	SharedPreferences.Editor editor = preferences.edit();
				    	// Same progress change as an already-owned unlock in
				    	// purchaseUnlockAllLevels.
				    	editor.putInt("currentLevel", FINAL_LEVEL);
				    	editor.putString("replay", "NO");
				    	editor.commit();
				    	
				    	if(mGoogleApiClient.isConnected()){
					    	try{
					    		//update google play services ingame ranking details, sets current highscore to final level highscore
				    			Games.Leaderboards.submitScore(mGoogleApiClient,"LEADERBOARD_ID_PLACEHOLDER",601L);
					    	}catch(Exception ex){
					    		
					    	}
				    	}
				    	
				    	SVProgressHUD.showInViewWithoutIndicator(this, "ALL LEVELS UNLOCKED!", 0.75f);
				    	
				    	//back to main menu
				    	sm.getCurrScene().detachChildren();
				    	sm.getCurrScene().dispose();
				    	sm.setIntroScene();
					
					}//END else if(sku.equals("spunlockalllevels"))
				
				}//END if(resultCode == RESULT_OK)
				
				else{		
					//cancel button is pressed so nothing is done
				}//END else
				
			} catch (JSONException e) {
				
			}//END try-catch
	    }//END if(requestCode == 1001)

	}//END onActivityResult	
	
	
	//runs the background music
	//checking of user preference on the background music, whether it is allowed to be running in background
	public void playMusic(){
		runOnUiThread(new Runnable() {
	        public void run() {
	            // Runs on the UI thread. An existing player is rewound to 1 ms and restarted
	            // without reading "sound" again.
	            if (mediaPlayerMusic != null) { //if it had been previously set, we just start it again
	            	mediaPlayerMusic.seekTo(1);//rewind before starting again
	            	try{
	            		mediaPlayerMusic.start();
	            	}catch(Exception ex){
	            		
	            	}
	            }//END if
	            else{
					SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());        
				    String onOffSound = preferences.getString("sound", null);
				    // A new player is created only when "sound" is "ON". Failures while creating
				    // or starting it are swallowed and leave music off.
				    if(onOffSound.equals("ON")){
			            try{
			            	mediaPlayerMusic = MediaPlayer.create(BaseActivity.this.getBaseContext(), R.raw.background_music);
			            	mediaPlayerMusic.start();
			            
			            }catch(Exception ex){     }			    	
			    	
				    }//END if(onOffSound.equals("ON"))	
	            }//END else
	        }//END public void run()
	    });		
	}//END public void playMusic()	
	
	
	//stops the background music
	public void stopMusic(){
		runOnUiThread(new Runnable() {
	        public void run() {
	            if (mediaPlayerMusic != null) {
	            	try{
	            		mediaPlayerMusic.pause();
	            	}catch(Exception ex){	
	            		
	            	}
	            }	            
	        }
	    });	
	}//END public void stopMusic()
	
	
	//plays the menu sound if sound is on and the sample is loaded
	public void playMenuSound(){		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());        
	    String onOffSound = preferences.getString("sound", null);
	    if(onOffSound.equals("ON")){
	    	// SoundPool loads asynchronously, so the sample plays only after its listener has set
	    	// the flag; before that the call does nothing. It plays at full volume on both
	    	// channels, priority 0, no loop and normal rate.
	    	if(menuSoundLoaded){	    	
			    try{
					menuSoundPool.play(menuSoundId, 1f, 1f, 0, 0, 1f);
			    }catch(Exception ex){
			    	
			    }
		    }		    
	    }//END if(onOffSound.equals("ON"))	    
		
	}//END public void playMenuSound()		
	
	
	//plays the dot sound if sound is on and the sample is loaded
	public void playDotSound(){		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());        
	    String onOffSound = preferences.getString("sound", null);
	    if(onOffSound.equals("ON")){
	    	if(dotSoundLoaded){	    	
			    try{
					dotSoundPool.play(dotSoundId, 1f, 1f, 0, 0, 1f);
			    }catch(Exception ex){
			    	
			    }
		    }		    
	    }//END if(onOffSound.equals("ON"))	    
		
	}//END public void playDotSound()		
	
	
	//plays the success sound if sound is on and the sample is loaded
	public void playSuccessSound(){		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());        
	    String onOffSound = preferences.getString("sound", null);
	    if(onOffSound.equals("ON")){
	    	if(successSoundLoaded){	    	
			    try{
					successSoundPool.play(successSoundId, 1f, 1f, 0, 0, 1f);
			    }catch(Exception ex){
			    	
			    }
		    }		    
	    }//END if(onOffSound.equals("ON"))		    
		
	}//END public void playSuccessSound()	
	
	
	//plays the fail sound if sound is on and the sample is loaded
	public void playFailSound(){		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());        
	    String onOffSound = preferences.getString("sound", null);
	    if(onOffSound.equals("ON")){
	    	if(failSoundLoaded){	    	
			    try{
					failSoundPool.play(failSoundId, 1f, 1f, 0, 0, 1f);
			    }catch(Exception ex){
			    	
			    }
		    }		    
	    }//END if(onOffSound.equals("ON"))	    
		
	}//END public void playFailSound()	
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		
		// mService is set only between onServiceConnected and onServiceDisconnected, so unbinding
		// happens only while connected. Exceptions are ignored.
		if (mService != null) {
		    try {
				unbindService(mServiceConn);
			} catch (Exception e) {
				
			}
		}
		
		//releases the sound pools and the background music player
		if (menuSoundPool != null) {
			// All four pools are created together in onCreateResources, so checking menuSoundPool
			// covers the rest.
			menuSoundPool.release();
			dotSoundPool.release();
			successSoundPool.release();
			failSoundPool.release();
		}
		if (mediaPlayerMusic != null) {
			mediaPlayerMusic.release();
		}
	}//END public void onDestroy()

}//END public class BaseActivity extends SimpleBaseGameActivity
