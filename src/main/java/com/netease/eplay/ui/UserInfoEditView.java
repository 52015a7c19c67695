/*
 * Profile editing page. initView fills the nickname, email, phone, sex and avatar controls from
 * FriendManager's self info and locks each one that an AppConfig flag forbids. A picked avatar
 * passes through handleSelectedImage, which sends large pictures to an ImageCropDialog, or else
 * keeps the bitmap as pendingImage and sets uploadTime to the current seconds. Submitting
 * validates the fields into editInfo and either goes back when nothing changed, uploads the
 * pending photo through ImageUploader with an AvatarUploadCallback, or sends a ProfileSaveRequest.
 * Reply id 11 updates FriendManager on success or shows a toast for each result code, and
 * detaching cancels any running upload.
 */
package com.netease.eplay.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.netease.eplay.R;
import com.netease.eplay.core.AppConfig;
import com.netease.eplay.core.Logger;
import com.netease.eplay.core.ResponseError;
import com.netease.eplay.core.SendError;
import com.netease.eplay.content.ProfileEditInfo;
import com.netease.eplay.content.SelfInfo;
import com.netease.eplay.dialog.ImageCropDialog;
import com.netease.eplay.dialog.ImageSelectDialog;
import com.netease.eplay.dialog.Navigator;
import com.netease.eplay.image.loader.ImageLoader;
import com.netease.eplay.image.upload.ImageUploader;
import com.netease.eplay.image.upload.UploadSource;
import com.netease.eplay.image.upload.UriImageSource;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.message.Message;
import com.netease.eplay.message.ResponseMessage;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.request.ProfileSaveRequest;
import com.netease.eplay.request.Request;
import com.netease.eplay.util.ImageUtil;

import java.util.Locale;

public class UserInfoEditView extends StatusView implements View.OnClickListener {
    /**
     * In pixels: a width or height at or above 300 needs cropping, so 320x200 opens the crop
     * dialog while 299x299 is used as it is.
     */
    private static final int MAX_IMAGE_SIZE = 300;

    public static final int TITLE_ID = 44;

    ImageView userPhoto;
    private EditText nicknameField;
    private EditText emailField;
    private EditText phoneField;
    private RadioGroup sexGroup;

    /**
     * Set by handleSelectedImage when no crop is needed, and given to the uploader when the form
     * is submitted.
     */
    UploadSource pendingImage;
    /**
     * Starts as selfInfo.photoHash and becomes epoch seconds once a new image is chosen; onClick
     * copies it into editInfo.photoTime.
     */
    int uploadTime;

    ImageSelectDialog pendingDialog;
    /**
     * Created on the first large image and reused for later picks.
     */
    ImageCropDialog imageDialog;
    /**
     * One instance is reused across submits, and each submit overwrites its fields.
     */
    ProfileEditInfo editInfo;

    private SelfInfo selfInfo;
    /**
     * Created on the first submit that has a new photo, and cancelled in onDetachedFromWindow.
     */
    private ImageUploader uploader;

    public UserInfoEditView(Context context, PageHost pageHost) {
        super(context);
        this.pageHost = pageHost;
        this.editInfo = new ProfileEditInfo();
        initView(context);
    }

