/*
 * Pager adapter for ImagePreviewDialog that inflates one page per entry of the dialog's images
 * list and loads a String or Uri into it. After a data change it reports every page as gone for
 * one round of position checks, so the ViewPager rebuilds them all.
 */
package com.netease.eplay.dialog;

import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netease.eplay.R;
import com.netease.eplay.image.loader.ImageLoader;

class PreviewPagerAdapter extends PagerAdapter {

    final ImagePreviewDialog dialog;
    private LayoutInflater inflater;
    /**
     * Number of getItemPosition calls still to answer with POSITION_NONE after the last data
     * change.
     */
    private int pendingRefreshes = 0;
    
    PreviewPagerAdapter(ImagePreviewDialog dialog) {
        this.dialog = dialog;
        inflater = LayoutInflater.from(dialog.context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return dialog.images == null ? 0 : dialog.images.size();
    }

    @Override
    public int getItemPosition(Object object) {
        int position;
        // The first getCount calls after a notify each return POSITION_NONE so every live page is
        // recreated; later calls fall back to the default.
        if (pendingRefreshes > 0) {
            pendingRefreshes--;
            position = POSITION_NONE;
        } else {
            position = super.getItemPosition(object);
        }
        return position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.view_pager_item_in_image_preview,
                container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        // Items of any other type produce a page with no image loaded.
        Object imageObj = dialog.images.get(position);
        if (imageObj instanceof String) {
            ImageLoader.load(14, (String)imageObj, imageView);
        } else if (imageObj instanceof Uri) {
            ImageLoader.load(14, ((Uri)imageObj).toString(), imageView);
        }
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Pages are their own keys, since instantiateItem returns the view itself.
        return view.equals(obj);
    }

    @Override
    public void restoreState(Parcelable p, ClassLoader cl) {}

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void notifyDataSetChanged() {
        // Sized from the new list, e.g. 5 images means the next 5 position checks force a rebuild.
        pendingRefreshes = getCount();
        super.notifyDataSetChanged();
    }
    
}
