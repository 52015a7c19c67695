/*
 * Handles the preview button of the image selection dialog. With nothing selected it shows a
 * toast; otherwise it opens the preview of the selected images.
 */
package com.netease.eplay.dialog;

import android.view.View;
import android.widget.Toast;

import com.netease.eplay.R;
import com.netease.eplay.view.CustomToast;

class PreviewClickListener implements View.OnClickListener {

    final ImageSelectDialog dialog;
    
    PreviewClickListener(ImageSelectDialog d) {
        this.dialog = d;
    }
    
    @Override
    public void onClick(View v) {
        if (dialog.selectedImages.size() == 0) {
            CustomToast.makeText(dialog.context, dialog.context.getString(R.string.etoast_image_select_no_image),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // This previews only the selection, starting at the first image.
        dialog.showSelectedPreview();
    }
    
}
