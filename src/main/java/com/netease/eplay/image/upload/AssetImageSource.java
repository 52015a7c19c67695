/*
 * Decodes a bitmap straight from the app's assets at full size, with no sample size, and closes
 * the asset stream after decoding.
 */
package com.netease.eplay.image.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * A preset photo from the game's assets, by its asset path.
 */
public class AssetImageSource extends UploadSource {

	private final Context context;
	private final String path;

	public AssetImageSource(Context context, String path) {
		this.context = context;
		this.path = path;
	}

	@Override
	public Bitmap decodeBitmap() throws IOException {
		// An asset missing at this path throws IOException, which the uploader reports as an
		// invalid image.
		InputStream in = context.getAssets().open(path);
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}
}
