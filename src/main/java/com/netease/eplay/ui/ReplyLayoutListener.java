/*
 * Forwards layout-change notifications to ReplyComposeView.layoutForMode; only tablets register
 * this listener, and only while the view is attached.
 */
package com.netease.eplay.ui;

import com.netease.eplay.callback.LayoutChangeListener;

class ReplyLayoutListener implements LayoutChangeListener {

    final ReplyComposeView owner;

    ReplyLayoutListener(ReplyComposeView owner) {
        this.owner = owner;
    }

    @Override
    public void onLayoutChanged(boolean isLandscape, int statusHeight) {
        owner.layoutForMode(isLandscape, statusHeight);
    }
}
