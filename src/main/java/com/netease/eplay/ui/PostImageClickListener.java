/*
 * Opens an ImagePagerDialog over all of the item's post images, starting at the index of the
 * tapped picture; MyNewsAdapter makes one for each shown post image on every bind.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.content.MyNewsItem;
import com.netease.eplay.dialog.ImagePagerDialog;
import com.netease.eplay.util.ResourceUtil;

class PostImageClickListener implements View.OnClickListener {
    final MyNewsAdapter owner;

    private final MyNewsItem item;
    private final int index;

    PostImageClickListener(MyNewsAdapter myNewsAdapter, MyNewsItem item, int index) {
        this.owner = myNewsAdapter;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        new ImagePagerDialog(ResourceUtil.getContext(), R.style.dialog_image_preview, this.item.postImages, this.index).show();
    }
}
