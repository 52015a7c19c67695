/*
 * Dialog for cropping a source image to a square. The caller sets the bitmap, shows the dialog,
 * and reads getCroppedBitmap after it closes. The bitmap goes into the crop view in onStart. The
 * return, OK and rotate buttons each get a listener bound to this dialog.
 */
package com.netease.eplay.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

import com.edmodo.cropper.CropImageView;
import com.netease.eplay.R;

public class ImageCropDialog extends EplayDialog {

    static final int ROTATION = 90;

	private Context context;

    /**
     * Package-private so the button listeners can reach it; it is null until onCreate has run.
     */
    CropImageView cropView;

    private Bitmap sourceBitmap;
	private boolean cancelled;

	public ImageCropDialog(Context context) {
		super(context);
		init(context);
	}

	public ImageCropDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}
	
	private void init(Context context) {
	    this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
	}

	/** 设置源图 */
	public void setSourceBitmap(Bitmap sourceBitmap) {
		this.sourceBitmap = sourceBitmap;
	}
	
	@Override
	public void cancel() {
	    // Recording the cancel makes getCroppedBitmap return null instead of a crop.
	    cancelled = true;
	    super.cancel();
	}

	public Bitmap getCroppedBitmap() {
	    // When not cancelled, it relies on cropView existing, so it needs a prior show that got
	    // through onCreate.
	    return cancelled ? null : cropView.getCroppedImage();
	}

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    LayoutInflater inflater = LayoutInflater.from(context);
	    View dialogView = inflater.inflate(R.layout.dialog_image_crop, null);
        setContentView(dialogView);

		//返回按钮
		ImageButton returnButton = (ImageButton)dialogView.findViewById(R.id.imageReturn);
		returnButton.setOnClickListener(new CropReturnListener(this));
		
		//完成按钮
		Button okBtn = (Button)dialogView.findViewById(R.id.ok_button);
		okBtn.setOnClickListener(new CropOkListener(this));
		
		Button rotateBtn = (Button)dialogView.findViewById(R.id.rotateBtn);
		rotateBtn.setOnClickListener(new CropRotateListener(this));
		
		cropView = (CropImageView)dialogView.findViewById(R.id.cropImageView);
		// Fixed aspect ratio with 1:1 keeps the crop box square.
		cropView.setFixedAspectRatio(true);
		cropView.setAspectRatio(1, 1);
		cropView.setGuidelines(2);
	}
	
	@Override
	protected void onStart() {
	    // The bitmap is applied on each start, so a new setSourceBitmap takes effect on the next
	    // show.
	    cropView.setImageBitmap(sourceBitmap);
		super.onStart();
	}

	@Override
	public void show() {
		// Without a source bitmap, show does nothing. Otherwise it clears an earlier cancel so the
		// crop can be read again.
		if(sourceBitmap != null){
			cancelled = false;
			super.show();
		}
	}

}
