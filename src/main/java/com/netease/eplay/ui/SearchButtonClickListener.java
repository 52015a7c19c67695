/*
 * Handles the search button on the friend search page: a non-empty name closes the keyboard and is
 * sent as a SearchFriendRequest, unless FriendManager reports it as the user's own name, which
 * gets a toast instead.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.request.SearchFriendRequest;
import com.netease.eplay.view.MySearchView.OnSearchButtonClickListener;

class SearchButtonClickListener implements OnSearchButtonClickListener {

    final FriendSearchView page;

    SearchButtonClickListener(FriendSearchView page) {
        this.page = page;
    }

    @Override
    public void onClick(View searchButton) {
        String userName = page.searchView.getSearchString();
        // Empty input does nothing, not even hiding the keyboard.
        if (userName.length() > 0) {
            page.hideKeyboard();
            if (!FriendManager.isSelf(userName)) {
                SearchFriendRequest request = new SearchFriendRequest(userName);
                page.sendRequest(request);
            } else {
                page.showToastRes(R.string.etoast_friends_forbid_add_self);
            }
        }
    }
}
