/*
 * Shows the signed-in user's profile page: photo, name, gender icon, and counts for discussions,
 * likes and news, with a red dot while the news count is non-zero. Building the view shows the
 * loading panel and requests the user's info; a type-18 reply stores the user in FriendManager and
 * fills the page. On each attach the page refreshes from FriendManager and sends a page request. A
 * status reply of 1 triggers another page request, and a count reply updates the news count and
 * the host's unread indicator. Taps open the matching pages through Navigator.
 */
package com.netease.eplay.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.core.EventBus;
import com.netease.eplay.core.Logger;
import com.netease.eplay.core.SendError;
import com.netease.eplay.content.UserInfo;
import com.netease.eplay.dialog.Navigator;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.image.loader.ImageLoader;
import com.netease.eplay.request.PageRequest;
import com.netease.eplay.request.Request;
import com.netease.eplay.request.UserInfoRequest;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.message.CountResponse;
import com.netease.eplay.message.Message;
import com.netease.eplay.message.StatusResponse;
import com.netease.eplay.message.UserInfoResponse;

import java.util.Locale;

public class UserInfoView extends StatusView implements View.OnClickListener {
	/**
	 * Page id passed to the host along with the title when the page attaches.
	 */
	public static final int PAGE_TYPE = 40;

	private ImageView userPhoto;
	private TextView userName;
	private ImageView genderIcon;
	private Button discussButton;
	private Button likeButton;
	private Button newsButton;
	private Button picButton;
	private TextView gameText;
	private ImageView newsRedPoint;

	private UserInfo userInfo;
	/**
	 * When true, the picture button and the game text are made invisible; the constructor always
	 * sets it to true.
	 */
	private boolean hideExtras;

	public UserInfoView(Context context, PageHost pageHost) {
		super(context);
		this.pageHost = pageHost;
		userInfo = FriendManager.getCurrentUser();
		// Must be set before initViews, which reads it.
		this.hideExtras = true;
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.l_user_info, this);

		userPhoto = (ImageView) view.findViewById(R.id.userPhoto);
		userName = (TextView) view.findViewById(R.id.userName);
		genderIcon = (ImageView) view.findViewById(R.id.imageGender);
		discussButton = (Button) view.findViewById(R.id.myDiscuss);
		likeButton = (Button) view.findViewById(R.id.myLike);
		newsButton = (Button) view.findViewById(R.id.myNews);
		picButton = (Button) view.findViewById(R.id.myPic);
		gameText = (TextView) view.findViewById(R.id.textView1);
		newsRedPoint = (ImageView) view.findViewById(R.id.myNewsRedPoint);
		
		userPhoto.setOnClickListener(this);
		discussButton.setOnClickListener(this);
		likeButton.setOnClickListener(this);
		newsButton.setOnClickListener(this);
		picButton.setOnClickListener(this);

		if (hideExtras) {
			picButton.setVisibility(View.INVISIBLE);
			gameText.setVisibility(View.INVISIBLE);
		}

		// The loading panel goes up before the request and covers the page until a reply or a send
		// failure calls hideStates; with no current user, the failed panel replaces it at once.
		showLoadingDefault();

