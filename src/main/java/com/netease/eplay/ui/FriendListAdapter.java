/*
 * Builds the rows of the friends page from the owner's requests and friends lists, choosing per
 * position between a header, a friend row and a request row, or a single request summary row when
 * DeviceUtil.isTablet is true. Request rows carry a show button that toggles an extra panel, and
 * at most one row is expanded at a time, tracked by position and by the views last toggled. Click
 * listeners created while binding act through the owner page, and the owner must call
 * notifyDataSetChanged after changing its lists so counts and types are recomputed.
 */
package com.netease.eplay.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.content.Friend;
import com.netease.eplay.image.loader.ImageLoader;
import com.netease.eplay.util.DeviceUtil;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.view.ex.RoundedImageView;

/**
 * In the full layout, owner.requests entries are TYPE_REQUEST rows drawn with accept, block and
 * ignore buttons, and owner.friends entries are TYPE_FRIEND. In the compact layout, position 0 is
 * a summary of owner.requests. getCount, getItem and getItemViewType must agree on this mapping.
 */
class FriendListAdapter extends BaseAdapter {
	/**
	 * View type ids returned by getItemViewType; they must stay in 0..TYPE_TOTAL-1 because
	 * getViewTypeCount returns TYPE_TOTAL and ListView keeps one recycle pool per type.
	 */
	public static final int TYPE_HEADER = 0;
	public static final int TYPE_FRIEND = 1;
	public static final int TYPE_REQUEST = 2;
	public static final int TYPE_TOTAL = 3;
	
	/**
	 * Number of avatar slots in the summary row; getTotalRequestView looks up exactly this many
	 * image views.
	 */
	private static final int MAX_PREVIEW_AVATARS = 6;
	/**
	 * Largest request count shown as a plain number; anything above it shows as 999+.
	 */
	private static final int MAX_DISPLAY_COUNT = 999;
	final FriendsPage owner;
	
	/**
	 * Position of the expanded request row, or -1 when none; getRequestView compares each bound
	 * row against it so recycled rows show the right state.
	 */
	private int expandedPosition = -1;
	/**
	 * The panel and button last expanded, kept so they can be reset directly when another row is
	 * expanded or everything is collapsed.
	 */
	private RelativeLayout expandedLayout;
	private ImageButton expandedButton;
	
	/**
	 * Passing -1 collapses whatever is expanded. Otherwise the current row is collapsed first,
	 * then either cleared if the same position was tapped again, or replaced by the given row.
	 * With row 2 expanded, tapping 2 leaves -1; tapping 4 hides row 2's panel and shows row 4's.
	 */
	void toggleExpanded(int position, RelativeLayout layout, ImageButton button)
	{		
		if (position == -1)
		{
			// Collapse current
			if (expandedPosition != -1 && expandedLayout != null && expandedButton != null) {
				expandedLayout.setVisibility(View.GONE);
				expandedButton.setImageDrawable(ResourceUtil.getDrawable(R.drawable.show));
			}
			
			expandedPosition = -1;
			expandedLayout = null;
			expandedButton = null;
		}
		else
		{
			// Collapse current
			if (expandedPosition != -1 && expandedLayout != null && expandedButton != null) {
				expandedLayout.setVisibility(View.GONE);
				expandedButton.setImageDrawable(ResourceUtil.getDrawable(R.drawable.show));
			}
	
			if (expandedPosition == position)
			{
				// Expand nothing, just clear expandedPosition
				expandedPosition = -1;
				expandedLayout = null;
				expandedButton = null;
			}
			else
			{
				// Expand current
				expandedPosition = position;
				expandedLayout = layout;
				expandedButton = button;
	
				// The given views may be null; then only the position is recorded and
				// getRequestView shows the state when the list rebinds.
				if (expandedLayout != null && expandedButton != null) {
					expandedLayout.setVisibility(View.VISIBLE);
					expandedButton.setImageDrawable(ResourceUtil.getDrawable(R.drawable.hide));
				}
			}
		}
		// The rows on screen may not be the views kept here, so they are bound again.
		notifyDataSetChanged();
	}

	public FriendListAdapter(FriendsPage owner) {
		this.owner = owner;
	}

