/*
 * Declares a single method that returns a directory for an album name.
 */
package com.pellavan.passcode.pip.camera.lockscreen;

import java.io.File;

abstract class AlbumStorageDirFactory {
	public abstract File getAlbumStorageDir(String albumName);
}
