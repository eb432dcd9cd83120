// Stand-in for the ad service's AdSize: only the banner size that the settings screen asks for.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
