/*
 * Shows recommended users, lets the user tick several, and sends friend invitations. Construction
 * inflates the layout, binds RecommendAdapter to recommendUsers, shows the loading state and sends
 * CrossPromotionOffRequest. The reply arrives as message 29 and fills the list. selectedUsers and
 * sentUsers are shared with RecommendAdapter and AddFriendClickListener, and both sets hold user
 * ids. While the view is attached it receives EventBus message 21.
 */
package com.netease.eplay.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.netease.eplay.R;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.core.EventBus;
import com.netease.eplay.core.ResponseError;
import com.netease.eplay.core.SendError;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.request.CrossPromotionOffRequest;
import com.netease.eplay.request.Request;
import com.netease.eplay.request.SearchFriendRequest;
import com.netease.eplay.message.AddFriendResponse;
import com.netease.eplay.message.FriendListResult;
import com.netease.eplay.message.FriendOperationResponse;
import com.netease.eplay.message.Message;
import com.netease.eplay.view.MyListView;
import com.netease.eplay.view.MySearchView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

public class FriendRecommendView extends StatusView{
	public static final int FRIEND_RECOMMEND_PAGE_ID = 32;

	private MyListView listView;
	MySearchView searchView;

	private Button addButton;
	private boolean searchHidden;
	private ArrayList recommendUsers;
	
	/**
	 * Ids that are ticked but not yet sent; AddFriendClickListener empties this set after each
	 * send.
	 */
	HashSet selectedUsers;
	/**
	 * Ids already invited during this view's life; their rows stay checked and disabled.
	 */
	HashSet sentUsers;
	RecommendAdapter adapter;
	
	public FriendRecommendView(Context context, PageHost host) {
		super(context);
		
		this.pageHost = host;
		this.recommendUsers = new ArrayList();
		this.selectedUsers = new HashSet();
		this.sentUsers = new HashSet();
		this.searchHidden = true;
		
		initView(context);
	}
	
	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.l_friend_recommend, this);

        searchView = (MySearchView) view.findViewById(R.id.mySearchView1);
        
		listView = (MyListView) view.findViewById(R.id.listView);	
		listView.setFooterViewType(MyListView.FOOTER_NONE);

        addButton = (Button) view.findViewById(R.id.buttonSendAddFriend);
        
		adapter = new RecommendAdapter(this, recommendUsers);
		listView.setAdapter(adapter);
		
		addButton.setOnClickListener(new AddFriendClickListener(this));
		// With searchHidden true, as the constructor sets it, the search view is hidden and no
		// SearchClickListener is attached.
		if (this.searchView != null) {
			if (this.searchHidden == true) {
				this.searchView.setVisibility(View.GONE);
			} else {
				this.searchView.setSearchButtonOnClickListener(new SearchClickListener(this));
			}
		}
		
		showLoadingDefault();
		
		CrossPromotionOffRequest request = new CrossPromotionOffRequest();
		this.sendRequest(request);
	}
	
	@Override
	public void OnMessageReceived(int msgId, Message msg) {
		switch (msgId) {
		case 21: {
			AddFriendResponse response = (AddFriendResponse)msg;
			// Result code 11 only shows the already-friend toast; any other code marks
			// response.userId as invited in FriendManager.
			if (response.resultCode == 11) {
				this.showToastRes(R.string.etoast_friends_already_friend);
			} else {
				FriendManager.markInvited(response.userId);	
			}
		} break;
		
		case 29:
		{
			FriendListResult result = (FriendListResult) msg;
			ArrayList users = result.friends;
			if (users != null) {
				// Users are appended rather than replacing the list, so a second 29 reply adds its
				// users after the first. hideStates() runs even when the list is null, so the
				// loading state always ends.
				this.recommendUsers.addAll(users);
				adapter.notifyDataSetChanged();
			} 
			hideStates();
		} break;

		case 31:
		{
			FriendOperationResponse response = (FriendOperationResponse) msg; 
			
			// Code 19 reports a missing user, quoting the name when the response carries one; any
			// other code counts as success and clears the search text.
			if (response.resultCode == 19) {
				if (response.userName != null) {
					this.showToast("\"" + response.userName + "\"" + getString(R.string.etoast_friends_user_not_exist));
				} else {
					this.showToastRes(R.string.etoast_friends_user_not_exist);
				}
			} 
			else {
				this.showToastRes(R.string.etoast_friends_already_sent);
				
				if (this.searchView != null) {
					this.searchView.clearSearchString();
				} 
			}
		}  break;
		}
		super.OnMessageReceived(msgId, msg);
	}

	@Override
	public void OnMessageRecvFailed(Request request, ResponseError error) {
		// A recommendation that never came back offers the same retry as a failed send.
		if (request != null && request.getType() == 29) {
			showRetry(new RecommendRefresher(this));
		}
		// The codes match OnMessageReceived: 11 means already a friend and 19 means no such user.
		// The name can only be quoted when the failed request was a SearchFriendRequest.
		switch (error.getCode()) {
		case 11:
		{
			this.showToastRes(R.string.etoast_friends_already_friend);
		}	
		break;
		
		case 19:
		{
			String friendname = null;
			if (request instanceof SearchFriendRequest) {
				SearchFriendRequest searchRequest = (SearchFriendRequest) request;
				friendname = searchRequest.userName;
			} 
			
			if (friendname != null) {
				this.showToast("\"" + friendname + "\"" + getString(R.string.etoast_friends_user_not_exist));
			} else {
				this.showToastRes(R.string.etoast_friends_user_not_exist);
			}
		} break;
		
		default:
			break;
		}
		
		super.OnMessageRecvFailed(request, error);
	}

	@Override
	public void OnMessageSendFailed(Request request, SendError error) {
		// Only a failed type-29 request, the recommendation load, gets a retry prompt; every
		// failure still reaches the superclass.
		switch (request.getType()) {
		case 29: {
			showRetry(new RecommendRefresher(this));
		}
			break;
		}

		super.OnMessageSendFailed(request, error);
	}

	@Override
	protected void onAttachedToWindow() {
		// Runs on every attach, so the title and list position are restored each time the page
		// returns. The subscription to 21 is paired with unsubscribe in onDetachedFromWindow.
		this.pageHost.updateTitle(FRIEND_RECOMMEND_PAGE_ID, String.format(Locale.getDefault(), getString(R.string.etext_title_friend_recommend)));
		listView.restoreSelection();
		EventBus.getInstance().subscribe(21, this);
		
		super.onAttachedToWindow();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		EventBus.getInstance().unsubscribe(this);
		
		super.onDetachedFromWindow();
	}
}
