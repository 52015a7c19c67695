/*
 * Application hook for the g_10086 channel: it loads the native library megjb at startup and
 * reports the channel id that SdkChinaMobileSingle also uses.
 */
package com.netease.ntunisdk;

import android.content.Context;

import com.netease.ntunisdk.base.SdkApplication;
import com.netease.ntunisdk.base.UniSdkUtils;

public class ApplicationChinaMobile extends SdkApplication {

	public ApplicationChinaMobile(Context ctx) {
		super(ctx);
	}

	@Override
	public String getChannel() {
		return SdkChinaMobileSingle.CHANNEL;
	}

	@Override
	public void handleOnApplicationOnCreate(Context ctx) {
		try {
            // The multi-catch names UnsatisfiedLinkError because it is not an Exception; a failed
            // load is only logged, and startup goes on.
            System.loadLibrary("megjb");
        } catch (Exception | UnsatisfiedLinkError e) {
        	UniSdkUtils.e(SdkChinaMobileSingle.TAG, "load megjb error");
        }
	}
}
