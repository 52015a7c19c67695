/*
 * Fills the home page banner list from the owning HomePageView's bannerItems, one row per post
 * with avatar, name, reply and read counts, and text. getCount reports Integer.MAX_VALUE once
 * there are two or more posts, and getView wraps every position back into the list with a modulo,
 * so the banner can be scrolled on without an end. Rows are recycled through a HomePageViewHolder
 * kept as the view's tag.
 */
package com.netease.eplay.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.image.loader.ImageLoader;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.view.ReplyView;

/**
 * Adapter for the home page banners, read from the owning view. getCount needs bannerItems to be
 * non-null.
 */
class HomePageAdapter extends BaseAdapter {
    /**
     * The list is read from the owner on every call and never copied here, so changes to
     * bannerItems show on the next getCount or getView.
     */
    final HomePageView owner;

    HomePageAdapter(HomePageView homePageView) {
        this.owner = homePageView;
    }

    @Override
    public int getCount() {
        // With more than one post the list scrolls endlessly.
        return this.owner.bannerItems.size() > 1 ? Integer.MAX_VALUE : this.owner.bannerItems.size();
    }

    @Override
    public Object getItem(int position) {
        // The raw position is checked against the list size, so positions past the end give null
        // here even though getView wraps them.
        return this.owner.bannerItems != null && position < this.owner.bannerItems.size() ? this.owner.bannerItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomePageViewHolder holder;
        // A row is inflated only when nothing is recycled, and its four child views are cached in
        // the holder so later binds skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(ResourceUtil.getContext()).inflate(R.layout.l_home_page_a, parent, false);
            holder = new HomePageViewHolder(this);
            holder.photo = (ImageView) convertView.findViewById(R.id.photo);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.replyView = (ReplyView) convertView.findViewById(R.id.replyView);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (HomePageViewHolder) convertView.getTag();
        }
        // With 3 posts, position 7 maps to 7 % 3 = 1, the second post; an empty list has a count
        // of 0, so no row is asked for.
        PostContent item = (PostContent) this.owner.bannerItems.get(position % this.owner.bannerItems.size());
        ImageLoader.load(0, item.avatarUrl, holder.photo);
        holder.name.setText(item.userName);
        holder.replyView.setReplyCount(item.replyCount, item.readCount, false, true);
        holder.content.setText(item.content);
        return convertView;
    }
}
