/*
 * Shows the lock screen through the screen-off broadcast and checks what it displays: operator
 * name, battery text and icon, background, clock colour and format, and slide label. It also
 * checks that volume keys are swallowed and that the swipe removes the overlay. Battery state
 * arrives as sticky broadcasts, with the looper drained after each.
 */
package com.pellavan.passcode.pip.camera.lockscreen;

import static com.pellavan.passcode.pip.camera.lockscreen.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	@After
	public void unlock() {
		App.unlock();
	}

	private static void battery(int level, int plugged) {
		app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
		// The broadcast is sticky so a receiver registered later still gets the last level, and
		// idled so a receiver already registered updates now.
		idle();
	}

	private static int iconPixel(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void screenOffShowsLockScreenAndSwipeUnlocks() {
		battery(55, 0);
		shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Carrier");
		LockScreenView lock = screenOff();
		assertNotNull(lock);
		// A second screen-off must return the same view, because lock() returns early while an
		// overlay is up.
		assertSame(lock, screenOff());
		assertFalse(shadowOf(KeyGuardUtil.keyguardLock).isEnabled());

		assertEquals("Carrier", ((TextView) lock.findViewById(R.id.mobile_operaters)).getText().toString());
		assertEquals("55%", ((TextView) lock.findViewById(R.id.batter_persentage_text)).getText().toString());
		assertEquals(pixel(R.drawable.battery5), iconPixel((ImageView) lock.findViewById(R.id.battery_prsentage_img)));
		assertEquals(pixel(R.drawable.bgback1), backgroundPixel(lock));
		assertEquals(Color.WHITE, LockPageAdapter.txt_time.getCurrentTextColor());
		assertEquals(CommomPref.geSlidetounlock(app()),
				((TextView) lock.findViewById(R.id.shimmerviewslide)).getText().toString());
		assertTrue(lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

		// Page 0 is the swipe-away page. Selecting it must remove the overlay and unregister the
		// battery receiver.
		LockScreenView.viewpager.setCurrentItem(0);
		idle();
		assertNull(lockScreen());
		assertTrue(shadowOf(app()).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).isEmpty());
	}

	@Test
	public void batteryBandsAndCharging() {
		LockScreenView lock = screenOff();
		ImageView icon = lock.findViewById(R.id.battery_prsentage_img);
		// Levels sit on both sides of each band edge: 9 and 10 fall in different bands, as do 34
		// and 35, and 69 and 70.
		int[][] bands = { { 9, R.drawable.battery1 }, { 10, R.drawable.battery2 }, { 34, R.drawable.battery3 },
				{ 35, R.drawable.battery4 }, { 69, R.drawable.battery5 }, { 70, R.drawable.battery6 },
				{ 90, R.drawable.battery_full } };
		assertNotEquals(pixel(R.drawable.battery1), pixel(R.drawable.battery2));
		for (int[] band : bands) {
			battery(band[0], 0);
			assertEquals("level " + band[0], pixel(band[1]), iconPixel(icon));
		}
		// While the phone is plugged in, the charging icon replaces the level band, yet the
		// percentage text still follows the level.
		battery(20, BatteryManager.BATTERY_PLUGGED_AC);
		assertEquals(pixel(R.drawable.battery_charg), iconPixel(icon));
		assertEquals("20%", ((TextView) lock.findViewById(R.id.batter_persentage_text)).getText().toString());
	}

	@Test
	public void clockIsTwelveHourUnlessSystemSaysTwentyFour() {
		Calendar afternoon = Calendar.getInstance();
		afternoon.set(2026, Calendar.MARCH, 3, 15, 7, 0);
		SystemClock.setCurrentTimeMillis(afternoon.getTimeInMillis());
		screenOff();
		// With no 12/24 setting stored, 15:07 shows as 03:07, a zero-padded twelve-hour clock.
		assertEquals("03:07", LockPageAdapter.txt_time.getText().toString());

		Settings.System.putString(app().getContentResolver(), Settings.System.TIME_12_24, "24");
		// gettime reads the setting on each call, so the change shows without a new lock screen.
		assertEquals("15:07", keypad().gettime());
	}
}
