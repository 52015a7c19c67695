/*
 * Reloads the folders from ImageRepository and opens the bucket popup below the given button.
 * refresh must run before getBuckets, and the adapter is notified only after owner.folderImages is
 * replaced, so the popup lists the current folders.
 */
package com.netease.eplay.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.netease.eplay.image.ImageRepository;

class BucketButtonClickListener implements View.OnClickListener {

	final ImageSelectDialog owner;
	private final Button button;

	BucketButtonClickListener(ImageSelectDialog owner, Button btn) {
		this.owner = owner;
		button = btn;
	}

	@Override
	public void onClick(View v) {

		// 刷新图片资源
		ImageRepository.getInstance().refresh();
		owner.folderImages = ImageRepository.getInstance().getBuckets();

		// 更新图片桶显示列表
		owner.bucketAdapter.notifyDataSetChanged();

		// 显示图片桶列表
		owner.bucketPopup.showAtLocation(button, Gravity.TOP, 0,
				button.getHeight() + 5);
	}

}
