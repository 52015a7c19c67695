/*
 * Toggles one gallery image in ImageSelectDialog's selection and returns whether it is now
 * selected. The key is the Uri parsed from galleryImages at the given position. updateButtons runs
 * only when the selection really changes.
 */
package com.netease.eplay.dialog;

import android.net.Uri;
import android.widget.Toast;

import com.netease.eplay.R;
import com.netease.eplay.view.CustomToast;
import com.netease.eplay.view.OnItemToggleListener;

class ImageSelectListener implements OnItemToggleListener {

	final ImageSelectDialog owner;

	ImageSelectListener(ImageSelectDialog owner) {
		this.owner = owner;
	}

	@Override
	public boolean onItemToggle(int position) {
		boolean selected = false;
		Uri uri = Uri.parse((String) owner.galleryImages.get(position));

		if (owner.selectedImages.contains(uri)) {
			// 解除选中的图片
			owner.selectedImages.remove(uri);
			owner.updateButtons();
			selected = false;
		} else {

			// Adding is refused once maxCount images are chosen. For example, with a maxCount of 9
			// and 9 selected, the tenth shows the toast and returns false.
			if (owner.selectedImages.size() >= owner.maxCount) {
				// 选中的图片数量超过了最大限制
				CustomToast.makeText(owner.context,
						owner.context
								.getString(R.string.etoast_image_select_exceed_num),
						Toast.LENGTH_SHORT).show();
				selected = false;
			} else {
				// 选中图片
				owner.selectedImages.add(uri);
				owner.updateButtons();
				selected = true;
			}
		}

		return selected;
	}
}
