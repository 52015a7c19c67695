/*
 * Takes no parameters; the body is just the request name.
 */
package com.netease.eplay.request;

import com.netease.eplay.message.PostTypesResponse;

/**
 * 帖子分类列表（回复 47 PostTypesResponse）。
 */
public class TypeListRequest extends Request {
	public TypeListRequest() {
		super(PostTypesResponse.TYPE_CODE);
	}
}
