/*
 * Writes a bitmap as a PNG or JPEG file into a folder under the public pictures directory, then
 * asks the media scanner to index it. save() claims the static saving flag under the class lock,
 * runs write() on a new thread, clears the flag and posts the outcome to the main looper. write()
 * turns each precondition it checks into a SaveError whose message is the text shown to the user.
 */
package com.netease.eplay.image.saver;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.netease.eplay.R;
import com.netease.eplay.util.ResourceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a shown image into the device's pictures folder (Pictures/eplay), under the name the
 * image has at its address. One save runs at a time, off the main thread; the callback runs on
 * the main thread.
 */
public class ImageSaver {

	private static final String DIR_NAME = "eplay";

	/**
	 * Guarded by the class lock; true from the moment save() claims it until the worker thread
	 * leaves write(), however write() ends.
	 */
	private static boolean saving;

	public static void save(final String path, final Bitmap bitmap, final SaveCallback callback) {
		// Created on the calling thread but bound to the main looper, so save() can be called from
		// any thread and the callback still runs on the main thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		synchronized (ImageSaver.class) {
			if (saving) {
				// This rejection reaches the callback synchronously on the caller's thread, not
				// posted like the other outcomes.
				callback.onFailed(new SaveError(R.string.etoast_save_image_failed_saving));
				return;
			}
			saving = true;
		}
		new Thread() {
			@Override
			public void run() {
				SaveError error = null;
				try {
					write(path, bitmap);
				} catch (SaveError e) {
					error = e;
				} catch (IOException e) {
					error = new SaveError(R.string.etoast_save_image_system_error);
				} catch (Exception e) {
					error = new SaveError(R.string.etoast_save_image_unknown_error);
				}
				// Cleared before posting, so a new save may start before this save's callback has
				// run.
				synchronized (ImageSaver.class) {
					saving = false;
				}
				final SaveError result = error;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (result == null) {
							callback.onSaved();
						} else {
							callback.onFailed(result);
						}
					}
				});
			}
		}.start();
	}

	private static void write(String path, Bitmap bitmap) throws SaveError, IOException {
		// Only the last path segment is kept, so a query string is dropped: an address ending in
		// /a/b/photo.png?x=1 gives photo.png.
		String name = path == null ? null : Uri.parse(path).getLastPathSegment();
		if (name == null || name.isEmpty()) {
			throw new SaveError(R.string.etoast_save_image_failed_invalid_para);
		}
		if (bitmap == null) {
			throw new SaveError(R.string.etoast_save_image_failed_null_image);
		}
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			throw new SaveError(R.string.etoast_save_image_failed_readonly_sdcard);
		} else if (!Environment.MEDIA_MOUNTED.equals(state)) {
			throw new SaveError(R.string.etoast_save_image_failed_abnormal_sdcard);
		}
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), DIR_NAME);
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new SaveError(R.string.etoast_save_image_failed_dir_create_failed);
		}
		// Only a .png name is written as PNG; every other name is written as JPEG, and a name
		// ending in neither .jpg nor .jpeg gets .jpg appended, so pic.webp becomes pic.webp.jpg.
		boolean png = name.toLowerCase().endsWith(".png");
		if (!png && !name.toLowerCase().endsWith(".jpg") && !name.toLowerCase().endsWith(".jpeg")) {
			name += ".jpg";
		}
		File file = new File(dir, name);
		// An existing file is never overwritten, so saving the same address twice fails the second
		// time.
		if (file.exists()) {
			throw new SaveError(R.string.etoast_save_image_failed_file_exist);
		}
		// The stream is closed in finally whether compress returns or throws.
		OutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			out.close();
		}
		// The scan is only requested; write() returns without waiting for it, so onSaved can run
		// before the file appears in the gallery.
		MediaScannerConnection.scanFile(ResourceUtil.getContext(), new String[] { file.getPath() }, null, null);
	}
}
