// Stand-in for China Mobile's game billing service: no carrier billing here, so every payment answers failed; its exit view is a plain dialog.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class GameInterface {

	public interface IPayCallback {
		/** resultCode 1: paid; 2: failed; else cancelled. */
		void onResult(int resultCode, String billingIndex, Object extra);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	/** The answer to doBilling: 2, failed. Only test code (PaidBilling, among the tests) sets it to 1, paid. */
	static int payResult = 2;

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Context ctx, int uiType, int billingType, String billingIndex, String cpparam,
			IPayCallback callback) {
		callback.onResult(payResult, billingIndex, null);
	}

	public static void exit(Context ctx, final GameExitCallback callback) {
		new AlertDialog.Builder(ctx).setMessage("Exit the game?")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}
}
