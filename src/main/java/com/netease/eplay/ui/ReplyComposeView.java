/*
 * Lets the user write a reply to a thread, attach up to MAX_IMAGE_COUNT images and send it. On
 * construction it restores a draft saved for the same thread, and on detach it saves the current
 * text and images as the draft. Sending checks the text, then either sends a SendReplyRequest
 * directly or first uploads the images through ImageUploader, whose ImageUploadListener sends the
 * request. The helper listeners change the package-private fields images, imageCount, imageFrames,
 * imageViews and addImageButton directly, so imageCount must match the visible slots. Send results
 * come back through OnMessageReceived, which on success caches the reply and goes back.
 */
package com.netease.eplay.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.InputFilter;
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
import com.netease.eplay.cache.PostCache;
import com.netease.eplay.cache.ReplyDraft;
import com.netease.eplay.core.AppConfig;
import com.netease.eplay.core.ResponseError;
import com.netease.eplay.core.SendError;
import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.content.ReplyDraftContent;
import com.netease.eplay.dialog.ImageSelectDialog;
import com.netease.eplay.image.loader.ImageLoader;
import com.netease.eplay.image.upload.ImageUploader;
import com.netease.eplay.callback.LayoutChangeListener;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.request.Request;
import com.netease.eplay.request.SendReplyRequest;
import com.netease.eplay.util.DeviceUtil;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.util.ScreenUtils;
import com.netease.eplay.message.Message;
import com.netease.eplay.message.ReplyMessage;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 发回复界面
 */
