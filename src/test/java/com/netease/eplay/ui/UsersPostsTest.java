/*
 * Checks paging in alice's post list and in her liked list. seed() gives alice and bob twelve
 * posts each, alice's last one with four images, and alice likes bob's first eleven. Each list
 * first shows ten items, and the footer loads the rest: 12 posts and 11 likes. opensPost taps a
 * row, checks the opened post id and returns.
 */
package com.netease.eplay.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.netease.eplay.R;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.UserLike;
import com.netease.eplay.dialog.EplayPanelDialog;
import com.netease.eplay.request.LikeRequest;
import com.netease.eplay.request.SendPostRequest;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Alice's posts and the posts she liked, a page of ten at a time. */
@RunWith(RobolectricTestRunner.class)
public class UsersPostsTest extends PanelBase {
	/**
	 * Ids in sending order; index 11 is each player's newest post.
	 */
	private final ArrayList<Long> alicePosts = new ArrayList<Long>(), bobPosts = new ArrayList<Long>();

	@Override
	void seed() throws Exception {
		for (int i = 1; i <= 12; i++) {
			alicePosts.add(act(alice, new SendPostRequest(1, "Alice's post number " + i, i == 12 ? lostImages(4) : null)).getLong("PostID"));
			bobPosts.add(act(bob, new SendPostRequest(1, "Bob's post number " + i, null)).getLong("PostID"));
		}
		// Eleven likes, one more than a page.
		for (int i = 0; i < 11; i++) {
			act(alice, new LikeRequest(bobPosts.get(i)));
		}
	}

	/** The list's footer, tapped to load the next page. */
	private static void loadMore(ListView list) {
		// The adapter's last position is the footer; a fresh view from getView is clicked, since
		// the footer may be off screen.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
	}

	private void opensPost(ListView list, int position, long postId) {
		tapRow(list, position);
		assertEquals(postId, ((PostContentView) page()).postId);
		panel.findViewById(R.id.imageReturn).performClick();
	}

	@Test
	public void postsAndLikedPostsLoadMoreAndOpen() throws Exception {
		open(EplayPanelDialog.TAB_USER).findViewById(R.id.myDiscuss).performClick();
		UserDiscussPage posts = (UserDiscussPage) page();
		ListView list = (ListView) posts.getChildAt(0);
		waitUntil(() -> posts.visiblePosts.size() == 10);
		// Newest first, so alice's twelfth post heads the list.
		assertEquals(alicePosts.get(11).longValue(), ((PostContent) posts.visiblePosts.get(0)).postId);
		// her newest post has four images: its row shows the first three
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.squareImageView3).getVisibility());
		loadMore(list);
		waitUntil(() -> posts.visiblePosts.size() == 12);
		// After loading, row 11 is her oldest post.
		opensPost(list, 11, alicePosts.get(0));

		panel.findViewById(R.id.imageReturn).performClick();
		page().findViewById(R.id.myLike).performClick();
		UserLikeView likes = (UserLikeView) page();
		ListView likeList = (ListView) likes.getChildAt(0);
		waitUntil(() -> likes.adapter.getCount() == 10);
		loadMore(likeList);
		waitUntil(() -> likes.adapter.getCount() == 11);
		// The eleventh like, at index 10, is one of bob's posts.
		assertEquals("Bob", ((UserLike) likes.adapter.getItem(10)).nickname);
		opensPost(likeList, 0, ((UserLike) likes.adapter.getItem(0)).postId);
		opensPost(likeList, 10, ((UserLike) likes.adapter.getItem(10)).postId);
	}
}
