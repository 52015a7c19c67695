/*
 * Receives the result of the image upload that ReplyComposeView starts when a reply has images. On
 * failure it shows an error and leaves the sending state. On success it records the reply with the
 * uploaded images and sends the SendReplyRequest, which finishes in the owner's OnMessageReceived.
 */
package com.netease.eplay.ui;

import com.netease.eplay.R;
import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.image.upload.UploadCallback;
import com.netease.eplay.image.upload.UploadError;
import com.netease.eplay.request.SendReplyRequest;

import java.util.ArrayList;

class ImageUploadListener implements UploadCallback {

    final ReplyComposeView owner;

    ImageUploadListener(ReplyComposeView owner) {
        this.owner = owner;
    }

    @Override
    public void onUploadFailed(UploadError msg) {
        owner.showMessage(msg, owner.getString(R.string.etoast_upload_image_failed));
        // Without this the sending indicator shown by the send click would stay up, because no
        // request was made.
        owner.hideStates();
    }

    @Override
    public void onUploadSuccess(ArrayList images) {
        // 上传成功后，记录reply并发送
        owner.reply
                = new ReplyContent(owner.content, images, owner.threadId);
        SendReplyRequest req
                = new SendReplyRequest(owner.threadId, owner.postId, owner.content, images);
        owner.sendRequest(req);
    }
}
