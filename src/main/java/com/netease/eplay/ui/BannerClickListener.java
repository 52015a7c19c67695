package com.netease.eplay.ui;

import android.view.View;
import android.widget.AdapterView;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.dialog.Navigator;

/**
 * Opens the post behind a clicked banner.
 */
class BannerClickListener implements AdapterView.OnItemClickListener {

    final HomePageView page;

    BannerClickListener(HomePageView page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The flow is endless, so its positions wrap over bannerItems as the adapter's do.
        if (!page.bannerItems.isEmpty()) {
            PostContent post = (PostContent) page.bannerItems.get(position % page.bannerItems.size());
            Navigator.openPost(post.postId, false);
        }
    }
}
