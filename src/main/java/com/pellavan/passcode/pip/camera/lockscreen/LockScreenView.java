/*
 * Builds a full-screen lock view that shows a stored wallpaper, the network operator name and a
 * battery icon with its percentage, and hosts a two-page pager that can unlock the device. Each
 * constructor stores the context and runs init, which inflates the layout, finds the views,
 * registers a battery receiver that updates them and wires up the pager. Attaching to the window
 * resets the pager to page 1 and loads the sound and vibrate settings into Global. Detaching
 * unregisters the receiver. The pager field is static, so code reading it sees the pager of the
 * most recently built view.
 */
package com.pellavan.passcode.pip.camera.lockscreen;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LockScreenView extends FrameLayout {


	/**
	 * Two entries give the adapter two pages; init and onAttachedToWindow start on index 1, so
	 * swiping to index 0 fires onPageSelected.
	 */
	int[] PagerArray = { R.drawable.appicon, R.drawable.appicon };
	LayoutInflater layoutinflater;
	public static int theme = 0;
	public static ViewPager viewpager;
	public static RelativeLayout secondpart;
	private RelativeLayout mainbg;
	Handler handler;
	ImageView battery_prsentage_img, network;
	TextView batter_persentage_text, mobile_operaters;
	/**
	 * Level and plugged are read with 0 as the default. Any nonzero plugged value shows the
	 * charging icon; otherwise the icon is chosen by level band. Every branch sets the text to the
	 * level plus "%", so unplugged at 42 gives battery4 and "42%".
	 */
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context arg0, Intent intent) {
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
			if (plugged == 0) {

				// Icon bands by level: 0–9 gives battery1, 10–19 battery2, 20–34 battery3, 35–49
				// battery4, 50–69 battery5, 70–89 battery6, and 90–100 battery_full.
				if (level < 10) {
					Drawable drw = appcontext.getResources().getDrawable(R.drawable.battery1);
					Bitmap bmp = ((BitmapDrawable) drw).getBitmap();

					battery_prsentage_img.setImageBitmap(bmp);
					batter_persentage_text.setText(level + "%");
				} 
				else if (level >= 10 && level<20) {
					Drawable drw = appcontext.getResources().getDrawable(R.drawable.battery2);
					Bitmap bmp = ((BitmapDrawable) drw).getBitmap();

					battery_prsentage_img.setImageBitmap(bmp);
					batter_persentage_text.setText(level + "%");
					
				}
				else
					if (level >= 20 && level<35) {
						Drawable drw = appcontext.getResources().getDrawable(R.drawable.battery3);
						Bitmap bmp = ((BitmapDrawable) drw).getBitmap();

						battery_prsentage_img.setImageBitmap(bmp);
						batter_persentage_text.setText(level + "%");
						
					}
					else if (level >= 35 && level<50) {
						Drawable drw = appcontext.getResources().getDrawable(R.drawable.battery4);
						Bitmap bmp = ((BitmapDrawable) drw).getBitmap();

						battery_prsentage_img.setImageBitmap(bmp);
						batter_persentage_text.setText(level + "%");
						
					}
					else
						if (level >= 50 && level<70) {
							Drawable drw = appcontext.getResources().getDrawable(R.drawable.battery5);
							Bitmap bmp = ((BitmapDrawable) drw).getBitmap();

							battery_prsentage_img.setImageBitmap(bmp);
							batter_persentage_text.setText(level + "%");
							
						}else
							if (level >= 70 && level<90) {
								Drawable drw = appcontext.getResources().getDrawable(R.drawable.battery6);
								Bitmap bmp = ((BitmapDrawable) drw).getBitmap();

								battery_prsentage_img.setImageBitmap(bmp);
								batter_persentage_text.setText(level + "%");
								
							}else
								if (level >= 90 && level<=100) {
									Drawable drw = appcontext.getResources().getDrawable(R.drawable.battery_full);
									Bitmap bmp = ((BitmapDrawable) drw).getBitmap();

									battery_prsentage_img.setImageBitmap(bmp);
									batter_persentage_text.setText(level + "%");
								}else
									{
										Drawable drw = appcontext.getResources().getDrawable(R.drawable.battery4);
									Bitmap bmp = ((BitmapDrawable) drw).getBitmap();

									battery_prsentage_img.setImageBitmap(bmp);
									batter_persentage_text.setText(level + "%");
									}


			} else {
				Drawable drw = appcontext.getResources().getDrawable(R.drawable.battery_charg);
				Bitmap bmp = ((BitmapDrawable) drw).getBitmap();

				battery_prsentage_img.setImageBitmap(bmp);
				batter_persentage_text.setText(level + "%");
			}
		}
	};
	/**
	 * Used for resources, system services, preferences and for both registering and unregistering
	 * the receiver, so the same context does both.
	 */
	Context appcontext;

	public LockScreenView(Context context) {
		super(context);
		appcontext = context;
		init();

	}

	public LockScreenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		appcontext = context;
		init();
	}


	public LockScreenView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		appcontext = context;
		init();
	}

	@SuppressLint("NewApi")
	private void init() {
		// With true, only the layout flags are set, so content is laid out behind the system bars
		// and those bars stay visible.
		setNavVisibility(true);
		// This view is the root, so the findViewById calls below find the inflated children.
		inflate(getContext(), R.layout.finallockviewadition, this);
		
		Log.e("tag","context is"+ getContext().getClass().getCanonicalName());

		
		// Must run after inflate, because SetBackground looks up mainbg in the inflated layout.
		initializeComponents();
		battery_prsentage_img = (ImageView) findViewById(R.id.battery_prsentage_img);
		network = (ImageView) findViewById(R.id.network);
		batter_persentage_text = (TextView) findViewById(R.id.batter_persentage_text);
		mobile_operaters = (TextView) findViewById(R.id.mobile_operaters);
		/*********************************** network ************************************/

		
		
		
		TelephonyManager manager = (TelephonyManager) appcontext
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The operator name is read once here and is not refreshed later.
		mobile_operaters.setText(manager.getNetworkOperatorName());
		
		

		// ACTION_BATTERY_CHANGED is sticky, so onReceive runs right after registering with the
		// current state. The battery views must already be found above, or it would hit null
		// fields. It is unregistered when App.unlock removes this view.
		appcontext.registerReceiver(mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));

		layoutinflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		LockPageAdapter adapter = new LockPageAdapter(appcontext, PagerArray,
				layoutinflater);
		

		viewpager = (ViewPager) findViewById(R.id.viewpager2);
		
		viewpager.setAdapter(adapter);
		viewpager.setCurrentItem(1);
		
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrollStateChanged(int arg0) {
			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			// Reads setPasscode_Enable again on every selection, defaulting to false, and stores
			// it in Global.passcode. When it is false, any page change unlocks; when it is true,
			// nothing happens here.
			public void onPageSelected(int arg0) {
SharedPreferences pref = appcontext.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
Global.passcode = pref.getBoolean("setPasscode_Enable", false);

				if (!Global.passcode) {
					App.unlock();
				}
			}
		});
		
	}
	
	
	
	

	
	// Consume power, volume and home keys while the lock screen is shown
	@Override
    public boolean dispatchKeyEvent(KeyEvent event) {
		// Listed keys return true and are consumed. All other keys return false without calling
		// super, so they are not passed on to child views either.
		if(event.getKeyCode()==KeyEvent.KEYCODE_VOLUME_DOWN){
			return true; }
		else if(event.getKeyCode()==KeyEvent.KEYCODE_VOLUME_DOWN){
			return true;
					
		}
 else if(event.getKeyCode()==KeyEvent.KEYCODE_VOLUME_UP){
	return true;}
 else if(event.getKeyCode()==KeyEvent.KEYCODE_VOLUME_MUTE){
	return true;}
 else if(event.getKeyCode()==KeyEvent.KEYCODE_POWER){
	return true;}
 else if(event.getKeyCode()==KeyEvent.KEYCODE_HOME){
	return true;}
		return false;
	}
	
	
	
	
	@SuppressLint("NewApi")
	public void initializeComponents() {

		
		// The theme is stored first; SetBackground does not read it and works only from the
		// wallpaper preferences.
		theme = CommomPref.getBackground1(appcontext);

		SetBackground();
	}

	
	@SuppressLint("NewApi") private void SetBackground() {

		SharedPreferences pref = appcontext.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		mainbg = (RelativeLayout) findViewById(R.id.mainbg);

		// mywallpaper normally holds a drawable resource id, with bgback1 as the default. The
		// stored value 83 selects the gallery picture branch instead.
		if (pref.getInt("mywallpaper", R.drawable.bgback1) == 83) {
			
			String gallarypic = pref.getString("gallarypic", "hahaha");

			// If no gallery picture was saved, the default string comes back and the background is
			// left as the layout set it.
			if (!gallarypic.equalsIgnoreCase("hahaha")) {

				// The decoded bitmap is also kept in Global.tmpbitmap, which other code can read.
				Global.tmpbitmap = Global.decodeBase64(gallarypic);

				Drawable d = new BitmapDrawable(getResources(),
						Global.tmpbitmap);
				mainbg.setBackgroundDrawable(d);
			}

		} else {
			// Any other stored value is used directly as a drawable resource id.
			mainbg.setBackgroundResource(pref.getInt("mywallpaper",
					R.drawable.bgback1));
		}

	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onAttachedToWindow() {

		
		// Resetting to page 1 on every attach means a swipe to page 0 fires a page selection again
		// after the view is shown anew.
		viewpager.setCurrentItem(1);
		setNavVisibility(true);
		Global.Sound = CommomPref.getSound(appcontext);
		Global.vibrate = CommomPref.getvibrate(appcontext);

		
			super.onAttachedToWindow();

	}

	@Override
	protected void onDetachedFromWindow() {
		// Pairs with the registration in init on the same context, so the receiver stops updating
		// the views once this view leaves the window.
		appcontext.unregisterReceiver(mBatInfoReceiver);
		super.onDetachedFromWindow();
	}

	
	/**
	 * With false, the navigation and status bars are hidden and low-profile mode is set. With
	 * true, only the stable and hide-navigation layout flags are set, and the bars remain visible.
	 */
	@SuppressLint("NewApi") void setNavVisibility(boolean visible) {
		if ( !visible ) {
	        this.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LOW_PROFILE 
	                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN );

	    } else {
	        this.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
	                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN );
	    }
	}

}
