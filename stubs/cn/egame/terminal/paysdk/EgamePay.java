// Stand-in for China Telecom's game payment service: no carrier payment here, so every payment answers failed.
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
	/** The error code it answers: no payment service. */
	static final int NO_SERVICE = -1;

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		listener.payFailed(params, NO_SERVICE);
	}
}
