/*
 * Checks each chooser reached from the settings rows from end to end. A press on a theme,
 * background, colour or ring must finish the screen and then be what the next screen-off lock
 * screen shows or plays. Each test ends with App.unlock so that the static overlay does not carry
 * into the next test.
 */
package com.pellavan.passcode.pip.camera.lockscreen;

import static com.pellavan.passcode.pip.camera.lockscreen.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ChooserScreensTest {

	@After
	public void unlock() {
		App.unlock();
	}

	/** Opens a settings row's screen and presses the choice at that index of the given group. */
	private static Activity choose(int row, int group, int index) {
		Activity screen = openRow(launchSettings(), row);
		((ViewGroup) screen.findViewById(group)).getChildAt(index).performClick();
		// Every chooser finishes on a pick, so this also fails if the pressed child had no
		// listener.
		assertTrue(screen.isFinishing());
		return screen;
	}

	@Test
	public void themeChoiceReachesLockScreen() {
		choose(R.id.rel_changelocktheme, R.id.themes, 2);
		screenOff();
		// Passes only if the third child's tag parses to 2 and the lock screen picks up that
		// stored number.
		assertEquals(2, LockScreenView.theme);
	}

	@Test
	public void builtInBackgroundShowsOnLockScreen() {
		choose(R.id.rel_chnagebackground, R.id.backgrounds, 1);
		// Child 1 maps to backgrounds[1], bgback2, in Slash; the two are compared by their
		// top-left pixel.
		assertEquals(pixel(R.drawable.bgback2), backgroundPixel(screenOff()));
	}

	@Test
	public void galleryPictureShowsOnSettingsAndLockScreen() {
		ActivityController<Activity_Settings_Second> settings = Robolectric
				.buildActivity(Activity_Settings_Second.class).setup();
		settings.get().findViewById(R.id.rel_chnagebackground).performClick();
		Slash slash = (Slash) start(shadowOf(settings.get()).getNextStartedActivity());
		slash.findViewById(R.id.btn_gallery).performClick();
		Intent pick = shadowOf(slash).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

		Uri picture = Uri.parse("content://media/picked");
		// The content resolver hands back the raw bytes of bgback3 for this Uri, which Slash
		// decodes and stores as Base64.
		shadowOf(app().getContentResolver()).registerInputStream(picture, app().getResources().openRawResource(R.drawable.bgback3));
		shadowOf(slash).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
		// The restart lets the settings screen pick up the newly stored picture, which the first
		// assertion checks.
		settings.pause().stop().restart();

		assertEquals(pixel(R.drawable.bgback3), backgroundPixel(settings.get().getWindow().getDecorView()));
		assertEquals(pixel(R.drawable.bgback3), backgroundPixel(screenOff()));
	}

	@Test
	public void clockColourShowsOnLockScreen() {
		choose(R.id.rel_changecockcolor, R.id.colors, 1);
		screenOff();
		assertEquals(0xFFFF5252, LockPageAdapter.txt_time.getCurrentTextColor());
	}

	@Test
	public void dateColourShowsOnLockScreen() {
		choose(R.id.rel_changedatecolor, R.id.colors, 2);
		screenOff();
		assertEquals(0xFFFFEB3B, LockPageAdapter.txt_date.getCurrentTextColor());
	}

	@Test
	public void chosenRingPlaysOnUnlock() {
		Activity sound = openRow(launchSettings(), R.id.rel_sound);
		sound.findViewById(R.id.chk_sound).performClick();
		sound.findViewById(R.id.chk_vibrate).performClick();
		Button ring = sound.findViewById(R.id.btn_ring);
		ring.performClick();
		ring.performClick();
		// Starting from ring 1, two presses give 1 % 10 + 1 = 2, then 2 % 10 + 1 = 3.
		assertEquals("Ring 3", ring.getText().toString());

		DataSource ring3 = DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + R.raw.ring_03);
		// Gives the ring's data source a 200 ms duration and no preparation delay, so the shadow
		// player can prepare it and play it.
		ShadowMediaPlayer.addMediaInfo(ring3, new ShadowMediaPlayer.MediaInfo(200, 0));
		setPasscodeOn();
		// 1234 is the PIN these tests type as correct when none has been chosen.
		type(screenOff(), "1234");
		assertTrue(Global.vibrate);
		assertEquals(ring3, shadowOf(keypad().mp).getDataSource());
		assertTrue(keypad().mp.isPlaying());
	}
}
