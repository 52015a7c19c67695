/*
 * Reports a post or a reply, sending the kind under "ReportType" and the target's long id under
 * "ReportID".
 */
package com.netease.eplay.request;

import com.netease.eplay.message.ResponseMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 举报帖子（reportType 0）或回复（1）（回复 11 ResponseMessage）。
 */
public class ReportRequest extends Request {
	private final int reportType;
	private final long reportId;

	/**
	 * reportType is passed through unchecked, so any value reaches the body as it is.
	 */
	public ReportRequest(int reportType, long reportId) {
		super(ResponseMessage.TYPE_CODE);
		this.reportType = reportType;
		this.reportId = reportId;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("ReportType", reportType).put("ReportID", reportId);
	}
}
