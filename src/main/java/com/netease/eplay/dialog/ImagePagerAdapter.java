/*
 * Builds the pages of ImagePagerDialog from its imagePaths list. Each page inflates a layout
 * holding a PhotoView and a progress bar, attaches click, long-click and tap listeners, and starts
 * a load whose listener stores the bitmap by position. Pages are added to and removed from the
 * container directly, and the object for each page is its inflated view.
 */
package com.netease.eplay.dialog;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.netease.eplay.R;
import com.netease.eplay.image.loader.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import uk.co.senab.photoview.PhotoView;

class ImagePagerAdapter extends PagerAdapter {

	final ImagePagerDialog owner;

	ImagePagerAdapter(ImagePagerDialog owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// Reads the owner's list on every call. init always creates that list, so empty input
		// gives zero pages.
		return owner.imagePaths.size();
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {

		View imageLayout = LayoutInflater.from(owner.context).inflate(
				R.layout.item_pager_image, view, false);
		PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
		imageView.setOnClickListener(new PhotoClickListener(this, imageView));
		imageView.setOnLongClickListener(new PhotoLongClickListener(this));
		imageView.setOnViewTapListener(new PhotoTapListener(this));

		ProgressBar progressBar = (ProgressBar) imageLayout
				.findViewById(R.id.loading);
		// The position passed here lets the listener put the loaded bitmap into the matching
		// bitmaps slot.
		SimpleImageLoadingListener listener = new ImageLoadingListener(this, progressBar,
				position);

		ImageLoader.load(12,
				(String) owner.imagePaths.get(position), imageView,
				listener);
		// Added at index 0. isViewFromObject matches pages by comparing this returned view with
		// the child views.
		view.addView(imageLayout, 0);
		return imageLayout;

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// No state is saved, so restoreState has nothing to restore.
		return null;
	}

}
