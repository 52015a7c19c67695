package com.netease.eplay.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.MediaStore;
import android.widget.GridView;

import com.netease.eplay.R;
import com.netease.eplay.cache.DraftCache;
import com.netease.eplay.cache.ReplyDraft;
import com.netease.eplay.content.PostDraft;
import com.netease.eplay.content.ReplyDraftContent;
import com.netease.eplay.dialog.ImageSelectDialog;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.robolectric.Robolectric;

/** Two forums and three players; the device holds photos 1..4 (PNGs of 20x30 to 50x30), and no drafts. */
abstract class PostsBase extends PanelBase {
	PostsBase() {
		super(3, "Chat", "Guides");
	}

	@Override
	public void start(Activity activity) throws Exception {
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		for (int i = 1; i <= 4; i++) {
			byte[] png = png(10 + 10 * i, 30);
			shadowOf(activity.getContentResolver()).registerInputStreamSupplier(photo(i), () -> new ByteArrayInputStream(png));
		}
		DraftCache.saveDraft(new PostDraft(new ArrayList(), "")); // drafts outlive a test; an empty one clears
		DraftCache.getRecordedPost();
		ReplyDraft.save(new ReplyDraftContent(0, new ArrayList(), ""));
		ReplyDraft.getPending();
		Field lastSent = ReplyDraft.class.getDeclaredField("lastSentAt"); // a test's reply does not hold back the next test's
		lastSent.setAccessible(true);
		lastSent.setLong(null, 0);
		forgetRequests();
		super.start(activity);
	}

	/** Taps the check mark of the picker's image at this position. */
	static void tick(ImageSelectDialog picker, int position) {
		GridView grid = (GridView) picker.findViewById(R.id.myGrid);
		grid.getAdapter().getView(position, null, grid).findViewById(R.id.imageSelector).performClick();
	}
}
