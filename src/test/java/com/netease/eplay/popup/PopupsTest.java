package com.netease.eplay.popup;

import static com.netease.eplay.ui.PanelBase.toast;
import static com.netease.eplay.ui.PanelBase.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.message.PostTypesResponse;
import com.netease.eplay.ui.PanelBase;
import com.netease.eplay.view.ReportView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {
	private Activity activity;
	private PanelBase standIn;

	/** What the popup tells its listener, in order. */
	static class Calls implements DisplayCallback {
		/**
		 * Entries read "shows key name", "picked old->new name" or "closed".
		 */
		final List<String> got = new ArrayList<String>();

		@Override
		public void onDismissed() {
			got.add("closed");
		}

		@Override
		public void onTypePicked(int oldKey, int newKey, String name) {
			got.add("picked " + oldKey + "->" + newKey + " " + name);
		}

		@Override
		public void onCurrentType(int key, String name) {
			got.add("shows " + key + " " + name);
		}
	}

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		standIn = PanelBase.standIn(activity);
		// clearPostTypes is static, so without it a list loaded in one test would carry into the
		// next.
		PostTypePopup.clearPostTypes();
	}

	@After
	public void tearDown() throws Exception {
		standIn.stop();
	}

	/** Opens the popup as the panel does, once the list is there, and returns its rows' texts. */
	private List<String> open(PostTypePopup popup, Calls calls) {
		popup.setListener(calls);
		// The first callback marks that the list has arrived, before the popup is shown.
		waitUntil(() -> !calls.got.isEmpty());
		popup.showAsDropDown(activity.findViewById(android.R.id.content));
		return rows(popup);
	}

	private List<String> rows(PostTypePopup popup) {
		// Idling lets the list lay out. Rows are read from its children, so only laid-out rows
		// count.
		shadowOf(activity.getMainLooper()).idle();
		ListView list = (ListView) popup.getContentView().findViewById(R.id.listView1);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(((TextView) list.getChildAt(i).findViewById(R.id.textView1)).getText().toString());
		}
		return rows;
	}

	private static void pick(PostTypePopup popup, int row) {
		ListView list = (ListView) popup.getContentView().findViewById(R.id.listView1);
		// Clicks the child at that row, passing the row as position and 0 as id.
		list.performItemClick(list.getChildAt(row), row, 0);
	}

	@Test
	public void inTheEditorsCustomModeARowReportsItsOwnType() {
		PostTypePopup popup = new PostTypePopup(activity);
		// The custom label becomes row 0, ahead of the server's three types.
		popup.setCustomType("Choose a type");
		Calls calls = new Calls();
		assertEquals(Arrays.asList("Choose a type", "Chat", "Guides", "Trade"), open(popup, calls));

		pick(popup, 1);
		// Row 1 is Chat, so the report goes from key 0 to 1.
		assertEquals("picked 0->1 Chat", calls.got.get(calls.got.size() - 1));
		// a later list is shorter than the picked row's position: there is nothing to report
		popup.OnMessageReceived(47, new PostTypesResponse("{\"Types\":[{\"ID\":1,\"Name\":\"Chat\"}]}"));
		assertEquals("picked 0->1 Chat", calls.got.get(calls.got.size() - 1));
	}

	@Test
	public void resettingBeforeTheListArrivesReportsNothing() {
		PostTypePopup popup = new PostTypePopup(activity);
		Calls calls = new Calls();
		popup.setListener(calls);
		popup.loadPostTypes(true);
		assertTrue(calls.got.isEmpty());
		// Nothing is reported synchronously; both reports come only after the replies.
		waitUntil(() -> calls.got.size() == 2); // both requests answered
		// Both answers report the current type as 1 Chat.
		assertEquals(Arrays.asList("shows 1 Chat", "shows 1 Chat"), calls.got);
	}

	/** Taps the report mark of a post and the popup's button. */
	private void report(long postId) {
		ReportView mark = new ReportView(activity, null);
		// The view is set as content so the popup has a window to anchor to.
		activity.setContentView(mark);
		mark.setReportObject(0, postId);
		mark.performClick();
		// The shadow application hands back the last popup window shown, which must be a showing
		// ReportPopup.
		PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
		assertTrue(popup instanceof ReportPopup && popup.isShowing());
		popup.getContentView().findViewById(R.id.reportButton).performClick();
		// The report button closes the popup straight away.
		assertFalse(popup.isShowing());
	}

	@Test
	public void withoutANetworkTheReportFailsAtOnce() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means no connection is seen.
		shadowOf(cm).setActiveNetworkInfo(null);
		report(1);
		// toast() is read without waiting, so the failure toast is already shown by the time the
		// click returns.
		assertEquals(activity.getString(R.string.etoast_post_report_failed), toast());
	}
}
