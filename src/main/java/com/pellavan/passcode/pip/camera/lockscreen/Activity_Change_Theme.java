/*
 * Wires every child of the themes group to one handler, which stores the pressed button's tag as
 * the theme number and closes the screen.
 */
package com.pellavan.passcode.pip.camera.lockscreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each button's tag is its theme number, which the next lock screen reads.
 */
public class Activity_Change_Theme extends Activity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changetheme);
		ViewGroup themes = (ViewGroup) findViewById(R.id.themes);
		for (int i = 0; i < themes.getChildCount(); i++) {
			themes.getChildAt(i).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// The tag must be a String of digits; a missing tag or non-numeric text makes this line
		// throw.
		CommomPref.setBackground1(this, Integer.parseInt((String) v.getTag()));
		finish();
	}
}
