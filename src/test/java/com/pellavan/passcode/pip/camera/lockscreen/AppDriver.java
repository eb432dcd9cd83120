/*
 * Test helpers that reach the app's screens the way a user would. launchSettings resolves the
 * package's launcher intent, start builds whatever activity an intent names through Robolectric,
 * and openRow chains a click to the activity that click requested. screenOff sends the screen-off
 * broadcast, drains the main looper so the receiver runs, and then finds the overlay among the
 * shadow window manager's views. The keypad and text helpers read the lock screen's views and the
 * static fields of LockScreenView.
 */
package com.pellavan.passcode.pip.camera.lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Drives the app as a person does: the launcher's settings screen and its rows, the screen going
 * off, and the keypad.
 */
class AppDriver {

	/**
	 * Indexed by digit value, so '7' - '0' = 7 picks numberbutton7.
	 */
	static final int[] DIGITS = { R.id.numberbutton0, R.id.numberbutton1, R.id.numberbutton2,
			R.id.numberbutton3, R.id.numberbutton4, R.id.numberbutton5, R.id.numberbutton6,
			R.id.numberbutton7, R.id.numberbutton8, R.id.numberbutton9 };

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static Activity_Settings_Second launchSettings() {
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		return (Activity_Settings_Second) start(launch);
	}

	static Activity start(Intent intent) {
		try {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// setup() takes the activity through create, start and resume and makes it visible, so
			// its views and listeners are in place.
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks a settings row and starts the screen it asked for. */
	static Activity openRow(Activity settings, int rowId) {
		settings.findViewById(rowId).performClick();
		// Works only for rows that start an explicit intent; an action-only intent has no
		// component for start to load.
		return start(shadowOf(settings).getNextStartedActivity());
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static LockScreenView screenOff() {
		app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// The broadcast is delivered through the main looper, so the receiver and lock() run only
		// once the looper is idled.
		idle();
		return lockScreen();
	}

	/** The lock screen the window manager added last, or null. */
	static LockScreenView lockScreen() {
		WindowManager wm = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
		LockScreenView shown = null;
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
			// Only views still attached count, and the loop keeps the last match.
			if (view instanceof LockScreenView && view.isAttachedToWindow()) {
				shown = (LockScreenView) view;
			}
		}
		return shown;
	}

	static void type(View lock, String digits) {
		for (char digit : digits.toCharArray()) {
			// Any character other than 0 to 9 indexes outside DIGITS and throws; for example, 'a'
			// - '0' = 49.
			lock.findViewById(DIGITS[digit - '0']).performClick();
		}
	}

	static LockPageAdapter keypad() {
		return (LockPageAdapter) LockScreenView.viewpager.getAdapter();
	}

	static String title(View lock) {
		return ((TextView) lock.findViewById(R.id.enterpassword)).getText().toString();
	}

	/** The top-left pixel of a drawable resource, which tells the placeholders apart. */
	static int pixel(int drawable) {
		// Assumes the resource decodes to a BitmapDrawable. The comparison means something only if
		// the drawables differ at this pixel, which batteryBandsAndCharging checks for two of
		// them.
		return ((BitmapDrawable) app().getResources().getDrawable(drawable)).getBitmap().getPixel(0, 0);
	}

	static int backgroundPixel(View screen) {
		return ((BitmapDrawable) screen.findViewById(R.id.mainbg).getBackground()).getBitmap().getPixel(0, 0);
	}

	static void setPasscodeOn() {
		// Writes the same MyPref key that Activity_SetPassscode's checkbox stores, so the next
		// lock screen asks for the PIN.
		app().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
				.putBoolean("setPasscode_Enable", true).commit();
	}
}
