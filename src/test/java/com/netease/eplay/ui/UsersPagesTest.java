/*
 * Covers the agreement page, the preset photo picker and the first-login dialog. presetPhotos()
 * writes a temporary zip with two PNGs under assets/eplay_photos, loads it into a new AssetManager
 * by reflection and sets it on the Game. One test picks a preset, saves and checks the uploaded
 * width, then reopens the photo page to see the selection kept. The other dismisses the first
 * dialog once, then logs in as bob and opens the editor from a new dialog.
 */
package com.netease.eplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.res.AssetManager;
import android.widget.EditText;
import android.widget.GridView;

import com.netease.eplay.R;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.dialog.EplayPanelDialog;
import com.netease.eplay.dialog.ImageSelectDialog;
import com.netease.eplay.dialog.FirstLoginDialog;
import com.netease.eplay.request.UserInfoRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The agreement, the preset photos and the first-login dialog. */
@RunWith(RobolectricTestRunner.class)
public class UsersPagesTest extends PanelBase {

	/** The game ships two preset photos, 1.png (40 px) and 2.png (30 px). */
	private void presetPhotos() throws Exception {
		File apk = File.createTempFile("game", ".apk");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk));
		for (int i = 1; i <= 2; i++) {
			out.putNextEntry(new ZipEntry("assets/eplay_photos/" + i + ".png"));
			// Sizes are 50 - 10 * i, so 1.png is 40 px and 2.png is 30 px; the uploaded width
			// tells which one was chosen.
			out.write(png(50 - 10 * i, 50 - 10 * i));
			out.closeEntry();
		}
		out.close();
		// Reflection reaches the constructor and addAssetPath, which the SDK hides.
		AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
		AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
		((Game) game).assets = assets;
	}

	private PhotoSelectView openPhotos() {
		// layout1 on the editor opens the photo page.
		page().findViewById(R.id.layout1).performClick();
		assertEquals(str(R.string.etext_title_photo_select), title());
		return (PhotoSelectView) page();
	}

	@Test
	public void agreementAndPresetPhotos() throws Exception {
		presetPhotos();
		open(EplayPanelDialog.TAB_USER).findViewById(R.id.userPhoto).performClick();
		UserInfoEditView editor = (UserInfoEditView) page();
		editor.findViewById(R.id.layout6).performClick();
		assertEquals(str(R.string.etext_title_agreement), title());
		assertEquals(str(R.string.etext_agreement_content), text(page(), R.id.textView1));
		panel.findViewById(R.id.imageReturn).performClick();

		GridView grid = (GridView) openPhotos().findViewById(R.id.myGrid);
		assertEquals(2, grid.getCount());
		// Nothing is checked before the first selection.
		assertEquals(-1, grid.getCheckedItemPosition());
		// Item 1 is 2.png, the 30 px photo.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		// button2 confirms and returns to the editor, where button1 saves.
		page().findViewById(R.id.button2).performClick();
		assertTrue(page() == editor);
		editor.findViewById(R.id.button1).performClick();
		waitUntil(() -> page() instanceof UserInfoView);
		String photo = act(alice, new UserInfoRequest(alice)).getString("UserPhoto");
		// The saved photo is the 30 px preset, and the local self info holds the same URL.
		assertEquals(30, ImageIO.read(new URL(photo)).getWidth());
		assertEquals(photo, FriendManager.getSelfInfo().userPhoto);

		// the photo page opens on the photo in use; its other button turns to the device's photos
		page().findViewById(R.id.userPhoto).performClick();
		PhotoSelectView photos = openPhotos();
		// When reopened, the grid checks position 1, the photo in use.
		assertEquals(1, ((GridView) photos.findViewById(R.id.myGrid)).getCheckedItemPosition());
		// button1 leaves for the device's photos: the editor returns with the image picker dialog
		// showing.
		photos.findViewById(R.id.button1).performClick();
		assertTrue(page() instanceof UserInfoEditView);
		Dialog picker = ShadowDialog.getLatestDialog();
		assertTrue(picker instanceof ImageSelectDialog && picker.isShowing());
	}

	@Test
	public void firstLoginDialogLeavesOrOpensTheEditor() throws Exception {
		open(EplayPanelDialog.TAB_HOME);
		Dialog first = ShadowDialog.getLatestDialog();
		assertTrue(first instanceof FirstLoginDialog && first.isShowing());
		first.findViewById(R.id.button1).performClick();
		idle();
		// button1 closes the dialog and leaves the home page in place.
		assertFalse(first.isShowing());
		assertTrue(page() instanceof HomePageView);
		// The panel is dismissed so that bob's session opens it anew.
		panel.dismiss();

		login("bob");
		open(EplayPanelDialog.TAB_HOME);
		Dialog second = ShadowDialog.getLatestDialog();
		assertTrue(second != first && second instanceof FirstLoginDialog);
		// button2 opens the editor, filled with bob's name.
		second.findViewById(R.id.button2).performClick();
		idle();
		assertEquals("Bob", ((EditText) page().findViewById(R.id.editText2)).getText().toString());
	}
}
