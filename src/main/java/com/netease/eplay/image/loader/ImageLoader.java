package com.netease.eplay.image.loader;

import android.util.SparseArray;
import android.widget.ImageView;

import com.netease.eplay.R;
import com.netease.eplay.util.ResourceUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Loads images into views through Universal Image Loader. The type picks how an image is shown:
 * 0 own avatar, 2 friend avatar, 3 home card, 5 game icon, 6 list thumbnail, 8/9 post image,
 * 10/11 reply image, 12 full image in the pager, 14 image on the device.
 */
public class ImageLoader {

	private static final SparseArray<DisplayImageOptions> OPTIONS = new SparseArray<DisplayImageOptions>();

	public static void load(int type, String uri, ImageView view) {
		load(type, uri, view, null);
	}

	public static void load(int type, String uri, ImageView view, ImageLoadingListener listener) {
		com.nostra13.universalimageloader.core.ImageLoader loader =
				com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(ResourceUtil.getContext()));
		}
		loader.displayImage(uri, view, options(type), listener);
	}

	private static synchronized DisplayImageOptions options(int type) {
		DisplayImageOptions options = OPTIONS.get(type);
		if (options == null) {
			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisk(type != 14).considerExifParams(type == 14);
			if (type == 0 || type == 2) {
				// avatars fall back to the default head
				builder.showImageOnLoading(R.drawable.img_header).showImageForEmptyUri(R.drawable.img_header)
						.showImageOnFail(R.drawable.img_header);
			} else if (type == 12) {
				// the pager shows its own spinner while loading
				builder.showImageOnFail(R.drawable.img_fail);
			} else {
				builder.showImageOnLoading(R.drawable.img_loading).showImageForEmptyUri(R.drawable.img_fail)
						.showImageOnFail(R.drawable.img_fail);
			}
			options = builder.build();
			OPTIONS.put(type, options);
		}
		return options;
	}
}
