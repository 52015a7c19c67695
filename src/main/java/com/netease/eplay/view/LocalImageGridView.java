/*
 * Shows device image uri strings in a grid, with an optional selector icon on each cell. getView
 * loads each uri and sizes the image from the column width and ratio. It shows the selector only
 * while enabled, and marks it checked when the selected list contains the parsed Uri. A selector
 * tap reaches the adapter's onClick, which reads the position from the icon's tag and redraws the
 * icon from the listener's answer; a tap elsewhere on a cell goes to the item click listener. Each
 * setter that changes what cells show calls notifyDataSetChanged.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.netease.eplay.R;
import com.netease.eplay.image.loader.ImageLoader;

import java.util.ArrayList;

/**
 * A grid of the device's images (uri strings). With the selector on, each image has a check mark
 * that toggles through the OnItemToggleListener; the checked images are the Uris in the selected
 * list, which the owner keeps.
 */
public class LocalImageGridView extends GridView {

	private ArrayList images = new ArrayList();
	/**
	 * Starts empty, so every cell shows unchecked until the owner sets its list.
	 */
	private ArrayList selectedImages = new ArrayList();
	private boolean selectorEnabled;
	private double ratio = 1.0;
	private OnItemToggleListener toggleListener;
	private final ImageAdapter adapter = new ImageAdapter();

	public LocalImageGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdapter(adapter);
	}

	public void enableImageSelector(boolean enabled) {
		selectorEnabled = enabled;
		adapter.notifyDataSetChanged();
	}

	public void setSelectedImageList(ArrayList selected) {
		// Keeps the owner's list itself, so the owner's later changes show at the next redraw.
		selectedImages = selected;
		adapter.notifyDataSetChanged();
	}

	/** Height of an image as a share of its width. */
	public void setRatio(double ratio) {
		this.ratio = ratio;
		adapter.notifyDataSetChanged();
	}

	public void setOnImageClickListener(OnItemClickListener listener) {
		setOnItemClickListener(listener);
	}

	public void setOnImageSelectorClickListener(OnItemToggleListener listener) {
		toggleListener = listener;
	}

	public void setImageList(ArrayList images) {
		this.images = images == null ? new ArrayList() : images;
		adapter.notifyDataSetChanged();
	}

	private class ImageAdapter extends BaseAdapter implements View.OnClickListener {

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public Object getItem(int position) {
			return images.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_in_local_grid_view, parent, false);
				// Set only when a cell is inflated; recycled cells keep this listener, and the
				// position tag is refreshed in every getView.
				convertView.findViewById(R.id.imageSelector).setOnClickListener(this);
			}
			ImageView image = (ImageView) convertView.findViewById(R.id.image);
			// Example: a 180 px column with ratio 1.0 gives a 180 px image height.
			image.getLayoutParams().height = (int) (getColumnWidth() * ratio);
			String uri = (String) images.get(position);
			ImageLoader.load(14, uri, image);

			ImageView selector = (ImageView) convertView.findViewById(R.id.imageSelector);
			selector.setTag(position);
			selector.setVisibility(selectorEnabled ? VISIBLE : GONE);
			showChecked(selector, selectedImages.contains(Uri.parse(uri)));
			return convertView;
		}

		private void showChecked(ImageView selector, boolean checked) {
			selector.setImageResource(checked ? R.drawable.image_selected : R.drawable.image_not_select);
		}

		@Override
		public void onClick(View v) {
			if (toggleListener != null) {
				// The icon shows the state the listener returns, not the selected list; without a
				// listener a tap changes nothing.
				showChecked((ImageView) v, toggleListener.onItemToggle((Integer) v.getTag()));
			}
		}
	}
}
