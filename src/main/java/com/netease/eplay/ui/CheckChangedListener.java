package com.netease.eplay.ui;

import android.widget.CompoundButton;

import com.netease.eplay.content.Friend;

/**
 * Ticking a recommended user puts the id in selectedUsers; unticking takes it out.
 */
class CheckChangedListener implements CompoundButton.OnCheckedChangeListener {
	final RecommendAdapter adapter;
	private final Friend friend;

	CheckChangedListener(RecommendAdapter adapter, Friend friend) {
		this.adapter = adapter;
		this.friend = friend;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		if (checked) {
			adapter.owner.selectedUsers.add(friend.userId);
		} else {
			adapter.owner.selectedUsers.remove(friend.userId);
		}
	}
}
