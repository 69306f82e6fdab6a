/*
 * Runs a subclass's doInBackground inside a BackgroundTask; each send overload fills in a null
 * listener or getMode's default of 1 and ends in the three-argument form.
 */
package com.api.command;

import unnamed.BackgroundTask;
import unnamed.CommTaskListener;

public abstract class BaseCommRequest<RET> {

	public abstract RET doInBackground();

	public int getMode() {
		return 1;
	}

	public void send() {
		send(null);
	}

	public void send(CommTaskListener<RET> listener) {
		send(listener, getMode());
	}

	public void send(CommTaskListener<RET> listener, int mode) {
		BackgroundTask<RET> task = new BackgroundTask<RET>() {
			@Override
			public RET doBackground() {
				return BaseCommRequest.this.doInBackground();
			}
		};
		task.setMode(mode);
		task.request(listener);
	}

}