    @SuppressLint("InflateParams")
    private void initView(Context context) {
        View child = LayoutInflater.from(context).inflate(R.layout.l_user_info_edit, this);
        this.nicknameField = (EditText) child.findViewById(R.id.editText2);
        this.phoneField = (EditText) child.findViewById(R.id.editText5);
        this.emailField = (EditText) child.findViewById(R.id.editText6);
        this.sexGroup = (RadioGroup) child.findViewById(R.id.radioGroup);
        this.userPhoto = (ImageView) child.findViewById(R.id.userPhoto);
        Button submitButton = (Button) child.findViewById(R.id.button1);
        ViewGroup photoLayout = (ViewGroup) child.findViewById(R.id.layout1);
        ViewGroup nicknameLayout = (ViewGroup) child.findViewById(R.id.layout2);
        ViewGroup sexLayout = (ViewGroup) child.findViewById(R.id.layout3);
        ViewGroup emailLayout = (ViewGroup) child.findViewById(R.id.layout4);
        ViewGroup phoneLayout = (ViewGroup) child.findViewById(R.id.layout5);
        ViewGroup agreementLayout = (ViewGroup) child.findViewById(R.id.layout6);
        this.selfInfo = FriendManager.getSelfInfo();
        // All setup, including every listener, sits inside this check; without self info the
        // fields stay empty and the submit button does nothing.
        if (this.selfInfo != null) {
            // The watcher is added before setText, so the loaded nickname is held to the length
            // limit too.
            this.nicknameField.addTextChangedListener(new NicknameLengthWatcher(this));
            this.nicknameField.setText(this.selfInfo.name);
            try {
                // Places the cursor after the loaded name; an out-of-range index falls back to the
                // start.
                this.nicknameField.setSelection(this.nicknameField.getText().length());
            } catch (IndexOutOfBoundsException e) {
                this.nicknameField.setSelection(0);
            } catch (Exception e2) {
                Logger.error(e2);
            }
            // Below API 11 with an empty email, the email and phone fields get Gravity.LEFT. The text
            // is the same in both branches.
            if (TextUtils.isEmpty(this.selfInfo.email) && Build.VERSION.SDK_INT < 11) {
                this.emailField.setGravity(Gravity.LEFT);
                this.emailField.setText(this.selfInfo.email);
                this.phoneField.setGravity(Gravity.LEFT);
                this.phoneField.setText(this.selfInfo.phoneNumber);
            } else {
                this.emailField.setText(this.selfInfo.email);
                this.phoneField.setText(this.selfInfo.phoneNumber);
            }
            // Sex 0 maps to radio1 and 1 to radio0; getSex reverses this. Any other value (unknown)
            // ticks neither, and stays as it is unless one is ticked.
            if (this.selfInfo.sex == 0) {
                this.sexGroup.check(R.id.radio1);
            } else if (this.selfInfo.sex == 1) {
                this.sexGroup.check(R.id.radio0);
            }
            ImageLoader.load(0, this.selfInfo.userPhoto, this.userPhoto);
            // Each disable flag is read again in onClick, where a locked field is sent as null, -1
            // or 0.
            if (AppConfig.getInstance().getConfig().disableUserNameModify) {
                this.nicknameField.setEnabled(false);
            }
            if (AppConfig.getInstance().getConfig().disableEmailModify) {
                this.emailField.setEnabled(false);
                this.emailField.setHint(R.string.etext_user_info_modify_forbid);
            }
            if (AppConfig.getInstance().getConfig().disablePhoneModify) {
                this.phoneField.setEnabled(false);
                this.phoneField.setHint(R.string.etext_user_info_modify_forbid);
            }
            if (AppConfig.getInstance().getConfig().disableSexModify) {
                ((RadioButton) child.findViewById(R.id.radio0)).setEnabled(false);
                ((RadioButton) child.findViewById(R.id.radio1)).setEnabled(false);
            } else {
                // Sex changes are tracked only when they are allowed.
                this.sexGroup.setOnCheckedChangeListener(new SexCheckedChangeListener(this));
            }
            if (AppConfig.getInstance().getConfig().disablePhotoModify) {
                ((ImageView) child.findViewById(R.id.imageView1)).setVisibility(View.INVISIBLE);
            } else {
                // Seeding with the stored hash means an unchanged photo submits its existing value
                // as photoTime.
                this.uploadTime = this.selfInfo.photoHash;
                photoLayout.setOnClickListener(new AvatarPickListener(this, context));
            }
            // Row taps go to ActionClickListener, the agreement row to AgreementClickListener, and
            // the submit button to this view's onClick.
            nicknameLayout.setOnClickListener(new ActionClickListener(this));
            sexLayout.setOnClickListener(new ActionClickListener(this));
            emailLayout.setOnClickListener(new ActionClickListener(this));
            phoneLayout.setOnClickListener(new ActionClickListener(this));
            agreementLayout.setOnClickListener(new AgreementClickListener(this));
            submitButton.setOnClickListener(this);
        }
    }

