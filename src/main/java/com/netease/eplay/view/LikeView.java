package com.netease.eplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.eplay.R;
import com.netease.eplay.callback.MessageListener;
import com.netease.eplay.core.EventBus;
import com.netease.eplay.core.ResponseError;
import com.netease.eplay.core.SendError;
import com.netease.eplay.message.Message;
import com.netease.eplay.message.ResponseMessage;
import com.netease.eplay.request.LikeRequest;
import com.netease.eplay.request.Request;

/**
 * The like count of a post or reply. Once enabled, a tap likes it on the server; on success the
 * count goes up by one and the listener is told.
 */
public class LikeView extends TextView implements View.OnClickListener, MessageListener {

	private static final int TAG_LIKE = 11;
	private static final int RESULT_NOT_FOUND = 27;

	private long id;
	private int count;
	private boolean liked;
	/** The id being liked and its listener, kept while the row may be bound to another item. */
	private long pendingId = -1;
	private LikeCountListener pendingListener;
	private LikeCountListener listener;

	public LikeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		showState();
	}

	public void setLikeCount(long id, int count) {
		if (id != this.id) {
			liked = false;
		}
		this.id = id;
		this.count = count;
		showState();
	}

	public void enableLike() {
		setOnClickListener(this);
	}

	public void setOnLikeSuccessListener(LikeCountListener listener) {
		this.listener = listener;
	}

	private void showState() {
		setText(String.valueOf(count));
		setCompoundDrawablesWithIntrinsicBounds(liked ? R.drawable.like_after : R.drawable.like_before, 0, 0, 0);
	}

	@Override
	public void onClick(View v) {
		if (!liked && pendingId < 0) {
			pendingId = id;
			pendingListener = listener;
			EventBus.getInstance().send(new LikeRequest(id), this);
		}
	}

	@Override
	public void OnMessageReceived(int tag, Message msg) {
		if (tag != TAG_LIKE || pendingId < 0) {
			return;
		}
		int result = ((ResponseMessage) msg).result;
		if (result == RESULT_NOT_FOUND) {
			CustomToast.makeText(getContext(), getContext().getString(R.string.etoast_like_post_not_exist),
					Toast.LENGTH_SHORT).show();
		} else {
			// 0 counts the like now; any other answer means it was counted before
			if (result == 0 && pendingListener != null) {
				pendingListener.onLikeSuccess();
			}
			if (pendingId == id) {
				liked = true;
				if (result == 0) {
					count++;
				}
				showState();
			}
		}
		pendingId = -1;
	}

	@Override
	public void OnMessageRecvFailed(Request request, ResponseError error) {
		pendingId = -1;
	}

	@Override
	public void OnMessageSendFailed(Request request, SendError error) {
		pendingId = -1;
	}
}
