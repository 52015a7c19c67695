/*
 * Handles the accept, block and ignore buttons of one request row, telling them apart by view id
 * and sending the matching request for the captured friend through the owner page. Block and
 * ignore also drop the friend from FriendManager and refresh the request list at once, while
 * accept only sends its request.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.content.Friend;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.request.AcceptFriendRequest;
import com.netease.eplay.request.BlockFriendRequest;
import com.netease.eplay.request.IgnoreFriendRequest;

class FriendButtonClickListener implements View.OnClickListener {
	final FriendsPage owner; 
	Friend friend;
	
	
	FriendButtonClickListener(FriendsPage owner, Friend friend)
	{
		this.owner = owner;
		this.friend = friend;
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.acceptBtn)
		{
			AcceptFriendRequest request = new AcceptFriendRequest(friend.userId);
			owner.sendRequest(request);
		}
		else if (id == R.id.blockBtn)
		{
			BlockFriendRequest request = new BlockFriendRequest(friend.userId);
			owner.sendRequest(request);
			FriendManager.removeById(friend.userId);

			// The adapter reads owner.requests directly, so the list is rebuilt and expansion
			// cleared before notifying; a stale expanded position would open whichever row shifted
			// into that slot.
			owner.requests.clear();
			owner.requests.addAll(FriendManager.getRequests());
			owner.friendAdapter.collapseExpanded();
			owner.friendAdapter.notifyDataSetChanged();
		}
		else if (id == R.id.ignoreBtn)
		{
			IgnoreFriendRequest request = new IgnoreFriendRequest(friend.userId);
			owner.sendRequest(request);
			FriendManager.removeById(friend.userId);
			
			owner.requests.clear();
			owner.requests.addAll(FriendManager.getRequests());
			owner.friendAdapter.collapseExpanded();
			owner.friendAdapter.notifyDataSetChanged();
		}
	}

}
