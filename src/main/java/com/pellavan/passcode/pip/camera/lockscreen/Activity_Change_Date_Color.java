package com.pellavan.passcode.pip.camera.lockscreen;

/**
 * The clock colour screen, storing the lock screen's date colour instead.
 */
public class Activity_Change_Date_Color extends Activity_Change_Clock_Color {

	@Override
	protected void saveColor(int color) {
		CommomPref.setdatecolor(this, color);
	}
}
