/*
 * Covers the keypad's PIN paths: the right PIN, a wrong one, and choosing a new one in two rounds
 * from Activity_SetPassscode. The saved PIN is read straight from the userpinnns key in MyPref.
 * Each test drops the overlay afterwards, because App holds it statically.
 */
package com.pellavan.passcode.pip.camera.lockscreen;

import static com.pellavan.passcode.pip.camera.lockscreen.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

	@After
	public void unlock() {
		App.unlock();
	}

	private static String savedPin() {
		return app().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("userpinnns", null);
	}

	@Test
	public void rightPinUnlocksAndReenablesKeyguard() {
		setPasscodeOn();
		LockScreenView lock = screenOff();
		assertEquals("Enter Passode", title(lock));

		type(lock, "12");
		lock.findViewById(R.id.numberbutton_delet).performClick();
		type(lock, "1234");
		idle();
		assertNull(lockScreen());
		// A correct unlock turns the system keyguard back on.
		assertTrue(shadowOf(KeyGuardUtil.keyguardLock).isEnabled());
	}

	@Test
	public void wrongPinShakesVibratesAndLocksKeypadForAPause() {
		// Makes AsyncTask background work run at once on the calling thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		setPasscodeOn();
		LockScreenView lock = screenOff();

		type(lock, "9999");
		assertNotNull(lock.findViewById(R.id.passcodeanim).getAnimation());
		Vibrator vibrator = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);
		// 500 is the vibration length in milliseconds that the keypad is expected to use on a
		// wrong PIN.
		assertEquals(500, shadowOf(vibrator).getMilliseconds());
		type(lock, "5");
		// The fifth digit is ignored while the keypad is locked after the miss.
		assertEquals("9999", keypad().userEntered);

		idle();
		assertFalse(keypad().keyPadLockedFlag);
		assertEquals("", keypad().userEntered);
		assertSame(lock, lockScreen());
	}

	@Test
	public void setPasscodeScreenSwitchesItAndChoosesNewPinOnKeypad() {
		Activity_SetPassscode screen = (Activity_SetPassscode) openRow(launchSettings(), R.id.rel_setpasscode);
		CheckBox onOff = screen.findViewById(R.id.chk_passcode);
		onOff.performClick();
		assertTrue(app().getSharedPreferences("MyPref", 0).getBoolean("setPasscode_Enable", false));
		onOff.performClick();
		assertFalse(app().getSharedPreferences("MyPref", 0).getBoolean("setPasscode_Enable", true));

		screen.findViewById(R.id.btn_changepasscode).performClick();
		idle();
		LockScreenView lock = lockScreen();
		// The change button forces the switch on, even though the previous click turned it off.
		assertTrue(onOff.isChecked());
		assertEquals("Choose Passode", title(lock));
		type(lock, "5678");
		// The second round asks for confirmation; the PIN is saved only when both rounds match.
		assertEquals("Conform Passode", title(lock));
		type(lock, "5678");
		idle();
		assertNull(lockScreen());
		assertEquals("5678", savedPin());

		// After a change, the ordinary prompt returns and the new PIN unlocks.
		lock = screenOff();
		assertEquals("Enter Passode", title(lock));
		type(lock, "5678");
		idle();
		assertNull(lockScreen());
	}

	@Test
	public void mismatchedSecondRoundStartsOver() {
		openRow(launchSettings(), R.id.rel_setpasscode).findViewById(R.id.btn_changepasscode).performClick();
		idle();
		LockScreenView lock = lockScreen();
		type(lock, "1111");
		type(lock, "2222");
		assertEquals("Please Try Again", ShadowToast.getTextOfLatestToast());
		// A mismatch returns to the first round with nothing saved, and the next matching pair is
		// stored.
		assertEquals("Choose Passode", title(lock));
		assertNull(savedPin());

		type(lock, "3333");
		type(lock, "3333");
		assertEquals("3333", savedPin());
	}
}
