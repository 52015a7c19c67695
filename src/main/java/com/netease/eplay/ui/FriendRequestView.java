/*
 * Lists pending friend requests. The caller's list is the adapter's data and is rebuilt from
 * FriendManager whenever message 22 or 23 arrives, and the view is subscribed to 22 only while
 * attached to a window.
 */
package com.netease.eplay.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.netease.eplay.R;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.core.EventBus;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.message.FriendRequestAction;
import com.netease.eplay.message.Message;

import java.util.ArrayList;
import java.util.Locale;

public class FriendRequestView extends StatusView{
	public static final int FRIEND_REQUEST_PAGE_ID = 33;
	
	private ListView listView;

	ArrayList requests;
	FriendRequestAdapter adapter;
	
	public FriendRequestView(Context context, PageHost host, ArrayList requests) {
		super(context);
		
		this.pageHost = host;
		// The caller's list object itself is kept and later cleared and refilled in place, so the
		// caller sees every change.
		this.requests = requests;
		
		initView(context);
	}
	
	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.l_friend_request_list, this);        
        listView = (ListView) view.findViewById(R.id.listView);
        
		// A zero-height header adds no visible space but shifts every adapter row's list position
		// by one. It is added before setAdapter, which older ListView versions require.
		View headerView = new View(context);
		headerView.setLayoutParams(new AbsListView.LayoutParams(
				android.widget.AbsListView.LayoutParams.MATCH_PARENT, 
				0));
		listView.addHeaderView(headerView);

		adapter = new FriendRequestAdapter(this);
		listView.setAdapter(adapter);
	}
	
	@Override
	public void OnMessageReceived(int msgId, Message msg) {
		switch (msgId) {
		case 22: {	
			requests.clear();
			requests.addAll(FriendManager.getRequests());
			adapter.notifyDataSetChanged();
		} break;

		case 23: {
			FriendRequestAction requestAction = (FriendRequestAction) msg;
			// The action is applied to FriendManager first, and the list is then rebuilt from its
			// current requests instead of being edited here.
			FriendManager.handleRequestAction(requestAction.user);
			requests.clear();
			requests.addAll(FriendManager.getRequests());
			adapter.collapse();
			adapter.notifyDataSetChanged();
		} break;
		}
		super.OnMessageReceived(msgId, msg);
	}

	@Override
	protected void onAttachedToWindow() {
		this.pageHost.updateTitle(FRIEND_REQUEST_PAGE_ID, String.format(Locale.getDefault(), getString(R.string.etext_title_friend_request)));
		EventBus.getInstance().subscribe(22, this);
		
		super.onAttachedToWindow();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		EventBus.getInstance().unsubscribe(this);
		
		super.onDetachedFromWindow();
	}
}
