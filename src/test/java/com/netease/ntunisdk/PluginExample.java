/*
 * Plays the host for each of the three plug-ins in turn and prints every callback, instead of
 * asserting. It sets a fixed ANDROID_ID and a China Telecom SIM operator on the shared
 * application, runs each channel's application start where it has one, and gives each plug-in a
 * fresh activity. play then goes through init, login, three orders, the exit view and exit.
 */
package com.netease.ntunisdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Plays the channel SDK host's part for each plug-in and prints what it sees. */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {

	@Test
	public void run() {
		Application app = RuntimeEnvironment.getApplication();
		// Set before any plug-in is constructed, because the device id is read in the SdkBase
		// constructor.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		// the device holds a China Telecom SIM, which the telecom plug-in asks for
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46003");

		System.out.println("== China Mobile (application start: megjb)");
		new ApplicationChinaMobile(app).handleOnApplicationOnCreate(app);
		// Each plug-in gets its own activity, so one plug-in finishing its activity on exit does
		// not affect the next.
		Activity game = activity();
		play(new SdkChinaMobileSingle(game), game, "0123456789abcdef");

		System.out.println("== China Telecom Play");
		game = activity();
		play(new SdkPlaySingle(game), game, "0123456789abcdef");

		System.out.println("== China Unicom Wo (application start: payment service)");
		new ApplicationWoApp(app).handleOnApplicationOnCreate(app);
		game = activity();
		play(new SdkUniPaySingle(game), game, "0123456789abcdef01234567");
	}

	private static Activity activity() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * The listener reads uid, session and device id when login completes, so the printout shows
	 * what the plug-in holds right after logging in.
	 */
	private static void play(final SdkBase sdk, Activity game, String orderId) {
		sdk.setListener(new SdkBase.Listener() {
			@Override
			public void loginDone(int code) {
				System.out.printf("login: code %d, uid '%s', session '%s', device '%s'%n", code, sdk.getLoginUid(),
						sdk.getLoginSession(), sdk.getDeviceId());
			}

			@Override
			public void checkOrderDone(OrderInfo order) {
				System.out.printf("order '%s': status %d, reason '%s'%n", order.getOrderId(), order.getOrderStatus(),
						order.getOrderErrReason());
			}

			@Override
			public void exitDone() {
				System.out.println("exit: confirmed in the channel's exit view");
			}
		});
		sdk.init(new OnFinishInitListener() {
			@Override
			public void finishInit(int code) {
				System.out.printf("init: code %d%n", code);
			}
		});
		sdk.login();
		// The three ids are the full id, an empty id and the id minus its first character. For
		// example, "0123456789abcdef" becomes 15 characters, so each plug-in's id checks show
		// their refusal reasons.
		for (String id : new String[] { orderId, "", orderId.substring(1) }) {
			OrderInfo order = new OrderInfo(id, "gold60", "60 gold", "0");
			// The same pay code is filed under whichever channel the plug-in names.
			order.getSdkPids().put(sdk.getChannel(), "30000860");
			sdk.checkOrder(order);
		}
		boolean channelView = sdk.openExitView();
		// getLatestAlertDialog may return null when no dialog was shown. China Mobile shows one
		// even though openExitView returns false, so the dialog is checked separately from the
		// flag.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.printf("exit view: returns %b, dialog %s%n", channelView,
				dialog != null && dialog.isShowing() ? "shown, the user presses OK" : "none");
		if (dialog != null && dialog.isShowing()) {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Clearing the recorded dialogs keeps the next plug-in from finding this one's exit
		// dialog.
		ShadowAlertDialog.reset();
		sdk.exit();
		System.out.printf("exit: game activity finishing %b%n", game.isFinishing());
	}
}
