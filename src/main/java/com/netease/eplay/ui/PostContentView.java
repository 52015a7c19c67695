/*
 * Shows one post and its replies in a paging list. Construction wires the adapter and the
 * load-more listener, shows the loading state and requests reply page 0. Responses of type 15
 * merge the post and new replies into the fields the adapter reads, and set the footer to more,
 * end or failed. Failures show a full-page retry before the post exists and a failed footer after.
 * On attach, a pending reply draft is merged in and a refresh is queued.
 */
package com.netease.eplay.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.netease.eplay.R;
import com.netease.eplay.cache.ReplyDraft;
import com.netease.eplay.cache.PostCache;
import com.netease.eplay.core.ResponseError;
import com.netease.eplay.core.SendError;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.request.PostContentRequest;
import com.netease.eplay.request.Request;
import com.netease.eplay.message.Message;
import com.netease.eplay.message.PostPageMessage;
import com.netease.eplay.view.MyListView;

import java.util.ArrayList;
import java.util.Locale;

public class PostContentView extends StatusView{
	private static final int PAGE_SIZE = 10;
	public static final int TITLE_TYPE=21;
	private MyListView listView;

	long postId;
	PostContent post;
	ArrayList replies;
	boolean showTopBadge;

	/**
	 * Next reply page to request: a full page advances it, and an appended draft reply recomputes
	 * it from that reply's index.
	 */
	int replyPageCount;
	
	PostContentAdapter adapter;

	public PostContentView(Context context,PageHost host,long postId,boolean showTopBadge) {
		super(context);
		this.pageHost=host;
		this.postId=postId;
		this.showTopBadge = showTopBadge;
		this.replyPageCount=0;
		initView(context);
	}

	private void initView(Context context) {
		View view=LayoutInflater.from(context).inflate(R.layout.l_post_content, this);
		listView=(MyListView)view.findViewById(R.id.listView1);
		((ImageButton)view.findViewById(R.id.newReplyButton)).setOnClickListener(new PostReplyClickListener(this));
		listView.setLoadingListener(new PostLoadMoreListener(this));
		adapter=new PostContentAdapter(this);
		listView.setAdapter(adapter);
		showLoadingDefault();
		sendRequest(new PostContentRequest(postId, replyPageCount));
	}

	@Override
	public void OnMessageReceived(int type, Message message) {
		switch(type) {
		case 15:
			listView.onFootLoadingComplete();
			PostPageMessage postPageMsg=(PostPageMessage)message;

			if(postPageMsg.post!=null) {
				this.post=postPageMsg.post;
				PostCache.put(post);
			}

			if(postPageMsg.replies!=null) {
				if(replies==null)
					replies = new ArrayList<ReplyContent>();
				// only append replies newer than the last one already shown
				long lastReplyId = replies.isEmpty() ? 0 : ((ReplyContent)replies.get(replies.size() - 1)).id;
				// Example: with last shown id 40, a page with ids 38 to 47 appends 41 to 47, minus
				// any whose status is not 0.
				for(ReplyContent reply : (ArrayList<ReplyContent>)postPageMsg.replies) {
					if(reply.status == 0 && reply.id > lastReplyId) {
						replies.add(reply);
					}
				}
			}
			// The loaded list can outnumber the post's count, so the count is raised to the list
			// size and cached again.
			if(post != null && replies != null && post.replyCount < replies.size()) {
				post.replyCount = replies.size();
				PostCache.put(post);
			}
			if(post != null && post.status == 0) {
				// A null reply list marks the footer failed; fewer than PAGE_SIZE replies ends
				// paging; a full page advances replyPageCount so the next load asks for the
				// following page.
				if(postPageMsg.replies==null) {
					listView.setFooterViewType(MyListView.FOOTER_FAILED);
				} else if(postPageMsg.replies.size()<PAGE_SIZE) {
					listView.setFooterViewType(MyListView.FOOTER_END);
				} else {
					replyPageCount++;
					listView.setFooterViewType(MyListView.FOOTER_MORE);
				}
				adapter.notifyDataSetChanged();
				hideStates();
			} else {
				// No post, or a non-zero status, shows the not-exist toast and leaves the page
				// after a 200 delay.
				showToastRes(R.string.etoast_post_not_exist);
				goBackLater(false, 200);
			}
			break;
		}
	}

	@Override
	public void OnMessageRecvFailed(Request request, ResponseError error) {
		switch(request.getType()) {
		case 15:
			// Before a post has loaded, the whole page offers retry; after, only the footer shows
			// failure and the loaded rows stay.
			if(post==null) {
				showRetry(new PostLoadFailTask(this));
			} else {
				listView.onFootLoadingComplete();
				listView.setFooterViewType(MyListView.FOOTER_FAILED);
				hideStates();
			}
			break;
		}
		super.OnMessageRecvFailed(request, error);
	}

	@Override
	public void OnMessageSendFailed(Request request, SendError error) {
		switch(request.getType()) {
		case 15:
			// Send failures follow the same split as receive failures.
			if(post==null) {
				showRetry(new PostSendFailTask(this));
			} else {
				listView.onFootLoadingComplete();
				listView.setFooterViewType(MyListView.FOOTER_FAILED);
				hideStates();
			}
			break;
		}
		super.OnMessageSendFailed(request, error);
	}

	@Override
	protected void onAttachedToWindow() {
		String title = String.format(Locale.getDefault(), getString(R.string.etext_title_post_content));
		pageHost.updateTitle(TITLE_TYPE, title);
		// A pending reply is appended only when its id is exactly one above the last shown id, so
		// no gap opens in the list. The page is then recomputed from its index: index 23 gives
		// page 2. Before the post has loaded it is dropped, as the load brings the replies.
		if(ReplyDraft.hasPending()){
			ReplyContent newReply=ReplyDraft.getPending();
			if(newReply != null && post != null){
				if(replies == null) replies = new ArrayList();
				if(replies.isEmpty()) {
					replies.add(newReply);
				} else {
					long lastReplyId = ((ReplyContent)replies.get(replies.size() - 1)).id;
					if(newReply.id - lastReplyId == 1) {
						replies.add(newReply);
						replyPageCount = ((ReplyContent)replies.get(replies.size() - 1)).getIndex() / PAGE_SIZE;
					}
				}
				// The count and the last reply time update even when a gap kept the draft out of
				// the list.
				post.replyCount++;
				post.lastReplyTime=newReply.releaseTime;
				// a reply to another reply bumps that reply's count
				if (newReply.replyToId != post.postId)
					for (int i = 0; i < replies.size(); i++) {
						// Only the first reply whose id equals replyToId is bumped; a reply aimed
						// at the post itself bumps nothing.
						if (((ReplyContent) replies.get(i)).id == newReply.replyToId) {
							((ReplyContent) replies.get(i)).replyCount++;
							break;
						}
					}
			}
			// View.post queues the refresh to run after this callback, whether or not the draft
			// was merged.
			post(new PostRefreshTask(this));
		}
		listView.restoreSelection();
		super.onAttachedToWindow();
	}
}
