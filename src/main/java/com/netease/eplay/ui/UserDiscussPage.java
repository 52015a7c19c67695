/*
 * Lists one user's posts, fetched page by page with UserPostListRequest. Each reply is merged into
 * a TreeSet, so order and duplicate removal follow the posts' natural ordering, and visiblePosts
 * is rebuilt from the whole set for the adapter. The footer offers more after a full page and
 * otherwise shows no more, and receive and send failures are handled by actions posted through
 * runOnUi.
 */
package com.netease.eplay.ui;

import android.content.Context;

import com.netease.eplay.R;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.core.LoginState;
import com.netease.eplay.core.ResponseError;
import com.netease.eplay.core.SendError;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.message.Message;
import com.netease.eplay.message.PostListMessage;
import com.netease.eplay.request.UserPostListRequest;
import com.netease.eplay.request.Request;
import com.netease.eplay.view.MyListView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeSet;

public class UserDiscussPage extends StatusView {
	private UserPostListAdapter adapter;
	private MyListView listView;
	/**
	 * Page index sent with the request; an empty reply steps it back by one.
	 */
	int page = 0;
	public static final int TITLE_TYPE = 42;

	/**
	 * A reply with at least this many posts counts as a full page, so the footer offers to load
	 * more.
	 */
	private static final int LOAD_MORE_THRESHOLD = 10;
	private TreeSet posts;
	ArrayList visiblePosts;
	int userId;

	public UserDiscussPage(Context context, PageHost host, int userId) {
		super(context);
		pageHost = host;
		this.userId = userId;
		posts = new TreeSet();
		visiblePosts = new ArrayList();
		page = 0;
		this.initView(context);
	}

	private void initView(Context context) {
		listView = new MyListView(context);

		addView(listView);

		listView.setOnItemClickListener(new UserPostItemClickListener(this));

		// The load-more listener is attached only when logged in.
		if (LoginState.getInstance().isLoggedIn()) {
			listView.setLoadingListener(new UserPostLoadingListener(this));
		}

		adapter = new UserPostListAdapter(this);
		listView.setAdapter(adapter);

		showLoadingDefault();
		sendRequest(new UserPostListRequest(userId, page));
	}

	@Override
	public void OnMessageReceived(int what, Message message) {
		switch (what) {
		case 19:
			PostListMessage listMsg = (PostListMessage) message;
			ArrayList pagePosts = listMsg.posts;

			// An empty or missing page leaves the shown list unchanged.
			if (pagePosts == null || pagePosts.size() == 0)
				--page;
			else {
				posts.addAll(pagePosts);
				visiblePosts.clear();
				// Only posts in state 0 are listed.
				for (Object o : posts) {
					PostContent pc = (PostContent) o;
					if (pc.status == 0) {
						visiblePosts.add(pc);
					}
				}
				adapter.notifyDataSetChanged();
			}
			listView.onFootLoadingComplete();
			if (pagePosts != null && pagePosts.size() >= LOAD_MORE_THRESHOLD) {
				listView.setFooterViewType(MyListView.FOOTER_MORE);
			} else {
				listView.setFooterViewType(MyListView.FOOTER_NO_MORE);
			}

			// Emptiness is judged on the visible posts, so a user whose posts all have a status
			// other than 0 sees the empty view.
			if (visiblePosts.isEmpty())
				this.showEmpty();
			else
				hideStates();

			break;
		}
		super.OnMessageReceived(what, message);
	}

	@Override
	public void OnMessageRecvFailed(Request req, ResponseError error) {
		switch (req.getType()) {
		case 19:
			runOnUi(new PostListRecvFailedAction(this));
			break;
		}
		super.OnMessageRecvFailed(req, error);
	}

	@Override
	public void OnMessageSendFailed(Request request, SendError error) {
		switch (request.getType()) {
		case 19:
			runOnUi(new PostListSendFailedAction(this));
			break;
		}
		super.OnMessageSendFailed(request, error);
	}

	@Override
	protected void onAttachedToWindow() {
		String title = String.format(Locale.getDefault(),
				getString(R.string.etext_title_user_discuss));
		pageHost.updateTitle(TITLE_TYPE, title);
		super.onAttachedToWindow();
	}
}
