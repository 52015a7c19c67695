// Stand-in for the channel SDK host's base of a channel plug-in: properties, login state, and the results the host observes.
package com.netease.ntunisdk.base;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

public abstract class SdkBase {

	/** What the host hears from a plug-in. */
	public interface Listener {
		void loginDone(int code);

		void checkOrderDone(OrderInfo order);

		void exitDone();
	}

	protected Context myCtx;
	private final Map<String, String> props = new HashMap<String, String>();
	private Listener listener;

	public SdkBase(Context ctx) {
		myCtx = ctx;
		props.put("DEVICE_ID", Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID));
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public abstract void init(OnFinishInitListener listener);

	public abstract void login();

	public abstract void logout();

	public abstract String getLoginSession();

	public abstract String getLoginUid();

	public abstract void checkOrder(OrderInfo order);

	public abstract void openManager();

	public abstract String getChannel();

	public abstract String getSDKVersion();

	protected abstract String getUniSDKVersion();

	public abstract void upLoadUserInfo();

	/**
	 * Opens the channel's exit view, if it has one; the base has none. A plug-in that shows one
	 * calls exitDone when the user confirms. The flag is the plug-in's own: SdkPlaySingle answers
	 * true, SdkChinaMobileSingle false.
	 */
	public boolean openExitView() {
		return false;
	}

	public void exit() {
		if (myCtx instanceof Activity)
			((Activity) myCtx).finish();
	}

	public void moreGame() {
	}

	public void sdkOnPause() {
	}

	public void sdkOnResume() {
	}

	public void setDebugMode(boolean enable) {
	}

	public String getDeviceId() {
		return props.get("DEVICE_ID");
	}

	/** The channel whose SIM is in the device, from the IMSI's operator code (MCC+MNC). */
	public String getChannelByImsi() {
		String op = ((TelephonyManager) myCtx.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		if (op == null || !op.startsWith("460"))
			return "";
		switch (op.substring(3)) {
		case "00": case "02": case "04": case "07": case "08":
			return "g_10086";
		case "01": case "06": case "09":
			return "wo_app";
		case "03": case "05": case "11":
			return "play_telecom";
		default:
			return "";
		}
	}

	public void setPropInt(String key, int value) {
		props.put(key, String.valueOf(value));
	}

	public void setPropStr(String key, String value) {
		props.put(key, value);
	}

	public String getPropStr(String key) {
		return props.get(key);
	}

	public void setLoginStat(int stat) {
		setPropInt("LOGIN_STAT", stat);
	}

	public boolean hasLogin() {
		return "1".equals(props.get("LOGIN_STAT"));
	}

	protected void loginDone(int code) {
		if (listener != null)
			listener.loginDone(code);
	}

	protected void checkOrderDone(OrderInfo order) {
		if (listener != null)
			listener.checkOrderDone(order);
	}

	protected void exitDone() {
		if (listener != null)
			listener.exitDone();
	}
}
