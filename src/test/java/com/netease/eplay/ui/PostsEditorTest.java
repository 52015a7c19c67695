/*
 * Tests the post editor reached from the forum list's new-post button: its input checks and
 * remaining-character count, the image picker and its preview, deleting images, the post-type
 * popup on send, and the draft kept when the editor is left. Images come from the device photos
 * PostsBase sets up, photo(i) being a PNG 10+10i pixels wide and 30 high. A successful send
 * returns to the forum list with the new post first, and the server's own post list is queried to
 * confirm the stored images.
 */
package com.netease.eplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.netease.eplay.R;
import com.netease.eplay.content.ImageContent;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.dialog.EplayPanelDialog;
import com.netease.eplay.dialog.ImagePreviewDialog;
import com.netease.eplay.dialog.ImageSelectDialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PostsEditorTest extends PostsBase {

	@Override
	void seed() throws Exception {
		// bob's post in forum 1 carries four images from lostImages, so the forum opens with one
		// normal post.
		post(bob, 1, "Anyone selling a sword?", lostImages(4));
	}

	private PostEditorView editor(PostListView list) {
		// The new-post button pushes the editor, which page() then returns.
		list.findViewById(R.id.newPostButton).performClick();
		return (PostEditorView) page();
	}

	private PostListView forum() {
		PostListView list = (PostListView) open(EplayPanelDialog.TAB_BBS);
		// bob's single post is awaited before any tap on the list.
		waitUntil(() -> list.normalPosts.size() == 1);
		return list;
	}

	@Test
	public void postWithImagesShowsInTheForum() throws Exception {
		PostListView list = forum();
		// bob's post has four images: its row shows the first three
		View bobs = row((ListView) list.findViewById(R.id.listView1), 0);
		// The third image slot of bob's row is visible.
		assertEquals(View.VISIBLE, bobs.findViewById(R.id.squareImageView3).getVisibility());
		PostEditorView editor = editor(list);
		EditText text = (EditText) editor.findViewById(R.id.textContent);
		View send = editor.findViewById(R.id.buttonSend);
		send.performClick();
		// Empty text is refused with one toast; a short text such as Hi! gets a different one.
		assertEquals(str(R.string.etoast_send_post_no_content), toast());
		text.setText("Hi!");
		send.performClick();
		assertEquals(str(R.string.etoast_send_post_or_reply_insufficient_content), toast());
		text.setText("  Selling a sword, two photos  ");
		// 31 characters typed, padding included, leave 469, which fits a 500 limit counted on the
		// raw text, while the sent content is trimmed.
		assertEquals("469", text(editor, R.id.textRemainCount));

		// the picker: three at most, a fourth is refused; the selection previews, then returns
		editor.findViewById(R.id.btnAddImage).performClick();
		ImageSelectDialog picker = (ImageSelectDialog) ShadowDialog.getLatestDialog();
		// Ticks photos 1 to 4; the fourth is refused with a toast, leaving photos 1 to 3 selected.
		for (int i = 0; i < 4; i++) {
			tick(picker, i);
		}
		assertEquals(str(R.string.etoast_image_select_exceed_num), toast());
		picker.findViewById(R.id.preview).performClick();
		ImagePreviewDialog preview = (ImagePreviewDialog) ShadowDialog.getLatestDialog();
		// The preview starts on the first of the three selected images.
		assertEquals("1/3", ((android.widget.TextView) preview.findViewById(R.id.textView1)).getText().toString());
		preview.findViewById(R.id.imageReturn).performClick();
		picker.findViewById(R.id.ok_button).performClick();
		idle();
		assertEquals(Arrays.asList(photo(1), photo(2), photo(3)), editor.selectedImages);
		// With three images the add button is hidden.
		assertEquals(View.GONE, editor.addImageButton.getVisibility());

		// one deleted; picking again and backing out keeps the two
		editor.imageFrames[0].findViewById(R.id.btnImageDelete).performClick();
		// Deleting frame 0 shifts the rest down, and the third frame is hidden.
		assertEquals(Arrays.asList(photo(2), photo(3)), editor.selectedImages);
		assertEquals(View.GONE, editor.imageFrames[2].getVisibility());
		editor.findViewById(R.id.btnAddImage).performClick();
		tick(picker, 0);
		// Leaving the picker by its return arrow discards the new tick on photo 1.
		picker.findViewById(R.id.imageReturn).performClick();
		idle();
		assertEquals(Arrays.asList(photo(2), photo(3)), editor.selectedImages);

		// send: the type is chosen, the images upload, and the post heads the forum
		send.performClick();
		ListView types = (ListView) editor.typePopup.getContentView().findViewById(R.id.listView1);
		assertTrue(editor.typePopup.isShowing());
		waitUntil(() -> types.getAdapter().getCount() == 3); // "choose a type", Chat, Guides
		// Position 2 is Guides, so the post goes to forum 2.
		types.performItemClick(null, 2, 2);
		// The list shows both forums, so the new post joins bob's for two, and it comes first as
		// the newest.
		waitUntil(() -> page() == list && list.normalPosts.size() == 2);
		assertEquals(str(R.string.etoast_send_post_success), toast());
		PostContent sent = (PostContent) list.normalPosts.get(0);
		assertEquals("Selling a sword, two photos", sent.content);
		assertEquals(2, sent.forumId);
		// Image 1 is photo 3, 40x30, hence height 30.
		assertEquals(30, ((ImageContent) sent.images.get(1)).size.getHeight());
		assertTrue(((ImageContent) sent.images.get(0)).url.startsWith("http://127.0.0.1:"));
		// The server's first forum-2 post holds both uploaded images.
		assertEquals(2, server.act(alice, new com.netease.eplay.request.PostListRequest(2, 0).toJson())
				.getJSONArray("Posts").getJSONObject(0).getJSONArray("Images").length());
	}

	@Test
	public void leavingKeepsADraftThatComesBack() {
		PostListView list = forum();
		PostEditorView editor = editor(list);
		((EditText) editor.findViewById(R.id.textContent)).setText("Half a thought");
		editor.findViewById(R.id.btnAddImage).performClick();
		ImageSelectDialog picker = (ImageSelectDialog) ShadowDialog.getLatestDialog();
		tick(picker, 3);
		picker.findViewById(R.id.ok_button).performClick();
		idle();
		panel.findViewById(R.id.imageReturn).performClick();
		// Return leaves the editor, which keeps its text and image as a draft.
		assertFalse(page() instanceof PostEditorView);

		editor = editor(list);
		assertEquals("Half a thought", text(editor, R.id.textContent));
		assertEquals(Arrays.asList(photo(4)), editor.selectedImages);
		// The restored image shows in the first frame.
		assertEquals(View.VISIBLE, editor.imageFrames[0].getVisibility());
		((EditText) editor.findViewById(R.id.textContent)).setText("Half a thought, then more");
		panel.findViewById(R.id.imageReturn).performClick();
		// Leaving again replaces the draft with the newer text.
		assertEquals("Half a thought, then more", text(editor(list), R.id.textContent));
	}
}
