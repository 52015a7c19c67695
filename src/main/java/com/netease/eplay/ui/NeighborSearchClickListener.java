/*
 * Click handler for the neighbor entry on the friend search page; it only shows the
 * etoast_developing toast on that page.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.R;

class NeighborSearchClickListener implements View.OnClickListener {

    final FriendSearchView page;

    NeighborSearchClickListener(FriendSearchView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.showToastRes(R.string.etoast_developing);
    }
}
