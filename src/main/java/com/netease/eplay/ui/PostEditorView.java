/*
 * Shows the screen for writing a new post: a text field of up to 500 characters and up to three
 * image slots, restored from DraftCache on creation and saved back on detach. The add button opens
 * an image dialog whose dismiss listener rewrites selectedImages, imageCount and the slots, while
 * per-slot delete listeners shift images down. The send button validates the input, then shows the
 * post-type popup. UploadResultCallback later sets postContent and sends the request, and
 * OnMessageReceived turns the result code into a toast, cache update and navigation. On tablets a
 * layout listener resizes the text field and image row whenever the soft input shows or hides.
 */
package com.netease.eplay.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.cache.DraftCache;
import com.netease.eplay.cache.PostCache;
import com.netease.eplay.core.AppConfig;
import com.netease.eplay.core.ResponseError;
import com.netease.eplay.core.SendError;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.PostDraft;
import com.netease.eplay.dialog.ImageSelectDialog;
import com.netease.eplay.dialog.Navigator;
import com.netease.eplay.image.loader.ImageLoader;
import com.netease.eplay.image.upload.ImageUploader;
import com.netease.eplay.callback.LayoutChangeListener;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.message.Message;
import com.netease.eplay.message.SendPostResponse;
import com.netease.eplay.request.Request;
import com.netease.eplay.util.DeviceUtil;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.util.ScreenUtils;
import com.netease.eplay.popup.PostTypePopup;

import java.util.ArrayList;
import java.util.Locale;

public class PostEditorView extends StatusView implements View.OnClickListener {

	/**
	 * Passed to pageHost.updateTitle when the view is attached.
	 */
	public static final int TITLE_TYPE = 22;
	PostTypePopup typePopup;
	private LayoutChangeListener layoutListener;
	/**
	 * Text restored from the draft; UploadResultCallback sends this field as the post body.
	 */
	String draftContent;
	PostContent postContent;
	ImageUploader uploader;
	/**
	 * Raw list of the selected image Uris, shared with the dialog and listener classes; it can be
	 * longer than the three slots, so slot loops run to imageCount instead of its size.
	 */
	ArrayList selectedImages;
	private EditText contentEditText;
	/**
	 * Root layout's top padding, read once at start and subtracted in the soft-input branch of
	 * updateLayout.
	 */
	private int topPadding;
	private HorizontalScrollView imageScrollView;
	FrameLayout[] imageFrames;
	ImageView[] imageViews;
	private ImageButton[] deleteButtons;
	Button addImageButton;
	private FrameLayout addImageLayout;
	ImageSelectDialog imagePreviewDialog;
	Button sendButton; 
	private TextView imageCountText;
	/**
	 * Number of filled image slots, capped at MAX_IMAGES; updateImageCountText picks its message
	 * from this value.
	 */
	int imageCount;
	TextView remainCountText;
	int remainCount = 0;

	private final static int MIN_LENGTH = 4;
	private final static int MAX_LENGTH = 500;
	private static final int MAX_IMAGES = 3;

	public PostEditorView(Context context, PageHost pageHost) {
		super(context);

		this.pageHost = pageHost;

		initViews(context);
	}

