/*
 * Forwards taps on a request row's show button to the adapter, which toggles that row's hidden
 * panel using the position and holder captured at bind time.
 */
package com.netease.eplay.ui;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
	final FriendListAdapter owner; 
	private final int position;
	private final RequestViewHolder holder;

	ExpandClickListener(FriendListAdapter owner, int position, RequestViewHolder holder)
	{
		this.owner = owner;
		this.position = position;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		owner.toggleExpanded(position, holder.hideLayout, holder.showButton);
	}

}
