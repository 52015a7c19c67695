/*
 * Renders each recommended Friend as a row with photo, name and checkbox, reusing rows through a
 * RecommendViewHolder stored in the view tag. The checkbox state comes from the owner's sentUsers
 * and selectedUsers, looked up by friend.userId, so the owner only needs to call
 * notifyDataSetChanged after changing those sets.
 */
package com.netease.eplay.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.content.Friend;
import com.netease.eplay.image.loader.ImageLoader;
import com.netease.eplay.util.ResourceUtil;

import java.util.ArrayList;

class RecommendAdapter extends ArrayAdapter {
	
	final FriendRecommendView owner;
	
	public RecommendAdapter(FriendRecommendView owner, ArrayList objects) {
		// Resource id 0 is never used for inflation, because getView inflates its own row layout.
		super(ResourceUtil.getContext(), 0, objects);
		
		this.owner = owner;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Friend friend = (Friend) this.getItem(position);
		RecommendViewHolder holder;

		// Child views are looked up only when a row is first inflated; recycled rows reuse the
		// holder from their tag.
		if (convertView == null) {
			holder = new RecommendViewHolder(this);
			convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.l_friend_recommend_item, parent, false);
			
			holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.infoLayout);
			holder.photo = (ImageView) convertView.findViewById(R.id.imageUserPhoto);
			holder.nameText = (TextView) convertView.findViewById(R.id.textUserName);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.MarkToAddcheckBox);
			convertView.setTag(holder);
		} else {
			holder = (RecommendViewHolder) convertView.getTag();
		}
		
		// Users who already got a request stay checked and can't be toggled
		if (owner.sentUsers.contains(friend.userId)) {
			holder.checkBox.setEnabled(false);
			// The listener is cleared before setChecked so that a recycled row's listener, bound
			// to another friend, does not fire for this one.
			holder.checkBox.setOnCheckedChangeListener(null);
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setEnabled(true);
			
			// The new listener is bound before setChecked, so any callback it triggers refers to
			// this friend and to the state already in selectedUsers.
			holder.checkBox.setOnCheckedChangeListener(new CheckChangedListener(this, friend));
			if(owner.selectedUsers.contains(friend.userId)) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
		}
		
		holder.infoLayout.setOnClickListener(new ItemClickListener(this, friend));
		holder.nameText.setText(friend.name);
		ImageLoader.load(0, friend.photoUrl, holder.photo);			
		return convertView;
	}
	
}
