package com.netease.eplay.ui;

import android.view.View;
import android.widget.AdapterView;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.dialog.Navigator;

/**
 * Opens the post behind a clicked banner.
 */
class HomeGameClickListener implements AdapterView.OnItemClickListener {

    final HomePageView page;

    HomeGameClickListener(HomePageView page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions at or past the end of bannerItems are ignored.
        if (position < page.bannerItems.size()) {
            PostContent post = (PostContent) page.bannerItems.get(position);
            Navigator.openPost(post.postId, false);
        }
    }
}
