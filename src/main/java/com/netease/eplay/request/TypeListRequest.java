package com.netease.eplay.request;

/**
 * 帖子分类列表（回复 47 PostTypesResponse）。
 */
public class TypeListRequest extends Request {
	public TypeListRequest() {
		super(47);
	}
}
