/*
 * Reads and writes lock-screen settings as static helpers over one preferences file named after
 * the app package. Each getter supplies its own default when a key is missing, and each setter
 * writes one key with commit, which blocks the calling thread until the write finishes. Nothing is
 * cached, so every call reopens the file through the given context.
 */
package com.pellavan.passcode.pip.camera.lockscreen;

import android.content.Context;
import android.graphics.Color;

public class CommomPref {

	/**
	 * Preference keys. Changing one of these strings makes values stored under the old key
	 * unreadable.
	 */
	private static String Passcode_Enable = "Passcode_Enable";
	private static String Change_passcode = "Change_passcode";
	private static String User_passcode;

	private static String CLOCKCOLOR1 = "clockcolor1";
	private static String CLOCKCOLOR2 = "clockcolor2";
	private static String CLOCKSIZE = "clocksize";
	private static String CLOCK = "clock";

	private static String BACKGROUND1 = "background1";

	private static String LockEnnabe = "LockEnnabe";
	private static String Sound = "Sound";
	private static String vibrate = "vibrate";
	private static String Sound_position = "Sound_position";

	/**
	 * Defaults to true, so the lock counts as enabled until setLockEnnabe stores false.
	 */
	public static Boolean getLockEnnabe(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getBoolean(LockEnnabe, true);
	}

	/**
	 * Defaults to false until setPasscode_Enable stores true.
	 */
	public static Boolean getPasscode_Enable(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getBoolean(Passcode_Enable, false);
	}

	public static Boolean getChange_passcode(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getBoolean(Change_passcode, false);
	}

	public static void setChange_passcode(Context context, Boolean value) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putBoolean(Change_passcode, value)
				.commit();
	}

	public static Boolean getSound(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getBoolean(Sound, false);
	}

	public static Boolean getvibrate(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getBoolean(vibrate, false);
	}

	/**
	 * Returns 0 when no background has been stored.
	 */
	public static int getBackground1(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getInt(BACKGROUND1, 0);
	}

	/**
	 * Returns 1, not 0, when no sound position has been stored.
	 */
	public static int getSound_position(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getInt(Sound_position, 1);
	}

	/**
	 * Serves as both the key and the default value, so an unset entry reads back as this same
	 * text.
	 */
	private static String Slidetounlock = ">> Slide To Unlock";
	private static String Photo = "Photo";

	/**
	 * Returns the fixed default string given here when no clock value has been stored.
	 */
	public static String getclock(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getString(CLOCK, "\u00e2\u2122\u00a0");
	}

	public static void setclock(Context context, String value) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putString(CLOCK, value).commit();
	}

	public static String geSlidetounlock(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getString(Slidetounlock, Slidetounlock);
	}

	public static void setSlidetounlock(Context context, String value) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putString(Slidetounlock, value)
				.commit();
	}

	/**
	 * The key and the default are both "Photo", so an unset entry returns "Photo".
	 */
	public static String getPhoto(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getString(Photo, Photo);
	}

	public static void setPhoto(Context context, String value) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putString(Photo, value).commit();
	}

	/**
	 * The clock color uses key CLOCKCOLOR1, and the date color uses CLOCKCOLOR2. Both default to
	 * Color.WHITE.
	 */
	public static int getclockcolor(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getInt(CLOCKCOLOR1, Color.WHITE);
	}

	public static int getdatecolor(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getInt(CLOCKCOLOR2, Color.WHITE);
	}

	/**
	 * Returns 800 when no clock size has been stored.
	 */
	public static int getclocksize(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getInt(CLOCKSIZE, 800);
	}

	/**
	 * Uses commit rather than apply, so the write is finished when this returns.
	 */
	public static void setBackground1(Context context, int value) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putInt(BACKGROUND1, value)
				.commit();
	}

	public static void setSound_position(Context context, int value) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putInt(Sound_position, value)
				.commit();
	}

	public static void setSound(Context context, Boolean value) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putBoolean(Sound, value).commit();
	}

	public static void setvibrate(Context context, Boolean value) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putBoolean(vibrate, value)
				.commit();
	}

	public static void setLockEnnabe(Context context, Boolean value) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putBoolean(LockEnnabe, value)
				.commit();
	}

	public static void setPasscode_Enable(Context context, Boolean value) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit()
				.putBoolean(Passcode_Enable, value).commit();
	}

	public static void setclockcolor(Context context, int value) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putInt(CLOCKCOLOR1, value)
				.commit();
	}

	public static void setdatecolor(Context context, int value) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putInt(CLOCKCOLOR2, value)
				.commit();
	}

	public static void setclocksize(Context context, int value) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putInt(CLOCKSIZE, value).commit();
	}

}
