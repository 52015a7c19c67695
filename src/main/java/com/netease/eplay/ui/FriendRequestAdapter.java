/*
 * Lists the page's pending friend requests, one row each with accept, block and ignore buttons and
 * a toggle that shows or hides the row's button area. At most one row is expanded at a time. The
 * adapter keeps that row's position and, for the row currently shown, its layout and toggle, and
 * getView sets each row's visibility from that position so recycled rows match it. The button
 * listeners are made fresh on every bind, each holding the friend of that row.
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
import com.netease.eplay.util.ResourceUtil;

class FriendRequestAdapter extends BaseAdapter {

    public FriendRequestAdapter(FriendRequestView page) {
        this.page = page;
    }

    /**
     * Rows themselves are never selectable; all input goes through their buttons.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    /**
     * Collapses the expanded row and expands the given one, or only collapses when position is -1
     * or is the row already expanded. Example: with row 2 open, a toggle on row 5 hides row 2 and
     * shows row 5; a second toggle on row 5 leaves none open.
     */
    final void setExpandedItem(int position, RelativeLayout hideLayout, ImageButton showBtn) {
        if (position == -1) {
            if (expandedPosition != -1 && expandedLayout != null && toggleButton != null) {
                expandedLayout.setVisibility(View.GONE);
                toggleButton.setImageDrawable(ResourceUtil.getDrawable(R.drawable.show));
            }
            expandedPosition = -1;
            expandedLayout = null;
            toggleButton = null;
        }
        else {
            if (expandedPosition != -1 && expandedLayout != null && toggleButton != null) {
                expandedLayout.setVisibility(View.GONE);
                toggleButton.setImageDrawable(ResourceUtil.getDrawable(R.drawable.show));
            }

            if (expandedPosition == position) {
                expandedPosition = -1;
                expandedLayout = null;
                toggleButton = null;
            }
            else {
                expandedPosition = position;
                expandedLayout = hideLayout;
                toggleButton = showBtn;
                if (expandedLayout != null && toggleButton != null) {
                    expandedLayout.setVisibility(View.VISIBLE);
                    toggleButton.setImageDrawable(ResourceUtil.getDrawable(R.drawable.hide));
                }
            }
        }
        // The rows on screen may not be the views kept here, so they are bound again.
        notifyDataSetChanged();
    }

    /**
     * Called after the list changes, since the saved position may no longer name the same row.
     */
    public void collapse() {
        setExpandedItem(-1, null, null);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return page.requests == null ? 0 : page.requests.size();
    }

    @Override
    public Object getItem(int position) {
        return (page.requests != null && position < page.requests.size()) ? page.requests.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Friend friend = (Friend) getItem(position);

        FriendRequestHolder holder = null;
        // A new row is inflated only when there is none to reuse; its child views are looked up
        // once and kept in the holder tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(page.getContext());
            convertView = inflater.inflate(R.layout.l_friend_list_request, parent, false);

            holder = new FriendRequestHolder(this);
            holder.userPhoto = (ImageView) convertView.findViewById(R.id.imageUserPhoto);
            holder.userName = (TextView) convertView.findViewById(R.id.textUserName);
            holder.acceptButton = (Button) convertView.findViewById(R.id.acceptBtn);
            holder.blockButton = (Button) convertView.findViewById(R.id.blockBtn);
            holder.ignoreButton = (Button) convertView.findViewById(R.id.ignoreBtn);
            holder.showButton = (ImageButton) convertView.findViewById(R.id.showBtn);
            holder.hideLayout = (RelativeLayout) convertView.findViewById(R.id.hideLayout);
            convertView.setTag(holder);
        }
        else {
            holder = (FriendRequestHolder) convertView.getTag();
        }

        holder.userName.setText(friend.name);
        // Visibility is set on every bind, in both branches, because a reused row may still show
        // the state of the row it held before.
        if (position == expandedPosition) {
            holder.hideLayout.setVisibility(View.VISIBLE);
            holder.showButton.setImageDrawable(ResourceUtil.getDrawable(R.drawable.hide));
        }
        else {
            holder.hideLayout.setVisibility(View.GONE);
            holder.showButton.setImageDrawable(ResourceUtil.getDrawable(R.drawable.show));
        }
        ImageLoader.load(0, friend.photoUrl, holder.userPhoto);
        holder.hideLayout.setTag(position);
        holder.acceptButton.setOnClickListener(new FriendActionListener(page, friend));
        holder.blockButton.setOnClickListener(new FriendActionListener(page, friend));
        holder.ignoreButton.setOnClickListener(new FriendActionListener(page, friend));
        holder.showButton.setOnClickListener(new ShowToggleListener(this, position, holder));
        return convertView;
    }

    /**
     * -1 means no row is expanded; the two views below are null whenever it is -1.
     */
    private int expandedPosition = -1;
    private RelativeLayout expandedLayout;
    private ImageButton toggleButton;

    final FriendRequestView page;
}
