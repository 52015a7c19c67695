package com.netease.eplay.ui;

import android.widget.RadioGroup;

/**
 * Choosing the sex closes the keyboard; the choice is read on submit.
 */
class SexCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	final UserInfoEditView owner;

	SexCheckedChangeListener(UserInfoEditView owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		owner.hideKeyboard();
	}
}
