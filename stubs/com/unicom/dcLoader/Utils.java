// Stand-in for China Unicom's Wo payment service: no carrier payment here, so every payment answers failed.
package com.unicom.dcLoader;

import android.content.Context;
import android.widget.Toast;

public class Utils {

	public interface UnipayPayResultListener {
		/** flag 1: paid; 2: failed; 3: cancelled. */
		void PayResult(String paycode, int flag, int flag2, String error);
	}

	private static final Utils INSTANCE = new Utils();
	private boolean init;

	public static Utils getInstances() {
		return INSTANCE;
	}

	public void initSDK(Context ctx, UnipayPayResultListener listener) {
		init = true;
	}

	public boolean isInit() {
		return init;
	}

	public void pay(Context ctx, String paycode, UnipayPayResultListener listener) {
		listener.PayResult(paycode, 2, 0, "no payment service");
	}

	public void MoreGame(Context ctx) {
		Toast.makeText(ctx, "No more games", Toast.LENGTH_SHORT).show();
	}

	public void onResume(Context ctx) {
	}

	public void onPause(Context ctx) {
	}
}
