/*
 * Shows the paged post list of one forum and keeps the title showing the forum's post count. Each
 * post page (type 13) is merged into a TreeSet, and normalPosts is rebuilt from that set keeping
 * only posts with status 0; topPosts is replaced on page 0. PostListAdapter reads both lists
 * directly, so each change ends with notifyDataSetChanged. Forum info replies (type 40) update the
 * cached count and the title.
 */
package com.netease.eplay.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.netease.eplay.R;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.core.LoginState;
import com.netease.eplay.core.SendError;
import com.netease.eplay.cache.DraftCache;
import com.netease.eplay.cache.PostCache;
import com.netease.eplay.message.ForumInfoResponse;
import com.netease.eplay.message.Message;
import com.netease.eplay.message.PostListResponse;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.request.ForumInfoRequest;
import com.netease.eplay.request.PostListRequest;
import com.netease.eplay.request.Request;
import com.netease.eplay.view.MyListView;
import com.netease.eplay.view.OnGetMoreListener;
import com.netease.eplay.view.OnRefreshListener;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeSet;

public class PostListView extends StatusView{

	public static final int POST_LIST_TYPE = 20;
	private static final int PAGE_SIZE = 10;
	
	private MyListView listView;
	int forumId;
	
	/**
	 * Holds every post received since the last page-0 load, ordered and deduplicated by the
	 * TreeSet's natural ordering.
	 */
	private TreeSet sortedPosts;
	ArrayList topPosts;
	ArrayList normalPosts;
	
	/**
	 * The page last requested: refresh resets it to 0, load-more increments it, and an empty or
	 * failed page steps it back.
	 */
	int pageIndex;
	
	private long postCount = 0;
	
	PostListAdapter adapter;
	
	public PostListView(Context context, PageHost pageHost, int forumId){
		super(context);
		this.pageHost = pageHost;
		this.forumId = forumId;
		sortedPosts = new TreeSet();
		topPosts = new ArrayList();
		normalPosts = new ArrayList();
		pageIndex = 0;
		initViews(context);
	}
	
