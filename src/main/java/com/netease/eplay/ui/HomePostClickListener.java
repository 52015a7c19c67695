package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.dialog.Navigator;

/**
 * Opens the post of one item in the post row. The post is fixed when the item is built.
 */
class HomePostClickListener implements View.OnClickListener {

    HomePostClickListener(HomePageView page, PostContent post) {
        this.page = page;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        Navigator.openPost(post.postId, false);
    }


    final HomePageView page;
    private final PostContent post;
}
