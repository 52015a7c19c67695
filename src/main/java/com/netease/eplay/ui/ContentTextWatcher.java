package com.netease.eplay.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters may still be typed, in the post editor or the reply page.
 */
class ContentTextWatcher implements TextWatcher {
	final PostEditorView editor;
	final ReplyComposeView reply;

	ContentTextWatcher(PostEditorView editor) {
		this.editor = editor;
		this.reply = null;
	}

	ContentTextWatcher(ReplyComposeView reply) {
		this.editor = null;
		this.reply = reply;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (editor != null) {
			// remainCount starts at the editor's maximum.
			editor.remainCount -= count - before;
			editor.remainCountText.setText(String.valueOf(editor.remainCount));
		} else {
			reply.remainCountText.setText(String.valueOf(reply.maxLength - s.length()));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
