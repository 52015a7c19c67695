/*
 * Checks the news counter and the news page. seed() has alice post with three images and reply
 * with one image on carol's post. Bob then answers her post and dave answers her reply, which
 * gives two news items. The test reads the count on the user page, opens MyNewsView, checks rows
 * and a recycled row, and opens each item's post. After returning it checks that the count, the
 * red point and the tab indicator are cleared.
 */
package com.netease.eplay.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.netease.eplay.R;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.dialog.EplayPanelDialog;
import com.netease.eplay.request.SendPostRequest;
import com.netease.eplay.request.SendReplyRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Replies to alice's post and to her reply on carol's post are her news. */
@RunWith(RobolectricTestRunner.class)
public class UsersNewsTest extends PanelBase {
	/**
	 * Post ids of alice's post and of carol's post.
	 */
	private long mine, carols;

	@Override
	void seed() throws Exception {
		mine = act(alice, new SendPostRequest(1, "Looking for a guild", lostImages(3))).getLong("PostID");
		carols = act(carol, new SendPostRequest(1, "Who fights the dragon?", null)).getLong("PostID");
		// The first argument is what is answered and the second the post it belongs to, narrowed
		// to int; dave's reply names alice's answer and carol's post.
		long answer = act(alice, new SendReplyRequest(carols, (int) carols, "Count me in", lostImages(1))).getLong("ReplyID");
		act(bob, new SendReplyRequest(mine, (int) mine, "Join ours!", null));
		act(dave, new SendReplyRequest(answer, (int) carols, "Me too", null));
	}

	@Test
	public void newsOpenTheirPostsAndTheUnreadCountClears() throws Exception {
		UserInfoView me = (UserInfoView) open(EplayPanelDialog.TAB_USER);
		String news = str(R.string.etext_user_info_my_dynamic);
		// The count arrives with the user info; the label is the number, a line break and the news
		// text.
		waitUntil(() -> text(me, R.id.myNews).equals("2\n" + news));
		assertEquals(View.VISIBLE, panel.findViewById(R.id.indicatorView2).getVisibility());
		me.findViewById(R.id.myNews).performClick();
		MyNewsView page = (MyNewsView) page();
		ListView list = (ListView) page.findViewById(R.id.listView);
		waitUntil(() -> page.items.size() == 2);
		// Row 0 is the newest item, dave's answer.
		View newest = row(list, 0);
		assertEquals("Dave: ", text(newest, R.id.text_reply_name));
		assertEquals("Me too", text(newest, R.id.text_reply_content));
		assertEquals("Count me in", text(newest, R.id.text_post_content)); // her reply that dave answered
		// the row of her post's three images, drawn again for her reply's one: the other two slots are empty
		View reused = list.getAdapter().getView(list.getHeaderViewsCount(), row(list, 1), list);
		assertEquals(View.INVISIBLE, reused.findViewById(R.id.squareImageView2).getVisibility());
		assertEquals(null, ((ImageView) reused.findViewById(R.id.squareImageView3)).getDrawable());

		// Each row opens the post it belongs to: dave's item opens carol's post, bob's item opens
		// alice's.
		tapRow(list, 0);
		assertEquals(carols, ((PostContentView) page()).postId);
		panel.findViewById(R.id.imageReturn).performClick();
		tapRow(list, 1);
		assertEquals(mine, ((PostContentView) page()).postId);
		panel.findViewById(R.id.imageReturn).performClick();
		// Two returns reach the user page, where reading the news has reset the count to 0.
		panel.findViewById(R.id.imageReturn).performClick();
		waitUntil(() -> text(me, R.id.myNews).equals("0\n" + news));
		assertEquals(View.INVISIBLE, me.findViewById(R.id.myNewsRedPoint).getVisibility());
		assertEquals(View.INVISIBLE, panel.findViewById(R.id.indicatorView2).getVisibility());
		assertEquals(0, FriendManager.getNewsCount());
	}
}
