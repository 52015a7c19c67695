/*
 * Starts GameActivity once for each value in TABS, lets real time pass so the server's replies
 * arrive, and prints what the panel shows: title, selected tab, navigator stack size and the text
 * rows of the current page. On the forum tab it also taps a post and prints again. rows walks the
 * view tree recursively, and texts flattens one list row into a single line.
 */
package com.netease.eplay.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.dialog.EplayPanelDialog;
import com.netease.eplay.dialog.Navigator;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Opens the game with the panel on each tab and prints what the panel shows. */
@RunWith(RobolectricTestRunner.class)
public class PanelExample {
	/**
	 * The two MODE_ values are passed through the same "tab" extra and go to showWithTab like the
	 * tabs.
	 */
	private static final int[] TABS = { EplayPanelDialog.TAB_HOME, EplayPanelDialog.TAB_BBS,
			EplayPanelDialog.TAB_FRIEND, EplayPanelDialog.TAB_USER, EplayPanelDialog.MODE_FRIEND,
			EplayPanelDialog.MODE_SEARCH };

	@Test
	public void run() throws Exception {
		for (int tab : TABS) {
			Intent intent = new Intent().putExtra("tab", tab);
			// setup() runs onCreate, which starts the server, seeds it and starts the SDK. The
			// panel opens only after login.
			ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, intent).setup();
			settle(2000);
			System.out.println("== showWithTab(" + tab + ")");
			print(game.get().panel);
			if (tab == EplayPanelDialog.TAB_BBS) {
				// the player opens the last post; mode 21 shows it again over the forum
				AdapterView<?> list = (AdapterView<?>) game.get().panel.findViewById(R.id.listView1);
				// The row used is one before the list's count, and getView builds a fresh view of
				// it for the click.
				int last = list.getCount() - 2;
				list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
				settle(1000);
				System.out.println("== the last post tapped");
				print(game.get().panel);
			}
			// Destroying the activity dismisses the panel and stops its server. The short settle
			// lets the disconnect run through before the next tab.
			game.pause().stop().destroy();
			settle(300);
		}
	}

	/** Runs the main looper for a while of real time, as the replies come in. */
	static void settle(long ms) throws InterruptedException {
		// Wall-clock time is used rather than looper time, because replies come from the network.
		// idle() runs only tasks already due, and the 5 ms sleep gives other threads room.
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}

	static void print(EplayPanelDialog panel) {
		View root = panel.getWindow().getDecorView();
		TextView title = (TextView) root.findViewById(R.id.textTitle);
		// When the centred title is hidden, the left-aligned one carries the text.
		if (title.getVisibility() != View.VISIBLE) {
			title = (TextView) root.findViewById(R.id.textTitleLeft);
		}
		System.out.println("title: " + title.getText());
		String[] names = { "home", "forum", "friends", "user" };
		// names and these ids line up by index.
		int[] tabs = { R.id.homeLayout, R.id.bbsLayout, R.id.friendLayout, R.id.userLayout };
		for (int i = 0; i < tabs.length; i++) {
			if (root.findViewById(tabs[i]).isSelected()) {
				System.out.println("tab: " + names[i]);
			}
		}
		System.out.println("pages: " + Navigator.getStackSize());
		ViewGroup container = (ViewGroup) root.findViewById(R.id.containerLayout);
		// The container's first child is the current page.
		for (String row : rows(container.getChildAt(0))) {
			System.out.println("  " + row);
		}
	}

	/** One line per list row or per shown text outside the lists. */
	static ArrayList<String> rows(View view) {
		ArrayList<String> rows = new ArrayList<String>();
		// Null, INVISIBLE or GONE views give no rows.
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return rows;
		}
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			Adapter adapter = list.getAdapter();
			// At most 30 items are read, and a list without an adapter gives none.
			for (int i = 0; adapter != null && i < adapter.getCount() && i < 30; i++) {
				// an endless banner flow: its real items end at the first null
				if (adapter.getCount() > 1000 && adapter.getItem(i) == null) {
					break;
				}
				// Each item's view is flattened through texts, and rows with no text are skipped.
				String text = texts(adapter.getView(i, null, list));
				if (text.length() > 0) {
					rows.add("- " + text);
				}
			}
		} else if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text.length() > 0) {
				rows.add(text.toString().replace('\n', ' '));
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				rows.addAll(rows(group.getChildAt(i)));
			}
		}
		return rows;
	}

	private static String texts(View row) {
		StringBuilder sb = new StringBuilder();
		for (String text : rows(row)) {
			// Nested list rows lose their "- " prefix, e.g. ["Bob", "- hi"] becomes "Bob | hi".
			// Any plain text that starts with "- " is trimmed the same way.
			sb.append(sb.length() > 0 ? " | " : "").append(text.startsWith("- ") ? text.substring(2) : text);
		}
		return sb.toString();
	}
}
