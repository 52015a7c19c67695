/*
 * Application hook for the wo_app channel: on creation it starts the dcLoader Utils singleton, and
 * SdkUniPaySingle.checkOrder later checks that singleton's init state before paying. The channel
 * string comes from SdkUniPaySingle, so both classes report the same id. A helper finds the
 * current process name from its pid.
 */
package com.netease.ntunisdk;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.netease.ntunisdk.base.SdkApplication;
import com.unicom.dcLoader.Utils;

public class ApplicationWoApp extends SdkApplication {

	public ApplicationWoApp(Context ctx) {
		super(ctx);
		Log.i(SdkUniPaySingle.TAG, "call ApplicationWoApp(Context ctx)");
	}

	@Override
	public String getChannel() {
		Log.i(SdkUniPaySingle.TAG, "call  getChannel()");
		return SdkUniPaySingle.CHANNEL;
	}

	@Override
	public void handleOnApplicationOnCreate(Context ctx) {
	
		Log.i(SdkUniPaySingle.TAG, "begin application init .. ");
		
		// The listener only logs the init result and stores nothing, so later code learns whether
		// the library is ready through Utils.getInstances().isInit().
		Utils.getInstances().initSDK(ctx, new Utils.UnipayPayResultListener() {
			@Override
			public void PayResult(String code, int flag, int flag1, String error) {
				Log.e(SdkUniPaySingle.TAG, String.format("initSDK >> code=%s,flag=%d,flag1=%d,error=%s", code,flag,flag1,error));
			}
		});
	}
	
	// 当前应用的进程名  
    String getCurProcessName(Context context) { 
    	Log.i(SdkUniPaySingle.TAG, "getCurProcessName(Context context)");
        int pid = android.os.Process.myPid();         
        ActivityManager mActivityManager = (ActivityManager) context .getSystemService(Context.ACTIVITY_SERVICE);         
        // Scans the running processes for the one whose pid matches this process; if none matches,
        // the loop ends and the empty string is returned.
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {             
            if (appProcess.pid == pid) {                 
                return appProcess.processName;             
            }         
        }         
        return "";    
    }
}
