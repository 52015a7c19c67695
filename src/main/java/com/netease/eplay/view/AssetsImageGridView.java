/*
 * Shows asset photo paths in a single-choice grid whose cells are sized from the column width and
 * a height ratio. Each cell's check box is set from the grid's checked position only in getView.
 * So every change to the list, the ratio or the checked item is followed by notifyDataSetChanged
 * to redraw the cells.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.netease.eplay.R;
import com.netease.eplay.image.PresetPhotos;
import com.netease.eplay.image.loader.ImageLoader;

import java.util.ArrayList;

/**
 * A grid of the preset photos shipped in assets, of which one can be checked.
 */
public class AssetsImageGridView extends GridView {

	/**
	 * Holds path strings, which getView casts to String.
	 */
	private ArrayList paths = new ArrayList();
	private double ratio = 1.0;
	private final PhotoAdapter adapter = new PhotoAdapter();

	public AssetsImageGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// With single choice, checking one item unchecks the one before.
		setChoiceMode(CHOICE_MODE_SINGLE);
		setAdapter(adapter);
	}

	public void setItemSpacing(int spacing) {
		setHorizontalSpacing(spacing);
		setVerticalSpacing(spacing);
	}

	/** Height of a photo as a share of its width. */
	public void setRatio(double ratio) {
		this.ratio = ratio;
		adapter.notifyDataSetChanged();
	}

	/** A checked index of -1 checks none. */
	public void setImageList(ArrayList paths, int checkedIndex) {
		this.paths = paths == null ? new ArrayList() : paths;
		adapter.notifyDataSetChanged();
		// Clears the old choice before checking the new index, so a position checked in the
		// previous list is not carried over.
		clearChoices();
		if (checkedIndex >= 0) {
			setItemChecked(checkedIndex, true);
		}
	}

	public int getCheckedPosition() {
		return getCheckedItemPosition();
	}

	@Override
	public boolean performItemClick(View view, int position, long id) {
		// Super records the new checked position first; the redraw after it moves the check box
		// mark to that item.
		boolean handled = super.performItemClick(view, position, id);
		adapter.notifyDataSetChanged();
		return handled;
	}

	private class PhotoAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return paths.size();
		}

		@Override
		public Object getItem(int position) {
			return paths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_in_assets_grid_view, parent, false);
			}
			ImageView image = (ImageView) convertView.findViewById(R.id.image);
			// Example: a 200 px column with ratio 1.5 gives a 300 px image height.
			image.getLayoutParams().height = (int) (getColumnWidth() * ratio);
			ImageLoader.load(14, PresetPhotos.toImageUri((String) paths.get(position)), image);
			((CheckBox) convertView.findViewById(R.id.markCheckBox)).setChecked(isItemChecked(position));
			return convertView;
		}
	}
}
