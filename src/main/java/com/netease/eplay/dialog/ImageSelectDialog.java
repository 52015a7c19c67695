/*
 * Dialog for picking up to a maximum number of local images from a grid. init loads images and
 * folders from ImageRepository, builds the folder popup, and hands selectedImages to the grid,
 * which shares that list with the listeners. updateButtons reflects the count on the done and
 * preview buttons. cancel restores the selection given to setSelection, and getSelectedImages
 * returns that selection or a copy of the current one.
 */
package com.netease.eplay.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.netease.eplay.R;
import com.netease.eplay.image.ImageRepository;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.util.ScreenUtils;
import com.netease.eplay.view.LimitHeightListView;
import com.netease.eplay.view.LocalImageGridView;

import java.util.ArrayList;

public class ImageSelectDialog extends EplayDialog {

    Context context;
    /**
     * Only shown as the limit in the done button label.
     */
    int maxCount;

    LocalImageGridView imageGrid;
    ArrayList galleryImages;
    /**
     * The same list object is given to the grid, so changes made there and by listeners are seen
     * here without copying.
     */
    ArrayList selectedImages;
    /**
     * Kept by reference and returned as is after a cancel; it may be null.
     */
    private ArrayList initialSelection;
    private boolean cancelled;

    private Button previewButton;
    private Button okButton;
    
    String title;
    BucketAdapter bucketAdapter;
    ArrayList folderImages;
    
    PopupWindow bucketPopup;

    private ImagePreviewDialog previewDialog;
    private ImagePreviewDialog previewAllDialog;

    public ImageSelectDialog(Context context, int maxImages) {
        super(context);
        init(context, maxImages);
    }

    public ImageSelectDialog(Context context, int theme, int maxImages) {
        super(context, theme);
        init(context, maxImages);
    }

    @SuppressLint("InflateParams")
    private void init(Context context, int maxImages) {
        this.context = context;
        this.maxCount = maxImages;
        this.initialSelection = null;
        selectedImages = new ArrayList();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_image_select, null);
        setContentView(dialogView);

        ImageButton returnButton = (ImageButton) dialogView
                .findViewById(R.id.imageReturn);
        returnButton.setOnClickListener(new SelectReturnListener(this));

        // 完成按钮
        okButton = (Button) dialogView.findViewById(R.id.ok_button);
        okButton.setOnClickListener(new CompleteClickListener(this));

        // 预览按钮
        previewButton = (Button) dialogView.findViewById(R.id.preview);
        previewButton.setOnClickListener(new PreviewClickListener(this));
        
        // 选择图片所在文件夹
        Button btnImageType = (Button) dialogView.findViewById(R.id.btnImageType);
        btnImageType.setOnClickListener(new BucketButtonClickListener(this, btnImageType));

        
        // Refresh before reading so the grid and folder list reflect the current images.
        ImageRepository.getInstance().refresh();
        galleryImages = ImageRepository.getInstance().getImageList();
        folderImages = ImageRepository.getInstance().getBuckets();

        {
            // 新建popwindow
            View bucketView = inflater.inflate(
                    R.layout.pop_image_bucket_select, null);
            bucketView.setOnClickListener(new BucketPopupClickListener(this));

            bucketPopup = new PopupWindow(bucketView);
            bucketPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            // Fills the screen below the header: a 1920 screen and a 150 header give 1770.
            int popupHeight = ScreenUtils.getScreenSize().getHeight() - ResourceUtil
                    .getDimension(R.dimen.image_selector_head_height);
            bucketPopup.setHeight(popupHeight);

            // A background drawable, here transparent, is what lets PopupWindow close on an
            // outside touch.
            bucketPopup.setBackgroundDrawable(new ColorDrawable(0));
            bucketPopup.setOutsideTouchable(true);
            bucketPopup.setFocusable(true);

            LimitHeightListView lsvImageType = (LimitHeightListView) bucketView
                    .findViewById(R.id.listView1);
            
            // The folder list is capped at two thirds of the screen, e.g. 1280 on a 1920 screen.
            lsvImageType.setMaxHeight(ScreenUtils.getScreenSize().getHeight() * 2 / 3);

            bucketAdapter = new BucketAdapter(this);
            lsvImageType.setAdapter(bucketAdapter);
            lsvImageType.setOnItemClickListener(new BucketItemClickListener(this, btnImageType));
        }