    private void handleSelectedImage(Uri uri) {
        // A null uri is ignored without a message; a uri that fails the image check shows the
        // invalid-image toast.
        if (uri != null) {
            if (ImageUtil.isValidImage(getContext(), uri)) {
                UriImageSource source = new UriImageSource(getContext(), uri);
                try {
                    Bitmap image = source.decodeBitmap();
                    if (image == null) {
                        showToastRes(R.string.etoast_upload_image_failed_invalid_image);
                        return;
                    }
                    int width = image.getWidth();
                    int height = image.getHeight();
                    // Large images go through the crop dialog first.
                    if (width >= MAX_IMAGE_SIZE || height >= MAX_IMAGE_SIZE) {
                        if (this.imageDialog == null) {
                            this.imageDialog = new ImageCropDialog(getContext(), R.style.dialog_image_preview);
                            // The dismiss listener is bound here with the source of this first
                            // call.
                            this.imageDialog.setOnDismissListener(new CropDismissListener(this, source));
                        }
                        this.imageDialog.setSourceBitmap(image);
                        this.imageDialog.show();
                        return;
                    }
                    // A small image is shown at once, but its upload waits until submit.
                    source.setBitmap(image);
                    this.pendingImage = source;
                    // Seconds since the epoch, cast to int.
                    this.uploadTime = (int) (System.currentTimeMillis() / 1000);
                    this.userPhoto.setImageBitmap(image);
                } catch (Exception e) {
                    // A failure while decoding is logged and shown like an invalid image.
                    Logger.error(e);
                    showToastRes(R.string.etoast_upload_image_failed_invalid_image);
                }
            } else {
                showToastRes(R.string.etoast_upload_image_failed_invalid_image);
            }
        }
    }

    // Lets the picker listeners of this package hand over the chosen image.
    static void onImagePicked(UserInfoEditView view, Uri uri) {
        view.handleSelectedImage(uri);
    }

    private String getEmail() {
        return this.emailField.getText().toString().trim();
    }

    private String getNickname() {
        return this.nicknameField.getText().toString().trim();
    }

    private String getPhone() {
        return this.phoneField.getText().toString().trim();
    }

    private int getSex() {
        // No selection (id -1) also maps to 1, so onClick checks for -1 before calling this.
        return this.sexGroup.getCheckedRadioButtonId() == R.id.radio1 ? 0 : 1;
    }

    @Override
    public void OnMessageReceived(int id,Message msg) {
        switch (id) {
            // Id 11 is the reply to the profile save; each branch maps one result code to a toast,
            // and 9 and 10 share the same too-fast message.
            case 11:
                hideStates();
                int result = ((ResponseMessage) msg).result;
                if (result == 0) {
                    // editInfo holds null, -1 or 0 for locked fields; it is handed to
                    // FriendManager.updateSelfInfo only when the result is 0.
                    FriendManager.updateSelfInfo(this.editInfo);
                    showToastRes(R.string.etoast_user_info_revise_success);
                    goBack(true);
                    break;
                } else if (result == 26) {
                    showToastRes(R.string.etoast_user_info_improper_nickname);
                    break;
                } else if (result == 9) {
                    showToastRes(R.string.etoast_user_info_revise_too_fast);
                    break;
                } else if (result == 10) {
                    showToastRes(R.string.etoast_user_info_revise_too_fast);
                    break;
                } else if (result == 5) {
                    showToastRes(R.string.etoast_user_info_nickname_is_used);
                    break;
                } else if (result == 21) {
                    showToastRes(R.string.etoast_user_info_nickname_too_long);
                    break;
                } else {
                    showToastRes(R.string.etoast_user_info_revised_failed);
                    break;
                }
        }
        super.OnMessageReceived(id,msg);
    }

