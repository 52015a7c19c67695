// Stand-in for the channel SDK host: the listener that a plug-in's init reports to.
package com.netease.ntunisdk.base;

public interface OnFinishInitListener {
	/** code 0: ready; 2: not this channel. */
	void finishInit(int code);
}
