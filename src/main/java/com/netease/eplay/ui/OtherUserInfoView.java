/*
 * Shows another user's profile and lets the viewer send a friend request. Construction inflates
 * the layout, shows the loading state and sends a user info request. The type 18 reply fills in
 * the name, gender, photo, counters and add-friend button, then clears the loading state. Tapping
 * add friend sends an AddFriendRequest; both its type 21 reply and a receive failure for it mark
 * the user as invited and detach the button's listener. The counter buttons navigate only after
 * the profile has loaded.
 */
package com.netease.eplay.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.content.UserInfo;
import com.netease.eplay.core.ResponseError;
import com.netease.eplay.core.SendError;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.dialog.Navigator;
import com.netease.eplay.image.loader.ImageLoader;
import com.netease.eplay.message.Message;
import com.netease.eplay.message.UserInfoResponse;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.request.AddFriendRequest;
import com.netease.eplay.request.Request;
import com.netease.eplay.request.UserInfoRequest;
import com.netease.eplay.util.ResourceUtil;

import java.util.Locale;

public class OtherUserInfoView extends StatusView implements View.OnClickListener{

	public static final int TITLE_TYPE = 41;
	
	/**
	 * The user whose profile is requested; the retry listener reuses it.
	 */
	int userId;
	/**
	 * Null until the first info reply arrives, so the click handlers check it before acting.
	 */
	private UserInfo userInfo;
	private Button addFriendButton;
	private ImageView photoView;
	private TextView nameTextView;
	private Button discussButton,likeButton,newsButton,picButton;
	private TextView gameTextView;
	private boolean hideActions;
	private ImageView genderView;

	public OtherUserInfoView(Context context, PageHost pageHost, int userId) {
		super(context);
		this.pageHost = pageHost;
		this.userId = userId;
		// Set before initViews runs, so the news, picture and game views start hidden.
		hideActions = true;
		initViews(context);
	}
	
	private void initViews(Context context){
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.l_user_info, this);
		photoView = (ImageView)view.findViewById(R.id.userPhoto);
		nameTextView = (TextView)view.findViewById(R.id.userName);
		genderView = (ImageView)view.findViewById(R.id.imageGender);
		addFriendButton = (Button)view.findViewById(R.id.btn_add_friend);

		discussButton = (Button)view.findViewById(R.id.myDiscuss);
		likeButton = (Button)view.findViewById(R.id.myLike);
		newsButton = (Button)view.findViewById(R.id.myNews);
		picButton = (Button)view.findViewById(R.id.myPic);
		gameTextView = (TextView)view.findViewById(R.id.textView1);
		discussButton.setOnClickListener(this);
		likeButton.setOnClickListener(this);
		newsButton.setOnClickListener(this);
		picButton.setOnClickListener(this);
		
		if (hideActions){
    		newsButton.setVisibility(View.INVISIBLE);
    		picButton.setVisibility(View.INVISIBLE);
    		gameTextView.setVisibility(View.INVISIBLE);
		}
		