    @Override
    public void OnMessageRecvFailed(Request request, ResponseError responseError) {
        hideStates();
        // The same code-to-toast mapping as the reply handler, applied when the response fails.
        switch (responseError.getCode()) {
            case 5:
                showToastRes(R.string.etoast_user_info_nickname_is_used);
                break;
            case 9:
                showToastRes(R.string.etoast_user_info_revise_too_fast);
                break;
            case 10:
                showToastRes(R.string.etoast_user_info_revise_too_fast);
                break;
            case 21:
                showToastRes(R.string.etoast_user_info_nickname_too_long);
                break;
            case 26:
                showToastRes(R.string.etoast_user_info_improper_nickname);
                break;
            default:
                showToastRes(R.string.etoast_user_info_revised_failed);
                break;
        }
    }

    @Override
    public void OnMessageSendFailed(Request request,SendError sendError) {
        switch (request.getType()) {
            case 11:
                // A failed save only clears the sending state; no toast is shown here.
                hideStates();
                break;
        }
        super.OnMessageSendFailed(request,sendError);
    }

    @Override
    protected void onAttachedToWindow() {
        String title = String.format(Locale.getDefault(), getString(R.string.etext_title_info_edit));
        this.pageHost.updateTitle(TITLE_ID, title);
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View view) {
        // The checks run in the order nickname, phone, email, and the first invalid field stops
        // with a toast. For example, a valid nickname with a bad phone leaves the new nickname
        // already written into editInfo.
        if (view.getId() == R.id.button1) {
            String nickname;
            if (AppConfig.getInstance().getConfig().disableUserNameModify) {
                this.editInfo.nickname = null;
            } else {
                nickname = getNickname();
                if (SelfInfo.isValidNickname(nickname)) {
                    this.editInfo.nickname = nickname;
                } else {
                    showToastRes(R.string.etoast_user_info_invalid_name);
                    return;
                }
            }
            if (AppConfig.getInstance().getConfig().disablePhoneModify) {
                this.editInfo.phone = null;
            } else {
                String phone = getPhone();
                if (SelfInfo.isValidPhone(phone)) {
                    this.editInfo.phone = phone;
                } else {
                    showToastRes(R.string.etoast_user_info_invalid_phone);
                    return;
                }
            }
            if (AppConfig.getInstance().getConfig().disableEmailModify) {
                this.editInfo.email = null;
            } else {
                String email = getEmail();
                if (SelfInfo.isValidEmail(email)) {
                    this.editInfo.email = email;
                } else {
                    showToastRes(R.string.etoast_user_info_invalid_email);
                    return;
                }
            }
            if (AppConfig.getInstance().getConfig().disableSexModify) {
                this.editInfo.sex = -1;
            } else {
                // -1 stands for no selection, the same value used when sex edits are locked.
                this.editInfo.sex = this.sexGroup.getCheckedRadioButtonId() == -1 ? -1 : getSex();
            }
            if (AppConfig.getInstance().getConfig().disablePhotoModify) {
                // 0 for a locked photo; otherwise the stored hash or the pick time in seconds.
                this.editInfo.photoTime = 0;
            } else {
                this.editInfo.photoTime = this.uploadTime;
            }
            // Nothing changed: leave without sending a request.
            if (!this.editInfo.hasChanges()) {
                Navigator.goBack();
                return;
            }
            // The sending state is cleared by hideStates in the reply and failure handlers.
            showSending();
            // A new photo is uploaded first; the profile is saved afterwards.
            if (this.editInfo.hasNewPhoto()) {
                if (this.uploader == null) {
                    this.uploader = new ImageUploader(getContext(), new AvatarUploadCallback(this));
                }
                this.uploader.upload(this.pendingImage);
                return;
            }
            // editInfo is reused across submits, so photoUrl is cleared whenever this save carries
            // no new photo.
            this.editInfo.photoUrl = null;
            sendRequest(new ProfileSaveRequest(this.editInfo));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops an upload that is still running when the page leaves the window.
        if (this.uploader != null) {
            this.uploader.cancel();
        }
        super.onDetachedFromWindow();
    }
}
