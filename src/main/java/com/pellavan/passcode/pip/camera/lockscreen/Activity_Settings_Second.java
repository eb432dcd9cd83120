/*
 * Builds a settings menu screen: it lays out labelled rows and two header buttons, sets the saved
 * wallpaper as the screen background, and shows ads. The menu is wired in onCreate, which calls
 * FindIDS to find the views and register this activity as their shared click listener. onClick
 * then sends each click to another screen or to a system or store page. Most navigation clicks
 * also call loadAds, which reuses one interstitial and one request built in onCreate. onRestart
 * re-reads the background preference so a wallpaper changed in another screen shows on return.
 */
package com.pellavan.passcode.pip.camera.lockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lockscreen.adnetwork.DeveloperHelpActivity;

/**
 * Acts as the click handler for its own rows and buttons, so onClick must tell clicks apart by
 * view id.
 */
public class Activity_Settings_Second extends Activity implements
		View.OnClickListener {

	/**
	 * Menu rows found in FindIDS; each routes clicks to onClick, which matches them by id.
	 */
	private RelativeLayout rel_changelocktheme, rel_setpasscode,
			rel_changedatecolor, rel_chnagebackground, rel_disablesystemlock,
			rel_changecockcolor, rel_sound, rel_helpdev;

	private SharedPreferences pref;

	private TextView txt_title, txtchangelocktheme, txtchnagebackground,
			txtchangecockcolor, txtdisablesystemlock, txtchangedatecolor,
			txtsound, txthelpdev, txtsetpasscode;

	/**
	 * Root layout whose background is set from preferences in both onCreate and onRestart.
	 */
	private LinearLayout mainbg;
	private ImageButton imgbtnback, imgbtnfav;
	Typeface clock;
	/**
	 * Built once in onCreate and reused by every loadAds call.
	 */
	AdRequest adRequest1;
	/**
	 * Created in onCreate before any path that calls loadAds, since loadAds dereferences it.
	 */
	InterstitialAd interstitialAds;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fades this screen in; onPause pairs it with a fade-out.
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.part2settings);

		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interstial);
		adRequest1 = new AdRequest.Builder().build();

		// The banner is added only when a connection is reported, so offline the banner container
		// stays empty.
		if (Global.isNetworkConnected(this)) {
			AdView mAdView = new AdView(this);
			mAdView.setAdUnitId(Global.banner1);
			mAdView.setAdSize(AdSize.BANNER);

			LinearLayout layout = (LinearLayout) findViewById(R.id.banner);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layout.addView(mAdView, params);

			AdRequest adRequest = new AdRequest.Builder().build();

			mAdView.loadAd(adRequest);
		}

		// Must run after setContentView, because FindIDS looks up views in the inflated layout.
		FindIDS();

		mainbg = (LinearLayout) findViewById(R.id.mainbg);

		// Reads the "MyPref" file, which is separate from the package-named file that CommomPref
		// uses.
		SharedPreferences pref = getApplicationContext()
				.getSharedPreferences("MyPref", MODE_PRIVATE);

		// A stored value of 83 selects the saved gallery picture; any other value is used directly
		// as a drawable resource id, with bgback1 used when nothing is stored.
		if (pref.getInt("mywallpaper", R.drawable.bgback1) == 83) {
			String gallarypic = pref.getString("gallarypic", "hahaha");
			// "hahaha" is only the default for a missing key, so with no saved picture the
			// background is left unchanged.
			if (!gallarypic.equalsIgnoreCase("hahaha")) {
				// The decoded bitmap replaces whatever Global.tmpbitmap held before.
				Global.tmpbitmap = Global.decodeBase64(gallarypic);
				Drawable d = new BitmapDrawable(getResources(),
						Global.tmpbitmap);
				mainbg.setBackgroundDrawable(d);
			}
		} else {
			mainbg.setBackgroundResource(pref.getInt("mywallpaper",
					R.drawable.bgback1));

		}
	}

	private void FindIDS() {

		// Loads the font asset once and applies it to every label below.
		clock = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");

		imgbtnfav = (ImageButton) findViewById(R.id.imgbtnfav);
		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);

		txt_title = (TextView) findViewById(R.id.txt_title);
		txtchangelocktheme = (TextView) findViewById(R.id.txtchangelocktheme);
		txtchnagebackground = (TextView) findViewById(R.id.txtchnagebackground);
		txtchangecockcolor = (TextView) findViewById(R.id.txtchangecockcolor);
		txtchangedatecolor = (TextView) findViewById(R.id.txtchangedatecolor);
		txtsetpasscode = (TextView) findViewById(R.id.txtsetpasscode);
		txtsound = (TextView) findViewById(R.id.txtsound);
		txtdisablesystemlock = (TextView) findViewById(R.id.txtdisablesystemlock);
		txthelpdev = (TextView) findViewById(R.id.txthelpdev);

		txt_title.setTypeface(clock);
		txtchangelocktheme.setTypeface(clock);
		txtchnagebackground.setTypeface(clock);
		txtchangecockcolor.setTypeface(clock);
		txtchangedatecolor.setTypeface(clock);
		txtsound.setTypeface(clock);
		txtdisablesystemlock.setTypeface(clock);
		txthelpdev.setTypeface(clock);
		txtsetpasscode.setTypeface(clock);

		rel_changelocktheme = (RelativeLayout) findViewById(R.id.rel_changelocktheme);
		rel_setpasscode = (RelativeLayout) findViewById(R.id.rel_setpasscode);
		rel_chnagebackground = (RelativeLayout) findViewById(R.id.rel_chnagebackground);
		rel_changecockcolor = (RelativeLayout) findViewById(R.id.rel_changecockcolor);
		rel_changedatecolor = (RelativeLayout) findViewById(R.id.rel_changedatecolor);
		rel_sound = (RelativeLayout) findViewById(R.id.rel_sound);
		rel_disablesystemlock = (RelativeLayout) findViewById(R.id.rel_disablesystemlock);
		rel_helpdev = (RelativeLayout) findViewById(R.id.rel_helpdev);

		// All eight rows and both header buttons share this one listener.
		rel_setpasscode.setOnClickListener(this);
		rel_changelocktheme.setOnClickListener(this);
		rel_chnagebackground.setOnClickListener(this);
		rel_changecockcolor.setOnClickListener(this);
		rel_changedatecolor.setOnClickListener(this);
		rel_sound.setOnClickListener(this);
		rel_disablesystemlock.setOnClickListener(this);
		rel_helpdev.setOnClickListener(this);

		imgbtnback.setOnClickListener(this);
		imgbtnfav.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each navigation branch starts the target screen first and then calls loadAds, so any
		// interstitial shows over the new screen's launch.
		if (v.getId() == rel_changelocktheme.getId()) {
			Intent i = new Intent(Activity_Settings_Second.this,
					Activity_Change_Theme.class);
			startActivity(i);
			loadAds();

		} else if (v.getId() == rel_setpasscode.getId()) {
			Intent i = new Intent(Activity_Settings_Second.this,
					Activity_SetPassscode.class);
			startActivity(i);
			loadAds();
		} else if (v.getId() == rel_chnagebackground.getId()) {
			Intent i = new Intent(Activity_Settings_Second.this, Slash.class);
			startActivity(i);
			loadAds();

		} else if (v.getId() == rel_changecockcolor.getId()) {
			Intent i = new Intent(Activity_Settings_Second.this,
					Activity_Change_Clock_Color.class);
			startActivity(i);
			loadAds();

		} else if (v.getId() == rel_changedatecolor.getId()) {
			Intent i = new Intent(Activity_Settings_Second.this,
					Activity_Change_Date_Color.class);
			startActivity(i);
			loadAds();

		} else if (v.getId() == rel_sound.getId()) {

			Intent i = new Intent(Activity_Settings_Second.this,
					Activity_Sound.class);
			startActivity(i);
			loadAds();

		} else if (v.getId() == rel_helpdev.getId()) {
			// Offline, this branch only shows a toast; online, Global.isaddnetwork equal to "1"
			// opens the in-app help screen, and any other value opens a store page.
			if (Global.isNetworkConnected(Activity_Settings_Second.this)) {
				
				if (Global.isaddnetwork.equalsIgnoreCase("1"))
				{
			        Intent i = new Intent(Activity_Settings_Second.this,  DeveloperHelpActivity.class);
			        startActivity(i);
				}
				else
				{
					// Uses the market: scheme. If no installed app handles it, startActivity
					// throws ActivityNotFoundException, which is caught below and shown as a
					// toast.
					final Uri uri = Uri.parse("market://details?id=" + "com.prank.call.photo.mixer.editor");
					final Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(myAppLinkToMarket);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(this, "You don't have Google Play installed",Toast.LENGTH_LONG).show();
					}
				}

				
			} else {
				Toast.makeText(getApplicationContext(),
						"Opps !! Require internet connection",
						Toast.LENGTH_SHORT).show();
			}

		} else if (v.getId() == imgbtnfav.getId()) {

			// Unlike the help row, this button opens the help screen whenever online, without
			// checking Global.isaddnetwork.
			if (Global.isNetworkConnected(Activity_Settings_Second.this)) {
				Intent i = new Intent(Activity_Settings_Second.this,
						DeveloperHelpActivity.class);
				startActivity(i);
			} else {
				Toast.makeText(getApplicationContext(),
						"Opps !! Require internet connection",
						Toast.LENGTH_SHORT).show();
			}

		} else if (v.getId() == imgbtnback.getId()) {
			// The activity is finished before loadAds runs, so an interstitial can still be shown
			// as the screen closes.
			finish();
			loadAds();
		} else if (v.getId() == rel_disablesystemlock.getId()) {
			// Opens the system screen for setting a new device password. This call has no catch
			// for a missing handler.
			Intent intent = new Intent();
			intent.setAction(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
			startActivity(intent);
		}
	}

	/**
	 * Repeats the background logic from onCreate, then calls loadAds, so each return to this
	 * screen may show an interstitial.
	 */
	protected void onRestart() {
		super.onRestart();

		mainbg = (LinearLayout) findViewById(R.id.mainbg);

		SharedPreferences pref = getApplicationContext()
				.getSharedPreferences("MyPref", MODE_PRIVATE);

		if (pref.getInt("mywallpaper", R.drawable.bgback1) == 83) {
			String gallarypic = pref.getString("gallarypic", "hahaha");
			if (!gallarypic.equalsIgnoreCase("hahaha")) {
				Global.tmpbitmap = Global.decodeBase64(gallarypic);
				Drawable d = new BitmapDrawable(getResources(),
						Global.tmpbitmap);
				mainbg.setBackgroundDrawable(d);
			}
		} else {
			mainbg.setBackgroundResource(pref.getInt("mywallpaper",
					R.drawable.bgback1));

		}

		loadAds();

	}

	/**
	 * Requests a new interstitial and shows it only if one is already loaded when isLoaded is
	 * checked. Loading is asynchronous, so an ad fetched by one call usually becomes available to
	 * a later call.
	 */
	public void loadAds() {
		interstitialAds.loadAd(adRequest1);
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// The default back handling finishes the activity before loadAds runs.
		super.onBackPressed();

		loadAds();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onPause() {
		super.onPause();
		// Fades this screen out while the next one holds, mirroring the transition in onCreate.
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
	}

}
