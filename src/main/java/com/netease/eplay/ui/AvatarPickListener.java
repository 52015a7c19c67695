/*
 * Starts avatar selection for a UserInfoEditView and shares picker state with it. The in-app
 * dialog is kept in the owner's pendingDialog, and the list handed to that dialog is kept here, so
 * PhotoSelectListener and the dismiss listeners can reach both.
 */
package com.netease.eplay.ui;

import android.content.Context;
import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.dialog.ImageSelectDialog;
import com.netease.eplay.dialog.Navigator;
import com.netease.eplay.image.PresetPhotos;
import com.netease.eplay.util.DeviceUtil;

import java.util.ArrayList;

/**
 * Opens the avatar picker. When the game ships preset photos it goes through Navigator.
 * Otherwise it falls back to the in-app image dialog.
 */
class AvatarPickListener implements View.OnClickListener {
	/**
	 * Replaced with a fresh empty list before each showing, so picks from an earlier opening never
	 * carry over.
	 */
	ArrayList selectedPhotos;
	final UserInfoEditView owner;
	private final Context context;
	
	AvatarPickListener(UserInfoEditView owner, Context context) {
		this.owner = owner;
		this.context = context;
	}
	
	@Override
	public void onClick(View v) {
		owner.hideKeyboard();		
		if (PresetPhotos.hasPhotos(context)) {
			Navigator.selectPhoto(owner.uploadTime, new PhotoSelectListener(this));
			
		} else {
			// The dialog is built on first use only, so the dismiss listener and the five-column
			// tablet grid set here stay for every later opening.
			if (owner.pendingDialog == null) {
				owner.pendingDialog = new ImageSelectDialog(owner.getContext(),
						R.style.dialog_image_preview, 1);
				owner.pendingDialog.setOnDismissListener(new PickerDismissListener(this));

				if (DeviceUtil.isTablet(owner.getContext())) {
					owner.pendingDialog.setNumColumns(5);
				}
			}

			selectedPhotos = new ArrayList();
			owner.pendingDialog.setSelection(selectedPhotos);
			owner.pendingDialog.show();
		}
	}
}
