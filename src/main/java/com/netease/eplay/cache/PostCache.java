package com.netease.eplay.cache;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.ReplyContent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posts and sent replies seen in this session, by id, and the post count of the last forum
 * shown.
 */
public class PostCache {
	private static final HashMap<Long, PostContent> posts = new HashMap<Long, PostContent>();
	private static final HashMap<Long, ArrayList<ReplyContent>> replies = new HashMap<Long, ArrayList<ReplyContent>>();
	private static long postCount;

	public static synchronized void put(PostContent post) {
		posts.put(post.postId, post);
	}

	public static synchronized void cachePosts(ArrayList list) {
		for (Object o : list) {
			put((PostContent) o);
		}
	}

	/** Keeps a sent reply under the post or reply that it answers. */
	public static synchronized void put(long threadId, ReplyContent reply) {
		ArrayList<ReplyContent> list = replies.get(threadId);
		if (list == null) {
			list = new ArrayList<ReplyContent>();
			replies.put(threadId, list);
		}
		list.add(reply);
	}

	public static synchronized void clear() {
		posts.clear();
		replies.clear();
	}

	/** The post count of the last forum shown, for the post list's title. */
	public static synchronized void cachePostCount(long count) {
		postCount = count;
	}

	public static synchronized long getPostCount() {
		return postCount;
	}
}
