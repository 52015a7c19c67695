/*
 * Dialog shown on first login. Its two buttons are wired to listeners that each receive this
 * dialog, and the confirmed flag is exposed through isConfirmed.
 */
package com.netease.eplay.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.netease.eplay.R;

public class FirstLoginDialog extends EplayDialog {
	private Context context;
	/**
	 * Package-private so classes in this package can reach it; init starts it at false and
	 * isConfirmed reports it.
	 */
	boolean confirmed;

	public FirstLoginDialog(Context context) {
		super(context);
		init(context);
	}

	public FirstLoginDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	@SuppressLint("InflateParams")
	private void init(Context context) {
		this.context = context;
		confirmed = false;
		setCancelable(true);
	}

	public boolean isConfirmed() {
		return confirmed;
	}
	
	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The view is built in onCreate, which runs on the first show, using the context kept by
		// init.
		LayoutInflater inflater = LayoutInflater.from(context);
		View dialogView = inflater.inflate(R.layout.dialog_first_login, null);
		setContentView(dialogView);
		
		Button leftButton = (Button)dialogView.findViewById(R.id.button1);
		Button rightButton = (Button)dialogView.findViewById(R.id.button2);
		
		// Both listeners get this dialog so they can act on it when clicked.
		leftButton.setOnClickListener(new LoginLeftButtonListener(this));	
	    rightButton.setOnClickListener(new LoginRightButtonListener(this));	
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

}
