/*
 * Drives the China Mobile, China Telecom Play and China Unicom Wo plug-ins the way the host would:
 * application start, init, login, orders, exit view and more games. The calls go to the stub SDKs,
 * which answer at once. A shared Host records the last init and login codes, the last order and
 * the number of confirmed exits. Before each test, setUp builds a game activity and sets
 * ANDROID_ID; this must happen first, because the stubbed SdkBase reads the device id when a
 * plug-in is constructed.
 */
package com.netease.ntunisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.PaidBilling;

import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Each channel plug-in driven as the host drives it: app start, init, login, orders, exit. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPluginsTest {
	/**
	 * The fixed ANDROID_ID. setUp writes it before any plug-in is built; the Wo test later expects
	 * getDeviceId to return exactly this value.
	 */
	private static final String DEVICE = "a1b2c3d4e5f60718";

	/** What the host hears. */
	static class Host implements SdkBase.Listener, OnFinishInitListener {
		/**
		 * The codes start at -1, so a callback that never came cannot be mistaken for code 0;
		 * exits counts exitDone calls.
		 */
		int initCode = -1, loginCode = -1, exits;
		/**
		 * Holds the last order reported through checkOrderDone.
		 */
		OrderInfo order;

		public void finishInit(int code) { initCode = code; }
		public void loginDone(int code) { loginCode = code; }
		public void checkOrderDone(OrderInfo o) { order = o; }
		public void exitDone() { exits++; }
	}

	private Activity game;
	private final Host host = new Host();

	@Before
	public void setUp() {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
	}

	/**
	 * Registers the shared Host as the plug-in's listener, so its results land in the host fields.
	 */
	private <T extends SdkBase> T plugIn(T sdk) {
		sdk.setListener(host);
		return sdk;
	}

	/**
	 * When a pay code is given, it is stored under the plug-in's own channel. assertSame proves
	 * that checkOrder reported this same order object before returning, which holds because each
	 * stub billing service answers inside the call.
	 */
	private OrderInfo order(SdkBase sdk, String orderId, String productId, String payCode) {
		OrderInfo order = new OrderInfo(orderId, productId, "60 gold", "0");
		if (payCode != null)
			order.getSdkPids().put(sdk.getChannel(), payCode);
		sdk.checkOrder(order);
		assertSame(order, host.order);
		return order;
	}

	private static void assertUnpaid(String reason, OrderInfo order) {
		// Status 3 means not paid; the reason must match the plug-in's text exactly.
		assertEquals(3, order.getOrderStatus());
		assertEquals(reason, order.getOrderErrReason());
	}

	/**
	 * The exit view must be the latest dialog and already showing. The click is followed by an
	 * idle of the main looper, so callbacks it posts have run before the caller asserts.
	 */
	private void pressInExitView(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// China Mobile

	@Test
	public void chinaMobileInitAndLogin() {
		// the app start loads libmegjb (Robolectric leaves its loadLibrary alone); a missing one is only logged
		new ApplicationChinaMobile(game.getApplication()).handleOnApplicationOnCreate(game.getApplication());
		SdkChinaMobileSingle sdk = plugIn(new SdkChinaMobileSingle(game));
		sdk.init(host);
		assertEquals(0, host.initCode);
		// Before login the session is the literal not_login; after login the uid is "0" and the
		// session is 16 characters long.
		assertEquals("not_login", sdk.getLoginSession());
		sdk.login();
		assertEquals(0, host.loginCode);
		assertEquals("0", sdk.getLoginUid());
		assertEquals(16, sdk.getLoginSession().length());
	}

	@Test
	public void chinaMobileRefusesMalformedOrderIds() {
		SdkChinaMobileSingle sdk = plugIn(new SdkChinaMobileSingle(game));
		assertUnpaid("order id is empty", order(sdk, "", "gold60", "300008"));
		// An empty id and a 15-character id are both refused; only 16 characters pass.
		assertUnpaid("order id length is error,must be 16", order(sdk, "0123456789abcde", "gold60", "300008"));
	}

	@Test
	public void chinaMobileUnpaidBillingFailsWithTheChannelsPayCodeOrTheProduct() {
		SdkChinaMobileSingle sdk = plugIn(new SdkChinaMobileSingle(game));
		// The stub's doBilling always answers failed. The reason names the channel's pay code when
		// the order has one, and the product id when it does not.
		assertUnpaid("buy [300008] failed", order(sdk, "0123456789abcdef", "gold60", "300008"));
		assertUnpaid("buy [gold60] failed", order(sdk, "0123456789abcdef", "gold60", null));
	}

	@Test
	public void chinaMobilePaidBillingSucceeds() {
		SdkChinaMobileSingle sdk = plugIn(new SdkChinaMobileSingle(game));
		// This switches the stub to answer paid; the finally block restores failed, so a failed
		// assertion cannot leave later tests with paying billing.
		PaidBilling.set(true);
		try {
			OrderInfo order = order(sdk, "0123456789abcdef", "gold60", "300008");
			// Status 2 means paid, and a paid order carries no reason.
			assertEquals(2, order.getOrderStatus());
			assertNull(order.getOrderErrReason());
		} finally {
			PaidBilling.set(false);
		}
	}

	@Test
	public void chinaMobileExitViewExitsOnlyOnConfirm() {
		SdkChinaMobileSingle sdk = plugIn(new SdkChinaMobileSingle(game));
		// China Mobile answers false yet still shows a dialog. Cancel leads to onCancelExit, so no
		// exit is reported; OK leads to exitDone.
		assertFalse(sdk.openExitView());
		pressInExitView(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0, host.exits);
		sdk.openExitView();
		pressInExitView(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, host.exits);
	}

	// China Telecom Play

	@Test
	public void playInitsOnlyOnATelecomSim() {
		SdkPlaySingle sdk = plugIn(new SdkPlaySingle(game));
		sdk.init(host);
		// With no SIM operator, init answers 2 (not this channel). Operator 46003 is one of the
		// codes getChannelByImsi maps to play_telecom, and then init answers 0.
		assertEquals(2, host.initCode);
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46003");
		sdk.init(host);
		assertEquals(0, host.initCode);
		assertEquals("1", sdk.getPropStr("FEATURE_EXIT_VIEW"));
	}

	@Test
	public void playLogin() {
		SdkPlaySingle sdk = plugIn(new SdkPlaySingle(game));
		// The uid is empty until login.
		assertEquals("", sdk.getLoginUid());
		sdk.login();
		assertEquals(0, host.loginCode);
		assertEquals("PlayTelecomUid", sdk.getLoginUid());
		assertEquals("PlayTelecomSession", sdk.getLoginSession());
	}

	@Test
	public void playUnpaidOrderFails() {
		// The stubbed EgamePay fails every payment, which the plug-in reports as pay failed.
		assertUnpaid("pay failed", order(plugIn(new SdkPlaySingle(game)), "0123456789abcdef", "gold60", "5030001"));
	}

	@Test
	public void playExitViewAndMoreGames() {
		SdkPlaySingle sdk = plugIn(new SdkPlaySingle(game));
		// Unlike China Mobile, this plug-in answers true for its exit view; OK in the dialog
		// reports one exit.
		assertTrue(sdk.openExitView());
		pressInExitView(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, host.exits);
		sdk.moreGame();
		// The stub's more-games call shows a single toast.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	// China Unicom Wo

	private SdkUniPaySingle uniPay() {
		// Runs the Wo application part's start first, as the host's Application would, and only
		// then builds the plug-in.
		new ApplicationWoApp(game.getApplication()).handleOnApplicationOnCreate(game.getApplication());
		return plugIn(new SdkUniPaySingle(game));
	}

	@Test
	public void uniPayInitAndLogin() {
		SdkUniPaySingle sdk = uniPay();
		sdk.init(host);
		assertEquals(0, host.initCode);
		// The device id is empty before login and equals the fixed ANDROID_ID after it.
		assertEquals("", sdk.getDeviceId());
		sdk.login();
		assertEquals(0, host.loginCode);
		assertEquals("0", sdk.getLoginUid());
		assertEquals("sid", sdk.getLoginSession());
		assertEquals(DEVICE, sdk.getDeviceId());
	}

	@Test
	public void uniPayRefusesOrdersWithoutPayCodeOrWellFormedId() {
		SdkUniPaySingle sdk = uniPay();
		// With no channel pay code and an empty product id, the order is refused as having no pay
		// code.
		assertUnpaid("paycode is empty", order(sdk, "0123456789abcdef01234567", "", null));
		assertUnpaid("orderid is empty", order(sdk, "", "gold60", "90001"));
		// A 16-character id is refused; Wo needs 24 characters.
		assertUnpaid("orderid length must be 24", order(sdk, "0123456789abcdef", "gold60", "90001"));
	}

	@Test
	public void uniPayUnpaidOrderFails() {
		// The stubbed Utils.pay always answers flag 2, which the plug-in reports as pay fail.
		assertUnpaid("pay fail", order(uniPay(), "0123456789abcdef01234567", "gold60", "90001"));
	}

	@Test
	public void uniPayMoreGamesAndExit() {
		SdkUniPaySingle sdk = uniPay();
		sdk.moreGame();
		assertEquals(1, ShadowToast.shownToastCount());
		sdk.exit();
		// exit finishes the game activity.
		assertTrue(game.isFinishing());
	}
}
