package com.netease.eplay.image;

import static com.netease.eplay.ui.PanelBase.png;
import static com.netease.eplay.ui.PanelBase.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import com.netease.eplay.R;
import com.netease.eplay.content.ImageContent;
import com.netease.eplay.image.upload.ImageUploader;
import com.netease.eplay.image.upload.UploadCallback;
import com.netease.eplay.image.upload.UploadError;
import com.netease.eplay.ui.PanelBase;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageUploadTest {

	/** The end of an upload: the images, or the error's words. */
	static class Result implements UploadCallback {
		/**
		 * Null until a callback runs, then either the image list or the error's description
		 * String.
		 */
		Object got;

		@Override
		public void onUploadFailed(UploadError error) {
			got = error.getDescription();
		}

		@Override
		public void onUploadSuccess(ArrayList uploadedImages) {
			got = uploadedImages;
		}
	}

	private static Object upload(Activity activity, ArrayList uris) {
		final Result result = new Result();
		new ImageUploader(activity, result).upload(uris);
		// waitUntil fails the test after 10 s with no callback.
		waitUntil(() -> result.got != null);
		return result.got;
	}

	@Test
	public void uploaderPutsTheImagesOnTheResourceServer() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PanelBase standIn = PanelBase.standIn(activity);
		File file = new File(activity.getCacheDir(), "photo.png");
		Files.write(file.toPath(), png(60, 40));
		// The same file is listed twice, so two images are expected back.
		ArrayList uris = new ArrayList(Arrays.asList(Uri.fromFile(file), Uri.fromFile(file)));

		ArrayList images = (ArrayList) upload(activity, uris);
		assertEquals(2, images.size());
		ImageContent image = (ImageContent) images.get(0);
		// The reported size matches the 60x40 PNG written above.
		assertEquals(60, image.size.getWidth());
		assertEquals(40, image.size.getHeight());
		InputStream served = new URL(image.url).openStream();
		assertTrue(served.read() >= 0);
		served.close();

		// stop() returns only once the client sees its session close, so the second upload meets a
		// dead server.
		standIn.stop();
		assertEquals(activity.getString(R.string.etoast_upload_image_failed_network_error), upload(activity, uris));
	}
}