		showLoadingDefault();
		sendRequest(new UserInfoRequest(userId));
	}
	
	@SuppressLint("NewApi")
	@Override
	public void OnMessageReceived(int type, Message msg) {
		switch (type) {
		case 18:
			UserInfoResponse uir = (UserInfoResponse)msg;
			UserInfo userInfo = uir.userInfo;
			if (userInfo != null) {
				this.userInfo = userInfo;
				if (this.userInfo == null) {
					return;
				}
				nameTextView.setText(this.userInfo.name);
				// Only the branch for a user who is neither a friend nor invited attaches the
				// click listener, so in the other cases the button does not respond.
				addFriendButton.setVisibility(View.VISIBLE);
				if (FriendManager.isFriend(userInfo)) {
					addFriendButton.setText(getString(R.string.etext_user_info_have_been_friend));
					// Uses setBackground on API levels above 16 and the older
					// setBackgroundDrawable otherwise.
					if (Build.VERSION.SDK_INT > 16){  
						addFriendButton.setBackground(ResourceUtil.getDrawable(R.drawable.btn_bg_gray));
					}else{
						addFriendButton.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.btn_bg_gray));
					}  
				} else if(FriendManager.isInvited(userInfo)){
					addFriendButton.setText(getString(R.string.etext_user_info_have_invited));	
				}else{
					addFriendButton.setText(getString(R.string.etext_user_info_add_friend));
					addFriendButton.setOnClickListener(this);
				}
				// A sex of 0 shows the woman icon, 1 shows the man icon, and any other value shows
				// the unknown icon.
				if (this.userInfo.sex == 0) {
					genderView.setImageDrawable(getResources().getDrawable(R.drawable.sex_woman));
				}else if (this.userInfo.sex == 1) {
					genderView.setImageDrawable(getResources().getDrawable(R.drawable.sex_man));
				}else genderView.setImageDrawable(getResources().getDrawable(R.drawable.sex_unknown));
				ImageLoader.load(0, this.userInfo.userPhoto, photoView);
				String discuss = this.userInfo.talkCount+"\n"+getString(R.string.etext_user_info_user_discuss);
				discussButton.setText(discuss);
				String like = this.userInfo.likeCount+"\n"+getString(R.string.etext_user_info_user_like);
				likeButton.setText(like);
				// The friend and picture counters are fixed at 0 here.
				String news = "0\n"+getString(R.string.etext_user_info_user_friend);
				newsButton.setText(news);
				String pic = "0\n"+getString(R.string.etext_user_info_user_pic);
				picButton.setText(pic);
				String game = getString(R.string.etext_user_info_user_game);
				gameTextView.setText(game);
			}
			// Runs even when the reply carried no user info, so the loading state is cleared and
			// the fields stay empty.
			hideStates();
			break;
		case 21:
			// Reads this.userInfo.uid. onClick only sends the friend request once userInfo is
			// non-null.
			FriendManager.markInvited(this.userInfo.uid);
			addFriendButton.setText(getString(R.string.etext_user_info_have_invited));
			addFriendButton.setOnClickListener(null);
			
			break;
		default:
			break;
		}
		super.OnMessageReceived(type, msg);
	}
	
	@Override
	public void OnMessageSendFailed(Request request, SendError error){
		switch (request.getType()) {
		case 18:
			// Only a failed info request offers a retry, and the retry resends a UserInfoRequest
			// for the same userId.
			showRetry(new OnClickListener(){
				@Override
				public void onClick(View v) {
					sendRequest(new UserInfoRequest(userId));
				}
			});
			break;
		default:
			break;
		}
		super.OnMessageSendFailed(request, error);
	}
	
	@Override
	public void OnMessageRecvFailed(Request request, ResponseError error) {
		switch (request.getType()) {
		case 21:
			// A failed reply to the friend request is handled like a success: the user is marked
			// invited and the button stops responding.
			FriendManager.markInvited(userInfo.uid);
			addFriendButton.setText(getString(R.string.etext_user_info_have_invited));
			addFriendButton.setOnClickListener(null);
			break;

		default:
			break;
		}
		super.OnMessageRecvFailed(request, error);
	}
	
	@Override
	protected void onAttachedToWindow(){
		super.onAttachedToWindow();
		// The format string gets no arguments, so it is used as it stands.
		String title = String.format(Locale.getDefault(), getString(R.string.etext_title_user_info));
		pageHost.updateTitle(TITLE_TYPE, title);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_add_friend) {
			if (userInfo != null) {
				AddFriendRequest addFriend = new AddFriendRequest(userInfo.uid);
				sendRequest(addFriend);
			}
		}else if (id == R.id.myDiscuss) {
			if (userInfo != null) {
				Navigator.showUserDiscussions(userInfo.uid);
			}
		}else if (id == R.id.myLike) {
			if (userInfo != null) {
				Navigator.showUserLikes(userInfo.uid);
			}
		}else if (id == R.id.myNews) {
			// The news and picture buttons only show a toast; they are also invisible while
			// hideActions is set.
			showToastRes(R.string.etoast_developing);
		}else if (id == R.id.myPic) {
			showToastRes(R.string.etoast_developing);
		}
	}
}
