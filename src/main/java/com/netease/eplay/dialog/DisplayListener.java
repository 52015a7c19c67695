/*
 * Reacts to the post type popup for the panel dialog. On close it restores the down arrow on the
 * panel's right button. When a type is picked it relabels that button and asks Navigator to switch
 * pages. When the current type is reported, it syncs the button label.
 */
package com.netease.eplay.dialog;

import android.graphics.drawable.Drawable;

import com.netease.eplay.R;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.popup.DisplayCallback;

class DisplayListener implements DisplayCallback {

    final EplayPanelDialog panel;
    
    DisplayListener(EplayPanelDialog panel) {
        this.panel = panel;
    }

    @Override
    public void onDismissed() {
        // setCompoundDrawables draws by the drawable's bounds, so they are set to its intrinsic
        // size first or the arrow would not appear.
        Drawable arrowDown = ResourceUtil.getDrawable(R.drawable.topic_show);
        arrowDown.setBounds(0, 0, arrowDown.getIntrinsicWidth(),
                arrowDown.getIntrinsicHeight());
        panel.rightButton
                .setCompoundDrawables(null, null, arrowDown, null);
    }

    @Override
    public void onTypePicked(int oldKey, int newKey, String title) {
        // The same key means no page change, so the label and navigator are left alone.
        if (oldKey != newKey) {
            panel.rightButton.setText(title);
            Navigator.switchTo(newKey);
        }
    }

    @Override
    public void onCurrentType(int postTypeId, String postTypeName) {
        // A null name leaves the label unchanged, and an equal name skips a redundant setText.
        if (postTypeName != null
                && !panel.rightButton.getText().equals(
                        postTypeName)) {
            panel.rightButton.setText(postTypeName);
        }
    }
    
}
