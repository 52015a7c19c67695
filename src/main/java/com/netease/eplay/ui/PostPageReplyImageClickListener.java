/*
 * Opens a reply's image list in an image pager dialog at index 0, matching the adapter, which
 * shows only a reply's first image in its row.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.dialog.ImagePagerDialog;
import com.netease.eplay.util.ResourceUtil;

class PostPageReplyImageClickListener implements View.OnClickListener {
	private final ReplyContent reply;
	final PostContentAdapter owner;

	PostPageReplyImageClickListener(PostContentAdapter owner, ReplyContent reply) {
		this.owner = owner;
		this.reply = reply;
	}

	@Override
	public void onClick(View v) {
		new ImagePagerDialog(ResourceUtil.getContext(), R.style.dialog_image_preview, reply.images, 0).show();
	}
}
