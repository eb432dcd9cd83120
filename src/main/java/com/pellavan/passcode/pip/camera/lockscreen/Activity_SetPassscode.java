/*
 * Mirrors the passcode on/off flag in MyPref through a checkbox. A second button turns the
 * passcode on, flags a PIN change and shows the lock screen at once, so the keypad can run the
 * change.
 */
package com.pellavan.passcode.pip.camera.lockscreen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

/**
 * Switches the passcode on and off, and starts choosing a new PIN on the lock screen's keypad.
 */
public class Activity_SetPassscode extends Activity implements
		View.OnClickListener {

	private CheckBox chk_passcode;
	private Button btn_changepasscode;
	private SharedPreferences pref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setpasscode);
		pref = getSharedPreferences("MyPref", MODE_PRIVATE);

		chk_passcode = (CheckBox) findViewById(R.id.chk_passcode);
		btn_changepasscode = (Button) findViewById(R.id.btn_changepasscode);
		// A flag that was never stored reads as off.
		chk_passcode.setChecked(pref.getBoolean("setPasscode_Enable", false));

		chk_passcode.setOnClickListener(this);
		btn_changepasscode.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == chk_passcode.getId()) {
			// isChecked already holds the new state when the click listener runs, so the stored
			// flag matches what the user sees.
			pref.edit().putBoolean("setPasscode_Enable", chk_passcode.isChecked()).commit();
		} else if (v.getId() == btn_changepasscode.getId()) {
			// The keypad runs its two rounds while ChangePasscode is set.
			pref.edit().putBoolean("ChangePasscode", true)
					.putBoolean("setPasscode_Enable", true).commit();
			CommomPref.setChange_passcode(this, true);
			// Keeps the checkbox in step with the flag that the line above forced on.
			chk_passcode.setChecked(true);
			App.lock();
		}
	}
}
