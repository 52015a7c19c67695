/*
 * Handles the search button: empty text is ignored, the keyboard is hidden, a search for the
 * user's own account is refused with a toast, and any other text goes out as a
 * SearchFriendRequest. A failure with code 19 is shown by FriendRecommendView using the searched
 * name.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.request.SearchFriendRequest;
import com.netease.eplay.view.MySearchView;

class SearchClickListener implements MySearchView.OnSearchButtonClickListener {
	
	final FriendRecommendView owner;
	
	SearchClickListener(FriendRecommendView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View searchButton) {
		String searchCriteria = this.owner.searchView.getSearchString();
		// The text is not trimmed, so input made only of spaces still passes this check and is
		// sent.
		if (searchCriteria.length() > 0) {
			this.owner.hideKeyboard();
			if (FriendManager.isSelf(searchCriteria) == false) {
				SearchFriendRequest request = new SearchFriendRequest(searchCriteria);
				this.owner.sendRequest(request);
			} else {
				this.owner.showToastRes(R.string.etoast_friends_forbid_add_self);
			}
		}
	}
}
