/*
 * Handles the three buttons of one friend-request row, telling them apart by view id. Accept only
 * sends its request. Block and ignore also drop the request from FriendManager, copy
 * FriendManager's list back into the page's requests and redraw the adapter.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.content.Friend;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.request.AcceptFriendRequest;
import com.netease.eplay.request.BlockFriendRequest;
import com.netease.eplay.request.IgnoreFriendRequest;

class FriendActionListener implements View.OnClickListener {

    FriendActionListener(FriendRequestView page, Friend friend) {
        this.page = page;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.acceptBtn) {
            AcceptFriendRequest request = new AcceptFriendRequest(friend.userId);
            page.sendRequest(request);
        }
        else if (id == R.id.blockBtn) {
            BlockFriendRequest request = new BlockFriendRequest(friend.userId);
            page.sendRequest(request);
            FriendManager.removeRequest(friend.userId);
            page.requests.clear();
            page.requests.addAll(FriendManager.getRequests());
            // Rows below the removed one shift up by one, so the stored expanded position would
            // now name another row; collapsing clears it before the list is redrawn.
            page.adapter.collapse();
            page.adapter.notifyDataSetChanged();
        }
        else if (id == R.id.ignoreBtn) {
            IgnoreFriendRequest request = new IgnoreFriendRequest(friend.userId);
            page.sendRequest(request);
            FriendManager.removeRequest(friend.userId);
            page.requests.clear();
            page.requests.addAll(FriendManager.getRequests());
            page.adapter.collapse();
            page.adapter.notifyDataSetChanged();
        }
    }

    final FriendRequestView page;
    Friend friend;
}
