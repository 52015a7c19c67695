/*
 * Shows a four-column grid of preset photos so the user can pick one, pre-selecting the first
 * photo whose bucket id equals the bucketId passed in. A camera button, hidden when the app config
 * disables local photo selection, and a confirm button get click listeners that hold this view.
 * getSelectedPhoto combines the package-private hasCheckedPhoto and cancelled flags with the
 * grid's checked position to pick a path from photoPaths. On attach it sets the page title through
 * pageHost.
 */
package com.netease.eplay.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.netease.eplay.R;
import com.netease.eplay.core.AppConfig;
import com.netease.eplay.image.PresetPhotos;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.util.UriUtil;
import com.netease.eplay.view.AssetsImageGridView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 选择本地照片发图贴
 */
public class PhotoSelectView extends StatusView {

    /**
     * Passed to pageHost.updateTitle together with the title text when this view is attached.
     */
    public static final int MSG_TYPE_SET_TITLE_PHOTO = 45;

    private AssetsImageGridView imageGrid;
    private Button cameraButton;
    private Button confirmButton;

    /**
     * These are the preset photo path strings in grid order, so a grid position indexes straight
     * into this list.
     */
    private ArrayList photoPaths;
    /**
     * Both flags are package-private, are reset to false in initViews, and are read by
     * getSelectedPhoto.
     */
    boolean hasCheckedPhoto;
    boolean cancelled;

    public PhotoSelectView(Context context, PageHost pageHost, final int bucketId) {
        super(context);
        this.pageHost = pageHost;
        initViews(context, bucketId);
    }

    private void initViews(Context context, final int bucketId) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.l_photo_select, this);

        cancelled = false;
        hasCheckedPhoto = false;
        photoPaths = PresetPhotos.getPhotoPaths(context);

        imageGrid = (AssetsImageGridView) view.findViewById(R.id.myGrid);
        cameraButton = (Button) view.findViewById(R.id.button1);
        confirmButton = (Button) view.findViewById(R.id.button2);

        imageGrid.setNumColumns(4);
        imageGrid.setItemSpacing(40);
        imageGrid.setRatio(1.0);

        // Only the first path whose bucket id matches is used; if none matches, -1 is handed to
        // the grid as the index to select.
        int selectPhotoIndex = -1;
        for (int i = 0; i < photoPaths.size(); i++) {
            if (UriUtil.getBucketId((String) photoPaths.get(i)) == bucketId) {
                selectPhotoIndex = i;
                break;
            }
        }

        imageGrid.setImageList(photoPaths, selectPhotoIndex);
        if (AppConfig.getInstance().getConfig().disableLocalPhotoSelect)
            cameraButton.setVisibility(GONE);
        else
            cameraButton.setOnClickListener(new CameraClickListener(this));

        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * Returns null when cancelled is set, and an empty string when no photo is checked or the
     * checked position falls outside photoPaths (for example, -1). Otherwise it returns the path
     * at that position.
     */
    public String getSelectedPhoto() {
        if (cancelled) {
            return null;
        } else {
            String filePath = "";
            if (hasCheckedPhoto) {
                int position = imageGrid.getCheckedPosition();
                if (photoPaths != null && position >= 0 && position < photoPaths.size()) {
                    filePath = (String) photoPaths.get(position);
                }
            }
            return filePath;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        String title = String.format(Locale.getDefault(),
                getString(R.string.etext_title_photo_select));
        pageHost.updateTitle(MSG_TYPE_SET_TITLE_PHOTO, title);

        super.onAttachedToWindow();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
