/*
 * Binds each liked-post entry to a row showing the liker's photo, name and elapsed time. Recycled
 * rows are reused through a view holder stored in the row's tag.
 */
package com.netease.eplay.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.content.UserLike;
import com.netease.eplay.image.loader.ImageLoader;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.util.TimeFormatter;

import java.util.ArrayList;

class UserLikeAdapter extends ArrayAdapter {

	final UserLikeView owner;
	
	public UserLikeAdapter(UserLikeView owner,ArrayList list) {
		// The base class never inflates layout id 0 because getView is overridden. The list is the
		// owner's likeList, which the owner refills before notifying changes.
		super(ResourceUtil.getActivity(), 0, list);
		this.owner = owner;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserLike data = (UserLike) getItem(position);
		
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(R.layout.l_user_like_list_item, parent, false);
			UserLikeViewHolder holder = new UserLikeViewHolder(this);
			holder.userPhoto = (ImageView) convertView.findViewById(R.id.imageUserPhoto);
			holder.userName = (TextView) convertView.findViewById(R.id.textUserName);
			holder.passTime = (TextView) convertView.findViewById(R.id.textPassTime);
			
			convertView.setTag(holder);
		}

		// Rows are always rebound, since no content key is kept to skip unchanged ones.
		UserLikeViewHolder holder = (UserLikeViewHolder) convertView.getTag();
		holder.userName.setText(data.nickname);
		holder.passTime.setText(TimeFormatter.formatPassTime(data.time));
		ImageLoader.load(0, data.photoUrl, holder.userPhoto);
		return convertView;
	}

}