        imageGrid = (LocalImageGridView) dialogView.findViewById(R.id.myGrid);
        imageGrid.enableImageSelector(true);
        imageGrid.setSelectedImageList(selectedImages);
        imageGrid.setRatio(1.25);
        imageGrid.setOnImageClickListener(new ImageClickListener(this));
        imageGrid
                .setOnImageSelectorClickListener(new ImageSelectListener(this));
        imageGrid.setImageList(galleryImages);
    }

    /**
     * One preview dialog is reused; it gets the full gallery list and opens at the clicked
     * position.
     */
    final void showPreview(int position) {
        if (previewDialog == null) {
            previewDialog = new ImagePreviewDialog(context, R.style.dialog_image_preview);
        }
        previewDialog.setImages(galleryImages);
        previewDialog.showPage(position);
    }
    
    /**
     * A separate dialog previews only the selected images, starting at the first.
     */
    final void showSelectedPreview() {
        if (previewAllDialog == null) {
            previewAllDialog = new ImagePreviewDialog(context, R.style.dialog_image_preview);
        }
        previewAllDialog.setImages(selectedImages);
        previewAllDialog.showPage(0);
    }

    final void updateButtons() {
        // With 3 of 9 picked the label reads the complete text plus "(3/9)", and both buttons turn
        // white.
        if (selectedImages.size() > 0) {
            okButton.setText(new StringBuilder(context
                    .getString(R.string.etext_complete)).append("(")
                    .append(selectedImages.size()).append("/").append(maxCount)
                    .append(")").toString());
            previewButton.setClickable(true);
            okButton.setTextColor(Color.WHITE);
            previewButton.setTextColor(Color.WHITE);
        } else {
            okButton.setText(new StringBuilder(context
                    .getString(R.string.etext_complete)).append("(")
                    .append("0/").append(maxCount).append(")").toString());
            // With nothing picked, preview stops taking clicks and both buttons use a pale gray
            // text color.
            previewButton.setClickable(false);
            okButton.setTextColor(Color.parseColor("#E1E0DE"));
            previewButton.setTextColor(Color.parseColor("#E1E0DE"));
        }
    }

    public void setNumColumns(int numColumns) {
        imageGrid.setNumColumns(numColumns);
    }

    /**
     * Replaces the working selection with a copy of the given list and remembers the given list
     * for cancel. A null list empties the selection.
     */
    public void setSelection(ArrayList selection) {
        this.initialSelection = selection;
        this.selectedImages.clear();
        if (selection != null) {
            this.selectedImages.addAll(selection);
        }

        // The grid gets the same list again so it redraws the new picks.
        this.imageGrid.setSelectedImageList(selectedImages);
        this.updateButtons();
    }

    @Override
    public void cancel() {
        // Undo changes made while open by restoring the selection from setSelection, or nothing if
        // none was given.
        selectedImages.clear();
        if (initialSelection != null) {
            selectedImages.addAll(initialSelection);
        }
        cancelled = true;
        super.cancel();
    }

    public ArrayList getSelectedImages() {
        ArrayList list;
        // After a cancel the remembered list itself, possibly null, is returned. Otherwise the
        // caller gets a new list, so later grid changes do not reach it.
        if (cancelled) {
            list = initialSelection;
        } else {
            list = new ArrayList();
            list.addAll(selectedImages);
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // Each show starts uncancelled, so a finished selection is returned unless cancel is
        // called again.
        cancelled = false;
        super.show();
    }

}
