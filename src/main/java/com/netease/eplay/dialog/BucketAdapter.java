/*
 * Supplies the rows of the folder list in ImageSelectDialog's bucket popup. It reads
 * owner.folderImages on every call instead of keeping a copy, so the owner replaces that list and
 * calls notifyDataSetChanged to show new data. Each row shows the bucket's first image and its
 * name with a count, and marks the bucket whose name equals owner.title.
 */
package com.netease.eplay.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.content.ImageBucket;
import com.netease.eplay.image.loader.ImageLoader;

/**
 * 图片桶适配器
 */
class BucketAdapter extends BaseAdapter {

	final ImageSelectDialog owner;

	public BucketAdapter(ImageSelectDialog owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list asks for no rows before any buckets are loaded.
		return owner.folderImages == null ? 0 : owner.folderImages.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.folderImages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BucketViewHolder holder = null;
		// A recycled row carries its holder in the view tag, so the three child lookups run only
		// when a row is first inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.getContext()).inflate(
					R.layout.pop_image_bucket_select_item, parent, false);

			holder = new BucketViewHolder(this);
			holder.firstImage = (ImageView) convertView
					.findViewById(R.id.firstImage);
			holder.bucketName = (TextView) convertView
					.findViewById(R.id.bucketName);
			holder.markCheckBox = (CheckBox) convertView
					.findViewById(R.id.markCheckBox);

			convertView.setTag(holder);

		} else {
			holder = (BucketViewHolder) convertView.getTag();
		}

		ImageBucket bucket = (ImageBucket) getItem(position);
		ImageLoader.load(14, bucket.path,
				holder.firstImage);
		String title = bucket.name + " (" + bucket.count + ")";
		holder.bucketName.setText(title);
		// Both branches set visibility and the checked state, because a recycled row may still
		// show the mark of the bucket it held before.
		if (bucket.name.equals(owner.title)) {
			holder.markCheckBox.setVisibility(View.VISIBLE);
			holder.markCheckBox.setChecked(true);
		} else {
			holder.markCheckBox.setVisibility(View.INVISIBLE);
			holder.markCheckBox.setChecked(false);
		}
		return convertView;
	}

}
