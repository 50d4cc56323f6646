/*
 * Shows the logo layout for three seconds and then hands over to Dazzling. A background thread
 * sleeps for sleepTime and posts MSG_OK; the handler, on the main thread, clears running, starts
 * Dazzling, interrupts the thread and finishes this activity.
 */
package com.talnenia.android.game.speciamission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

public class Logo extends Activity {
	Thread t;
	boolean running = true;
	int sleepTime = 3000;

	final int MSG_OK = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.logo);

		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				while (running) {
					try {
						Thread.sleep(sleepTime);
						Message msg = new Message();
						msg.what = MSG_OK;
						handler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		};
		t = new Thread(runnable);
		t.start();
	}

	/**
	 * Created with the activity on the main thread, so handleMessage runs there and may start
	 * activities.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_OK:
				running = false;
				Intent intent = new Intent(Logo.this, Dazzling.class);
				Logo.this.startActivity(intent);
				t.interrupt();
				Logo.this.finish();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onDestroy() {
		// Left before its 3 s: the splash thread ends and starts nothing.
		running = false;
		t.interrupt();
		super.onDestroy();
	}

}
