package com.netease.eplay.data;

import com.netease.eplay.content.Friend;
import com.netease.eplay.content.ProfileEditInfo;
import com.netease.eplay.content.SelfInfo;
import com.netease.eplay.content.UserInfo;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The logged-in user, their friends, the friend requests waiting for them, the users they have
 * invited and the count of their news. Lists are handed out as copies.
 */
public class FriendManager {
	private static final FriendManager instance = new FriendManager();

	private static SelfInfo selfInfo;
	private static UserInfo currentUser;
	private static final ArrayList<Friend> friends = new ArrayList<Friend>();
	private static final ArrayList<Friend> requests = new ArrayList<Friend>();
	private static final HashSet<Integer> invited = new HashSet<Integer>();
	private static int newsCount;

	/** Posting and replying are blocked until this time (seconds); -1 blocks for good. */
	public long forbidUntil;

	public static FriendManager getInstance() {
		return instance;
	}

	public static synchronized SelfInfo getSelfInfo() {
		return selfInfo;
	}

	/**
	 * Set at login. The self info also becomes the current user and gives the forbid time.
	 */
	public static synchronized void setSelfInfo(SelfInfo info) {
		selfInfo = info;
		currentUser = null;
		instance.forbidUntil = 0;
		if (info != null) {
			UserInfo user = new UserInfo();
			user.uid = info.uid;
			user.name = info.name;
			user.userPhoto = info.userPhoto;
			user.sex = info.sex;
			user.talkCount = info.talkCount;
			user.likeCount = info.likeCount;
			currentUser = user;
			instance.forbidUntil = info.blockTime;
		}
	}

	/** Applies saved profile edits to the self info and the current user. */
	public static synchronized void updateSelfInfo(ProfileEditInfo edit) {
		if (selfInfo == null) {
			return;
		}
		if (edit.nickname != null) selfInfo.name = edit.nickname;
		if (edit.phone != null) selfInfo.phoneNumber = edit.phone;
		if (edit.email != null) selfInfo.email = edit.email;
		if (edit.sex != -1) selfInfo.sex = edit.sex;
		if (edit.photoTime != 0) selfInfo.photoHash = edit.photoTime;
		if (edit.photoUrl != null) selfInfo.userPhoto = edit.photoUrl;
		if (currentUser != null && currentUser.uid == selfInfo.uid) {
			currentUser.name = selfInfo.name;
			currentUser.sex = selfInfo.sex;
			currentUser.userPhoto = selfInfo.userPhoto;
		}
	}

	public static synchronized UserInfo getCurrentUser() {
		return currentUser;
	}

	public static synchronized void setCurrentUser(UserInfo user) {
		currentUser = user;
	}

	public static synchronized boolean isSelf(int userId) {
		return selfInfo != null && selfInfo.uid == userId;
	}

	public static synchronized boolean isSelf(String name) {
		return selfInfo != null && name != null && name.equals(selfInfo.name);
	}

	public static synchronized ArrayList getFriends() {
		return new ArrayList<Friend>(friends);
	}

	public static synchronized void setFriendList(ArrayList list) {
		friends.clear();
		friends.addAll(list);
	}

	public static synchronized boolean isFriend(UserInfo user) {
		return indexOf(friends, user.uid) >= 0;
	}

	/** Requests waiting for an answer. */
	public static synchronized ArrayList getRequests() {
		return new ArrayList<Friend>(requests);
	}

	/** Replaces the waiting requests; null leaves none. */
	public static synchronized void updateRequests(ArrayList list) {
		requests.clear();
		if (list != null) {
			requests.addAll(list);
		}
	}

	/** The user's request was accepted: they move from the requests to the friends. */
	public static synchronized void handleRequestAction(Friend user) {
		if (user == null) {
			return;
		}
		int i = indexOf(requests, user.userId);
		if (i >= 0) {
			requests.remove(i);
		}
		if (indexOf(friends, user.userId) < 0) {
			friends.add(user);
		}
	}

	public static synchronized void removeRequest(int userId) {
		int i = indexOf(requests, userId);
		if (i >= 0) {
			requests.remove(i);
		}
	}

	/** Drops the user from the friends and from the requests. */
	public static synchronized void removeById(int userId) {
		removeRequest(userId);
		int i = indexOf(friends, userId);
		if (i >= 0) {
			friends.remove(i);
		}
	}

	/** Whether friend requests are waiting. */
	public static synchronized boolean hasUnread() {
		return !requests.isEmpty();
	}

	/** A friend request was sent to the user. */
	public static synchronized void markInvited(int userId) {
		invited.add(userId);
	}

	public static synchronized boolean isInvited(UserInfo user) {
		return invited.contains(user.uid);
	}

	public static synchronized int getNewsCount() {
		return newsCount;
	}

	public static synchronized void setNewsCount(int count) {
		newsCount = count;
	}

	private static int indexOf(ArrayList<Friend> list, int userId) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).userId == userId) {
				return i;
			}
		}
		return -1;
	}
}
