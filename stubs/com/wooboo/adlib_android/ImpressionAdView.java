/*
 * Stand-in for the impression ad of the Wooboo ad service (com.wooboo.adlib_android), which is not
 * rebuilt here. No ad service is reached, so show() always answers that no ad came.
 */
package com.wooboo.adlib_android;

import android.content.Context;
import android.view.View;

public class ImpressionAdView {

	private AdListener listener = null;

	public ImpressionAdView(Context context, View parent, String appId, int x, int y, int textColor, boolean testing) {
	}

	public void setAdListener(AdListener _l) {
		this.listener = _l;
	}

	public void show(int refreshSeconds) {
		if(listener != null) {
			listener.onFailedToReceiveAd(this);
		}
	}

}
