package com.netease.eplay.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.netease.eplay.content.ImageBucket;
import com.netease.eplay.image.ImageRepository;

/**
 * Choosing a folder shows its images in the grid and its name on the folder button.
 */
class BucketItemClickListener implements AdapterView.OnItemClickListener {

	final ImageSelectDialog owner;
	private final Button button;

	BucketItemClickListener(ImageSelectDialog owner, Button button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ImageBucket bucket = (ImageBucket) owner.folderImages.get(position);
		owner.title = bucket.name;
		button.setText(bucket.name);
		// galleryImages is what the grid's positions index, for toggling and preview.
		owner.galleryImages = ImageRepository.getInstance().getImageList(bucket.name);
		owner.imageGrid.setImageList(owner.galleryImages);
		owner.bucketPopup.dismiss();
	}
}
