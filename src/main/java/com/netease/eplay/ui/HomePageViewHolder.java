/*
 * Caches the four child views of one banner row, so that HomePageAdapter.getView, which stores an
 * instance as the row's tag, can refill a recycled row without looking its views up again.
 */
package com.netease.eplay.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.eplay.view.ReplyView;

class HomePageViewHolder {
    public ImageView photo;
    public TextView name;
    public ReplyView replyView;
    public TextView content;
    final HomePageAdapter owner;

    HomePageViewHolder(HomePageAdapter homePageAdapter) {
        this.owner = homePageAdapter;
    }
}
