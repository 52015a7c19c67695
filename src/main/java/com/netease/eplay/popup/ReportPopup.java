/*
 * A popup with one report button that reports whichever target setReportTarget last set. The click
 * listener reads reportType, reportId and context straight from its fields. The popup is
 * registered as the MessageListener for the request but ignores every reply and failure.
 */
package com.netease.eplay.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.netease.eplay.R;
import com.netease.eplay.core.ResponseError;
import com.netease.eplay.core.SendError;
import com.netease.eplay.callback.MessageListener;
import com.netease.eplay.request.Request;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.message.Message;

public class ReportPopup extends PopupWindow implements MessageListener {

	int reportType;
	long reportId;
	Context context;
	private View contentView;

	@SuppressLint("InflateParams")
	public ReportPopup(Context context) {
		super(context);
		this.context = context;
		// Zero type and zero id until setReportTarget is called, so a click before then sends
		// these zeros.
		this.reportType = 0;
		this.reportId = 0;
		
		this.setWidth(ResourceUtil
				.getDimension(R.dimen.report_popup_window_width));
		this.setHeight(LayoutParams.WRAP_CONTENT);

		// A non-null background lets outside touches dismiss the popup on older Android releases;
		// colour 0 is fully transparent.
		this.setBackgroundDrawable(new ColorDrawable(0));
		this.setOutsideTouchable(true);
		this.setFocusable(true);

		contentView = LayoutInflater.from(context).inflate(R.layout.pop_report, null);
		this.setContentView(contentView);
		Button button = (Button) contentView.findViewById(R.id.reportButton);
		button.setOnClickListener(new ReportClickListener(this));
	}

	@Override
	public void OnMessageReceived(int typeCode, Message message) {

	}

	@Override
	public void OnMessageRecvFailed(Request origin, ResponseError error) {

	}

	@Override
	public void OnMessageSendFailed(Request origin, SendError error) {
		
	}

	/**
	 * Call this before showing the popup; the values are read only when the button is clicked.
	 */
	public void setReportTarget(int reportType, long reportId) {
		this.reportType = reportType;
		this.reportId = reportId;
	}
}
