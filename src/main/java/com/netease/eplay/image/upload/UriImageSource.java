/*
 * Decodes an image from a content or file Uri in two passes: one reading only the bounds, then one
 * with a power-of-two sample size from UploadSource.sampleSize().
 */
package com.netease.eplay.image.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image on the device, by its uri (content:// or file://).
 */
public class UriImageSource extends UploadSource {

	private final Context context;
	private final Uri uri;

	public UriImageSource(Context context, Uri uri) {
		this.context = context;
		this.uri = uri;
	}

	@Override
	public Bitmap decodeBitmap() throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The bounds pass only fills outWidth and outHeight; decode() opens a fresh stream each
		// time because the first one is consumed.
		decode(options);
		options.inJustDecodeBounds = false;
		// For a 4000 by 3000 image the sample is 4, since 4000/2 = 2000 exceeds 1600 but 4000/4 =
		// 1000 does not, giving about 1000 by 750.
		options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
		return decode(options);
	}

	private Bitmap decode(BitmapFactory.Options options) throws IOException {
		InputStream in = context.getContentResolver().openInputStream(uri);
		// Turning a null stream into IOException makes the uploader report an invalid image.
		if (in == null) {
			throw new IOException(uri.toString());
		}
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}
}
