/*
 * Toggles the post type menu from the panel's right button. If types are loaded it drops the menu
 * below the button, centred, and flips the arrow up; otherwise it asks the menu to load its types.
 */
package com.netease.eplay.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.popup.PostTypePopup;

class PopupToggleListener implements View.OnClickListener {

    final EplayPanelDialog panel;
    
    PopupToggleListener(EplayPanelDialog panel) {
        this.panel = panel;
    }
    
    @Override
    public void onClick(View v) {
        if (PostTypePopup.hasPostTypes()) {
            // Centres the menu under the button: a 300 wide menu over a 100 wide button gives an x
            // offset of -100.
            int x = -1 * (panel.menu.getWidth() - panel.rightButton.getWidth()) / 2;
            panel.menu.showAsDropDown(panel.rightButton, x, 0);
            Drawable up = ResourceUtil.getDrawable(R.drawable.topic_hide);
            up.setBounds(0, 0, up.getIntrinsicWidth(),
                    up.getIntrinsicHeight());
            panel.rightButton.setCompoundDrawables(null, null, up, null);
        } else {
            // Nothing is shown on this click while the types load.
            panel.menu.loadPostTypes(false);
        }
    }
    
}
