/*
 * Adapter for the dcLoader Utils payment singleton under channel "wo_app". init reports success at
 * once, because ApplicationWoApp starts the library when the application is created. Login stores
 * fixed uid and session strings. checkOrder validates the order and calls Utils.pay, and
 * PayResultListener maps the library's flag to an order status before reporting through
 * checkOrderDone.
 */
package com.netease.ntunisdk;

import android.content.Context;
import android.text.TextUtils;

import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkBase;
import com.netease.ntunisdk.base.UniSdkUtils;
import com.unicom.dcLoader.Utils;

public class SdkUniPaySingle extends SdkBase {

	static final String CHANNEL = "wo_app";
	static final String TAG = "UniSDK " + CHANNEL + " single";
	private static final String VERSION = "2.3.0";

	public SdkUniPaySingle(Context ctx) {
		super(ctx);
	}

	@Override
	public void init(OnFinishInitListener initListener) {

		UniSdkUtils.i(TAG, "begin init ... ");

		initListener.finishInit(0);
	}

	@Override
	public void setDebugMode(boolean bEnable) {
		// do nothing
	}

	@Override
	public void login() {

		UniSdkUtils.i(TAG, "begin login ... ");

		setPropStr("UIN", "0");
		setPropStr("SESSION", "sid");
		setLoginStat(1);

		loginDone(0);
	}

	@Override
	public String getLoginSession() {
		return hasLogin() ? getPropStr("SESSION") : "not_login";
	}

	/**
	 * DEVICE_ID is read from the stored properties only when logged in; otherwise the empty string
	 * is returned.
	 */
	@Override
	public String getDeviceId() {
		return hasLogin() ? getPropStr("DEVICE_ID") : "";
	}

	@Override
	public String getLoginUid() {
		return hasLogin() ? getPropStr("UIN") : "";
	}

	@Override
	public void checkOrder(final OrderInfo order) {

		UniSdkUtils.i(TAG, "begin checkOrder ... ");

		// A null order returns without any checkOrderDone callback.
		if (null == order) {
			return;
		}

		// Payment is refused until the Utils init started in ApplicationWoApp has completed.
		if (!Utils.getInstances().isInit()) {
			handleOrderError(order, "not init");
			return;
		}

		String paycode = (String) order.getSdkPids().get(CHANNEL);
		if (TextUtils.isEmpty(paycode)) {
			paycode = order.getProductId();
		}

		if (TextUtils.isEmpty(paycode)) {
			handleOrderError(order, "paycode is empty");
			return;
		}

		String orderid = order.getOrderId();
		if (TextUtils.isEmpty(orderid)) {
			handleOrderError(order, "orderid is empty");
			return;
		}
		// Order ids must be exactly 24 characters; a 16-character id ends here with status 3 and
		// this reason.
		if (orderid.length() != 24) {
			handleOrderError(order, "orderid length must be 24");
			return;
		}
		UniSdkUtils.i(TAG, String.format("orderid=%s|paycode=%s", orderid,
				paycode));
		Utils.getInstances().pay(myCtx, paycode, new PayResultListener(order));
	}

	/**
	 * Every validation failure ends here, so each rejected order is still reported with status 3
	 * and its reason.
	 */
	private void handleOrderError(OrderInfo order, String error) {

		UniSdkUtils.e(TAG, error);

		order.setOrderStatus(3);
		order.setOrderErrReason(error);
		checkOrderDone(order);
	}

	class PayResultListener implements Utils.UnipayPayResultListener {

		/**
		 * Each order gets its own listener, so a pay result updates the order that listener was
		 * made for.
		 */
		private OrderInfo mOrder;

		PayResultListener(OrderInfo order) {
			mOrder = order;
		}

		@Override
		public void PayResult(String paycode, int flag, int flag2, String error) {
			UniSdkUtils.i(TAG, "pay result : code=" + paycode + "|error=" + error
					+ "|flag=" + flag + "|flag2=" + flag2);
			// 1 success, 2 failed, 3 cancelled
			switch (flag) {
			case 1:
				mOrder.setOrderStatus(2);
				break;
			case 2: 
				mOrder.setOrderStatus(3);
				mOrder.setOrderErrReason("pay fail");
				break;
			case 3: 
				mOrder.setOrderStatus(3);
				mOrder.setOrderErrReason("pay cancel");
				break;
			// An unknown flag leaves the status unchanged, yet the order is still reported below.
			default:
				break;
			}
			checkOrderDone(mOrder);
		}
	}

	@Override
	public void moreGame() {

		UniSdkUtils.i(TAG, "begin moreGame ... ");

		Utils.getInstances().MoreGame(myCtx);
	}

	@Override
	public void logout() {
	}

	@Override
	public void openManager() {
	}

	@Override
	public void exit() {

		UniSdkUtils.i(TAG, "begin exit ... ");

		super.exit();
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
	
	@Override
	public void sdkOnResume() {
		// Resume and pause reach the Utils singleton only when a context exists.
		if(null != myCtx)
			Utils.getInstances().onResume(myCtx);
	}
	@Override
	public void sdkOnPause() {
		if(null != myCtx)
			Utils.getInstances().onPause(myCtx);
	}
}
