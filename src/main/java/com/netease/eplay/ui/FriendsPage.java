/*
 * Loads the current user's friend list and shows it through FriendListAdapter, holding the
 * requests and friends lists the adapter reads. On creation it sends the list request for the
 * current user, or shows a failure when FriendManager has none. Incoming messages copy data from
 * FriendManager into the two lists and notify the adapter, and event 22 arrives through an
 * EventBus subscription made on attach and dropped on detach.
 */
package com.netease.eplay.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.netease.eplay.R;
import com.netease.eplay.content.UserInfo;
import com.netease.eplay.core.EventBus;
import com.netease.eplay.core.SendError;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.message.FriendListMessage;
import com.netease.eplay.message.FriendRequestAction;
import com.netease.eplay.message.Message;
import com.netease.eplay.request.FriendListRequest;
import com.netease.eplay.request.Request;

import java.util.ArrayList;
import java.util.Locale;

public class FriendsPage extends StatusView {
	public static final int FRIENDS_TITLE_TYPE = 30;
	UserInfo currentUser;
	/**
	 * Both lists are refilled from FriendManager on each update and read directly by the adapter,
	 * so every change must be followed by notifyDataSetChanged.
	 */
	ArrayList requests;
	ArrayList friends;
	FriendListAdapter friendAdapter;
	ListView listView;

	public FriendsPage(Context context, PageHost host) {
		super(context);
		pageHost = host;
		friends = new ArrayList();
		requests = new ArrayList();
		currentUser = FriendManager.getCurrentUser();

		this.initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.l_friend_list, this);

		listView = (ListView) v.findViewById(R.id.listView);

		friendAdapter = new FriendListAdapter(this);
		listView.setAdapter(friendAdapter);

		listView.setOnItemClickListener(new FriendItemClickListener(this));

		showLoadingDefault();
		if (currentUser != null) {
			showLoadingDefault();
			sendRequest(new FriendListRequest(currentUser.uid));
		} else {
			showFailed(getString(R.string.etext_friends_no_user_info));
		}
	}

	@Override
	public void OnMessageReceived(int what, Message message) {
		switch (what) {
		// A null list leaves the shown data as it was; only the status view is updated.
		case 30:
			FriendListMessage result = (FriendListMessage) message;
			ArrayList arr = result.friends;

			if (arr != null) {
				FriendManager.setFriendList(arr);
				friends.clear();
				friends.addAll(FriendManager.getFriends());
				requests.clear();
				requests.addAll(FriendManager.getRequests());
				friendAdapter.notifyDataSetChanged();
			}

			// A non-empty reply hides the status views even when requests ends up empty.
			if ((arr == null || arr.isEmpty()) && requests.isEmpty())
				showEmpty();
			else
				hideStates();
			break;
		// A request action updates FriendManager first, then both lists are copied again and
		// expansion is cleared because row positions may shift.
		case 23: {
			FriendRequestAction msg = (FriendRequestAction) message;
			FriendManager.updateRequests(msg.requests);
			FriendManager.handleRequestAction(msg.user);
			friends.clear();
			friends.addAll(FriendManager.getFriends());
			requests.clear();
			requests.addAll(FriendManager.getRequests());
			friendAdapter.collapseExpanded();
			friendAdapter.notifyDataSetChanged();
			break;
		}
		// Event 22 refreshes requests only and leaves friends as they were.
		case 22:
			hideStates();
			requests.clear();
			requests.addAll(FriendManager.getRequests());
			friendAdapter.notifyDataSetChanged();
			break;
		}

		super.OnMessageReceived(what, message);
	}

	@Override
	public void OnMessageSendFailed(Request request, SendError error) {
		switch (request.getType()) {
		case 30:
			// Only a failed friend-list send changes the page, through an action posted with
			// runOnUi.
			runOnUi(new FriendListSendFailedAction(this));
			break;
		}
		super.OnMessageSendFailed(request, error);
	}

	@Override
	protected void onAttachedToWindow() {
		String title = String
				.format(Locale.getDefault(), getString(R.string.etext_title_friends));
		pageHost.updateTitle(FRIENDS_TITLE_TYPE, title);
		EventBus.getInstance().subscribe(22, this);
		pageHost.updateIndicator(true);

		// Friends are reloaded on every attach and a null list is tolerated. Requests are not
		// reloaded here.
		friends.clear();
		// FriendManager.getFriends may return null here, so the list is left empty in that case.
		ArrayList arr = FriendManager.getFriends();
		if (arr != null)
			friends.addAll(arr);
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Pairs with the subscription made in onAttachedToWindow.
		EventBus.getInstance().unsubscribe(this);
		pageHost.updateIndicator(true);
		super.onDetachedFromWindow();
	}

}
