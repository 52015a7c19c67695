package com.netease.eplay.content;

import com.netease.eplay.data.FriendManager;

/**
 * The profile edits to save. A field left unchanged is null, sex -1 and photoTime 0.
 */
public class ProfileEditInfo {
	public String nickname;
	public String phone;
	public String email;
	public int sex = -1;
	/** Identifies the new photo (see SelfInfo.photoHash); 0 keeps the photo. */
	public int photoTime;
	/** Address of the uploaded photo, once it is uploaded. */
	public String photoUrl;

	/**
	 * Whether anything differs from the self info.
	 */
	public boolean hasChanges() {
		SelfInfo self = FriendManager.getSelfInfo();
		if (self == null) {
			return nickname != null || phone != null || email != null || sex != -1 || photoTime != 0;
		}
		return nickname != null && !nickname.equals(self.name)
				|| phone != null && !phone.equals(self.phoneNumber)
				|| email != null && !email.equals(self.email)
				|| sex != -1 && sex != self.sex
				|| hasNewPhoto();
	}

	public boolean hasNewPhoto() {
		SelfInfo self = FriendManager.getSelfInfo();
		return photoTime != 0 && (self == null || photoTime != self.photoHash);
	}
}
