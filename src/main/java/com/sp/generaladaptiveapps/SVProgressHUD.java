/*
 * Shows a short message in a dialog that has no title and a transparent window, so only the
 * label's semi-transparent black box is visible. A task posted to the main thread's handler then
 * dismisses the dialog after the given number of seconds.
 */
package com.sp.generaladaptiveapps;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

public class SVProgressHUD {
	
	// Shows the message over the game, without a progress indicator, and removes it after duration seconds.
	public static void showInViewWithoutIndicator(Context context, String string, float duration){
		// The padding is given in dp and scaled by the display density; for example, 24 dp becomes
		// 48 px at density 2.
		float dp = context.getResources().getDisplayMetrics().density;
		TextView label = new TextView(context);
		label.setText(string);
		label.setTextColor(Color.WHITE);
		label.setGravity(Gravity.CENTER);
		label.setPadding((int)(24*dp), (int)(16*dp), (int)(24*dp), (int)(16*dp));
		label.setBackgroundColor(Color.argb(204, 0, 0, 0));
		
		final Dialog hud = new Dialog(context);
		hud.requestWindowFeature(Window.FEATURE_NO_TITLE);
		hud.setContentView(label);
		hud.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		hud.show();
		// The handler runs on the main looper, so the dismissal happens on the UI thread whichever
		// thread called; a duration of 0.75 gives a 750 ms delay.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				hud.dismiss();
			}
		}, (long)(duration*1000));
	}
}
