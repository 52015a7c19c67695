/*
 * Maps each entry of the Types array from its integer ID to its Name string in a SparseArray.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;
import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子分类：id 到名称。
 */
public class PostTypesResponse extends Message {
	public static final int TYPE_CODE = 47;

	public SparseArray types;

	public PostTypesResponse(String content) {
		try {
			JSONObject root = new JSONObject(content);
			JSONArray a = root.optJSONArray("Types");
			// types stays null when Types is absent; a bad entry throws after the map exists,
			// keeping the entries put before it.
			if (a != null) {
				types = new SparseArray();
				for (int i = 0; i < a.length(); i++) {
					JSONObject o = a.getJSONObject(i);
					types.put(o.getInt("ID"), o.getString("Name"));
				}
			}
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
