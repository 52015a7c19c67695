// Stand-in for China Telecom's game statistics agent: it reports nowhere.
package cn.egame.terminal.sdk.log;

import android.content.Context;

public class EgameAgent {
	public static void onPause(Context ctx) {
	}

	public static void onResume(Context ctx) {
	}
}
