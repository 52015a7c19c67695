/*
 * Adapter for the EgamePay and CheckTool libraries under the "play_telecom" channel. init sets up
 * the libraries only when getChannelByImsi() returns that channel; otherwise it reports code 2 and
 * skips them. Login stores fixed uid and session strings. checkOrder sends the pay code to
 * EgamePay.pay, and the callback sets the order status and calls checkOrderDone. Pause, resume,
 * more-games and exit are passed on to EgameAgent and CheckTool.
 */
package com.netease.ntunisdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkBase;

import java.util.HashMap;
import java.util.Map;

public class SdkPlaySingle extends SdkBase {

	private static final String TAG = "UniSDK play_telecom single";

	public SdkPlaySingle(Context ctx) {
		super(ctx);
	}

	@Override
	public void init(final OnFinishInitListener initListener) {
		String chs = getChannelByImsi();
		// On a mismatch neither library is initialised, and finishInit(2) is reported instead of
		// 0.
		if (!chs.equals(getChannel())) {
			Log.i(TAG, "miss play_telecom single init");
			initListener.finishInit(2);
		} else {
			setPropInt("FEATURE_EXIT_VIEW", 1);
			setPropInt("FEATURE_HAS_MOREGAME_BTN", 1);
			Log.i(TAG, "try play_telecom single init");
			EgamePay.init((Activity) myCtx);
			CheckTool.init(myCtx);
			initListener.finishInit(0);
		}
	}

	@Override
	public void login() {

		setPropStr("UIN", "PlayTelecomUid");
		setPropStr("SESSION", "PlayTelecomSession");
		// No server call is made: the uid and session are fixed strings, so every device reports
		// the same pair.
		setPropInt("LOGIN_STAT", 1);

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
		// The pay code keyed by "play_telecom" takes priority; if it is empty, the product id is
		// used, and that value is sent as toolsAlias.
		String payCode = (String) order.getSdkPids().get(getChannel());
		if (TextUtils.isEmpty(payCode)) {
			payCode = order.getProductId();
		}
		Log.i(TAG, String.format(
				"try play_telecom single order, payCode=%s, orderId=%s, productName=%s",
				payCode, order.getOrderId(), order.getProductName()));
		HashMap<String, String> payParams = new HashMap<String, String>();
		// 设置支付道具别名
		payParams.put("toolsAlias", payCode);
		// 调用第三方支付接口
		EgamePay.pay((Activity) myCtx, payParams, new EgamePayListener() {
			// 支付成功后回调该方法
			@Override
			public void paySuccess(Map<String, String> params) {
				Log.i(TAG, String.format(
						"play_telecom single order succ, payCode=%s",
						params.get("toolsAlias")));
				// Success sets status 2; both other callbacks below set status 3 with a fixed
				// reason.
				order.setOrderStatus(2);
				checkOrderDone(order);
			}

			// 支付失败后回调该方法
			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				Log.i(TAG, String
						.format("play_telecom single order failed, payCode=%s, errorInt=%d",
								params.get("toolsAlias"), errorInt));
				order.setOrderStatus(3);
				order.setOrderErrReason("pay failed");
				checkOrderDone(order);
			}

			// 支付取消后回调该方法
			@Override
			public void payCancel(Map<String, String> params) {
				Log.i(TAG, String.format(
						"play_telecom single order cancel, payCode=%s",
						params.get("toolsAlias")));
				order.setOrderStatus(3);
				order.setOrderErrReason("user cancel");
				checkOrderDone(order);
			}
		});
	}

	@Override
	public void logout() {
		// not need
	}

	@Override
	public void openManager() {
		// not need
	}

	@Override
	public String getChannel() {
		return getChannelSts();
	}

	/**
	 * Static so the channel name can be read without an instance; getChannel delegates here.
	 */
	public static String getChannelSts() {
		return "play_telecom";
	}

	@Override
	public void upLoadUserInfo() {
		// not need
	}

	@Override
	public void sdkOnPause() {
		// Lifecycle events reach EgameAgent only when a context exists.
		if (null != myCtx)
			EgameAgent.onPause(myCtx);
	}

	@Override
	public void sdkOnResume() {
		if (null != myCtx)
			EgameAgent.onResume(myCtx);
	}

	@Override
	public void moreGame() {
		if (null != myCtx)
			CheckTool.more(myCtx);
	}

	@Override
	public boolean openExitView() {
		// CheckTool shows the exit prompt; exitDone runs only on confirm, and this method returns
		// true, unlike SdkChinaMobileSingle.
		CheckTool.exit(myCtx, new ExitCallBack() {
			@Override
			public void exit() {
				exitDone();
			}

			@Override
			public void cancel() {
				// here can do nothing
			}
		});
		return true;
	}

	@Override
	public String getSDKVersion() {
		return "4.1.1";
	}

	@Override
	public String getUniSDKVersion() {
		return "4.1.1";
	}
}
