/*
 * Shows a paged list of the posts a user has liked. The constructor sends the page-0 request, and
 * each scroll to the footer increments pageIndex and requests the next page. Type 20 responses are
 * merged into a TreeSet, so duplicates across pages collapse and the order follows the set. The
 * merged set is then copied into likeList, which backs the adapter.
 */
package com.netease.eplay.ui;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.netease.eplay.R;
import com.netease.eplay.content.UserLike;
import com.netease.eplay.core.SendError;
import com.netease.eplay.dialog.Navigator;
import com.netease.eplay.message.Message;
import com.netease.eplay.message.UserLikeListResponse;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.request.Request;
import com.netease.eplay.request.UserLikeRequest;
import com.netease.eplay.view.MyListView;
import com.netease.eplay.view.OnGetMoreListener;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeSet;

public class UserLikeView extends StatusView {

	public static final int TITLE_TYPE = 43;
	
	private static final int PAGE_SIZE = 10;
	
	int userId;

	private MyListView listView;
	
	/**
	 * Accumulates every page received; likeList is only a snapshot of it in set order.
	 */
	private TreeSet likeSet;
	private ArrayList likeList;
	
	int pageIndex = 0;
	
	UserLikeAdapter adapter;
	
	public UserLikeView(Context context, PageHost pageHost, int userId) {
		super(context);
		this.pageHost = pageHost;
		this.userId = userId;
		likeSet = new TreeSet();
		likeList = new ArrayList();
		pageIndex = 0;
		initViews(context);
	}
	
	private void initViews(Context context){
		listView = new MyListView(context);
		addView(listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions past the list, such as the loading footer, are skipped after
				// discounting any header rows.
				if (position - listView.getHeaderViewsCount() < likeList.size()) {
					UserLike userLike = (UserLike)parent.getItemAtPosition(position);
					if (userLike != null) {
						Navigator.openPost(userLike.postId, false);
					}
				}
			}
		});
		listView.setLoadingListener(new OnGetMoreListener() {
			
			@Override
			public void loadMore() {
				++pageIndex;
				UserLikeRequest req = new UserLikeRequest(userId, pageIndex);
				sendRequest(req);
			}
		});
		adapter = new UserLikeAdapter(this,likeList);
		listView.setAdapter(adapter);
		showLoadingDefault();
		sendRequest(new UserLikeRequest(userId, pageIndex));
	}
	
	@Override
	public void OnMessageReceived(int type, Message msg) {
		switch (type) {
		case 20:
			UserLikeListResponse userLikeListResponse = (UserLikeListResponse) msg;
			ArrayList list = userLikeListResponse.likes;
			if (list == null || list.size() == 0) {
				// Steps the page back so the next loadMore asks for the same page again; for
				// example, an empty page 2 leaves pageIndex at 1.
				--pageIndex;
			}else {
				likeSet.addAll(list);
				likeList.clear();
				likeList.addAll(likeSet);
				adapter.notifyDataSetChanged();
			}
			
			// A short page, for example 7 entries against a PAGE_SIZE of 10, means the server has
			// no more.
			if (list == null || list.size() < PAGE_SIZE) {
				listView.setFooterViewType(MyListView.FOOTER_NO_MORE);
			}else {
				listView.setFooterViewType(MyListView.FOOTER_MORE);
			}
			listView.onFootLoadingComplete();
			if (likeList.isEmpty()) {
				showEmpty();
			}else {
				hideStates();
			}
			break;
		default:
			break;
		}
		super.OnMessageReceived(type, msg);
	}
	
	@Override
	public void OnMessageSendFailed(Request request, SendError error){
		switch (request.getType()) {
		case 20:
			// Any failure to send a like request switches the view to a retry state, which resends
			// the current pageIndex.
			showRetry(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					sendRequest(new UserLikeRequest(userId, pageIndex));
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
		String title = String.format(Locale.getDefault(), getString(R.string.etext_title_user_liked));
		pageHost.updateTitle(TITLE_TYPE, title);
		super.onAttachedToWindow();
	}
}
