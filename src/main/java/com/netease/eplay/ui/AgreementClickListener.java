package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.dialog.Navigator;

/**
 * The last row of the profile editor (layout6) is the user agreement: it opens the agreement page.
 */
class AgreementClickListener implements View.OnClickListener {
	final UserInfoEditView owner;

	AgreementClickListener(UserInfoEditView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.hideKeyboard();
		Navigator.showAgreement();
	}
}
