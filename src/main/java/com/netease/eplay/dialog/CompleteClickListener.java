/*
 * Handles the done button of the image selection dialog. With nothing selected it shows a short
 * toast and leaves the dialog open; otherwise it dismisses the dialog.
 */
package com.netease.eplay.dialog;

import android.view.View;
import android.widget.Toast;

import com.netease.eplay.R;
import com.netease.eplay.view.CustomToast;

class CompleteClickListener implements View.OnClickListener {

    final ImageSelectDialog dialog;
    
    CompleteClickListener(ImageSelectDialog d) {
        this.dialog = d;
    }
    
    @Override
    public void onClick(View v) {
        if (dialog.selectedImages.size() == 0) {
            CustomToast.makeText(dialog.context, dialog.context.getString(R.string.etoast_image_select_no_image),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismiss rather than cancel, so the cancelled flag stays false and getSelectedImages
        // returns a copy of the current picks.
        dialog.dismiss();
    }
    
}
