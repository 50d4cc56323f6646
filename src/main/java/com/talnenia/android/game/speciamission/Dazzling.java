/*
 * Hosts the game in a full-screen, title-less window: it registers itself in ContextParam, sets a
 * GameMainView as content and lays an ImpressionAdView banner over it at the bottom centre. onStop
 * stops the view's game thread and onRestart starts a replacement.
 */
package com.talnenia.android.game.speciamission;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.talnenia.android.game.speciamission.comm.ContextParam;
import com.wooboo.adlib_android.AdListener;
import com.wooboo.adlib_android.ImpressionAdView;

public class Dazzling extends Activity implements AdListener {
	private static final String CLIENT_ID = "YOUR_CLIENT_ID";
	LinearLayout adlayout;
	private GameMainView gmv = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		// Must come before the GameMainView constructor, which reads this activity back from
		// ContextParam for its context, resources and screen size.
		ContextParam.getInstance().context = this;
		if(gmv==null)
			gmv = new GameMainView();
		setContentView(gmv);
		adlayout = (LinearLayout) findViewById(R.id.adlayout);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		double fScale = metrics.density;
		// For a 320 by 48 dp banner at density 1.5 on a 480x800 pixel screen, x is 480 and y is
		// 72, so the next lines give 0 and 728.
		int x = (int) (320 * fScale);
		int y = (int) (48 * fScale);

		// centre the ad horizontally at the bottom of the screen
		x = (metrics.widthPixels - x) >> 1;
		y = metrics.heightPixels - y;
		ImpressionAdView referral = new ImpressionAdView(this,gmv, "YOUR_WOOBOO_APP_ID",x,y,Color.GREEN,false);
		referral.setAdListener(this);
		referral.show(60);
	}

	@Override
	public void onReceiveAd(Object view) {

	}

	@Override
	public void onFailedToReceiveAd(Object view) {

	}

	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onStop(){
		// Ends the game loop after its current frame while the view keeps its screens and battle
		// state.
		gmv.finalize();
		super.onStop();
	}
	@Override
	public void onRestart(){
		// Back from another app: the thread that onStop ended is replaced by a new one.
		super.onRestart();
		gmv.restartThread();
	}
	public void setScreenMode(int mode) {
		setRequestedOrientation(mode);
	}
}
