/*
 * Stand-in for the listener of the Wooboo ad service (com.wooboo.adlib_android), which is not
 * rebuilt here: only what Dazzling uses.
 */
package com.wooboo.adlib_android;

public interface AdListener {

	public void onReceiveAd(Object view);

	public void onFailedToReceiveAd(Object view);

}
