package com.netease.eplay.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.popup.PostTypePopup;

class PopupToggleListener implements View.OnClickListener {

    final EplayPanelDialog holder;
    
    PopupToggleListener(EplayPanelDialog panel) {
        this.holder = panel;
    }
    
    @Override
    public void onClick(View v) {
        if (PostTypePopup.hasPostTypes()) {
            // Negative offset centres the menu under the button, e.g. menu 300 px wide and button
            // 100 px wide gives x = -100.
            int x = -1 * (holder.menu.getWidth() - holder.rightButton.getWidth()) / 2;
            holder.menu.showAsDropDown(holder.rightButton, x, 0);
            Drawable up = ResourceUtil.getDrawable(R.drawable.topic_hide);
            // Bounds must be set before setCompoundDrawables, which draws the drawable with the
            // bounds it already has.
            up.setBounds(0, 0, up.getIntrinsicWidth(),
                    up.getIntrinsicHeight());
            holder.rightButton.setCompoundDrawables(null, null, up, null);
        } else {
            // With no post types available yet, the menu loads them instead of opening empty.
            holder.menu.loadPostTypes(false);
        }
    }
    
}
