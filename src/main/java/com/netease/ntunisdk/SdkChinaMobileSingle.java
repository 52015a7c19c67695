/*
 * Standalone-game adapter for the GameInterface billing library. init turns off the logout,
 * manager, pause and exit-view features, builds a random session and starts the library. login
 * makes no server call and stores a fixed uid, that session and the device id, so init must run
 * before login for SESSION to be set. checkOrder validates the order and picks a pay code and a
 * billing type; performDoBilling passes them to GameInterface.doBilling, whose callback sets the
 * order status and reports it through checkOrderDone.
 */
package com.netease.ntunisdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.cmgame.billing.api.GameInterface;

import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkBase;
import com.netease.ntunisdk.base.UniSdkUtils;

import java.security.SecureRandom;
import java.util.Random;

public class SdkChinaMobileSingle extends SdkBase {

	static final String CHANNEL = "g_10086";
	static final String TAG = "UniSDK " + CHANNEL + " single";
	private static final String VERSION = "V20130";
	private static final String POSSIBLE_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
	/**
	 * Static, so every instance shares one session string; init sets it and login copies it into
	 * SESSION.
	 */
	private static String sSession;

	public SdkChinaMobileSingle(Context ctx) {
		super(ctx);
	}

	@Override
	public void init(OnFinishInitListener initListner) {

		UniSdkUtils.i(TAG, "begin init...");
		
		setPropInt("FEATURE_HAS_LOGOUT", 0);
		setPropInt("FEATURE_HAS_MANAGER", 0);
		setPropInt("FEATURE_HAS_PAUSE_VIEW", 0);
		setPropInt("FEATURE_EXIT_VIEW", 0);
		
		sSession = getRandomCharacter();
		// The cast needs myCtx to be an Activity; finishInit(0) then reports success at once,
		// without waiting on the library.
		GameInterface.initializeApp((Activity) myCtx);
		initListner.finishInit(0);
		
		
	}
	
	@Override
	public void login() {
		
		UniSdkUtils.i(TAG, "begin login... ");
		
		setPropStr("UIN", "0");
		setPropStr("SESSION", sSession);
		setPropStr("DEVICE_ID",getDeviceId());
		setLoginStat(1);
		loginDone(0);
		
	}

	@Override
	public String getLoginSession() {
		return hasLogin() ? getPropStr("SESSION") : "not_login";
	}

	@Override
	public String getLoginUid() {
		return hasLogin() ? getPropStr("UIN") : "";
	}

	@Override
	public void checkOrder(final OrderInfo order) {

		UniSdkUtils.i(TAG, "begin checkOrder... ");
		
		if (null == order) {
			UniSdkUtils.e(TAG, "order is null");
			return;
		}

		String orderId = order.getOrderId();
		if (TextUtils.isEmpty(orderId)) {
			handleOrderDone(order, 3,"order id is empty");
			return;
		}
		// Order ids must be exactly 16 characters: an id of 15 or 17 characters ends with status 3
		// and this reason, and no billing starts.
		if (orderId.length() != 16) {
			handleOrderDone(order, 3,
					"order id length is error,must be 16");
			return;
		}

		// The pay code keyed by "g_10086" takes priority; if it is missing or empty, the product
		// id is used instead.
		String paycode = (String) order.getSdkPids().get(getChannel());
		if (TextUtils.isEmpty(paycode)) {
			paycode = order.getProductId();
		}
		UniSdkUtils.i(TAG, String.format(
				"orderId = %s,paycode = %s,orderEtc = %s", orderId, paycode,
				order.getOrderEtc()));
		int propsType = 0;
		// orderEtc carries the billing type; null or non-numeric text such as "abc" throws, is
		// logged, and leaves the type at 0.
		try {
			propsType = Integer.valueOf(order.getOrderEtc());
		} catch (Exception e) {
			UniSdkUtils.e(TAG, "error orderEtc");
		}

		// The order id is passed to doBilling as its cpparam argument.
		performDoBilling(order, propsType, paycode, orderId);
	}

	/**
	 * Shared failure path: it sets the status, logs and records the reason when it is non-empty,
	 * and always reports through checkOrderDone.
	 */
	private void handleOrderDone(OrderInfo order, int retCode, String log) {
		order.setOrderStatus(retCode);
		if (!TextUtils.isEmpty(log)) {
			UniSdkUtils.e(TAG, log);
			order.setOrderErrReason(log);
		}

		checkOrderDone(order);
	}

	private void performDoBilling(final OrderInfo order, int billingType,
			String billingIndex, String cpparam) {
		int uiType = 1; //show payment hint
		GameInterface.doBilling(myCtx, uiType, billingType, billingIndex,
				cpparam, new GameInterface.IPayCallback() {

					@Override
					public void onResult(int resultCode, String resultIndex, Object extra) {

						switch (resultCode) {
						case 1:
							// Result code 1 with extra "10" is treated as an SMS send timeout and
							// fails the order; any other result with code 1 sets status 2.
							if (null != extra && extra.toString().equals("10")) {
								handleOrderDone(order, 3,
										String.format(
												"buy [%s] send sms timeout",
												resultIndex));
							} else {

								UniSdkUtils.i(TAG,
										String.format("buy [%s] success", resultIndex));

								order.setOrderStatus(2);

								checkOrderDone(order);

							}
							break;
						case 2:
							handleOrderDone(order, 3,
									String.format("buy [%s] failed", resultIndex));
							break;
						// Every result code other than 1 and 2 is reported as a cancel.
						default:
							handleOrderDone(order, 3,
									String.format("buy [%s] cancelled", resultIndex));
							break;
						}
					}
				});
	}

	@Override
	public boolean openExitView() {

		UniSdkUtils.i(TAG, "begin openExitView... ");
		
		GameInterface.exit(myCtx, new GameInterface.GameExitCallback() {

			@Override
			public void onConfirmExit() {
				exitDone();
			}

			@Override
			public void onCancelExit() {
				// here can do nothing
			}
		});
		// GameInterface.exit shows the exit dialog; exitDone runs only when the player confirms,
		// and this method returns false.
		return false;
	}

	@Override
	public void logout() {
		// not need
	}

	@Override
	public void exit() {
		UniSdkUtils.i(TAG, "begin exit... ");
		super.exit();
	}

	@Override
	public void openManager() {
		// not need
	}

	@Override
	public String getChannel() {
		return CHANNEL;
	}

	@Override
	public String getSDKVersion() {
		return VERSION;
	}

	@Override
	protected String getUniSDKVersion() {
		return VERSION;
	}

	@Override
	public void upLoadUserInfo() {
		// not need
	}

	// 16 distinct characters picked at random from POSSIBLE_CHARS
	private static String getRandomCharacter() {
		StringBuffer strBuf = new StringBuffer();
		int n = POSSIBLE_CHARS.length();
		Random rand = new SecureRandom();
		boolean[] arr_flag = new boolean[n];
		// Draws with rejection, so an index already taken is drawn again. With 62 characters and
		// at most 15 already used, each draw finds a free index with odds of at least 47/62, so
		// the loop ends quickly.
		for (int i = 0; i < 16; i++) {
			int num = 0;
			while (true) {
				num = rand.nextInt(n);
				if (!arr_flag[num]) {
					arr_flag[num] = true;
					break;
				}
			}
			strBuf.append(POSSIBLE_CHARS.charAt(num));
		}
		return strBuf.toString();
	}
}
