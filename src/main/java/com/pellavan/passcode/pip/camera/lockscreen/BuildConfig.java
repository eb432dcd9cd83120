package com.pellavan.passcode.pip.camera.lockscreen;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