	/**
	 * Header for the compact layout; it shows title1 whatever the position. The holder is made
	 * once at inflation and reused through the view tag.
	 */
	public View getTitleView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {

			LayoutInflater inflater = LayoutInflater.from(owner.getContext());

			convertView = inflater.inflate(R.layout.l_friend_list_title, parent, false);
			TitleViewHolder holder = new TitleViewHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.textView);
			convertView.setTag(holder);
		}

		TitleViewHolder holder = (TitleViewHolder) convertView.getTag();
		holder.title.setText(R.string.etext_friends_title1);
		return convertView;
	}

	/**
	 * Call before the lists shrink or reorder, so the stored position cannot expand a different
	 * row once the data changes.
	 */
	public void collapseExpanded() {
		// Collapse current
		toggleExpanded(-1, null, null);
	}

	/**
	 * Header for the full layout, using the same title layout and holder as getTitleView.
	 */
	public View getSectionTitleView(int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {

			LayoutInflater inflater = LayoutInflater.from(owner.getContext());

			convertView = inflater.inflate(R.layout.l_friend_list_title, parent, false);
			TitleViewHolder holder = new TitleViewHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.textView);
			convertView.setTag(holder);
		}

		TitleViewHolder holder = (TitleViewHolder) convertView.getTag();

		// With requests, the header at position 0 gets title2 and the second header gets title1.
		// With no requests, the single header gets title1.
		if (owner.requests.size() == 0)
			holder.title.setText(R.string.etext_friends_title1);
		else if (position == 0)
			holder.title.setText(R.string.etext_friends_title2);
		else
			holder.title.setText(R.string.etext_friends_title1);

		return convertView;
	}

	/**
	 * Binds a full-layout request row; position must map to a request entry in getItem. The
	 * expanded state is set again on every bind because the view may be recycled from another row.
	 */
	public View getRequestView(int position, View convertView, ViewGroup parent) {
		Friend friend = (Friend) getItem(position);

		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(owner.getContext());

			convertView = inflater.inflate(R.layout.l_friend_list_request, parent, false);

			RequestViewHolder holder = new RequestViewHolder(this);

			holder.userPhoto = (ImageView) convertView.findViewById(R.id.imageUserPhoto);
			holder.userName = (TextView) convertView.findViewById(R.id.textUserName);
			holder.acceptButton = (Button) convertView.findViewById(R.id.acceptBtn);
			holder.blockButton = (Button) convertView.findViewById(R.id.blockBtn);
			holder.ignoreButton = (Button) convertView.findViewById(R.id.ignoreBtn);
			holder.showButton = (ImageButton) convertView.findViewById(R.id.showBtn);
			holder.hideLayout = (RelativeLayout) convertView.findViewById(R.id.hideLayout);

			convertView.setTag(holder);
		}
		RequestViewHolder holder = (RequestViewHolder) convertView.getTag();
		holder.userName.setText(friend.name);

		if (position == expandedPosition)
		{
			holder.hideLayout.setVisibility(View.VISIBLE);
			holder.showButton.setImageDrawable(ResourceUtil.getDrawable(R.drawable.hide));
		}
		else
		{
			holder.hideLayout.setVisibility(View.GONE);
			holder.showButton.setImageDrawable(ResourceUtil.getDrawable(R.drawable.show));
		}
		
		ImageLoader.load(0, friend.photoUrl, holder.userPhoto);
		
		holder.hideLayout.setTag(position);
		
		// Listeners are created anew on each bind so a recycled row acts on its current friend,
		// not the one it showed before.
		holder.acceptButton.setOnClickListener(new FriendButtonClickListener(owner, friend));
		holder.blockButton.setOnClickListener(new FriendButtonClickListener(owner, friend));
		holder.ignoreButton.setOnClickListener(new FriendButtonClickListener(owner, friend));

		// The holder is captured so the tap toggles this row's own panel and button.
		holder.showButton.setOnClickListener(new ExpandClickListener(this, position, holder));

		return convertView;
	}
	
	/**
	 * The compact layout's single request row: avatars of the first requests plus the total count,
	 * with the whole row handled by TotalRequestClickListener.
	 */
	public View getTotalRequestView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(owner.getContext());

			convertView = inflater.inflate(R.layout.l_friend_list_total_request, parent, false);
			TotalRequestViewHolder holder = new TotalRequestViewHolder(this);
			holder.avatars = new RoundedImageView[MAX_PREVIEW_AVATARS];
			holder.avatars[0] = (RoundedImageView) convertView.findViewById(R.id.roundedImageView1);
			holder.avatars[1] = (RoundedImageView) convertView.findViewById(R.id.roundedImageView2);
			holder.avatars[2] = (RoundedImageView) convertView.findViewById(R.id.roundedImageView3);
			holder.avatars[3] = (RoundedImageView) convertView.findViewById(R.id.roundedImageView4);
			holder.avatars[4] = (RoundedImageView) convertView.findViewById(R.id.roundedImageView5);
			holder.avatars[5] = (RoundedImageView) convertView.findViewById(R.id.roundedImageView6);

			holder.countText = (TextView) convertView.findViewById(R.id.textView2);
			convertView.setTag(holder);
		}
		
		TotalRequestViewHolder holder = (TotalRequestViewHolder)convertView.getTag();
		
		convertView.setOnClickListener(new TotalRequestClickListener(this));
		
		int count = owner.requests.size();
		
		// Nine requests show six avatars and the count "9"; 1200 requests show six avatars and
		// "999+".
		if (count > MAX_PREVIEW_AVATARS)
			count = MAX_PREVIEW_AVATARS;
		
		// Fill the first |count| images with avatar.
		for (int i = 0; i < count; ++i)
		{
			holder.avatars[i].setSizeRatio(0, 1, 1);
			// A slot may have been hidden by an earlier bind with fewer requests, so each used
			// slot is made visible again.
			holder.avatars[i].setVisibility(View.VISIBLE);
			
			ImageLoader.load(0, 
					((Friend)owner.requests.get(i)).photoUrl, holder.avatars[i]);
		}
		
		// Fill the last images with nothing.
		for (int i = count; i < MAX_PREVIEW_AVATARS; ++i)
		{
			// INVISIBLE keeps the unused slots taking up layout space, unlike GONE.
			holder.avatars[i].setVisibility(View.INVISIBLE);
		}
		
		// Set count text.
		count = owner.requests.size();
		// count was clamped to six above, so it is read again for the text: 1000 requests give
		// 999+, 999 give 999.
		if (count > MAX_DISPLAY_COUNT)
			holder.countText.setText(String.valueOf(MAX_DISPLAY_COUNT) + "+");
		else
			holder.countText.setText(String.valueOf(count));
		
		return convertView;
	}

	/**
	 * Binds a friend row with name and photo; these are the only rows isEnabled reports as
	 * clickable.
	 */
	public View getFriendView(int position, View convertView, ViewGroup parent) {
		Friend friend = (Friend) getItem(position);
		if (convertView == null) {

			LayoutInflater inflater = LayoutInflater.from(owner.getContext());

			convertView = inflater.inflate(R.layout.l_friend_list_friend, parent, false);
			FriendViewHolder holder = new FriendViewHolder(this);
			holder.userPhoto = (ImageView) convertView.findViewById(R.id.imageUserPhoto);
			holder.userName = (TextView) convertView.findViewById(R.id.textUserName);
			convertView.setTag(holder);
		}

		FriendViewHolder holder = (FriendViewHolder) convertView.getTag();
		holder.userName.setText(friend.name);

		ImageLoader.load(0, friend.photoUrl, holder.userPhoto);
		return convertView;
	}

	@Override
	public int getCount() {
		// Full layout with 3 requests and 2 friends gives 1+3+1+2 = 7 rows. Compact gives 1+1+2 =
		// 4. With no requests, only a header plus friends: 1+2 = 3.
		int count = 0;

		// Compact layout shows one summary row instead of one row per entry.
		if (owner.requests.size() != 0) {
			if (DeviceUtil.isTablet(owner.getContext()))
				count += 1;
			else
				count += 1 + owner.requests.size();
		}

		// The friends header is counted even with no friends, so the list always has at least one
		// row.
		count += 1 + owner.friends.size();
		return count;
	}

	/**
	 * Returns a Friend for request and friend rows and null for headers and the summary row, so
	 * callers that cast must only ask for those positions.
	 */
	@Override
	public Object getItem(int position) {
		if (owner.requests.size() != 0) {
			if (DeviceUtil.isTablet(owner.getContext())) {
				// Positions 0 and 1 are the summary row and the header, so friends start at
				// position 2.
				if (position <= 1)
					return null;
				return owner.friends.get(position - 2);
			} else {
				// With 3 requests: 0 is the header, 1–3 are requests[0..2], 4 is the second header,
				// 5 onward are friends.
				if (position == 0)
					return null;
				if (position < owner.requests.size() + 1)
					return owner.requests.get(position - 1);
				if (position == owner.requests.size() + 1)
					return null;
				return owner.friends
						.get(position - owner.requests.size() - 2);
			}
		} else {
			if (position == 0)
				return null;
			return owner.friends.get(position - 1);
		}
	}

	/**
	 * The position doubles as the id, so ids change whenever rows shift.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Only friend rows are list items; headers and request rows handle taps through their own
	 * listeners.
	 */
	@Override
	public boolean isEnabled(int position) {
		int type = getItemViewType(position);
		if (type == TYPE_FRIEND)
			return true;
		return false;
	}

	@Override
	public int getViewTypeCount() {
		return TYPE_TOTAL;
	}

	/**
	 * Must follow the same position mapping as getItem and getCount, or getView gets a recycled
	 * view of the wrong layout or a null item where a Friend is expected.
	 */
	@Override
	public int getItemViewType(int position) {
		if (owner.requests.size() != 0) {
			if (DeviceUtil.isTablet(ResourceUtil.getContext())) {
				if (position == 0)
					return TYPE_REQUEST;
				if (position == 1)
					return TYPE_HEADER;
				return TYPE_FRIEND;
			} else {
				if (position == 0)
					return TYPE_HEADER;
				if (position < owner.requests.size() + 1)
					return TYPE_REQUEST;
				if (position == owner.requests.size() + 1)
					return TYPE_HEADER;
				return TYPE_FRIEND;
			}
		} else {
			if (position == 0)
				return TYPE_HEADER;
			return TYPE_FRIEND;
		}
	}

	/**
	 * Dispatches by type, then by layout: headers go to getTitleView or getSectionTitleView,
	 * request rows to the summary or the per-request view.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		switch (type) {
		case TYPE_FRIEND:
			return getFriendView(position, convertView, parent);
		case TYPE_HEADER:
			if (DeviceUtil.isTablet(ResourceUtil.getContext()))
				return getTitleView(position, convertView, parent);
			else
				return this.getSectionTitleView(position, convertView, parent);
		case TYPE_REQUEST:
			if (DeviceUtil.isTablet(ResourceUtil.getContext()))
				return getTotalRequestView(position, convertView, parent);
			else
				return this.getRequestView(position, convertView, parent);
		}
		return null;
	}
}
