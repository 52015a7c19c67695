/*
 * Runs when the image picker dialog closes. It copies the dialog's selection into the owner, shows
 * and loads one slot per counted image, and clears and hides every other slot. It hides the add
 * button once the slot is full and then refreshes the count hint.
 */
package com.netease.eplay.ui;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import com.netease.eplay.image.loader.ImageLoader;

class ImageDialogDismissListener implements DialogInterface.OnDismissListener {

    final ReplyComposeView owner;

    ImageDialogDismissListener(ReplyComposeView owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        owner.images = owner.imageDialog.getSelectedImages();
        // The count is capped at one to match the owner's single slot; for example, three picked
        // images show only the first, while images still holds all three.
        owner.imageCount = owner.images.size() > 1
                ? 1 : owner.images.size();

        for (int i = 0; i < owner.imageCount; i++) {
            owner.imageFrames[i].setVisibility(View.VISIBLE);

            ImageLoader.load(14,
                    ((Uri) owner.images.get(i)).toString(), owner.imageViews[i]);
        }

        if (owner.imageCount == 1) {
            owner.addImageButton.setVisibility(View.GONE);
        }

        for (int i = owner.imageCount; i < owner.imageFrames.length; i++) {
            owner.imageViews[i].setImageBitmap(null);
            owner.imageFrames[i].setVisibility(View.GONE);
        }

        owner.updateImageCountText();
    }
}
