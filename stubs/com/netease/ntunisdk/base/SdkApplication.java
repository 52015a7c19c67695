// Stand-in for the channel SDK host's base of a plug-in's application part, started by the host's Application.
package com.netease.ntunisdk.base;

import android.content.Context;

public abstract class SdkApplication {
	public SdkApplication(Context ctx) {
	}

	public abstract String getChannel();

	public abstract void handleOnApplicationOnCreate(Context ctx);
}
