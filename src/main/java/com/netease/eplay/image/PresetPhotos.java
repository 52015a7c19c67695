package com.netease.eplay.image;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The preset photos a game may offer as avatars, shipped in its assets under eplay_photos/.
 * Without them the user picks a photo from the device instead.
 */
public class PresetPhotos {

	private static final String PHOTO_DIR = "eplay_photos";

	public static boolean hasPhotos(Context context) {
		return !getPhotoPaths(context).isEmpty();
	}

	/** Asset paths of the preset photos, e.g. "eplay_photos/3.png". */
	public static ArrayList getPhotoPaths(Context context) {
		ArrayList paths = new ArrayList();
		try {
			String[] names = context.getAssets().list(PHOTO_DIR);
			if (names != null) {
				for (String name : names) {
					paths.add(PHOTO_DIR + "/" + name);
				}
			}
		} catch (IOException e) {
			// no preset photos
		}
		return paths;
	}

	/** The uri that the image loader reads an asset path from. */
	public static String toImageUri(String path) {
		return "assets://" + path;
	}
}
