/*
 * Supplies the rows of a PostTypePopup's list and reads the popup's fields anew on every call. In
 * custom mode the rows come from filteredTypes, and otherwise from the shared static postTypes
 * cache. Each row's background shape depends on its place in the list (first, last, middle or
 * lone), and its white or grey tint comes with a matching text colour. In custom mode the custom
 * entry is highlighted and disabled; otherwise the row at selectedPosition is highlighted.
 */
package com.netease.eplay.popup;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.util.ItemBackgrounds;
import com.netease.eplay.util.ResourceUtil;

class PostTypeAdapter extends BaseAdapter {
	/**
	 * The shared popup whose mode, lists and selection decide every row; the adapter keeps no
	 * state of its own.
	 */
	final PostTypePopup popup;

	public PostTypeAdapter(PostTypePopup popup) {
		this.popup = popup;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list stays empty until the popup has data.
		int count = 0;
		if (popup.customMode) {
			if (popup.filteredTypes != null) {
				count = popup.filteredTypes.size();
			}
		} else {
			if (popup.postTypes != null) {
				count = popup.postTypes.size();
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Items and ids go unused; the click listener reads the popup's lists by position instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		PostTypeViewHolder holder;
		// A row is inflated only when there is no view to recycle; the holder caches both child
		// views so later binds skip findViewById.
		if (convertView == null) {
			view = LayoutInflater.from(popup.context).inflate(
					R.layout.pop_post_type_item, parent, false);
			holder = new PostTypeViewHolder(this);
			holder.frameLayout = (FrameLayout) view
					.findViewById(R.id.FrameLayout1);
			holder.textView = (TextView) view.findViewById(R.id.textView1);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (PostTypeViewHolder) view.getTag();
		}

		int textColor;
		Drawable background = null;
		if (popup.customMode) {
			if (popup.filteredTypes.keyAt(position) == PostTypePopup.customKey) {
				// A lone row gets the single shape. With three rows, row 0 is first, row 2 is last
				// and row 1 is middle.
				if (position == 0 && position == getCount() - 1) {
					background = ItemBackgrounds.getBackground(
							ItemBackgrounds.SINGLE, ItemBackgrounds.WHITE);
				} else if (position == 0) {
					background = ItemBackgrounds.getBackground(
							ItemBackgrounds.FIRST, ItemBackgrounds.WHITE);
				} else if (position == getCount() - 1) {
					background = ItemBackgrounds.getBackground(
							ItemBackgrounds.LAST, ItemBackgrounds.WHITE);
				} else {
					background = ItemBackgrounds.getBackground(
							ItemBackgrounds.MIDDLE, ItemBackgrounds.WHITE);
				}
				textColor = ResourceUtil.getColor(R.color.pop_text_white);
			} else {
				if (position == 0 && position == getCount() - 1) {
					background = ItemBackgrounds.getBackground(
							ItemBackgrounds.MIDDLE, ItemBackgrounds.GREY);
				} else if (position == 0) {
					background = ItemBackgrounds.getBackground(
							ItemBackgrounds.FIRST, ItemBackgrounds.GREY);
				} else if (position == getCount() - 1) {
					background = ItemBackgrounds.getBackground(
							ItemBackgrounds.LAST, ItemBackgrounds.GREY);
				} else {
					background = ItemBackgrounds.getBackground(
							ItemBackgrounds.MIDDLE, ItemBackgrounds.GREY);
				}
				textColor = ResourceUtil.getColor(R.color.pop_text_grey);
			}
		} else {
			// An index into the shown list, set by the click listener or reset to 0 by
			// loadPostTypes(true).
			if (position == popup.selectedPosition) {
				if (position == 0 && position == getCount() - 1) {
					background = ItemBackgrounds.getBackground(
							ItemBackgrounds.SINGLE, ItemBackgrounds.WHITE);
				} else if (position == 0) {
					background = ItemBackgrounds.getBackground(
							ItemBackgrounds.FIRST, ItemBackgrounds.WHITE);
				} else if (position == getCount() - 1) {
					background = ItemBackgrounds.getBackground(
							ItemBackgrounds.LAST, ItemBackgrounds.WHITE);
				} else {
					background = ItemBackgrounds.getBackground(
							ItemBackgrounds.MIDDLE, ItemBackgrounds.WHITE);
				}
				textColor = ResourceUtil.getColor(R.color.pop_text_white);
			} else {
				if (position == 0 && position == getCount() - 1) {
					background = ItemBackgrounds.getBackground(
							ItemBackgrounds.MIDDLE, ItemBackgrounds.GREY);
				} else if (position == 0) {
					background = ItemBackgrounds.getBackground(
							ItemBackgrounds.FIRST, ItemBackgrounds.GREY);
				} else if (position == getCount() - 1) {
					background = ItemBackgrounds.getBackground(
							ItemBackgrounds.LAST, ItemBackgrounds.GREY);
				} else {
					background = ItemBackgrounds.getBackground(
							ItemBackgrounds.MIDDLE, ItemBackgrounds.GREY);
				}
				textColor = ResourceUtil.getColor(R.color.pop_text_grey);
			}
		}
		// setBackground is used only above JELLY_BEAN; lower levels take setBackgroundDrawable
		// instead.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			holder.frameLayout.setBackground(background);
		} else {
			holder.frameLayout.setBackgroundDrawable(background);
		}
		holder.textView.setTextColor(textColor);

		if (popup.customMode) {
			// Text comes from the same list that getCount measured, so the position stays in
			// range.
			String name = (String)popup.filteredTypes.valueAt(position);
			holder.textView.setText(name);
		} else {
			String name = (String) PostTypePopup.postTypes.valueAt(position);
			holder.textView.setText(name);
		}

		return view;
	}

	@Override
	public boolean isEnabled(int position) {
		// The custom entry is shown but disabled, so tapping it raises no item click.
		if (popup.customMode) {
			if (popup.filteredTypes.keyAt(position) == PostTypePopup.customKey) {
				return false;
			} else {
				return true;
			}
		} else {
			return true;
		}
	}
}
