package com.netease.eplay.ui;

import android.view.View;

class DelayedClickListener implements View.OnClickListener{
	
	final StatusView target;
	private final View.OnClickListener listener;
	
	/**
	 * listener may be null; then a click only hides the failure view.
	 */
	DelayedClickListener(StatusView target, View.OnClickListener listener){
		this.target = target;
		this.listener = listener;
	}
	
	// Only reacts while the failure state is shown, and runs the listener after a short delay.
	@Override
	public void onClick(final View v) {
		if (target.failedShown){
			target.hideFailedView();
			target.postDelayed(new Runnable(){
				@Override
				public void run() {
					if (listener != null)
						listener.onClick(v);
				}
			}, 500);
		}
	}
}