public class ReplyComposeView extends StatusView
        implements View.OnClickListener {

    /**
     * This is passed with the title text to pageHost.updateTitle when the view is attached.
     */
    public static final int MSG_TYPE_SET_TITLE = 23;

    /**
     * 可选图片数目
     */
    private static final int MAX_IMAGE_COUNT = 1;
    /**
     * 内容最多显示字数
     */
    private static final int MAX_CONTENT_LENGTH = 200;
    /**
     * 回复最少字数。
     */
    private static final int MIN_CONTENT_LENGTH = 4;

    /**
     * Set to MAX_CONTENT_LENGTH in initViews and shown in remainCountText as the starting
     * remaining-character count.
     */
    int maxLength = 0;
    TextView remainCountText;
    private TextView imageCountText;
    private EditText contentEdit;

    private HorizontalScrollView scrollView;
    /**
     * These hold one frame, image view and delete button per slot, and index i of each array
     * belongs to the same slot; the code keeps slots 0 to imageCount-1 visible and hides the rest.
     */
    FrameLayout[] imageFrames;
    ImageView[] imageViews;
    private ImageButton[] deleteButtons;
    Button addImageButton;
    private FrameLayout addImageLayout;
    private Button sendButton;

    /**
     * The root layout's top padding, taken once in initViews and subtracted from the available
     * height in the landscape layout.
     */
    private int paddingTop;

    /**
     * Created only on tablets, and registered and removed under the same tablet check on attach
     * and detach, so phones never register it.
     */
    private LayoutChangeListener layoutListener;

    /**
     * 当前已选图片数量。
     */
    int imageCount;
    /**
     * A list of Uri objects, taken from the draft or started empty, and replaced by the dialog's
     * selection on dismiss; it can hold more entries than imageCount shows, and the whole list is
     * what gets uploaded.
     */
    ArrayList images;

    /**
     * Created on the first add-image tap and then reused, so its dismiss listener is attached only
     * once.
     */
    ImageSelectDialog imageDialog;

    /**
     * Created on the first send that has images, reused for later sends, and cancelled on detach.
     */
    ImageUploader imageUploader;

    /**
     * 回复可能要先上传图片后才能发送。
     * 需要记录本次要发送的所有内容。
     */
    String content;
    /**
     * Built just before a request goes out, either in onClick or in ImageUploadListener, and read
     * by OnMessageReceived on success, so it must be set before any send.
     */
    ReplyContent reply;

    /**
     * threadId and postId go into every SendReplyRequest; threadId also decides whether a saved
     * draft belongs to this view.
     */
    long threadId;
    int postId;

    public ReplyComposeView(Context context, PageHost pageHost, long threadId, int postId) {
        super(context);
        this.pageHost = pageHost;
        this.threadId = threadId;
        this.postId = postId;
        initViews(context);
    }

    @SuppressLint("InflateParams")
    private void initViews(Context context) {
        // Inflating with this view as the root adds the layout's content as children of this view.
        View view = LayoutInflater.from(context).inflate(
                R.layout.l_new_post_reply, this);

        RelativeLayout rootLayout = (RelativeLayout) view.findViewById(R.id.RelativeLayout1);
        paddingTop = rootLayout.getPaddingTop();

        remainCountText = (TextView) view.findViewById(R.id.textRemainCount);
        imageCountText = (TextView) view.findViewById(R.id.imageCountTextView);
        contentEdit = (EditText) view.findViewById(R.id.textContent);

        scrollView = (HorizontalScrollView) view.findViewById(R.id.horizontalScrollView1);
        imageFrames = new FrameLayout[MAX_IMAGE_COUNT];
        imageViews = new ImageView[MAX_IMAGE_COUNT];
        deleteButtons = new ImageButton[MAX_IMAGE_COUNT];
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.btnLayout);
        addImageButton = (Button) view.findViewById(R.id.btnAddImage);
        addImageLayout = (FrameLayout) view.findViewById(R.id.btnAddImageLayout);

        sendButton = (Button) view.findViewById(R.id.buttonSend);

        for (int i = 0; i < MAX_IMAGE_COUNT; i++) {
            // Each frame is inflated without a parent, so it receives LinearLayout params when it
            // is added to btnLayout below; the phone branch and layoutForMode then resize those
            // params.
            imageFrames[i] = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.widget_add_image, null);
            imageViews[i] = (ImageView) imageFrames[i].findViewById(R.id.imageView);
            deleteButtons[i] = (ImageButton) imageFrames[i].findViewById(R.id.btnImageDelete);

            layout.addView(imageFrames[i], i);
            imageFrames[i].setVisibility(GONE);
        }

        // 根据屏幕方向调整布局
        if (DeviceUtil.isTablet(context)) {
            layoutForMode(false, 0);
        } else {
            // 这里宽度计算时多算了半个可点击区域宽度，用于构造布局间隔
            int imageWidth = ResourceUtil.getDimension(R.dimen.new_post_image_width)
                    + ResourceUtil.getDimension(R.dimen.new_post_image_delete_btn_size) / 2;

            // For example, an image width of 80 and a button size of 24 give a frame width of 80 +
            // 12 = 92; the height gets the same half-button margin.
            int imageHeight = ResourceUtil.getDimension(R.dimen.new_post_image_height)
                    + ResourceUtil.getDimension(R.dimen.new_post_image_delete_btn_size) / 2;

            int gap = ResourceUtil.getDimension(R.dimen.new_post_image_right_margin);

            for (int i = 0; i < MAX_IMAGE_COUNT; i++) {
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) imageFrames[i].getLayoutParams();
                if (p != null) {
                    p.width = imageWidth;
                    p.height = imageHeight;
                    p.rightMargin = gap;
                    imageFrames[i].setLayoutParams(p);
                }
            }
        }

        if (DeviceUtil.isTablet(context))
            layoutListener = new ReplyLayoutListener(this);

        for (int i = 0; i < deleteButtons.length; i++) {
            deleteButtons[i].setOnClickListener(new ImageDeleteClickListener(this, i));
        }

        addImageButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        // The filter stops typed or pasted text at 200 characters, the same value that is shown as
        // the starting remaining count below.
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CONTENT_LENGTH)});
        contentEdit.addTextChangedListener(new ContentTextWatcher(this));

        maxLength = MAX_CONTENT_LENGTH;
        remainCountText.setText(String.valueOf(maxLength));

        // 设置可能的回复数据
        ReplyDraftContent draft = ReplyDraft.get();
        // A draft is restored only when it was saved for this thread; otherwise the view starts
        // with no text and an empty image list.
        if (draft != null && draft.threadId == threadId) {
            content = draft.content;
            if (content != null && content.length() != 0) {
                contentEdit.setText(content);
                contentEdit.setSelection(content.length());
            }

            images = draft.images;
            // The count is limited to the slot count; for example, a draft with three images shows
            // one slot, while images keeps all three.
            imageCount = images.size() > MAX_IMAGE_COUNT ? MAX_IMAGE_COUNT : images.size();
            for (int i = 0; i < imageCount; i++) {
                imageFrames[i].setVisibility(VISIBLE);
                ImageLoader.load(14, ((Uri) images.get(i)).toString(), imageViews[i]);
            }

            // When every slot is full there is nowhere to add another image, so the add button is
            // hidden.
            if (imageCount == MAX_IMAGE_COUNT) {
                addImageButton.setVisibility(GONE);
            }
        } else {
            content = null;
            images = new ArrayList();
        }

        // 刷新图片数量提示
        updateImageCountText();

        sendButton.setText(R.string.etext_send_reply_send);
    }

    /**
     * Sizes the content box, image slots and buttons for the current mode. It is called once from
     * initViews on tablets and later through ReplyLayoutListener. Portrait mode ignores
     * statusHeight, and landscape mode works from the height left on screen.
     */
    void layoutForMode(boolean landscape, int statusHeight) {
        if (!landscape) {
            // 正常模式下，固定高宽
            // 内容框高度占总高度43%
            int maxHeight = ScreenUtils.getContentSize().getHeight()
                    // 内容框上方留空
                    - ResourceUtil.getDimension(R.dimen.new_post_padding_top)
                    // 内容框下方留空
                    - ResourceUtil.getDimension(R.dimen.new_post_padding_bottom)
                    // 文本和图片框间留空
                    - ResourceUtil.getDimension(R.dimen.new_post_text_bottom_margin)
                    // 发送按钮高度和留空。
                    - ResourceUtil.getDimension(R.dimen.new_post_btnsend_height)
                    - ResourceUtil.getDimension(R.dimen.new_post_btnsend_bottom_margin)
                    // 中间灰条和留空
                    - ResourceUtil.getDimension(R.dimen.new_post_grey_bulk_height)
                    - ResourceUtil.getDimension(R.dimen.new_post_grey_bulk_bottom_margin)
                    // 底部图片框添加余量
                    - ResourceUtil.getDimension(R.dimen.new_post_image_bottom_margin)
                    // 同图片数目textview高度
                    - ResourceUtil.getDimension(R.dimen.new_post_textview_height);

            // For example, a maxHeight of 1000 gives a content box of round(430.0) = 430, and the
            // remaining 570 becomes the side of each square image frame.
            int contentHeight = Math.round(maxHeight * 0.43f);
            RelativeLayout.LayoutParams lp
                    = (RelativeLayout.LayoutParams) contentEdit.getLayoutParams();
            lp.height = contentHeight;
            contentEdit.setLayoutParams(lp);

            // 发送按钮紧贴内容框
            RelativeLayout.LayoutParams lp2
                    = (RelativeLayout.LayoutParams) sendButton.getLayoutParams();
            lp2.topMargin = 0;
            sendButton.setLayoutParams(lp2);

            int imageHeight = maxHeight - contentHeight;

            int gap = ResourceUtil.getDimension(R.dimen.new_post_image_right_margin);

            for (int i = 0; i < MAX_IMAGE_COUNT; i++) {
                LinearLayout.LayoutParams p
                        = (LinearLayout.LayoutParams) imageFrames[i].getLayoutParams();
                p.width = imageHeight;
                p.height = imageHeight;
                p.rightMargin = gap;
                imageFrames[i].setLayoutParams(p);
            }

            // imageView比framelayout小一个删除按钮的辅助点击区域
            int imageViewWidth = imageHeight
                    - ResourceUtil.getDimension(R.dimen.new_post_image_delete_btn_size) / 2;

            for (int i = 0; i < MAX_IMAGE_COUNT; i++) {
                FrameLayout.LayoutParams p
                        = (FrameLayout.LayoutParams) imageViews[i].getLayoutParams();
                p.width = imageViewWidth;
                p.height = imageViewWidth;
                imageViews[i].setLayoutParams(p);

                deleteButtons[i].setVisibility(VISIBLE);
            }

            // viewGroup的换行
            RelativeLayout.LayoutParams pp
                    = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            // addRule replaces whatever BELOW anchor the landscape branch set, so switching back
            // to portrait moves the image strip under view1 again.
            pp.addRule(RelativeLayout.BELOW, R.id.view1);
            scrollView.setLayoutParams(pp);

            // 加图片按钮
            LinearLayout.LayoutParams lp3
                    = (LinearLayout.LayoutParams) addImageLayout.getLayoutParams();
            lp3.width = imageHeight;
            lp3.height = imageHeight;
            addImageLayout.setLayoutParams(lp3);

            FrameLayout.LayoutParams lp4
                    = (FrameLayout.LayoutParams) addImageButton.getLayoutParams();
            lp4.width = imageViewWidth;
            lp4.height = imageViewWidth;
            addImageButton.setLayoutParams(lp4);

            addImageLayout.setVisibility(VISIBLE);
            // The add-button area is always shown in portrait, but the button itself appears only
            // while a slot is free.
            if (imageCount < MAX_IMAGE_COUNT) {
                addImageButton.setVisibility(VISIBLE);
            }

        } else {

            // 横向模式下，按剩余可用高度布局。
            // 减去传入高度后的屏幕高度
            int fullHeight = ScreenUtils.getScreenSize().getHeight();
            // For example, a screen height of 1200, statusHeight 100, a status bar of 50, a window
            // height of 1000 (half the difference is 100) and paddingTop 30 leave 1200 - 100 - 50
            // - 100 - 30 = 920.
            int height = fullHeight - statusHeight;

            height -= ScreenUtils.getStatusBarSize().getHeight();
            // 多余高度平分，dialog居中
            int gapHeight = (fullHeight
                    - ScreenUtils.getWindowSize().getHeight()) / 2;
            height -= gapHeight;

            height -= paddingTop;

            // In landscape the delete and add buttons are hidden in both branches, so the image
            // selection can only change after returning to portrait.
            if (imageCount != 0) {
                // 如果选了图片，内容框占可用高度一半

                // 内容高度
                int halfHeight = height / 2;

                RelativeLayout.LayoutParams lp
                        = (RelativeLayout.LayoutParams) contentEdit.getLayoutParams();

                // With the example height of 920, the content box gets 460 and the images get 460
                // minus the box's bottom margin.
                lp.height = halfHeight;
                contentEdit.setLayoutParams(lp);

                int imageHeight = height - halfHeight - lp.bottomMargin;
                for (int i = 0; i < MAX_IMAGE_COUNT; i++) {
                    LinearLayout.LayoutParams p
                            = (LinearLayout.LayoutParams) imageFrames[i].getLayoutParams();
                    p.width = imageHeight;
                    p.height = imageHeight;
                    imageFrames[i].setLayoutParams(p);

                    FrameLayout.LayoutParams pp
                            = (FrameLayout.LayoutParams) imageViews[i].getLayoutParams();
                    pp.width = imageHeight;
                    pp.height = imageHeight;
                    imageViews[i].setLayoutParams(pp);

                    deleteButtons[i].setVisibility(GONE);
                }

                addImageLayout.setVisibility(GONE);
                addImageButton.setVisibility(GONE);

                // viewGroup不换行，排成一行
                RelativeLayout.LayoutParams lp3
                        = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                // The strip now sits directly under the content box, which replaces the portrait
                // rule that placed it under view1.
                lp3.addRule(RelativeLayout.BELOW, contentEdit.getId());
                scrollView.setLayoutParams(lp3);

                RelativeLayout.LayoutParams lp2
                        = (RelativeLayout.LayoutParams) sendButton.getLayoutParams();
                // This lines the bottom of the send button up with the image strip; getHeight is 0
                // before the button's first layout pass, so the margin is then the full image
                // height.
                lp2.topMargin = imageHeight - sendButton.getHeight();
                sendButton.setLayoutParams(lp2);
            } else {
                // 如果没选图片，内容框占多余高度

                RelativeLayout.LayoutParams lp
                        = (RelativeLayout.LayoutParams) contentEdit.getLayoutParams();
                // With no images, the content box takes all of the height except the send button
                // and the box's own bottom margin.
                lp.height = height - sendButton.getHeight() - lp.bottomMargin;
                contentEdit.setLayoutParams(lp);

                addImageLayout.setVisibility(GONE);
                addImageButton.setVisibility(GONE);
            }
        }
    }

    private String getViewContent() {
        // Trimming means text made only of spaces counts as empty in the send checks.
        return contentEdit.getText().toString().trim();
    }

    /**
     * Sets the image-count hint. The none and all messages take the
     * maximum; the partial message takes the selected and remaining counts.
     */
    void updateImageCountText() {
        String msg;
        // With MAX_IMAGE_COUNT at 1, the partial branch can never match; any count above the
        // maximum falls through to the exceeding message.
        if (imageCount < 0)
            msg = getString(R.string.etext_send_post_or_reply_image_select_count_error);
        else if (imageCount == 0)
            msg = String.format(getString(R.string.etext_send_post_or_reply_image_select_none),
                    MAX_IMAGE_COUNT);
        else if (imageCount == MAX_IMAGE_COUNT)
            msg = String.format(getString(R.string.etext_send_post_or_reply_image_select_all),
                    MAX_IMAGE_COUNT);
        else if (imageCount > 0 && imageCount < MAX_IMAGE_COUNT)
            msg = String.format(getString(R.string.etext_send_post_or_reply_image_select_partial),
                    imageCount, MAX_IMAGE_COUNT - imageCount);
        else
            msg
                    = getString(R.string.etext_send_post_or_reply_image_select_exceeding);
        imageCountText.setText(msg);
    }

    @Override
    public void OnMessageReceived(int msgType, Message msg) {
        switch (msgType) {
            // Per the branch's own comment, type 14 is the result of sending a reply, the same
            // type that OnMessageSendFailed checks.
            case 14:
                // 发送回复
                hideStates();
                ReplyMessage resultMsg = (ReplyMessage) msg;
                // A result code of 0 means success: the reply gets the server's id, is put in
                // PostCache under the thread, and is recorded with ReplyDraft before the view goes
                // back.
                if (resultMsg.resultCode == 0) {
                    // 返回正确数据，说明发送成功。
                    reply.clear();
                    reply.id = resultMsg.replyId;
                    PostCache.put(threadId, reply.toCacheData());
                    ReplyDraft.recordSentReply(reply);

                    showToastRes(R.string.etoast_send_reply_success);
                    goBack(false);

                } else if (resultMsg.resultCode == 26) {
                    showToastRes(R.string.etoast_send_reply_improper_reply_content);
                } else if (resultMsg.resultCode == 23) {
                    showToastRes(R.string.etoast_send_reply_reply_content_too_short);
                } else if (resultMsg.resultCode == 25) {
                    showToastRes(R.string.etoast_send_reply_send_too_fast);
                } else if (resultMsg.resultCode == 21) {
                    showToastRes(R.string.etoast_send_reply_reply_content_too_long);
                } else if (resultMsg.resultCode == 27) {
                    showToastRes(R.string.etoast_send_reply_reply_not_exist);
                } else if (resultMsg.resultCode == 38) {
                    showToastRes(R.string.etoast_send_post_or_reply_forbid);
                } else {
                    showToastRes(R.string.etoast_send_reply_failed);
                }
                break;
            default:
                break;
        }
        // Every message type, including 14, still goes on to the superclass after being handled
        // here.
        super.OnMessageReceived(msgType, msg);
    }

    @Override
    public void OnMessageRecvFailed(Request req, ResponseError err) {
        // The request type is not checked here, so every receive failure leaves the sending state
        // and shows a toast chosen by error code; the superclass is not called.
        hideStates();
        int errCode = err.getCode();
        switch (errCode) {
            case 21:
                showToastRes(R.string.etoast_send_reply_reply_content_too_long);
                break;
            case 23:
                showToastRes(R.string.etoast_send_reply_reply_content_too_short);
                break;
            case 25:
                // 在这里只做提示
                showToastRes(R.string.etoast_send_reply_send_too_fast);
                break;
            case 26:
                showToastRes(R.string.etoast_send_reply_improper_reply_content);
                break;
            case 27:
                showToastRes(R.string.etoast_send_reply_reply_not_exist);
                break;
            case 38:
                showToastRes(R.string.etoast_send_post_or_reply_forbid);
                break;
            default:
                showToastRes(R.string.etoast_send_reply_failed);
                break;
        }
    }

    @Override
    public void OnMessageSendFailed(Request req, SendError err) {
        int type = req.getType();
        switch (type) {
            // Only a failed send of type 14 leaves the sending state; every type is then passed on
            // to the superclass.
            case 14:
                hideStates();
                break;
            default:
                break;
        }

        super.OnMessageSendFailed(req, err);
    }

    @Override
    protected void onAttachedToWindow() {
        // This is registered only on tablets, and onDetachedFromWindow removes it under the same
        // check.
        if (DeviceUtil.isTablet(getContext()))
            AppConfig.getInstance().addLayoutChangeListener(layoutListener);

        String title = String.format(Locale.getDefault(),
                ResourceUtil.getString(R.string.etext_title_send_reply));
        pageHost.updateTitle(MSG_TYPE_SET_TITLE, title);
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnAddImage) {
            // The dialog is built once; on tablets it shows five columns.
            if (imageDialog == null) {
                imageDialog
                        = new ImageSelectDialog(getContext(), R.style.dialog_image_preview, MAX_IMAGE_COUNT);
                imageDialog.setOnDismissListener(new ImageDialogDismissListener(this));
                if (DeviceUtil.isTablet(getContext())) {
                    // 横屏，设置5列
                    imageDialog.setNumColumns(5);
                }
            }
            // The current images are passed in on every open, so the dialog starts from what is
            // already attached.
            imageDialog.setSelection(images);
            imageDialog.show();
        } else if (id == R.id.buttonSend) {
            // 回复发送时会有间隔限制
            if (!ReplyDraft.canSend()) {
                showToastRes(R.string.etoast_send_reply_send_too_fast);
                return;
            }

            content = getViewContent();

            // 没有图片时，检查文字内容
            if (images.size() == 0) {
                int length = content == null ? 0 : content.length();
                if (length == 0) {
                    showToastRes(R.string.etoast_send_reply_no_content);
                    return;
                }
                if (length < MIN_CONTENT_LENGTH) {
                    showToastRes(R.string.etoast_send_post_or_reply_insufficient_content);
                    return;
                }
            }

            hideKeyboard();

            // The sending state shown here is cleared in the upload and message callbacks, not
            // here.
            showSending();
            if (images.size() == 0) {
                // 回复没有图片时，不需要上传，直接发送
                reply = new ReplyContent(content, null, threadId);
                sendRequest(new SendReplyRequest(threadId, postId, content, null));
            } else {
                if (imageUploader == null)
                    imageUploader = new ImageUploader(getContext(), new ImageUploadListener(this));

                // 回复附带图片的，先上传图片。
                imageUploader.upload(images);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (DeviceUtil.isTablet(getContext()))
            AppConfig.getInstance().removeLayoutChangeListener(layoutListener);

        // Cancelling here stops an upload still running once the view leaves the window.
        if (imageUploader != null)
            imageUploader.cancel();

        // A draft is saved when none exists or when it is this thread's, which the view started
        // from; a draft for another thread is kept.
        if (!ReplyDraft.hasDraft() || ReplyDraft.get() != null && ReplyDraft.get().threadId == threadId)
            ReplyDraft.save(new ReplyDraftContent(threadId, images, getViewContent()));

        super.onDetachedFromWindow();
    }
}
