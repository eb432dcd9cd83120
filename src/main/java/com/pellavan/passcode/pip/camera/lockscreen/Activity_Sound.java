/*
 * Shows the unlock sound switch, the vibrate switch and the chosen ring number from CommomPref.
 * Each click writes its change at once.
 */
package com.pellavan.passcode.pip.camera.lockscreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

/**
 * Unlock sound on or off, which of the ten rings plays, and vibrate on or off.
 */
public class Activity_Sound extends Activity implements View.OnClickListener {

	private CheckBox chk_sound, chk_vibrate;
	private Button btn_ring;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sound);

		chk_sound = (CheckBox) findViewById(R.id.chk_sound);
		chk_vibrate = (CheckBox) findViewById(R.id.chk_vibrate);
		btn_ring = (Button) findViewById(R.id.btn_ring);

		chk_sound.setChecked(CommomPref.getSound(this));
		chk_vibrate.setChecked(CommomPref.getvibrate(this));
		// The label reads the stored ring number, so the screen opens on the ring chosen earlier.
		btn_ring.setText("Ring " + CommomPref.getSound_position(this));

		chk_sound.setOnClickListener(this);
		chk_vibrate.setOnClickListener(this);
		btn_ring.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == chk_sound.getId()) {
			// As on the passcode screen, isChecked already holds the state after the click.
			CommomPref.setSound(this, chk_sound.isChecked());
		} else if (v.getId() == chk_vibrate.getId()) {
			CommomPref.setvibrate(this, chk_vibrate.isChecked());
		} else if (v.getId() == btn_ring.getId()) {
			// Each press moves on to the next ring, from 10 back to 1.
			int position = CommomPref.getSound_position(this) % 10 + 1;
			// For example, a stored 3 gives 3 % 10 + 1 = 4, and a stored 10 gives 0 + 1 = 1.
			CommomPref.setSound_position(this, position);
			btn_ring.setText("Ring " + position);
		}
	}
}
