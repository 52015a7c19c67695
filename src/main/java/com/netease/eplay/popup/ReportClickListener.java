/*
 * Handles the report button. With the network up, it sends a ReportRequest for the popup's current
 * target and shows the success toast at once, without waiting for a reply; otherwise it shows the
 * failure toast. Either way the popup is then dismissed.
 */
package com.netease.eplay.popup;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.netease.eplay.R;
import com.netease.eplay.core.EventBus;
import com.netease.eplay.request.ReportRequest;
import com.netease.eplay.request.Request;
import com.netease.eplay.util.NetworkUtil;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.view.CustomToast;

class ReportClickListener implements View.OnClickListener {
	final ReportPopup popup;

	ReportClickListener(ReportPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtil.isNetworkAvailable(popup.context)) {
			Request request = new ReportRequest(popup.reportType, popup.reportId);
			// Replies go to ReportPopup, whose listener methods are empty.
			EventBus.getInstance().send(request, popup);
			CustomToast toast = CustomToast.makeText(popup.context,
					ResourceUtil.getString(R.string.etoast_post_report_success),
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			Toast toast = Toast.makeText(popup.context,
					ResourceUtil.getString(R.string.etoast_post_report_failed),
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		popup.dismiss();
	}
}
