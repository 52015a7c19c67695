/*
 * Turns image sources into ImageContent entries by JPEG-encoding each bitmap, sending it over one
 * resource connection and recording the returned URL with the bitmap's size. Both upload() methods
 * wrap their input into a list of UploadSource and hand it to start(), which runs uploadAll() on a
 * new thread and posts the outcome to the main looper. uploadAll() stops at the first failure and
 * maps it to an UploadError. The volatile cancelled flag is checked before each image and again
 * before the callback runs.
 */
package com.netease.eplay.image.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.netease.eplay.connection.ResourceConnection;
import com.netease.eplay.content.ImageContent;
import com.netease.eplay.message.ResourceResponse;
import com.netease.eplay.request.ResourceRequest;

import org.apache.mina.core.RuntimeIoException;
import org.apache.mina.core.session.IoSession;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Uploads images to the resource server, one after another on a worker thread, and tells the
 * callback on the main thread: the uploaded images as ImageContent, or the first error. After
 * cancel() the callback is not told.
 */
public class ImageUploader {

	private static final int JPEG_QUALITY = 85;

	private final Context context;
	private final UploadCallback callback;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Written on the caller's thread by cancel() and start(), read by the worker thread and by the
	 * posted runnable, hence volatile.
	 */
	private volatile boolean cancelled;

	public ImageUploader(Context context, UploadCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	/** Uploads the images at these Uris, in order. */
	public void upload(ArrayList uris) {
		ArrayList<UploadSource> sources = new ArrayList<UploadSource>();
		if (uris != null) {
			for (Object uri : uris) {
				// Each element must be a Uri; anything else throws ClassCastException here, on the
				// caller's thread.
				sources.add(new UriImageSource(context, (Uri) uri));
			}
		}
		// A null list is passed on as null so uploadAll() reports INVALID_PARA, whereas an empty
		// list reports NO_IMAGE.
		start(uris == null ? null : sources);
	}

	public void upload(UploadSource source) {
		ArrayList<UploadSource> sources = new ArrayList<UploadSource>();
		sources.add(source);
		// A null source becomes a null list, giving INVALID_PARA instead of a list holding null.
		start(source == null ? null : sources);
	}

	public void cancel() {
		cancelled = true;
	}

	private void start(final ArrayList<UploadSource> sources) {
		// Cleared on each start so the same uploader can be used again after cancel().
		cancelled = false;
		new Thread() {
			@Override
			public void run() {
				final ArrayList images = new ArrayList();
				final UploadError error = uploadAll(sources, images);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (cancelled) {
							return;
						}
						if (error == null) {
							callback.onUploadSuccess(images);
						} else {
							callback.onUploadFailed(error);
						}
					}
				});
			}
		}.start();
	}

	private UploadError uploadAll(ArrayList<UploadSource> sources, ArrayList images) {
		if (sources == null) {
			return new UploadError(UploadError.INVALID_PARA);
		}
		if (sources.isEmpty()) {
			return new UploadError(UploadError.NO_IMAGE);
		}
		ResourceConnection connection = new ResourceConnection();
		try {
			IoSession session = connection.connect();
			for (UploadSource source : sources) {
				// When cancelled mid-list the loop exits and the method returns null as if it
				// succeeded; the posted runnable then drops the result.
				if (cancelled) {
					break;
				}
				Bitmap bitmap;
				try {
					// A bitmap set through setBitmap, such as a cropped one, is used instead of
					// decoding the source.
					bitmap = source.getBitmap();
				} catch (IOException e) {
					bitmap = null;
				}
				if (bitmap == null) {
					return new UploadError(UploadError.INVALID_IMAGE);
				}
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// Every image is re-encoded as JPEG at quality 85, whatever its original format.
				bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
				ResourceResponse response = connection.sendRequest(session, new ResourceRequest(out.toByteArray()));
				if (response == null || response.resultCode != 0) {
					return new UploadError(UploadError.SERVER_ERROR);
				}
				if (response.url == null || response.url.isEmpty()) {
					return new UploadError(UploadError.IMAGE_ID_ERROR);
				}
				// Width and height are those of the bitmap as sent, which for a Uri source may
				// already be scaled down by the sample size.
				images.add(new ImageContent(response.url, bitmap.getWidth(), bitmap.getHeight()));
			}
			session.closeNow();
			return null;
		} catch (IOException | RuntimeIoException e) {
			return new UploadError(UploadError.NETWORK_ERROR);
		} catch (Exception e) {
			return new UploadError(UploadError.UNKNOWN_ERROR);
		} finally {
			// Runs on every exit, including the early returns that do not reach
			// session.closeNow().
			connection.close();
		}
	}
}
