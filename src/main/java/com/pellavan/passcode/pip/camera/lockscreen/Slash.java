/*
 * Offers built-in backgrounds and a gallery pick. A built-in button maps to a drawable by its
 * position among the backgrounds group's children. A gallery pick is decoded, re-encoded as PNG
 * Base64 and saved, and then the screen closes.
 */
package com.pellavan.passcode.pip.camera.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.FileNotFoundException;

/**
 * Chooses the background: a built-in one stores its drawable id in MyPref mywallpaper, a gallery
 * picture is stored as Base64 in gallarypic with mywallpaper 83.
 */
public class Slash extends Activity implements View.OnClickListener {

	private static final int PICK_IMAGE = 1;
	/**
	 * Indexed by child position, so the group's first three children map to these drawables in
	 * order. A fourth child would index past the array.
	 */
	private final int[] backgrounds = { R.drawable.bgback1, R.drawable.bgback2,
			R.drawable.bgback3 };
	private ViewGroup backgroundButtons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slash);
		backgroundButtons = (ViewGroup) findViewById(R.id.backgrounds);
		for (int i = 0; i < backgroundButtons.getChildCount(); i++) {
			backgroundButtons.getChildAt(i).setOnClickListener(this);
		}
		findViewById(R.id.btn_gallery).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_gallery) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			// The picked image comes back in onActivityResult under PICK_IMAGE.
			startActivityForResult(intent, PICK_IMAGE);
		} else {
			getSharedPreferences("MyPref", MODE_PRIVATE).edit()
					.putInt("mywallpaper", backgrounds[backgroundButtons.indexOfChild(v)])
					.commit();
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or another request code leaves the stored background unchanged and the
		// screen open.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
			try {
				String picture = Global.encodeTobase64(BitmapFactory
						.decodeStream(getContentResolver().openInputStream(data.getData())));
				getSharedPreferences("MyPref", MODE_PRIVATE).edit()
						.putString("gallarypic", picture).putInt("mywallpaper", 83)
						.commit();
				finish();
			} catch (FileNotFoundException e) {
				// Only a stream that cannot be opened is caught; the screen stays open so the user
				// can pick again.
				Toast.makeText(this, "The picture can't be opened", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