	@SuppressLint("InflateParams")
	private void initViews(Context context) {	

		// Inflating with this view as root attaches the layout directly, so every findViewById
		// below searches inside it.
		View v = LayoutInflater.from(context).inflate(
				R.layout.l_new_post_reply, this);
		topPadding = ((RelativeLayout) v.findViewById(R.id.RelativeLayout1))
				.getPaddingTop();
		remainCountText = (TextView) v.findViewById(R.id.textRemainCount);
		imageCountText = (TextView) v.findViewById(R.id.imageCountTextView);
		contentEditText = (EditText) v.findViewById(R.id.textContent);
		imageScrollView = (HorizontalScrollView) v.findViewById(R.id.horizontalScrollView1);
		
		imageFrames = new FrameLayout[MAX_IMAGES];
		imageViews = new ImageView[MAX_IMAGES];
		deleteButtons = new ImageButton[MAX_IMAGES];
		
		LinearLayout layout =  ((LinearLayout) v.findViewById(R.id.btnLayout));
		addImageButton = (Button) v.findViewById(R.id.btnAddImage);
		addImageLayout = (FrameLayout) v.findViewById(R.id.btnAddImageLayout);
		sendButton = (Button) v.findViewById(R.id.buttonSend);

		for(int i = 0; i < MAX_IMAGES; i++) {
			imageFrames[i] = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.widget_add_image, null);
			imageViews[i] = (ImageView) imageFrames[i].findViewById(R.id.imageView);
			deleteButtons[i] = (ImageButton) imageFrames[i].findViewById(R.id.btnImageDelete);
			// Inserting each frame at index i puts the three slots before the row's existing
			// children; they stay hidden until an image fills them.
			layout.addView(imageFrames[i], i);
			imageFrames[i].setVisibility(View.GONE);
		}
		if (DeviceUtil.isTablet(context)) {
			updateLayout(false, 0);	
		}
		else {
			// phone layout: fixed image frame size
			int width = ResourceUtil.getDimension(R.dimen.new_post_image_width) + ResourceUtil.getDimension(R.dimen.new_post_image_delete_btn_size) * 1/2;
			// Width and height each add half the delete button size to the image size; multiplying
			// by 1 and then dividing by 2 is integer arithmetic, so a 25 px button adds 12 px.
			int height = ResourceUtil.getDimension(R.dimen.new_post_image_height) + ResourceUtil.getDimension(R.dimen.new_post_image_delete_btn_size) * 1/2;
			int margin = ResourceUtil.getDimension(R.dimen.new_post_image_right_margin);
			for(int i = 0; i < MAX_IMAGES; i++) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageFrames[i].getLayoutParams();
				// addView gives a frame default LinearLayout params when it had none, so these are
				// normally present; the check skips any frame without them.
				if (params != null) {
					params.width = width;
					params.height = height;
					params.rightMargin = margin;	
					imageFrames[i].setLayoutParams(params);
				}
			}
		}

		// The listener exists only on tablets, matching the tablet-only add and remove in
		// onAttachedToWindow and onDetachedFromWindow.
		if (DeviceUtil.isTablet(context)) {
			layoutListener = new EditorLayoutListener(this);	
		}

		for (int i = 0; i < deleteButtons.length; i++) {
			// Each delete listener keeps its slot number, so slot i removes list entry i.
			deleteButtons[i].setOnClickListener(new DeleteImageClickListener(this, i));		
		}

		addImageButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);

		// Caps typed and pasted text at MAX_LENGTH characters.
		contentEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(MAX_LENGTH) });
		contentEditText.addTextChangedListener(new ContentTextWatcher(this));

		typePopup = new PostTypePopup(context);
		typePopup.setCustomType(getString(R.string.etext_send_post_choose_type));	
		typePopup.setListener(new PostTypeListener(this));

		// The counter starts at the full 500 characters.
		remainCount = MAX_LENGTH;
		remainCountText.setText(String.valueOf(remainCount));	

		PostDraft draft = DraftCache.getDraft();
		if (draft != null) {
			draftContent = draft.content;
			if (draftContent != null && draftContent.length() != 0) {
				contentEditText.setText(draftContent);	
				// Puts the cursor after the restored text.
				contentEditText.setSelection(draftContent.length());
			}

			selectedImages = draft.images;
			// Fills at most three slots even when the draft holds more images, and hides the add
			// button once all three are used.
			imageCount = selectedImages.size() > MAX_IMAGES ? MAX_IMAGES : selectedImages.size();
			for (int i = 0; i < imageCount; ++i) { 
				imageFrames[i].setVisibility(View.VISIBLE);
				ImageLoader.load(14, ((Uri) selectedImages.get(i)).toString(), imageViews[i]);
			}
			if (imageCount == MAX_IMAGES) {
				addImageButton.setVisibility(View.GONE);	
			}
		}
		else {
			// Without a draft the editor starts with no text and an empty image list.
			draftContent = null;
			selectedImages = new ArrayList();
			imageCount = 0;
		}
		updateImageCountText();
		sendButton.setText(R.string.etext_send_post_send);
	}

	/**
	 * Sizes the text field, image row and send button for one of two states; it is called once at
	 * start on tablets and later by EditorLayoutListener. With the soft input hidden, fixed
	 * dimension resources are subtracted from the content height and the rest is split 43 to 57
	 * between the text field and square image frames. With the soft input shown, the space above
	 * the keyboard is divided as the else branch describes.
	 */
	void updateLayout(boolean isSoftInputVisible, int softInputHeight) {
		if (!isSoftInputVisible) {
			int screenHeight = ScreenUtils.getContentSize().getHeight();
			int topSpace = ResourceUtil.getDimension(R.dimen.new_post_padding_top);
			int bottomSpace = ResourceUtil.getDimension(R.dimen.new_post_padding_bottom);
			int imageMargin = ResourceUtil.getDimension(R.dimen.new_post_image_bottom_margin);

			screenHeight -= (topSpace + bottomSpace + imageMargin);

			// text edit
			screenHeight -= ResourceUtil.getDimension(R.dimen.new_post_text_bottom_margin);

			// send button
			screenHeight -= ResourceUtil.getDimension(R.dimen.new_post_btnsend_height);
			screenHeight -= ResourceUtil.getDimension(R.dimen.new_post_btnsend_bottom_margin);

			// grey bulk
			screenHeight -= ResourceUtil.getDimension(R.dimen.new_post_grey_bulk_height);
			screenHeight -= ResourceUtil.getDimension(R.dimen.new_post_grey_bulk_bottom_margin);

			// image text
			screenHeight -= ResourceUtil.getDimension(R.dimen.new_post_textview_height);

			// content editor
			int contentHeight = Math.round(screenHeight * 0.43f);
			{
				// Example: 1000 px left after the subtractions gives the text field round(430.0) =
				// 430 px and makes the image frames 1000 − 430 = 570 px squares.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentEditText.getLayoutParams();
				params.height = contentHeight;
				contentEditText.setLayoutParams(params);
			}
			// send button
			{
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sendButton.getLayoutParams();
				params.topMargin = 0;
				sendButton.setLayoutParams(params);
			}

			// images
			int imageHeight = screenHeight - contentHeight;
			int moreMargin = ResourceUtil.getDimension(R.dimen.new_post_image_right_margin);
			for(int i = 0; i < MAX_IMAGES; i++) { 
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageFrames[i].getLayoutParams();
				params.width = imageHeight;
				params.height = imageHeight;
				params.rightMargin = moreMargin;				
				imageFrames[i].setLayoutParams(params);
			}
			// image views and delete buttons
			int imageHeightMinusDeleteBtn = imageHeight - ResourceUtil.getDimension(R.dimen.new_post_image_delete_btn_size) * 1/2;
			// Image views and the add button are half a delete button smaller than their frames,
			// so with a 25 px button a 570 px frame holds a 558 px image.
			for(int i = 0; i < MAX_IMAGES; i++) {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageViews[i].getLayoutParams();
				params.width = imageHeightMinusDeleteBtn;
				params.height = imageHeightMinusDeleteBtn;
				imageViews[i].setLayoutParams(params);
				deleteButtons[i].setVisibility(View.VISIBLE);	
			}

			// Puts the image row back below view1; addRule replaces the BELOW anchor the
			// soft-input branch set, so the two branches can alternate.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageScrollView.getLayoutParams();
			params.addRule(RelativeLayout.BELOW, R.id.view1);
			imageScrollView.setLayoutParams(params);

			// addImageLayout
			LinearLayout.LayoutParams params_addImageLayout = (LinearLayout.LayoutParams) addImageLayout.getLayoutParams();
			params_addImageLayout.width = imageHeight;
			params_addImageLayout.height = imageHeight;			
			addImageLayout.setLayoutParams(params_addImageLayout);
			// addImageButton
			FrameLayout.LayoutParams params_addImageButton = (FrameLayout.LayoutParams) addImageButton.getLayoutParams();
			params_addImageButton.width = imageHeightMinusDeleteBtn;
			params_addImageButton.height = imageHeightMinusDeleteBtn;			
			addImageButton.setLayoutParams(params_addImageButton);

			addImageLayout.setVisibility(View.VISIBLE);
			// The add button reappears only while a slot is free; with three images it stays
			// hidden.
			if (imageCount < MAX_IMAGES) {  // The third image is not selected
				addImageButton.setVisibility(View.VISIBLE);
			}
		}
		else {  // soft input is displayed
			int pixelsUp = softInputHeight;
			int screenHeight = ScreenUtils.getScreenSize().getHeight();
			int statusBarHeight = ScreenUtils.getStatusBarSize().getHeight();
			int heightMinusSpace = screenHeight - ScreenUtils.getWindowSize().getHeight();
			int topSpace = topPadding;
			// Space between the status bar and the keyboard, less half the screen-to-window height
			// difference and the root's top padding; for example, screen 1600, keyboard 600,
			// status bar 50, difference 100 and padding 30 give 1600 − 600 − 50 − 50 − 30 = 870.
			int spaceMinusInputHeight = screenHeight - pixelsUp - statusBarHeight - heightMinusSpace/2 - topSpace;
			// With no images the text field takes all of that space except the send button's
			// height and the field's bottom margin, and the add controls are hidden.
			if (imageCount == 0) {
				// content editor
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentEditText.getLayoutParams();
				params.height = spaceMinusInputHeight - sendButton.getHeight() - params.bottomMargin;
				contentEditText.setLayoutParams(params);

				addImageLayout.setVisibility(View.GONE);
				addImageButton.setVisibility(View.GONE);	
			}
			else {  // some image is selected
				// content editor
				int contentHeight = spaceMinusInputHeight/2;
				{
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentEditText.getLayoutParams();
					params.height = contentHeight;
					contentEditText.setLayoutParams(params);
				}

				// images
				int imageHeight =  spaceMinusInputHeight - contentHeight - ((RelativeLayout.LayoutParams) contentEditText.getLayoutParams()).bottomMargin;
				for(int i = 0; i < MAX_IMAGES; i++) { 
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageFrames[i].getLayoutParams();
					params.width = imageHeight;
					params.height = imageHeight;
					imageFrames[i].setLayoutParams(params);
					FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) imageViews[i].getLayoutParams();
					params2.width = imageHeight;
					params2.height = imageHeight;			
					imageViews[i].setLayoutParams(params2);
					deleteButtons[i].setVisibility(View.GONE);
				}
				// addImageLayout
				addImageLayout.setVisibility(View.GONE);
				addImageButton.setVisibility(View.GONE);

				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageScrollView.getLayoutParams();
				params.addRule(RelativeLayout.BELOW, contentEditText.getId());
				imageScrollView.setLayoutParams(params);

				// send button
				RelativeLayout.LayoutParams params_sendButton = (RelativeLayout.LayoutParams) sendButton.getLayoutParams();
				// Pushes the send button down by the image height less its own height, for example
				// 415 − 80 = 335 px; getHeight returns 0 until the button has been laid out.
				params_sendButton.topMargin = imageHeight - sendButton.getHeight();
				sendButton.setLayoutParams(params_sendButton);
			}
		}
	}

	/**
	 * The text is trimmed, so whitespace-only input counts as empty in the send checks and drafts
	 * store it without surrounding spaces.
	 */
	final String getViewContent() {
		return contentEditText.getText().toString().trim();
	}

	/**
	 * Picks a message from imageCount. A negative count gives the error text, and 0 and 3 have
	 * their own texts. A count of 1 or 2 gives the partial text with the selected and remaining
	 * counts (1 gives 1 and 2), and anything above 3 gives the exceeding text.
	 */
	final void updateImageCountText() {
		String text;
		if (imageCount < 0) {
			text = getString(R.string.etext_send_post_or_reply_image_select_count_error);
		}
		else if (imageCount == 0) {
			text = String.format(getString(R.string.etext_send_post_or_reply_image_select_none), MAX_IMAGES);
		}
		else if (imageCount == MAX_IMAGES) {
			text = String.format(getString(R.string.etext_send_post_or_reply_image_select_all), MAX_IMAGES);
		}
		else if (imageCount > 0 && imageCount < MAX_IMAGES) {
			int remainImageCount = MAX_IMAGES - imageCount;
			text = String.format(getString(R.string.etext_send_post_or_reply_image_select_partial), imageCount, remainImageCount);
		}
		else {
			text = getString(R.string.etext_send_post_or_reply_image_select_exceeding);
		}
		imageCountText.setText(text);
	}

	@Override
	public void OnMessageReceived(int type, Message msg) { 
		switch (type) {
		// Type 12 carries a SendPostResponse; code 0 means the post was accepted, and every other
		// code maps to a toast.
		case 12:
			hideStates();
			SendPostResponse rsp = (SendPostResponse) msg;

			int code = rsp.code;
			if (code == 0) {
				// postContent is set by UploadResultCallback before the request goes out; without
				// it, a success code is still reported as a failure.
				if (postContent != null) {
					postContent.prepare();
					postContent.sentPostId = postContent.localId;
					postContent.postId = rsp.postId;
					// The local id is kept as sentPostId and the server's id is stored as postId;
					// the post cache is then emptied so that it holds only this post.
					PostCache.clear();
					PostCache.put(postContent);
					// DraftCache also decides, through hasRecordedPost, whether
					// onDetachedFromWindow saves a draft.
					DraftCache.recordPost(postContent);

					showToastRes(R.string.etoast_send_post_success);
					// Returns to the post list when it is the top page; otherwise it only switches
					// the current tab to 2.
					if (Navigator.getTopPage() instanceof PostListView) {
						goBack(false);
					}
					else {
						AppConfig.getInstance().setCurrentTab(2);	
					}
				}
				else {
					showToastRes(R.string.etoast_send_post_failed);
				}
			}
			else if (code == 26) {
				showToastRes(R.string.etoast_send_post_improper_post_content);
			}
			else if (code == 14) {
				showToastRes(R.string.etoast_send_post_post_type_not_exist);	
				// Code 14 also asks the popup to reload post types with true; OnMessageRecvFailed
				// repeats the same pairing.
				typePopup.loadPostTypes(true);
			}
			else if (code == 23) {
				showToastRes(R.string.etoast_send_post_post_content_too_short);
			}
			else if (code == 25) {
				showToastRes(R.string.etoast_send_post_send_too_fast);
			}
			else if (code == 21) {
				showToastRes(R.string.etoast_send_post_post_content_too_long);
			}
			else if (code == 27) {
				showToastRes(R.string.etoast_send_post_post_not_exist);
			}
			else if (code == 38) {
				showToastRes(R.string.etoast_send_post_or_reply_forbid);
			}
			else {
				showToastRes(R.string.etoast_send_post_failed);
			}
			break;
		default:
			break;
		}

		// The parent receives every message, including type 12, after the handling above.
		super.OnMessageReceived(type, msg);
	}

	/**
	 * Runs for a failed response of any request type and does not call the parent. Its
	 * code-to-toast mapping matches OnMessageReceived, so the two must be changed together.
	 */
	@Override
	public void OnMessageRecvFailed(Request req, ResponseError err) {
		hideStates();

		int code = err.getCode();
		if (code == 26) {
			showToastRes(R.string.etoast_send_post_improper_post_content);
		}
		else if (code == 14) {
			showToastRes(R.string.etoast_send_post_post_type_not_exist);	
			typePopup.loadPostTypes(true);
		}
		else if (code == 23) {
			showToastRes(R.string.etoast_send_post_post_content_too_short);
		}
		else if (code == 25) {
			showToastRes(R.string.etoast_send_post_send_too_fast);
		}
		else if (code == 21) {
			showToastRes(R.string.etoast_send_post_post_content_too_long);
		}
		else if (code == 27) {
			showToastRes(R.string.etoast_send_post_post_not_exist);
		}
		else if (code == 38) {
			showToastRes(R.string.etoast_send_post_or_reply_forbid);
		}
		else {
			showToastRes(R.string.etoast_send_post_failed);
		}
	}

	@Override
	public void OnMessageSendFailed(Request req, SendError err) {
		// Only a failed send of type 12 clears the progress state here; every type still reaches
		// the parent.
		switch(req.getType()) {
		case 12:
			hideStates();
			break;
		}
		super.OnMessageSendFailed(req, err);
	}

	@Override
	protected void onAttachedToWindow() {
		// Registers the layout listener only on tablets, where it was created.
		if (DeviceUtil.isTablet(getContext())) {
			AppConfig.getInstance().addLayoutChangeListener(layoutListener);	
		}

		// Formats the title string with the default locale and no arguments, then hands it to the
		// host with TITLE_TYPE.
		String title = String.format(Locale.getDefault(), getString(R.string.etext_title_send_post));
		pageHost.updateTitle(TITLE_TYPE, title);

		super.onAttachedToWindow();
	}


	@SuppressLint({"NewApi", "InlinedApi", "RtlHardcoded"})
	@Override
	public void onClick(View v) {

		int id = v.getId();
		if (id == R.id.btnAddImage) {
			// The dialog is built once and reused; its dismiss listener copies the selection back
			// into the editor, and on tablets it shows five columns.
			if (imagePreviewDialog == null) {
				imagePreviewDialog = new ImageSelectDialog(getContext(),
						R.style.dialog_image_preview, MAX_IMAGES);
				imagePreviewDialog
						.setOnDismissListener(new ImagePreviewDismissListener(
								this));
				if (DeviceUtil.isTablet(getContext())) {
					imagePreviewDialog.setNumColumns(5);
				}
			}

			// Each time it opens, the dialog starts from the editor's current list.
			imagePreviewDialog.setSelection(selectedImages);
			imagePreviewDialog.show();
		}
		else if (id == R.id.buttonSend) {   
			// DraftCache enforces the send interval before anything else is checked.
			if (!DraftCache.canSend()) {
				// break if it's been prohibited
				showToastRes(R.string.etoast_send_post_send_too_fast);
				return;
			}

			String content = getViewContent();
			// Text rules apply only when no image is chosen: empty text is rejected first, then
			// text shorter than 4 characters. For example, "abc" alone fails, but "abc" with one
			// image passes.
			if (selectedImages.size() == 0) {
				if (content == null || content.length() == 0) {
					showToastRes(R.string.etoast_send_post_no_content);
					return;
				}

				if (content != null && content.length() < MIN_LENGTH) {
					showToastRes(R.string.etoast_send_post_or_reply_insufficient_content);
					return;
				}
			}

			// Hides the soft input before the popup is placed.
			hideKeyboard();

			if(PostTypePopup.hasPostTypes()) {

				// On tablets updateLayout resets the send button's top margin when the soft input
				// hides, so PopupShowRunnable places the popup 200 ms later from the position at
				// that time. Phones place it now with the same arithmetic.
				if (DeviceUtil.isTablet(getContext())) {
					// show the popup after a short delay on tablets
					postDelayed(new PopupShowRunnable(this), 200);
				}
				else {
					// Compute relative position
					Rect rect = new Rect();
					sendButton.getGlobalVisibleRect(rect);
					int x = rect.right - typePopup.getWidth();
					int y = rect.bottom;

					// Compute height limit
					int spaceHeight = ScreenUtils.getWindowSize().getHeight();
					int navigationBarHeight = ScreenUtils.getNavigationBarSize().getHeight();
					// The list may extend only down to the top of the navigation bar below the
					// button.
					int limitHeight = spaceHeight - navigationBarHeight - rect.bottom;

					typePopup.setMaxListHeight(limitHeight);
					// Picks the gravity constant by API level; both branches pass the same x and
					// y.
					if (Build.VERSION.SDK_INT >= 14) {
						typePopup.showAtLocation(sendButton, Gravity.TOP | Gravity.LEFT, x, y);
					}					
					else {
						typePopup.showAtLocation(sendButton, Gravity.TOP | Gravity.START, x, y);
					}
				}
			}
			else {
				// Without cached types, this starts loading them with false and shows a toast;
				// tapping send again retries.
				typePopup.loadPostTypes(false);		
				showToastRes(R.string.etoast_send_post_get_type_failed);
			}
		}
	}


	@Override
	protected void onDetachedFromWindow() {
		// Unregisters the tablet-only listener added in onAttachedToWindow.
		if (DeviceUtil.isTablet(getContext())) {
			AppConfig.getInstance().removeLayoutChangeListener(layoutListener);	
		}

		// Stops the uploader if one was set, since the view is leaving the window.
		if (uploader != null) {
			uploader.cancel();
		}

		// The editor started from any stored draft, so it replaces it, unless the post was sent.
		if (!DraftCache.hasRecordedPost()) {
			// The draft stores the current image list and the trimmed text.
			DraftCache.saveDraft(new PostDraft(selectedImages, getViewContent()));	
		}

		super.onDetachedFromWindow();
	}
}