		if (userInfo != null) {
			UserInfoRequest req = new UserInfoRequest(userInfo.uid);
			sendRequest(req);
		} else {
			showFailed(getString(R.string.etext_user_info_no_user_info));
		}
	}

	@Override
	public void OnMessageReceived(int type, Message msg) {
		switch (type) {

		case 100:
			StatusResponse statusRes = (StatusResponse) msg;
			int status = statusRes.status;
			// Only a status of 1 leads to a new page request; other values are ignored.
			if (status == 1) {
				PageRequest req = new PageRequest(1);
				sendRequest(req);
			}
			break;

		case 101: {
			CountResponse res = (CountResponse) msg;
			int count = res.count;
			FriendManager.setNewsCount(count);

			StringBuilder sb = new StringBuilder();
			// Button text is the count and the label on two lines, so 3 gives "3" above the label,
			// and the red dot shows for any non-zero count.
			sb.append(count).append("\n")
					.append(getString(R.string.etext_user_info_my_dynamic));
			newsButton.setText(sb.toString());
			if (count != 0) {
				newsRedPoint.setVisibility(View.VISIBLE);
			} else {
				newsRedPoint.setVisibility(View.INVISIBLE);
			}
			pageHost.updateUnreadIndicator();
		}
			break;

		case 18: {
			UserInfo info = ((UserInfoResponse) msg).userInfo;
			// A null user in the reply keeps the cached info but still removes the loading panel.
			if (info != null) {
				FriendManager.setCurrentUser(info);
				userInfo = info;
				showUserInfo();
			}
			hideStates();
		}
			break;

		default:
			break;
		}

		super.OnMessageReceived(type, msg);
	}

	@Override
	public void OnMessageSendFailed(Request req, SendError error) {
		switch (req.getType()) {
		// A failed user info request still shows the cached user and removes the loading panel;
		// super then shows the error toast.
		case 18:
			showUserInfo();
			hideStates();
			break;
		default:
			break;
		}
		super.OnMessageSendFailed(req, error);
	}

	public void showUserInfo() {
		if (userInfo != null) {
			// Any exception here is logged, and fields set before it keep their new values.
			try {
				userName.setText(userInfo.name);
				// Sex 0 and 1 pick the woman and man icons; any other value gets the unknown icon.
				if (userInfo.sex == 0) {
					genderIcon.setImageDrawable(ResourceUtil.getDrawable(R.drawable.sex_woman));
				} else if (userInfo.sex == 1) {
					genderIcon.setImageDrawable(ResourceUtil.getDrawable(R.drawable.sex_man));
				} else {
					genderIcon.setImageDrawable(ResourceUtil.getDrawable(R.drawable.sex_unknown));
				}
				ImageLoader.load(0,
						userInfo.userPhoto, userPhoto);

				String discuss = new StringBuilder().append(userInfo.talkCount)
						.append("\n").append(getString(R.string.etext_user_info_my_discuss))
						.toString();
				discussButton.setText(discuss);
				String like = new StringBuilder().append(userInfo.likeCount)
						.append("\n").append(getString(R.string.etext_user_info_my_like))
						.toString();
				likeButton.setText(like);
				String dynamic = new StringBuilder()
						.append(FriendManager.getNewsCount()).append("\n")
						.append(getString(R.string.etext_user_info_my_dynamic))
						.toString();
				newsButton.setText(dynamic);
				// The picture count is always shown as 0.
				String pic = new StringBuilder().append(0).append("\n")
						.append(getString(R.string.etext_user_info_my_pic)).toString();
				picButton.setText(pic);
				if (FriendManager.getNewsCount() != 0) {
					newsRedPoint.setVisibility(View.VISIBLE);
				} else {
					newsRedPoint.setVisibility(View.INVISIBLE);
				}
				gameText.setText(getString(R.string.etext_user_info_my_game));
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		String title = String.format(Locale.getDefault(),
				getString(R.string.etext_title_user_info));
		pageHost.updateTitle(PAGE_TYPE, title);
		// Subscribes to type 100 messages; the base class unsubscribes this view on detach.
		EventBus.getInstance().subscribe(100, this);
		// Takes whatever user FriendManager now holds; this step is skipped when no user was found
		// at construction.
		if (userInfo != null) {
			userInfo = FriendManager.getCurrentUser();
			showUserInfo();
			PageRequest pageReq = new PageRequest(1);
			sendRequest(pageReq);
		}
		super.onAttachedToWindow();
	}

	@Override
	public void onClick(View v) {
		// Taps do nothing until a user is known, and the picture button only shows a toast.
		if (userInfo != null) {
			int id = v.getId();
			if (id == R.id.userPhoto) {
				Navigator.showUserInfoEdit();
			} else if (id == R.id.myDiscuss) {
				Navigator.showUserDiscussions(userInfo.uid);
			} else if (id == R.id.myLike) {
				Navigator.showUserLikes(userInfo.uid);
			} else if (id == R.id.myNews) {
				// The red dot is hidden before news opens, without changing the stored count.
				newsRedPoint.setVisibility(View.INVISIBLE);
				Navigator.showNews();
			} else if (id == R.id.myPic) {
				showToastRes(R.string.etoast_developing);
			}
		}
	}
}
