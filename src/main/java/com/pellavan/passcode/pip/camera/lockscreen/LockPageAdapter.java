/*
 * Supplies the pages of a lock-screen ViewPager. Position 1 always shows a clock, a date and a
 * shimmering slide hint. When the "setPasscode_Enable" preference is on, every other position
 * shows a four-digit keypad; when it is off, other positions show a transparent view. Keypad taps
 * build up userEntered and repaint the four boxes. At four digits the entry is either checked
 * against the stored PIN or, in change mode, taken as the first or the confirming entry of a new
 * PIN saved to "MyPref". The two click listeners and LockKeyPadOperation share the entry text, the
 * flags and the box views through fields, so they act on whichever keypad page was built last.
 */
package com.pellavan.passcode.pip.camera.lockscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Parcelable;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LockPageAdapter extends PagerAdapter {
    /**
     * Static, so every adapter instance shares one pair; each clock page that is built overwrites
     * them, and the delayed time refresh writes to whichever view they hold at that moment.
     */
    public static TextView txt_time, txt_date;
    /**
     * Holds a default until a keypad page is built, which replaces it with the "userpinnns"
     * preference (falling back to the same default).
     */
    String userPin = "1234";
	/**
	 * Sizes mypasswordviewbox and sets the length that triggers a check, but the box repainting
	 * code is written out for exactly four boxes.
	 */
	final int PIN_LENGTH = 4;
	/**
	 * Set to true after a wrong PIN; while it is true, digit taps are ignored and delete only arms
	 * clearflag. LockKeyPadOperation.onPostExecute sets it back to false.
	 */
	boolean keyPadLockedFlag = false;
	boolean clearflag = false;
	boolean passenable = false;
	private   RelativeLayout mainbg,rel_passcode;
	private ImageView  img_photo;
	MediaPlayer mp;
	/**
	 * Values 1 to 10 select ring_01 to ring_10 when the unlock sound plays.
	 */
	private int soundNumber = 1;
	Button numberbutton0,numberbutton,numberbutton1,numberbutton2,numberbutton3,numberbutton4,numberbutton5,numberbutton6,numberbutton7,numberbutton8,numberbutton9,numberbutton_delet;
	TextView titleView,passbox0,passbox1,passbox2,passbox3;
	LayoutInflater Layout_Inflater = null;
	/**
	 * Only the length is read; it decides how many pages the pager has.
	 */
	int[] PagerArray;
	Context ContextACT;
	LinearLayout passcodeanim ;
	/**
	 * The digits typed so far, between zero and PIN_LENGTH characters.
	 */
	String userEntered ;	
	SharedPreferences prefpass;
	TextView mypasswordviewbox[];
	/**
	 * Static and loaded when a keypad page is built, so it is already set before any wrong-PIN tap
	 * can play it.
	 */
	public static Animation shake;
	Shimmer shimmer;

	public LockPageAdapter(Context contextact, int[] pagerarray,LayoutInflater layout_inflater) {
					PagerArray = pagerarray;
					ContextACT = contextact;
					Layout_Inflater = layout_inflater;
	  				  userEntered = "";				 			        
		}

	@Override
	public int getCount() {
		// With a length of 3, for example, positions 0 and 2 become keypad or transparent pages
		// and position 1 becomes the clock page.
		return PagerArray.length;
	}

	@Override
	public Object instantiateItem(ViewGroup collection, final int position) {
		// Preferences are read again for each page, so toggling the passcode setting only changes
		// pages that are built afterwards.
		SharedPreferences pref = ContextACT.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
	
		Global.passcode = pref.getBoolean("setPasscode_Enable",false);
		
		View View_Main = null;
		
		// With passcode on, only position 1 is the clock page and any other position gets a
		// keypad; with passcode off, only position 1 has content.
		if (Global.passcode) {

			if (position == 1) {
				View_Main = Layout_Inflater.inflate(R.layout.firstpageoflockview, null);

				txt_time = (TextView) View_Main.findViewById(R.id.Time);
				txt_date = (TextView) View_Main.findViewById(R.id.Date);
			
				txt_time.setText(gettime());
				txt_date.setText(getdate());
				
				txt_time.setTextColor(CommomPref.getclockcolor(ContextACT));
				txt_date.setTextColor(CommomPref.getdatecolor(ContextACT));
				
				ShimmerTextView shimmerviewslide = (ShimmerTextView) View_Main.findViewById(R.id.shimmerviewslide);
				
				 shimmerviewslide.setText(CommomPref.geSlidetounlock(ContextACT));
				 shimmer = new Shimmer();
			     shimmer.start(shimmerviewslide);


				    // The runnable is posted once and never reposted, so the clock text refreshes
				    // a single time, 10000 ms after the page is built.
				    final Handler handler = new Handler();
				    handler.postDelayed(new Runnable() {
				      @Override
				      public void run() {
				  	
				    	txt_time.setText(gettime());
				    	
				      }
				    }, 10000);

			}else{
				
				View_Main = Layout_Inflater.inflate(R.layout.secondpageoflock, null);
				rel_passcode= (RelativeLayout) View_Main
						.findViewById(R.id.rel_passcode);
				 // The PIN is loaded here, when the keypad page is built, so a PIN saved later is
				 // only compared after a new keypad page is built.
				 userPin = pref.getString("userpinnns", "1234");
				 passenable = pref.getBoolean("setPasscode_Enable",false); 
				 								
				if (passenable) {

				}
					// The keypad container is made visible every time this branch runs.
					rel_passcode.setVisibility(View.VISIBLE);
				// A freshly built keypad starts with no digits, even if an earlier page left a
				// partial entry.
				userEntered = "";
				numberbutton_delet = (Button) View_Main
						.findViewById(R.id.numberbutton_delet);
				numberbutton_delet.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// While the keypad is locked, a press only arms the flag, so the next
						// press after unlock just clears it again; otherwise a press clears the
						// entry, and a second one with no digit typed since does nothing.
						if (keyPadLockedFlag) {
							clearflag = true;
						} else if (clearflag) {
							clearflag = false;
						} else {
							clearflag = true;
						
								if (userEntered.length() > 0) {
									passbox0.setBackgroundResource(R.drawable.openpass);
									passbox1.setBackgroundResource(R.drawable.openpass);
									passbox2.setBackgroundResource(R.drawable.openpass);
									passbox3.setBackgroundResource(R.drawable.openpass);
									userEntered = "";		
								} 
						
						}
					}
				});
				
				titleView = (TextView) View_Main.findViewById(R.id.enterpassword);

				
				// Change mode is flagged through CommomPref, while the save flow below reads the
				// "ChangePasscode" preference directly.
				if(CommomPref.getChange_passcode(ContextACT)){
					titleView.setText("Choose Passode");
				}
				passbox0 = (TextView) View_Main.findViewById(R.id.passbox0);
				passbox1 = (TextView) View_Main.findViewById(R.id.passbox1);
				passbox2 = (TextView) View_Main.findViewById(R.id.passbox2);
				passbox3 = (TextView) View_Main.findViewById(R.id.passbox3);
				 passcodeanim =(LinearLayout) View_Main.findViewById(R.id.passcodeanim);

				 mypasswordviewbox=new TextView[PIN_LENGTH];
				 mypasswordviewbox[0]=passbox0;
				 mypasswordviewbox[1]=passbox1;
				 mypasswordviewbox[2]=passbox2;
				 mypasswordviewbox[3]=passbox3;					


				// Boxes are repainted from the length before the digit is appended, so a length of
				// n fills boxes 0 to n. For example, with "12" typed, a tap on 3 fills boxes 0 to
				// 2 and the entry becomes "123". The button's text is appended as the digit.
				View.OnClickListener pinButtonHandler = new View.OnClickListener() {
					public void onClick(View v) {
						
						if (!keyPadLockedFlag){
							Button pressedButton = (Button) v;
							clearflag = false;
							
							if(userEntered.length()==0){
								
								passbox0.setBackgroundResource(R.drawable.feelpass);
								passbox1.setBackgroundResource(R.drawable.openpass);
								passbox2.setBackgroundResource(R.drawable.openpass);
								passbox3.setBackgroundResource(R.drawable.openpass);

								}else if(userEntered.length()==1){

									passbox0.setBackgroundResource(R.drawable.feelpass);
									passbox1.setBackgroundResource(R.drawable.feelpass);
									passbox2.setBackgroundResource(R.drawable.openpass);
									passbox3.setBackgroundResource(R.drawable.openpass);


									}else if(userEntered.length()==2){

										passbox0.setBackgroundResource(R.drawable.feelpass);
										passbox1.setBackgroundResource(R.drawable.feelpass);
										passbox2.setBackgroundResource(R.drawable.feelpass);
										passbox3.setBackgroundResource(R.drawable.openpass);

										}else if(userEntered.length()==3){

											passbox0.setBackgroundResource(R.drawable.feelpass);
											passbox1.setBackgroundResource(R.drawable.feelpass);
											passbox2.setBackgroundResource(R.drawable.feelpass);
											passbox3.setBackgroundResource(R.drawable.feelpass);

											}
														
							// Appending only happens while the entry is short; the final else
							// restarts a full entry.
							if (userEntered.length() < PIN_LENGTH) {
											
								userEntered += pressedButton.getText();
								Log.v("PinView", "User entered digits=" + userEntered.length());

														// Only the tap that completes the fourth digit
														// reaches the check, and the preferences are read
														// fresh at that moment.
														if (userEntered.length() == PIN_LENGTH) {
														
															SharedPreferences getpref = ContextACT.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
														
															// When true, the four digits define a new PIN rather
															// than being compared with the stored one.
															boolean	ChangePasscode = getpref.getBoolean("ChangePasscode",false);
															
														
															if(ChangePasscode){
																
																
																// Two rounds are needed to set a PIN. Typing 5678
																// first stores it in Global.temppasscode, sets
																// Global.setpasscode and asks for confirmation.
																// Typing 5678 again saves it and unlocks. Typing
																// anything else clears Global.setpasscode and starts
																// over from "Choose".
																if(Global.setpasscode){
																	if(userEntered.equals(Global.temppasscode)){
																		
																		Global.setpasscode=false;
																	
																		// commit() writes synchronously. Setting
																		// "setPasscode_Enable" to true makes later page
																		// builds show the keypad.
																		SharedPreferences.Editor editor = getpref.edit();
															            editor.putString("userpinnns",userEntered);
															            editor.putBoolean("ChangePasscode",false); 
															            editor.putBoolean("setPasscode_Enable",true); 
															            editor.commit();
															            CommomPref.setChange_passcode(ContextACT, false);
															            
																		  Toast.makeText(ContextACT,"Change Successfully", Toast.LENGTH_SHORT).show();			


																		  	passbox0.setBackgroundResource(R.drawable.openpass);
																			passbox1.setBackgroundResource(R.drawable.openpass);
																			passbox2.setBackgroundResource(R.drawable.openpass);
																			passbox3.setBackgroundResource(R.drawable.openpass);
																		

																titleView.setText("Enter Passode");

																 userEntered = "";
																
																
																				  // Unlocks immediately after a confirmed change,
																				  // without the sound and without the keyguard call
																				  // used by the normal path.
																				  App.unlock();	
																	}else{
																		titleView.setText("Choose Passode");
																		Global.setpasscode=false;
																		Toast.makeText(ContextACT,"Please Try Again", Toast.LENGTH_SHORT).show();
																		
																		
																		passbox0.setBackgroundResource(R.drawable.openpass);
																		passbox1.setBackgroundResource(R.drawable.openpass);
																		passbox2.setBackgroundResource(R.drawable.openpass);
																		passbox3.setBackgroundResource(R.drawable.openpass);
																		
																	 userEntered = "";
																		
																		
																	}
																	
																}else{
																	// First round: the entry is kept only in
																	// Global.temppasscode, not in preferences, until the
																	// second round matches it.
																	titleView.setText("Conform Passode");
									
																	Global.temppasscode=userEntered;
																	Global.setpasscode=true;

																	passbox0.setBackgroundResource(R.drawable.openpass);
																	passbox1.setBackgroundResource(R.drawable.openpass);
																	passbox2.setBackgroundResource(R.drawable.openpass);
																	passbox3.setBackgroundResource(R.drawable.openpass);
																	 userEntered = "";
																}
																
																	
															}else{
																// A plain string comparison against userPin as
																// loaded when this page was built.
																if (userEntered.equals(userPin)) {
																	
						
																	Log.v("PinView", "Correct PIN");						
																	    passbox0.setBackgroundResource(R.drawable.openpass);
																		passbox1.setBackgroundResource(R.drawable.openpass);
																		passbox2.setBackgroundResource(R.drawable.openpass);
																		passbox3.setBackgroundResource(R.drawable.openpass);
																	
																		
																		if(Global.Sound){
																			
																			 // The sound index is read at unlock time, so a
																			 // change of ring applies to the next unlock without
																			 // rebuilding the page.
																			 soundNumber  = CommomPref.getSound_position(ContextACT);
																			 
																			 if (soundNumber == 1){
														  							 mp = MediaPlayer.create(ContextACT, R.raw.ring_01);
																                 } else if (soundNumber == 2) {
														  							 mp = MediaPlayer.create(ContextACT, R.raw.ring_02);
																                 } else if (soundNumber == 3) {
														  							mp = MediaPlayer.create(ContextACT, R.raw.ring_03);
																                 } else if (soundNumber == 4) {
														  							mp = MediaPlayer.create(ContextACT, R.raw.ring_04);
																                 } else if (soundNumber == 5) {
														  							mp = MediaPlayer.create(ContextACT, R.raw.ring_05);
																                 } else if (soundNumber == 6) {
														  							mp = MediaPlayer.create(ContextACT, R.raw.ring_06);
																                 } else if (soundNumber == 7) {
														  							mp = MediaPlayer.create(ContextACT, R.raw.ring_07);
																                 } else if (soundNumber == 8) {
														  							mp = MediaPlayer.create(ContextACT, R.raw.ring_08);
																                 } else if (soundNumber == 9) {
														  							mp = MediaPlayer.create(ContextACT, R.raw.ring_09);
																                 } else if (soundNumber == 10) {
														  							mp = MediaPlayer.create(ContextACT, R.raw.ring_10);
																                 }
																			 
																			 mp.start();
																			 // Each player releases itself when playback
																			 // finishes, so repeated unlocks do not keep players
																			 // open.
																			 mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
																				 public void onCompletion(MediaPlayer player) {
																					 player.release();
																				 }
																			 });
																		}
																	
															
																		// App.unlock runs before
																		// KeyGuardUtil.reenableKeyGuard. On this path
																		// userEntered keeps all four digits, so the next tap
																		// falls into the restart branch.
																		App.unlock();
													
																		KeyGuardUtil.reenableKeyGuard();															
								                               		
															             
																	
																} else {

																     
																	// Shake, vibration and box clearing happen at once,
																	// but userEntered stays full until
																	// LockKeyPadOperation clears it.
																	passcodeanim.startAnimation(shake);
																	Vibrator vibrator = (Vibrator) ContextACT.getSystemService(Context.VIBRATOR_SERVICE);
																	vibrator.vibrate(500);
																	// Blocks digit taps until the background task
																	// finishes, so input typed during the shake is
																	// dropped rather than appended to the old entry.
																	keyPadLockedFlag = true;
																	Log.v("PinView", "Wrong PIN");
																	    passbox0.setBackgroundResource(R.drawable.openpass);
																		passbox1.setBackgroundResource(R.drawable.openpass);
																		passbox2.setBackgroundResource(R.drawable.openpass);
																		passbox3.setBackgroundResource(R.drawable.openpass);
																		
																		new LockKeyPadOperation().execute("");
						
																}
														}
											}
							}else{
								// Reached when a full entry was left in place, as after a correct
								// PIN. The boxes are cleared and the tapped digit becomes the
								// first digit of a new entry, although no box is shown filled for
								// it.
								userEntered = "";
								    passbox0.setBackgroundResource(R.drawable.openpass);
									passbox1.setBackgroundResource(R.drawable.openpass);
									passbox2.setBackgroundResource(R.drawable.openpass);
									passbox3.setBackgroundResource(R.drawable.openpass);
								userEntered += pressedButton.getText();
								Log.v("PinView", "User entered digits=" + userEntered.length());
							}
						}

					}
				};
				

				// All ten digit buttons share one handler and differ only in their text.
				numberbutton0 = (Button) View_Main
						.findViewById(R.id.numberbutton0);
				numberbutton0.setOnClickListener(pinButtonHandler);

				numberbutton1 = (Button) View_Main
						.findViewById(R.id.numberbutton1);
				numberbutton1.setOnClickListener(pinButtonHandler);

				numberbutton2 = (Button) View_Main
						.findViewById(R.id.numberbutton2);
				numberbutton2.setOnClickListener(pinButtonHandler);

				numberbutton3 = (Button) View_Main
						.findViewById(R.id.numberbutton3);
				numberbutton3.setOnClickListener(pinButtonHandler);

				numberbutton4 = (Button) View_Main
						.findViewById(R.id.numberbutton4);
				numberbutton4.setOnClickListener(pinButtonHandler);

				numberbutton5 = (Button) View_Main
						.findViewById(R.id.numberbutton5);
				numberbutton5.setOnClickListener(pinButtonHandler);

				numberbutton6 = (Button) View_Main
						.findViewById(R.id.numberbutton6);
				numberbutton6.setOnClickListener(pinButtonHandler);

				numberbutton7 = (Button) View_Main
						.findViewById(R.id.numberbutton7);
				numberbutton7.setOnClickListener(pinButtonHandler);

				numberbutton8 = (Button) View_Main
						.findViewById(R.id.numberbutton8);
				numberbutton8.setOnClickListener(pinButtonHandler);

				numberbutton9 = (Button) View_Main
						.findViewById(R.id.numberbutton9);
				numberbutton9.setOnClickListener(pinButtonHandler);

				numberbutton_delet = (Button) View_Main
						.findViewById(R.id.numberbutton_delet);
				// Loaded at the end of keypad setup, so it exists before any tap can reach the
				// wrong-PIN branch.
				shake = AnimationUtils.loadAnimation(ContextACT, R.anim.shake);
				
			}
			
			
		} else if(position==1){
			View_Main = Layout_Inflater.inflate(R.layout.firstpageoflockview, null);

			txt_time = (TextView) View_Main.findViewById(R.id.Time);
			txt_date = (TextView) View_Main.findViewById(R.id.Date);
		
			txt_time.setText(gettime());
			txt_date.setText(getdate());
			
			txt_time.setTextColor(CommomPref.getclockcolor(ContextACT));
			txt_date.setTextColor(CommomPref.getdatecolor(ContextACT));
			
			ShimmerTextView shimmerviewslide = (ShimmerTextView) View_Main.findViewById(R.id.shimmerviewslide);
			
			 shimmerviewslide.setText(CommomPref.geSlidetounlock(ContextACT));
			 shimmer = new Shimmer();
		     shimmer.start(shimmerviewslide);


			    final Handler handler = new Handler();
			    handler.postDelayed(new Runnable() {
			      @Override
			      public void run() {
			  	
			    	txt_time.setText(gettime());
			    	
			      }
			    }, 10000);


       	

		}else{
			// Positions other than 1 get an empty transparent page when the passcode is off.
			View_Main = Layout_Inflater.inflate(R.layout.trasparentview, null);

			
		
		}
		
		
		// The inflated view is both added to the pager and returned as the page key, which
		// isViewFromObject relies on.
		collection.addView(View_Main, 0);

		return View_Main;

	}

	
	/**
	 * Waits two 100 ms sleeps (about 200 ms) off the UI thread. onPostExecute then runs on the UI
	 * thread, clearing the entry and boxes and unlocking the keypad. An interrupt is printed and
	 * the loop carries on, so the delay can only get shorter.
	 */
	private class LockKeyPadOperation extends AsyncTask<String, Void, String> {

		protected void onPreExecute() {		 
		}
		protected String doInBackground(String... arg0) {

			for (int i = 0; i < 2; i++){
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return "Executed";
		}
		
		@Override
		protected void onPostExecute(String result) {	
			
			userEntered = ""; 
			
			passbox0.setBackgroundResource(R.drawable.openpass);
			passbox1.setBackgroundResource(R.drawable.openpass);
			passbox2.setBackgroundResource(R.drawable.openpass);
			passbox3.setBackgroundResource(R.drawable.openpass);		
		
			keyPadLockedFlag = false;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}
	}

	/**
	 * Assumes the container is a ViewPager and removes the page view that instantiateItem
	 * returned.
	 */
	@Override
	public void destroyItem(View view, int intpos, Object obj) {
		((ViewPager) view).removeView((View) obj);

	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// Works because instantiateItem returns the page view itself as its key.
		return view == obj;
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the adapter keeps no state across a pager save and restore.
		return null;
	}
	/**
	 * Formats with the default locale as the abbreviated weekday, a comma with no space, then a
	 * two-digit day and the short month name. The same field is read twice through two formatters.
	 */
	public String getdate() {
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
		String currentDateandTime = sdf.format(new Date());

		SimpleDateFormat sdf1 = new SimpleDateFormat("EEE");
		String currentDateandTime1 = sdf1.format(new Date());

		return currentDateandTime1 + "," + currentDateandTime;

	}
	/**
	 * Builds "HH:MM" from android.text.format.Time. For example, 15:07 with the setting "12" or
	 * unset gives "03:07", while with "24" it gives "15:07". Hour 12 stays "12" and hour 0 stays
	 * "00", because only hours above 12 are reduced.
	 */
	@SuppressLint("NewApi")
	public String gettime() {

		Time time = new Time();
		time.setToNow();

		String hourfinal = "" + time.hour;
		String minutefinal = "" + time.minute;

		int h = time.hour;

		// Switch to a 12-hour clock unless the system is set to 24-hour format
		String value = Settings.System.getString(ContextACT.getContentResolver(), Settings.System.TIME_12_24);
        
		// A missing TIME_12_24 setting is treated the same as "12".
		if(value == null && 12<h ){
		   h -= 12;
			hourfinal = Integer.toString(h);
		}

		if(value != null && value.equalsIgnoreCase("12") && 12<h ){
		   h -= 12;
		   hourfinal = Integer.toString(h);
		}
		
 		// Single-digit values get a leading zero; for example, hour 9 becomes "09" and minute 5
 		// becomes "05".
 		if (hourfinal.length() == 1)
			hourfinal = "0" + hourfinal;
 		
 		if (minutefinal.length() == 1)
			minutefinal = "0" + time.minute;

 	
		return hourfinal+":"+minutefinal;

	}
}
