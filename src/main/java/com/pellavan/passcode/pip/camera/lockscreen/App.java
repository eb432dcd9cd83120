/*
 * Keeps one process-wide lock screen overlay. onCreate registers for screen-off. lock() turns the
 * system keyguard off and adds a full-screen overlay window, and unlock() removes it. Both share
 * the static app and lockScreen fields, so lock() needs onCreate to have run first. A non-null
 * lockScreen means the overlay is in the window manager.
 */
package com.pellavan.passcode.pip.camera.lockscreen;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.view.WindowManager;

/**
 * Shows LockScreenView over everything when the screen goes off; unlock() takes it away.
 */
public class App extends Application {

	private static App app;
	private static LockScreenView lockScreen;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the receiver is registered, because lock() and windowManager() read it.
		app = this;
		registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				lock();
			}
		}, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	// A second screen-off while the lock screen shows adds nothing.
	public static void lock() {
		if (lockScreen != null) {
			return;
		}
		KeyGuardUtil.disableKeyGuard(app);
		lockScreen = new LockScreenView(app);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
				PixelFormat.TRANSLUCENT);
		windowManager().addView(lockScreen, params);
	}

	public static void unlock() {
		if (lockScreen != null) {
			windowManager().removeView(lockScreen);
			// Clearing the field lets the next lock() build and add a new overlay.
			lockScreen = null;
		}
	}

	private static WindowManager windowManager() {
		return (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
	}
}
