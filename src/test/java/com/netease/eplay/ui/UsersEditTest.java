/*
 * Exercises the profile editor against the server of PanelBase. Each test opens the user tab and
 * taps the photo to reach UserInfoEditView. It then edits fields and saves with button1, and reads
 * the stored profile back through UserInfoRequest. One test first puts a single PNG in the device
 * media store, so the picker and the crop dialog have something to show. Another sets the
 * AppConfig disable flags and clears them in finally, so later tests find an editable profile.
 */
package com.netease.eplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.netease.eplay.R;
import com.netease.eplay.core.AppConfig;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.dialog.EplayPanelDialog;
import com.netease.eplay.request.UserInfoRequest;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Editing one's profile: nickname, sex and a photo from the device, cropped square and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class UsersEditTest extends PanelBase {

	/** The device holds one photo, 400 x 300. */
	private void onePhotoOnTheDevice() throws Exception {
		// The PNG bytes are built once; the supplier wraps them in a fresh stream on each open, so
		// every read starts at the first byte.
		final byte[] png = png(400, 300);
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "me.png");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		// Inserting a row into the external images table gives the picker one photo to list, and
		// registering a stream for its Uri lets the resolver serve its content.
		Uri photo = game.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		shadowOf(game.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png));
	}

	private UserInfoEditView openEditor() {
		open(EplayPanelDialog.TAB_USER).findViewById(R.id.userPhoto).performClick();
		// The title check makes sure the click led to the editor before the cast.
		assertEquals(str(R.string.etext_title_info_edit), title());
		return (UserInfoEditView) page();
	}

	@Test
	public void nicknameSexAndACroppedPhotoAreSaved() throws Exception {
		onePhotoOnTheDevice();
		UserInfoEditView editor = openEditor();
		EditText nickname = (EditText) editor.findViewById(R.id.editText2);
		assertEquals("Alice", nickname.getText().toString());
		// typed one letter at a time, the nickname stops at 14
		for (char c : "InWonderland".toCharArray()) {
			// append passes through the field's length filter as typing would: 'Alice' plus twelve
			// letters is 17, cut to 14, leaving 'AliceInWonderl'.
			nickname.append(String.valueOf(c));
		}
		assertEquals("AliceInWonderl", nickname.getText().toString());
		nickname.setText("Queen Alice");
		editor.findViewById(R.id.radio1).performClick(); // woman

		// layout1 opens the picker dialog; idle() runs the posted UI work before the latest dialog
		// is read.
		editor.findViewById(R.id.layout1).performClick();
		idle();
		// The first grid cell is the only photo on the device.
		Dialog picker = ShadowDialog.getLatestDialog();
		((GridView) picker.findViewById(R.id.myGrid)).getChildAt(0).findViewById(R.id.imageSelector).performClick();
		picker.findViewById(R.id.ok_button).performClick();
		idle();
		Dialog crop = ShadowDialog.getLatestDialog();
		assertTrue(crop.isShowing());
		crop.findViewById(R.id.ok_button).performClick();
		idle();
		// After the crop is confirmed, the editor's photo view must be square, although the source
		// was 400 by 300.
		Bitmap cropped = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.userPhoto)).getDrawable()).getBitmap();
		assertEquals(cropped.getWidth(), cropped.getHeight());

		editor.findViewById(R.id.button1).performClick();
		waitUntil(() -> page() instanceof UserInfoView);
		assertEquals(str(R.string.etoast_user_info_revise_success), toast());
		UserInfoView me = (UserInfoView) page();
		// The saved name and the downloaded photo arrive asynchronously, so the test waits for
		// both.
		waitUntil(() -> text(me, R.id.userName).equals("Queen Alice")
				&& bitmapWidth((ImageView) me.findViewById(R.id.userPhoto)) > 0);
		assertEquals(R.drawable.sex_woman, resId((ImageView) me.findViewById(R.id.imageGender)));

		JSONObject kept = act(alice, new UserInfoRequest(alice));
		assertEquals("Queen Alice", kept.getString("Name"));
		// The woman choice is stored as Sex 0.
		assertEquals(0, kept.getInt("Sex"));
		// The stored photo URL is fetched and decoded with ImageIO; the upload keeps the cropped
		// square's side as both width and height.
		BufferedImage uploaded = ImageIO.read(new URL(kept.getString("UserPhoto")));
		assertEquals(cropped.getWidth(), uploaded.getWidth());
		assertEquals(cropped.getWidth(), uploaded.getHeight());
	}

	@Test
	public void aNewNicknameLeavesAnUnknownSexUnknown() throws Exception {
		UserInfoEditView editor = openEditor();
		((EditText) editor.findViewById(R.id.editText2)).setText("Alicia");
		editor.findViewById(R.id.button1).performClick();
		waitUntil(() -> page() instanceof UserInfoView);
		// Only the name is edited, so the stored sex keeps its earlier value.
		JSONObject kept = act(alice, new UserInfoRequest(alice));
		assertEquals("Alicia", kept.getString("Name"));
		assertEquals(2, kept.getInt("Sex")); // unknown, as the stand-in keeps new players
	}

	@Test
	public void refusedEditsChangeNothing() throws Exception {
		UserInfoEditView editor = openEditor();
		EditText nickname = (EditText) editor.findViewById(R.id.editText2);
		View save = editor.findViewById(R.id.button1);
		// A blank name is refused locally with a toast, and the page does not change.
		nickname.setText(" ");
		save.performClick();
		assertEquals(str(R.string.etoast_user_info_invalid_name), toast());
		nickname.setText("Bob"); // another player's
		((EditText) editor.findViewById(R.id.editText6)).setText("alice@");
		// Another player's name passes the local checks, but the malformed e-mail is refused
		// first.
		save.performClick();
		assertEquals(str(R.string.etoast_user_info_invalid_email), toast());
		((EditText) editor.findViewById(R.id.editText6)).setText("alice@example.com");
		// With a valid e-mail the save reaches the server, which refuses the used name; the editor
		// stays open, and neither the local self info nor the server record changes.
		save.performClick();
		waitUntil(() -> toast().equals(str(R.string.etoast_user_info_nickname_is_used)));
		assertTrue(page() == editor);
		assertEquals("Alice", FriendManager.getSelfInfo().name);
		assertEquals("Alice", act(alice, new UserInfoRequest(alice)).getString("Name"));
	}

	@Test
	public void whatTheSettingsDisableStaysDisabled() throws Exception {
		AppConfig.Config config = AppConfig.getInstance().getConfig();
		// A chained assignment sets all three flags; the config comes from getInstance(), so
		// finally clears them again for the tests that follow.
		config.disableUserNameModify = config.disableSexModify = config.disablePhotoModify = true;
		try {
			UserInfoEditView editor = openEditor();
			assertFalse(editor.findViewById(R.id.editText2).isEnabled());
			assertFalse(editor.findViewById(R.id.radio1).isEnabled());
			// The photo row is not disabled; it has no click listener.
			assertFalse(editor.findViewById(R.id.layout1).hasOnClickListeners());
			editor.findViewById(R.id.button1).performClick(); // nothing changed: back, nothing sent
			assertTrue(page() instanceof UserInfoView);
		} finally {
			config.disableUserNameModify = config.disableSexModify = config.disablePhotoModify = false;
		}
	}
}
