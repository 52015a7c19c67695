/*
 * A drop-down popup that lists post types, fetched with a TypeListRequest and cached in a static
 * SparseArray shared by all instances. The constructor wires the adapter and the click listener to
 * the list, then requests the types at once. When a PostTypesResponse arrives, the cache is
 * refilled, and in custom mode filteredTypes is rebuilt as a copy plus the custom entry. The list
 * is then redrawn and the listener is told the current type.
 */
package com.netease.eplay.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.netease.eplay.R;
import com.netease.eplay.core.EventBus;
import com.netease.eplay.core.ResponseError;
import com.netease.eplay.core.SendError;
import com.netease.eplay.callback.MessageListener;
import com.netease.eplay.request.Request;
import com.netease.eplay.request.TypeListRequest;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.message.Message;
import com.netease.eplay.message.PostTypesResponse;
import com.netease.eplay.view.LimitHeightListView;

public class PostTypePopup extends PopupWindow implements MessageListener {
	/**
	 * The static cache outlives each popup; hasPostTypes and clearPostTypes let other code test or
	 * empty it.
	 */
	static SparseArray postTypes = new SparseArray();
	/**
	 * Private and only ever read, so each new popup starts at position 0.
	 */
	private static int initialPosition = 0;
	/**
	 * The key of the custom entry in filteredTypes; put replaces any fetched type that has the
	 * same key.
	 */
	static int customKey = 0;

	boolean customMode;
	private String customName;
	SparseArray filteredTypes;

	/*selectedKey是正在选中的类型代码，selectedPosition
	 * 是相应的位置
	 */
	int selectedKey;
	int selectedPosition;
	private LimitHeightListView listView;
	private PostTypeAdapter adapter;

	DisplayCallback listener;

	Context context;

	@SuppressLint("InflateParams")
	public PostTypePopup(Context context) {
		super(context);
		this.context = context;
		this.selectedPosition = initialPosition;
		this.customMode = false;

		adapter = new PostTypeAdapter(this);

		this.setWidth(ResourceUtil
				.getDimension(R.dimen.post_types_popup_window_width));
		this.setHeight(LayoutParams.WRAP_CONTENT);

		this.setBackgroundDrawable(new ColorDrawable(0));
		this.setOutsideTouchable(true);
		this.setFocusable(true);

		View contentView = LayoutInflater.from(this.context).inflate(
				R.layout.pop_post_type, null);
		this.setContentView(contentView);

		listView = (LimitHeightListView) contentView.findViewById(R.id.listView1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PostTypeItemClickListener(this));
		
		loadPostTypes(false);
	}

	public static boolean hasPostTypes() {
		return postTypes.size() != 0;
	}
	public static void clearPostTypes() {
		postTypes.clear();
	}

	@Override
	public void OnMessageReceived(int typeCode, Message message) {
		switch (typeCode) {
		case PostTypesResponse.TYPE_CODE: {
			PostTypesResponse rsp = (PostTypesResponse) message;
			SparseArray types = rsp.types;
			if (types != null) {
				// Cleared before the refill so that types missing from the new reply drop out;
				// append behaves like put when keys arrive out of order.
				postTypes.clear();
				for (int i = 0; i < types.size(); i++) {
					int key = types.keyAt(i);
					String content = (String) types.valueAt(i);
					postTypes.append(key, content);
				}
				if (customMode) {
					// SparseArray.clone needs API 14, so older releases copy entry by entry. Both
					// give a separate array, which keeps the custom entry out of the shared cache.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						filteredTypes = postTypes.clone();
					} else {
						filteredTypes = new SparseArray();
						for (int i = 0; i < postTypes.size(); i++) {
							int key = postTypes.keyAt(i);
							String content = (String) postTypes.valueAt(i);
							filteredTypes.append(key, content);
						}
					}
					filteredTypes.put(customKey, customName);
				}

				adapter.notifyDataSetChanged();
				// Skipped when the new list is shorter than the remembered position; the listener
				// gets the cache entry, not the filtered one.
				if (listener != null && selectedPosition < postTypes.size()) {
					int key = postTypes.keyAt(selectedPosition);
					String name = (String) postTypes.valueAt(selectedPosition);
					listener.onCurrentType(key, name);
				}
			}
		}
			break;
		default:
			break;
		}

	}

	@Override
	public void OnMessageRecvFailed(Request origin, ResponseError error) {
	}

	@Override
	public void OnMessageSendFailed(Request request, SendError error) {
	}

	public void setMaxListHeight(int maxHeight) {
		listView.setMaxHeight(maxHeight - 10);
	}

	public void setListener(DisplayCallback listener) {
		this.listener = listener;
	}

	public void setCustomType(String name) {
		// If types have not arrived yet, the custom entry is added when the reply rebuilds
		// filteredTypes.
		this.customMode = true;
		/*set custom type name*/
		this.customName = name;
		if (filteredTypes != null){
			filteredTypes.put(customKey, customName);
		}
	}

	/**
	 * 获取最新的类型，并更新界面。
	 */
	public void loadPostTypes(boolean selectFirst) {
		if (selectFirst) {
			selectedPosition = 0;
			// Forum 0, which the panel lists along with this reset, so any type picked next
			// switches the list.
			selectedKey = 0;
			// Nothing to report while the cache is still empty.
			if (listener != null && postTypes.size() > 0) {
				int key = postTypes.keyAt(selectedPosition);
				String name = (String) postTypes.valueAt(selectedPosition);
				listener.onCurrentType(key, name);
			}
		}
		// A request goes out on every call, the constructor's included; the reply comes back
		// through OnMessageReceived.
		Request request = new TypeListRequest();
		EventBus.getInstance().send(request, this);
	}

	@Override
	public void dismiss() {
		// Every dismissal, a tap outside included, reaches onDismissed.
		super.dismiss();
		if (listener != null) {
			listener.onDismissed();
		}
	}
}
