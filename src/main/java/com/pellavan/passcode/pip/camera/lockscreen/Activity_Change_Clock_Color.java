/*
 * Offers a row of colour buttons and stores the pressed button's background colour, then closes.
 * Subclasses override saveColor to store the same pick under another setting.
 */
package com.pellavan.passcode.pip.camera.lockscreen;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each button shows its colour; the one pressed becomes the lock screen's clock colour.
 */
public class Activity_Change_Clock_Color extends Activity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choosecolor);
		ViewGroup colors = (ViewGroup) findViewById(R.id.colors);
		for (int i = 0; i < colors.getChildCount(); i++) {
			colors.getChildAt(i).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// The cast needs every child of the colors group to have a plain ColorDrawable background;
		// any other background throws here.
		saveColor(((ColorDrawable) v.getBackground()).getColor());
		finish();
	}

	protected void saveColor(int color) {
		CommomPref.setclockcolor(this, color);
	}
}
