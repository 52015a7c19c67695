/*
 * Turns times in seconds since the epoch into either a relative phrase from string resources or a
 * fixed date pattern.
 */
package com.netease.eplay.util;

import com.netease.eplay.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats server times, given in seconds since the epoch.
 */
public class TimeFormatter {

	private static final long MINUTE = 60;
	private static final long HOUR = 60 * MINUTE;
	private static final long DAY = 24 * HOUR;
	/**
	 * A month is taken as 30 days, so the 12-month limit is 360 days.
	 */
	private static final long MONTH = 30 * DAY;

	/** Time passed since then: "just now", "5 minutes ago" ... up to 12 months, then the date. */
	public static String formatPassTime(long time) {
		// The clock is in milliseconds and is divided down to seconds. For example, 7200 seconds
		// passed gives "2 hours". A future time gives a negative value, which reads as "just now".
		long passed = System.currentTimeMillis() / 1000 - time;
		if (passed < MINUTE) {
			return ResourceUtil.getString(R.string.etext_time_just);
		} else if (passed < HOUR) {
			return format(R.string.etext_time_minute, passed / MINUTE);
		} else if (passed < DAY) {
			return format(R.string.etext_time_hour, passed / HOUR);
		} else if (passed < MONTH) {
			return format(R.string.etext_time_day, passed / DAY);
		} else if (passed < 12 * MONTH) {
			return format(R.string.etext_time_month, passed / MONTH);
		}
		return formatTime(time);
	}

	public static String formatTime(long time) {
		// The value is multiplied back to milliseconds for Date and is shown in the device's
		// default time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time * 1000));
	}

	private static String format(int res, long count) {
		return String.format(Locale.getDefault(), ResourceUtil.getString(res), count);
	}
}
