// Stand-in for China Telecom's game service: its exit view is a plain dialog and it has no more games to show.
package cn.play.dserv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class CheckTool {
	public static void init(Context ctx) {
	}

	public static void more(Context ctx) {
		Toast.makeText(ctx, "No more games", Toast.LENGTH_SHORT).show();
	}

	public static void exit(Context ctx, final ExitCallBack callback) {
		new AlertDialog.Builder(ctx).setMessage("Exit the game?")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.exit();
					}
				}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.cancel();
					}
				}).show();
	}
}
