package com.netease.eplay.image.upload;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * An image to upload: read from where it lies, or a bitmap set in its place (a cropped one).
 */
public abstract class UploadSource {

	/** Images are scaled down to at most this many pixels a side before upload. */
	static final int MAX_SIDE = 1600;

	private Bitmap bitmap;

	/** Reads the image; null when it does not decode. */
	public abstract Bitmap decodeBitmap() throws IOException;

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	Bitmap getBitmap() throws IOException {
		return bitmap != null ? bitmap : decodeBitmap();
	}

	/** The power of two that brings the larger side to MAX_SIDE or below. */
	static int sampleSize(int width, int height) {
		int sample = 1;
		while (Math.max(width, height) / sample > MAX_SIDE) {
			sample *= 2;
		}
		return sample;
	}
}
