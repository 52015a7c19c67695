/*
 * Keeps the nickname field within 14 units as measured by TextUtil.getLength. beforeTextChanged
 * records where the coming edit starts and how many characters it inserts, and afterTextChanged
 * deletes that same span when the result is too long, which undoes the latest insertion in one
 * step.
 */
package com.netease.eplay.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.netease.eplay.util.TextUtil;

class NicknameLengthWatcher implements TextWatcher {
    private static final int MAX_NICKNAME_LENGTH = 14;

    private int changeStart;
    private int changeCount;
    final UserInfoEditView owner;

    NicknameLengthWatcher(UserInfoEditView userInfoEditView) {
        this.owner = userInfoEditView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Undo the latest insertion when the nickname gets too long.
        if (TextUtil.getLength(s) > MAX_NICKNAME_LENGTH) {
            s.delete(this.changeStart, this.changeStart + this.changeCount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.changeStart = start;
        this.changeCount = after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
