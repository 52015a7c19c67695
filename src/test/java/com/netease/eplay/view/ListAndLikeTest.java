/*
 * Tests two list widgets and the like button under Robolectric, each inside a bare activity that
 * setUp builds for every test. The first two tests drive MyListView directly, by clicking its
 * footer and by dispatching touch events, and count listener calls in one-element arrays. The like
 * test posts through the in-memory server as alice, then likes the post twice with two LikeView
 * instances and checks that the count rises only once.
 */
package com.netease.eplay.view;

import static com.netease.eplay.ui.PanelBase.awaitMessage;
import static com.netease.eplay.ui.PanelBase.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.message.ResponseMessage;
import com.netease.eplay.request.SendPostRequest;
import com.netease.eplay.ui.PanelBase;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListAndLikeTest {
	/**
	 * Rebuilt before every test, so no views or content carry over from one test to the next.
	 */
	private Activity activity;

	@Before
	public void setUp() {
		// setup() takes the activity through create, start and resume, so views set as its content
		// get attached and laid out.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Down time and event time are both now, x is fixed at 10 and meta state is 0; the event goes
	 * straight to the view, with no hit testing by a parent.
	 */
	private static void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
	}

	@Test
	public void listLoadsTheNextPageOnceAndStopsAtTheLast() {
		MyListView list = new MyListView(activity);
		activity.setContentView(list);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
		// A one-element array is used because the lambda may only capture an effectively final
		// local, but it can still change the array's contents.
		final int[] asked = { 0 };
		list.setLoadingListener(() -> asked[0]++);
		list.setFooterViewType(4);
		// Runs pending main-looper work, such as layout, so the footer exists before it is looked
		// up.
		shadowOf(Looper.getMainLooper()).idle();
		// The footer is reached as the parent of its text view.
		View footer = (View) list.findViewById(R.id.textViewInFootView).getParent();

		footer.performClick();
		footer.performClick();
		// Two clicks give one request: the second click comes while the first load is still
		// pending, and the text shows loading.
		assertEquals(1, asked[0]);
		assertEquals(activity.getString(R.string.etext_loading), text(list, R.id.textViewInFootView));

		// Ending the load and switching to type 2 makes the next click ask nothing; the footer
		// then reads no more.
		list.onFootLoadingComplete();
		list.setFooterViewType(2);
		footer.performClick();
		assertEquals(1, asked[0]);
		assertEquals(activity.getString(R.string.etext_no_more), text(list, R.id.textViewInFootView));

		list.setFooterViewType(5);
		footer.performClick();
		// With type 5 a click asks again, so the count goes from 1 to 2.
		assertEquals(2, asked[0]);
	}

	@Test
	public void pullingTheListDownRefreshesIt() {
		MyListView list = new MyListView(activity);
		activity.setContentView(list);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a")));
		final int[] refreshed = { 0 };
		list.setOnRefreshListener(() -> refreshed[0]++);
		final int[] clicked = { 0 };
		list.setOnItemClickListener((parent, row, position, id) -> clicked[0]++);
		shadowOf(Looper.getMainLooper()).idle();

		// A 50-pixel pull (y 10 to 60) is too short, so releasing it starts no refresh.
		touch(list, MotionEvent.ACTION_DOWN, 10);
		touch(list, MotionEvent.ACTION_MOVE, 60);
		touch(list, MotionEvent.ACTION_UP, 60);
		assertEquals(0, refreshed[0]);

		touch(list, MotionEvent.ACTION_DOWN, 10);
		// A pull to y 1500 passes the threshold, which the header shows as release to refresh
		// before the finger lifts.
		touch(list, MotionEvent.ACTION_MOVE, 1500);
		assertEquals(activity.getString(R.string.etext_release_to_refresh), text(list, R.id.head_title));
		touch(list, MotionEvent.ACTION_UP, 1500);
		assertEquals(1, refreshed[0]);
		// Advancing the looper clock by a second lets any delayed tasks run, such as a posted item
		// click, before the click count is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, clicked[0]); // the release of a pull is no tap on the row under the finger
		assertEquals(activity.getString(R.string.etext_refreshing), text(list, R.id.head_title));
		list.onRefreshComplete();
		// onRefreshComplete hides the header's progress bar.
		assertEquals(View.GONE, list.findViewById(R.id.progressbar).getVisibility());
	}

	@Test
	public void likeCountsOncePerUser() throws Exception {
		PanelBase standIn = PanelBase.standIn(activity);
		// act runs the request as alice straight on the server and returns its first reply; that
		// reply holds PostID only when the post is accepted, so getLong throws if it is refused.
		long postId = standIn.server.act(standIn.alice, new SendPostRequest(1, "Nice map", null).toJson())
				.getLong("PostID");
		final int[] told = { 0 };
		LikeView like = new LikeView(activity, null);
		// The shown count starts at 4, so a successful like must show 5.
		like.setLikeCount(postId, 4);
		like.enableLike();
		like.setOnLikeSuccessListener(() -> told[0]++);
		// The click sends the like without blocking; waitUntil polls until the success listener
		// has run.
		like.performClick();
		waitUntil(() -> told[0] == 1);
		assertEquals("5", like.getText().toString());

		LikeView again = new LikeView(activity, null);
		// A second view on the same post for the same user: the server keeps a set of users per
		// item, so the second like is answered with result 1 (already liked).
		again.setLikeCount(postId, 5);
		again.enableLike();
		again.setOnLikeSuccessListener(() -> told[0]++);
		assertEquals(1, ((ResponseMessage) awaitMessage(11, () -> again.performClick())).result);
		standIn.stop();
		// The refused like calls no success listener and leaves the shown count unchanged.
		assertEquals(1, told[0]);
		assertEquals("5", again.getText().toString());
	}
}
