/*
 * Checks the settings screen's wiring: the banner ad view when online, the shared typeface, the
 * screen or action each row starts, and back closing the screen. It also checks the toast shown
 * instead of the help page when offline. started() clicks a row and reports the started class
 * name, or the action for an implicit intent.
 */
package com.pellavan.passcode.pip.camera.lockscreen;

import static com.pellavan.passcode.pip.camera.lockscreen.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lockscreen.adnetwork.DeveloperHelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

	private String started(Activity_Settings_Second settings, int id) {
		settings.findViewById(id).performClick();
		Intent intent = shadowOf(settings).getNextStartedActivity();
		// Implicit intents, such as the system password one, have no component, so their action
		// identifies them.
		return intent.getComponent() == null ? intent.getAction()
				: intent.getComponent().getClassName();
	}

	@Test
	public void launcherOpensSettingsWhoseRowsOpenTheirScreens() {
		Activity_Settings_Second settings = launchSettings();

		// With a network present, the banner group's first child must be an AdView.
		assertTrue(((LinearLayout) settings.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
		// assertSame checks that the row uses the very Typeface object the activity holds in
		// clock.
		assertSame(settings.clock, ((TextView) settings.findViewById(R.id.txtsound)).getTypeface());
		assertEquals(Activity_Change_Theme.class.getName(), started(settings, R.id.rel_changelocktheme));
		assertEquals(Activity_SetPassscode.class.getName(), started(settings, R.id.rel_setpasscode));
		assertEquals(Slash.class.getName(), started(settings, R.id.rel_chnagebackground));
		assertEquals(Activity_Change_Clock_Color.class.getName(), started(settings, R.id.rel_changecockcolor));
		assertEquals(Activity_Change_Date_Color.class.getName(), started(settings, R.id.rel_changedatecolor));
		assertEquals(Activity_Sound.class.getName(), started(settings, R.id.rel_sound));
		assertEquals(DevicePolicyManager.ACTION_SET_NEW_PASSWORD, started(settings, R.id.rel_disablesystemlock));
		// With isaddnetwork at "1", both the help row and the favourite button open
		// DeveloperHelpActivity.
		assertEquals(DeveloperHelpActivity.class.getName(), started(settings, R.id.rel_helpdev));
		assertEquals(DeveloperHelpActivity.class.getName(), started(settings, R.id.imgbtnfav));

		settings.findViewById(R.id.imgbtnback).performClick();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void offlineHelpShowsToastAndNoBanner() {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes Global.isNetworkConnected return false before any screen is
		// built.
		shadowOf(cm).setActiveNetworkInfo(null);
		Activity_Settings_Second settings = launchSettings();

		assertEquals(0, ((LinearLayout) settings.findViewById(R.id.banner)).getChildCount());
		settings.findViewById(R.id.imgbtnfav).performClick();
		// Offline, nothing is started and only a toast appears.
		assertNull(shadowOf(settings).getNextStartedActivity());
		assertEquals("Opps !! Require internet connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lockEnableStoresTheValueGiven() {
		CommomPref.setLockEnnabe(app(), false);
		// Checks that the setter stores its argument rather than a fixed value.
		assertFalse(CommomPref.getLockEnnabe(app()));
	}
}
