/*
 * When the add button is clicked with users ticked, sends one AddFriendRequest for all of them. It
 * then moves them from the owner's selectedUsers into sentUsers, so that RecommendAdapter redraws
 * them as locked, and it confirms with a toast before any server reply.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.request.AddFriendRequest;

class AddFriendClickListener implements View.OnClickListener {

	final FriendRecommendView owner;
	
	AddFriendClickListener(FriendRecommendView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		if (this.owner.selectedUsers == null 
				|| this.owner.selectedUsers.size() == 0) {
			this.owner.showToastRes(R.string.etoast_friends_select_user);
			return;
		}

		AddFriendRequest request = new AddFriendRequest(this.owner.selectedUsers);
		this.owner.sendRequest(request);
		// Copying into sentUsers must happen before clear(), or the sent ids would be lost and
		// those rows would become selectable again.
		this.owner.sentUsers.addAll(this.owner.selectedUsers);
		this.owner.selectedUsers.clear();
		this.owner.adapter.notifyDataSetChanged();
		this.owner.showToastRes(R.string.etoast_friends_already_sent);
	} 
}
