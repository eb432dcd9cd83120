// Stand-in for the ad network's developer help page: a plain screen that says what it stands in for.
package com.lockscreen.adnetwork;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class DeveloperHelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("This screen stands in for the developer's help page, which is not part of this app.");
		setContentView(text);
	}
}
