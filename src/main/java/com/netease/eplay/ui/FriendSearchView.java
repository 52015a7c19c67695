/*
 * Friend search page: a find-from-game entry that opens the game friend search, plus a neighbor
 * entry and a name search box that are hidden while isLocked is set. The constructor sets isLocked
 * to true before initView, so as built here only the game entry shows. Replies to search and
 * add-friend requests come back through OnMessageReceived and OnMessageRecvFailed, which turn
 * result and error codes into toasts. The view subscribes to EventBus type 21 on attach and
 * unsubscribes on detach.
 */
package com.netease.eplay.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.eplay.R;
import com.netease.eplay.core.EventBus;
import com.netease.eplay.core.ResponseError;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.dialog.Navigator;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.message.AddFriendResponse;
import com.netease.eplay.message.FriendOperationResponse;
import com.netease.eplay.message.Message;
import com.netease.eplay.request.Request;
import com.netease.eplay.request.SearchFriendRequest;
import com.netease.eplay.view.MySearchView;

import java.util.Locale;

public class FriendSearchView extends StatusView implements View.OnClickListener {

    public static final int TYPE_SEARCH = 0x1f;

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.l_friend_search, this);

        searchView = view.findViewById(R.id.mySearchView1);

        findFromGameLayout = view.findViewById(R.id.findFromGame);
        findFromNeighborLayout = view.findViewById(R.id.findFromNeighbor);

        findFromGameLayout.setOnClickListener(this);


        // Hidden entries get no click listener, since they cannot be tapped.
        if (isLocked)
            findFromNeighborLayout.setVisibility(View.GONE);
        else
            findFromNeighborLayout.setOnClickListener(new NeighborSearchClickListener(this));

        if (isLocked)
            searchView.setVisibility(View.GONE);
        else
            searchView.setSearchButtonOnClickListener(new SearchButtonClickListener(this));
    }

    @Override
    public void OnMessageReceived(int type, Message message) {
        switch (type) {
            // Type 31 with result code 19 gets the user-not-exist toast; the name is put in quotes
            // before the text when the reply carries one, for example "abc" followed by that
            // string.
            case 31: {
                FriendOperationResponse result = (FriendOperationResponse) message;
                if (result.resultCode == 19) {
                    if (result.userName != null)
                        showToast("\"" + result.userName + "\"" + getString(R.string.etoast_friends_user_not_exist));
                    else
                        showToastRes(R.string.etoast_friends_user_not_exist);
                }
                break;
            }
            case 21: {
                AddFriendResponse result = (AddFriendResponse) message;
                // Code 11 gets the already-friend toast; any other code gets the already-sent
                // toast and marks the user invited in FriendManager.
                if (result.resultCode == 11) {
                    showToastRes(R.string.etoast_friends_already_friend);
                }
                else {
                    showToastRes(R.string.etoast_friends_already_sent);
                    FriendManager.markInvited(result.userId);
                }
                // Both outcomes clear the search box and report the user to Navigator.
                searchView.clearSearchString();
                Navigator.onFriendRequestResult(result.userId);
                break;
            }
        }
        super.OnMessageReceived(type, message);
    }

    @Override
    public void OnMessageRecvFailed(Request request, ResponseError responseError) {
        // Failures are told apart by error code, not by request type; for code 19 the name can be
        // quoted only when the failed request was a SearchFriendRequest.
        switch (responseError.getCode()) {
            case 19: {
                String userName = null;
                if (request instanceof SearchFriendRequest) {
                    userName = ((SearchFriendRequest) request).userName;
                }
                if (userName != null)
                    showToast("\"" + userName + "\"" + getString(R.string.etoast_friends_user_not_exist));
                else
                    showToastRes(R.string.etoast_friends_user_not_exist);
                break;
            }
            case 11: {
                showToastRes(R.string.etoast_friends_already_friend);
                break;
            }
        }
        super.OnMessageRecvFailed(request, responseError);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with the subscribe in onAttachedToWindow, so a detached page stops getting type 21
        // messages.
        EventBus.getInstance().unsubscribe(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        String title = String.format(Locale.getDefault(), getString(R.string.etext_title_friend_search));
        pageHost.updateTitle(TYPE_SEARCH, title);
        EventBus.getInstance().subscribe(21, this);
        super.onAttachedToWindow();
    }

    public FriendSearchView(Context context, PageHost host) {
        super(context);
        pageHost = host;
        // Set before initView, which reads it.
        isLocked = true;
        initView(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.findFromGame) {
            Navigator.openGameFriendSearch();
        }
    }

    // when set, the neighbor search and the name search are hidden
    private boolean isLocked;

    MySearchView searchView;
    private FrameLayout findFromGameLayout, findFromNeighborLayout;
}