	private void initViews(Context context){
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.l_post_list, this);
		listView = (MyListView)view.findViewById(R.id.listView1);
		ImageButton newButton = (ImageButton)view.findViewById(R.id.newPostButton);
		newButton.setOnClickListener(new NewPostClickListener(this));
		listView.setOnItemClickListener(new PostItemClickListener(this));
		// Pull-to-refresh and load-more are set up only for logged-in users; others get just the
		// first page.
		if (LoginState.getInstance().isLoggedIn()) {
			listView.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh() {
					pageIndex = 0;
					sendRequest(new PostListRequest(forumId, pageIndex));
				}
			});
			listView.setLoadingListener(new OnGetMoreListener() {
				@Override
				public void loadMore() {
					pageIndex++;
					sendRequest(new PostListRequest(forumId, pageIndex));
				}
			});
		}
		adapter = new PostListAdapter(this);
		listView.setAdapter(adapter);
		showLoadingDefault();
		sendRequest(new PostListRequest(forumId, pageIndex));
		sendRequest(new ForumInfoRequest(forumId));
	}
	
	@Override
	public void OnMessageReceived(int type, Message msg){
		switch (type) {
		case 13:{
			PostListResponse response = (PostListResponse) msg;
			ArrayList newTopPosts = response.topPosts;
			ArrayList newPosts = response.posts;
			
			// An empty page ends the matching spinner. For a later page, pageIndex is stepped back
			// so the next loadMore asks for the same page again.
			if (newPosts == null || newPosts.size() == 0){
				if (pageIndex == 0)
					listView.onRefreshComplete();
				else{
					listView.onFootLoadingComplete();
					pageIndex--;
				}
			}else{
				// Page 0 replaces everything, including the top posts; later pages only add to
				// sortedPosts.
				if (pageIndex == 0){
					sortedPosts.clear();
					sortedPosts.addAll(newPosts);
					topPosts.clear();
					if (newTopPosts != null)
						topPosts.addAll(newTopPosts);
					PostCache.cachePosts(newPosts);
					if (newTopPosts != null)
						PostCache.cachePosts(newTopPosts);
					
					listView.onRefreshComplete();
				}else{
					sortedPosts.addAll(newPosts);
					PostCache.cachePosts(newPosts);
					listView.onFootLoadingComplete();
				}
				
				// Rebuilt from the whole set each time, so normalPosts follows the set order and
				// excludes posts whose status is not 0.
				normalPosts.clear();
				for (Object obj : sortedPosts){
					PostContent data = (PostContent)obj;
					if (data.status == 0)
						normalPosts.add(data);
				}
				
				// Holding more posts than the known count means the count is out of date, so forum
				// info is requested again; for example, 12 posts against a count of 10.
				if (normalPosts.size() > postCount) {
					ForumInfoRequest forumInfoRequest = new ForumInfoRequest(forumId);
					sendRequest(forumInfoRequest);
				}
				
				adapter.notifyDataSetChanged();
			}
			
			// A page shorter than PAGE_SIZE, for example one with 4 posts, switches the footer to
			// "no more".
			if (newPosts == null || newPosts.size() < PAGE_SIZE)
				listView.setFooterViewType(MyListView.FOOTER_NO_MORE);
			else
				listView.setFooterViewType(MyListView.FOOTER_MORE);
			hideStates();
			break;
		}
		
		case 40: {
			ForumInfoResponse forumInfoResponse = (ForumInfoResponse) msg;
			PostCache.cachePostCount(forumInfoResponse.postCount);
			postCount = forumInfoResponse.postCount;
			String title = String.format(Locale.getDefault(), getString(R.string.etext_title_post_list), postCount);
			if (getParent() != null) { // a page pushed over this one owns the title bar
				pageHost.updateTitle(POST_LIST_TYPE, title);
			}
			break;
		}
			
		default:
			break;
		}
		
		super.OnMessageReceived(type, msg);
	}
	
	@Override
	public void OnMessageSendFailed(Request request, SendError error){
		switch (request.getType()) {
		case 13:
			if (pageIndex == 0)
				listView.onRefreshComplete();
			else{
				listView.onFootLoadingComplete();
				pageIndex--;
			}
			
			// If posts are already shown, a failure only changes the footer; if none are shown,
			// the whole view switches to a retry state that resends the current page.
			if (!normalPosts.isEmpty()){
				listView.setFooterViewType(MyListView.FOOTER_FAILED);
				hideStates();
			}else
				showRetry(new OnClickListener(){
					@Override
					public void onClick(View v) {
						sendRequest(new PostListRequest(forumId, pageIndex));
					}
				});
			break;
		default:
			break;
		}
		
		super.OnMessageSendFailed(request, error);
	}
	
	@Override
	protected void onAttachedToWindow(){
		// The title is first drawn from the cached count, then replaced when a forum info reply
		// arrives.
		postCount = PostCache.getPostCount();
		String title = String.format(Locale.getDefault(), getString(R.string.etext_title_post_list), postCount);
		pageHost.updateTitle(POST_LIST_TYPE, title);
		
		if (DraftCache.hasRecordedPost()){
			PostContent data = DraftCache.getRecordedPost();
			// A forumId of 0 accepts a recorded draft from any forum; otherwise the draft must
			// belong to this forum. The draft is placed first in normalPosts, whatever its
			// position in the set.
			if (forumId == 0 || data != null && data.forumId == forumId){
				sortedPosts.add(data);
				normalPosts.add(0, data);
			}
		}
		if (normalPosts != null && normalPosts.size() != 0) {
			PostCache.cachePosts(normalPosts);
			// The adapter is recreated in a posted task that runs after attaching, so the list
			// rebinds with the added draft.
			post(new Runnable() {
				
				@Override
				public void run() {
					adapter = new PostListAdapter(PostListView.this);
					listView.setAdapter(adapter);
				}
			});
		}
		super.onAttachedToWindow();
	}
}
