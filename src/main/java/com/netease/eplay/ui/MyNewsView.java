/*
 * Shows the user's news list. On creation it inflates the layout, attaches a MyNewsAdapter that
 * reads the items list, shows the loading state and sends a NewsListRequest. A reply with id 99
 * replaces the items, refreshes the adapter, reports the count to FriendManager, and then shows
 * either the empty state or the list. A failed send of type 99 shows a retry state with
 * MyNewsRetryAction, and attaching to a window sets the page title through pageHost.
 */
package com.netease.eplay.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.netease.eplay.R;
import com.netease.eplay.core.SendError;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.message.Message;
import com.netease.eplay.message.NewsListMessage;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.request.NewsListRequest;
import com.netease.eplay.request.Request;

import java.util.ArrayList;
import java.util.Locale;

public class MyNewsView extends StatusView {

    public static final int MY_NEWS_TITLE_TYPE = 46;

    /**
     * Created once in initView and refilled in place with clear and addAll, so the adapter always
     * reads this same list object.
     */
    ArrayList items;
    MyNewsAdapter adapter;

    private ListView listView;

    public MyNewsView(Context context, PageHost pageHost) {
        super(context);
        this.pageHost = pageHost;
        initView(context);
    }

    private void initView(Context context){
        View child = LayoutInflater.from(context).inflate(R.layout.l_my_news, this);
        items = new ArrayList();
        listView = (ListView) child.findViewById(R.id.listView);
        listView.setOnItemClickListener(new MyNewsItemClickListener(this));
        // A zero-height header adds no visible space, but ListView counts it as position 0, so
        // positions passed to MyNewsItemClickListener are one higher than the item index; it is
        // added before setAdapter, as ListView requires.
        View view = new View(context);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        listView.addHeaderView(view);
        adapter = new MyNewsAdapter(this);
        listView.setAdapter(adapter);
        showLoadingDefault();
        sendRequest(new NewsListRequest(1));
    }

    @Override
    public void OnMessageReceived(int id,Message msg) {
        switch (id) {
            case 99: {
                NewsListMessage newsMessage = (NewsListMessage) msg;
                ArrayList itemArray = newsMessage.newsList;
                // A null newsList leaves the earlier items in place, and only the empty state is
                // shown below.
                if (itemArray != null) {
                    this.items.clear();
                    this.items.addAll(itemArray);
                    this.adapter.notifyDataSetChanged();
                    // The count reported is the size after the replacement, e.g. 0 for an empty
                    // but non-null list.
                    FriendManager.setNewsCount(this.items.size());
                }
                boolean empty;
                if (itemArray == null) {
                    empty = true;
                } else {
                    empty = itemArray.isEmpty();
                }
                if (empty) {
                    showEmpty();
                    break;
                } else {
                    hideStates();
                }
                break;
            }
        }
        // super is called for every id, after the news reply has been handled.
        super.OnMessageReceived(id,msg);
    }

    @Override
    public void OnMessageSendFailed(Request request, SendError sendError) {
        switch (request.getType()) {
            case 99:
                showRetry(new MyNewsRetryAction(this));
                break;
        }
        super.OnMessageSendFailed(request, sendError);
    }

    @Override
    protected void onAttachedToWindow() {
        String title = String.format(Locale.getDefault(), getString(R.string.etext_title_dynamics));
        this.pageHost.updateTitle(MY_NEWS_TITLE_TYPE, title);
        super.onAttachedToWindow();
    }
}
