/*
 * Drives the image pager, picker and crop dialogs inside a Robolectric activity, using PanelBase's
 * helpers for PNG bytes, looper waits, toasts and a fake media store. setUp hands the activity to
 * ResourceUtil before any dialog is built. Each test acts through the dialogs' own buttons and
 * popups, then reads the outcome from files on storage, the latest toast, the selected URIs or the
 * cropped bitmap.
 */
package com.netease.eplay.dialog;

import static com.netease.eplay.ui.PanelBase.idle;
import static com.netease.eplay.ui.PanelBase.photo;
import static com.netease.eplay.ui.PanelBase.png;
import static com.netease.eplay.ui.PanelBase.toast;
import static com.netease.eplay.ui.PanelBase.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListView;

import com.netease.eplay.R;
import com.netease.eplay.content.ImageContent;
import com.netease.eplay.ui.PanelBase.Media;
import com.netease.eplay.util.ResourceUtil;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageDialogsTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ResourceUtil.init(activity);
	}

	/** A long press on the page, then the save button of the popup it opens. */
	private static void longPressAndSave(ImagePagerDialog pager) {
		// The image view sits two parents below the ViewPager.
		ViewPager viewPager = (ViewPager) pager.findViewById(R.id.image).getParent().getParent();
		long now = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent. Advancing the main looper by 2 s then lets the long-press
		// timeout fire and open the save popup.
		viewPager.findViewById(R.id.image).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(pager.savePopup.isShowing());
		pager.savePopup.getContentView().findViewById(R.id.save).performClick();
	}

	@Test
	public void pagerSavesAPngUnderItsOwnNameAndOnlyOnce() throws Exception {
		// External storage is marked mounted before anything is saved.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File file = new File(activity.getCacheDir(), "first.png");
		Files.write(file.toPath(), png(40, 30));
		ArrayList images = new ArrayList(Arrays.asList(new ImageContent(Uri.fromFile(file).toString(), 40, 30)));
		final ImagePagerDialog pager = new ImagePagerDialog(activity, R.style.dialog_image_preview, images, 0);
		pager.show();
		// The long press is only useful once page 0's bitmap has loaded.
		waitUntil(() -> pager.bitmaps[0] != null);

		longPressAndSave(pager);
		waitUntil(() -> toast().equals(activity.getString(R.string.etoast_save_image_success)));
		// The saved copy keeps the source's name, first.png, in the eplay folder under Pictures.
		File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "eplay");
		assertEquals(Arrays.asList("first.png"), Arrays.asList(saved.list()));

		longPressAndSave(pager);
		// The success toast from the first save is still the latest, so the wait is for any
		// different text.
		waitUntil(() -> !toast().equals(activity.getString(R.string.etoast_save_image_success)));
		assertEquals(activity.getString(R.string.etoast_save_image_failed_title)
				+ activity.getString(R.string.etoast_save_image_failed_file_exist), toast());
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void pickerShowsAndSelectsFromTheFolderChosen() {
		// Registers PanelBase.Media as the media store: images 1 to 4 in folders A, B, A, B.
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		final ImageSelectDialog picker = new ImageSelectDialog(activity, R.style.dialog_image_preview, 2);
		picker.setSelection(new ArrayList());
		picker.setNumColumns(5); // as the editors do on tablets
		picker.show();
		idle();

		picker.findViewById(R.id.btnImageType).performClick();
		ListView folders = (ListView) picker.bucketPopup.getContentView().findViewById(R.id.listView1);
		// Folder row 1 shows two images, and grid item 1 is later photo(4), so this row is folder
		// B (images 2 and 4).
		folders.performItemClick(null, 1, 0);
		idle();
		assertFalse(picker.bucketPopup.isShowing());
		GridView grid = (GridView) picker.findViewById(R.id.myGrid);
		assertEquals(2, grid.getCount());
		grid.getChildAt(1).findViewById(R.id.imageSelector).performClick();

		// Leaving with imageReturn discards the tap, so the selection stays empty.
		picker.findViewById(R.id.imageReturn).performClick();
		assertEquals(new ArrayList(), picker.getSelectedImages());
		// Reopened, the grid still shows folder B. Tapping item 1 again and pressing OK keeps
		// photo(4).
		picker.show();
		grid.getChildAt(1).findViewById(R.id.imageSelector).performClick();
		picker.findViewById(R.id.ok_button).performClick();
		assertEquals(Arrays.asList(photo(4)), picker.getSelectedImages());
	}

	@Test
	public void cropReturnsASquareOrNothingWhenCancelled() {
		final ImageCropDialog crop = new ImageCropDialog(activity, R.style.dialog_image_preview);
		final Bitmap[] cropped = new Bitmap[1];
		// The dismiss listener captures whatever getCroppedBitmap returns at close, for both OK
		// and return.
		crop.setOnDismissListener(d -> cropped[0] = crop.getCroppedBitmap());
		crop.setSourceBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
		crop.show();
		idle();
		crop.findViewById(R.id.rotateBtn).performClick();
		idle();
		crop.findViewById(R.id.ok_button).performClick();
		idle();
		assertTrue(cropped[0].getWidth() > 0);
		// A 400x300 source, rotated once, still comes back square with a positive side.
		assertEquals(cropped[0].getWidth(), cropped[0].getHeight());

		crop.show();
		idle();
		crop.findViewById(R.id.imageReturn).performClick();
		idle();
		assertFalse(crop.isShowing());
		// Cancelling makes the dismiss listener overwrite the earlier square with null.
		assertNull(cropped[0]);
	}
}
