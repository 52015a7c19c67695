/*
 * Handles a tap on one image slot's delete button in the reply compose view. It removes that image
 * from the owner's list and reloads the later images one slot to the left. It then clears and
 * hides the last slot that was in use and refreshes the count hint.
 */
package com.netease.eplay.ui;

import android.net.Uri;
import android.view.View;

import com.netease.eplay.image.loader.ImageLoader;

class ImageDeleteClickListener implements View.OnClickListener {

    final ReplyComposeView owner;
    int position;

    ImageDeleteClickListener(ReplyComposeView owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // This is checked before the removal: a size of one means the list will be empty
        // afterwards, so the add button comes back.
        if (owner.images.size() == 1)
            owner.addImageButton.setVisibility(View.VISIBLE);

        owner.images.remove(position);
        owner.imageCount--;

        for (int i = position; i < owner.images.size(); i++)
            ImageLoader.load(14,
                    ((Uri) owner.images.get(i)).toString(), owner.imageViews[i]);

        owner.imageViews[owner.images.size()].setImageBitmap(null);
        owner.imageFrames[owner.images.size()].setVisibility(View.GONE);
        owner.updateImageCountText();
    }
}
