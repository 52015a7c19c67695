package com.netease.eplay.image;

import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;

import com.netease.eplay.content.ImageBucket;
import com.netease.eplay.util.ResourceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The images on the device, newest first, and the folders (buckets) they are in, as read from
 * the media store at the last refresh. Images are content uri strings.
 */
public class ImageRepository {

	private static ImageRepository instance;

	private final ArrayList images = new ArrayList();
	private final LinkedHashMap<String, ArrayList> bucketImages = new LinkedHashMap<String, ArrayList>();

	public static synchronized ImageRepository getInstance() {
		if (instance == null) {
			instance = new ImageRepository();
		}
		return instance;
	}

	public synchronized void refresh() {
		images.clear();
		bucketImages.clear();
		String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		Cursor cursor = ResourceUtil.getContext().getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		if (cursor == null) {
			return;
		}
		try {
			while (cursor.moveToNext()) {
				String uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						cursor.getLong(0)).toString();
				String bucket = cursor.getString(1) == null ? "" : cursor.getString(1);
				images.add(uri);
				if (!bucketImages.containsKey(bucket)) {
					bucketImages.put(bucket, new ArrayList());
				}
				bucketImages.get(bucket).add(uri);
			}
		} finally {
			cursor.close();
		}
	}

	public synchronized ArrayList getImageList() {
		return new ArrayList(images);
	}

	/** The images of one bucket, by its name. */
	public synchronized ArrayList getImageList(String bucketName) {
		ArrayList list = bucketImages.get(bucketName);
		return list == null ? new ArrayList() : new ArrayList(list);
	}

	/** One ImageBucket a folder, its newest image first; folders in the order of their newest image. */
	public synchronized ArrayList getBuckets() {
		ArrayList buckets = new ArrayList();
		for (String name : bucketImages.keySet()) {
			ArrayList list = bucketImages.get(name);
			buckets.add(new ImageBucket(name, (String) list.get(0), list.size()));
		}
		return buckets;
	}
}
