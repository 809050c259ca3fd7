package com.sp.generaladaptiveapps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils {
	
	// Starts the resolution of a failed google play services connection for requestCode and returns
	// true; a failure without a resolution shows fallbackErrorMessage in a dialog and returns false.
	public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client, ConnectionResult result, int requestCode, String fallbackErrorMessage){
		// A failure that carries a resolution is handed to Google Play services, and its result
		// comes back to the activity under requestCode.
		if(result.hasResolution()){
			try{
				result.startResolutionForResult(activity, requestCode);
			}catch(IntentSender.SendIntentException e){
				// the resolution could not be sent, so connect again
				client.connect();
			}
			// true is returned even when sending failed, because the reconnect is then under way.
			return true;
		}
		// The OK button only closes the dialog, and no retry follows.
		new AlertDialog.Builder(activity).setMessage(fallbackErrorMessage).setNeutralButton(android.R.string.ok, null).create().show();
		return false;
	}
}
