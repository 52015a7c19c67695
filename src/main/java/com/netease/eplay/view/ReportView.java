package com.netease.eplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.netease.eplay.popup.ReportPopup;

/**
 * The report mark of a post or reply (its image comes from the layout): a tap opens the report
 * popup under it.
 */
public class ReportView extends ImageView implements View.OnClickListener {

	private int reportType;
	private long reportId;

	public ReportView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	/** Type 0 is a post, 1 a reply. */
	public void setReportObject(int type, long id) {
		reportType = type;
		reportId = id;
	}

	@Override
	public void onClick(View v) {
		ReportPopup popup = new ReportPopup(getContext());
		popup.setReportTarget(reportType, reportId);
		popup.showAsDropDown(this);
	}
}
