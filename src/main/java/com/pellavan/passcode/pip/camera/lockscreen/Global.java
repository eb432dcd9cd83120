package com.pellavan.passcode.pip.camera.lockscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * State shared by the settings screens and the lock screen, and the helpers they call.
 */
public class Global {

	// Ad unit ids handed to the ad stand-in in stubs/.
	public static String interstial = "interstitial";
	public static String banner1 = "banner";
	// "1" sends the help row to DeveloperHelpActivity rather than to a store page.
	public static String isaddnetwork = "1";

	public static Bitmap tmpbitmap;
	public static boolean passcode, Sound, vibrate, setpasscode;
	// The first round's PIN while a new one is being chosen.
	public static String temppasscode = "";

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static String encodeTobase64(Bitmap image) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
	}

	public static Bitmap decodeBase64(String input) {
		byte[] bytes = Base64.decode(input, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
