/*
 * At process start, initializes the Parse SDK with the app's keys. It then saves this device's
 * installation record in the background and subscribes the device to a push channel.
 */
package com.sp.generaladaptiveapps;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParsePush;
import com.parse.SaveCallback;

public class UseParse extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// Has to run before the installation and push calls below, which rely on an initialized
		// client.
		Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");
		ParseInstallation.getCurrentInstallation().saveInBackground();
		try {
			ParsePush.subscribeInBackground("", new SaveCallback() {
				
				@Override
				public void done(ParseException e) {
				}
			});
		} catch (Exception e2) {
		}
		
	}
	
}
