package com.pellavan.passcode.pip.camera.lockscreen;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Holds the system keyguard off while the app's own lock screen shows.
 */
public class KeyGuardUtil {

	static KeyguardManager.KeyguardLock keyguardLock;

	public static void disableKeyGuard(Context context) {
		KeyguardManager manager = (KeyguardManager) context
				.getSystemService(Context.KEYGUARD_SERVICE);
		keyguardLock = manager.newKeyguardLock("lockscreen");
		keyguardLock.disableKeyguard();
	}

	public static void reenableKeyGuard() {
		keyguardLock.reenableKeyguard();
	}
}
