/*
 * Event subtype for enemy firing, with one normal-shot code for eventName.
 */
package com.talnenia.android.game.speciamission.event;

public class EnemyShootEvent extends Event{

	public EnemyShootEvent(short _en, Object _t) {
		super(_en, _t);
	}
	
	public final static short SHOOT_NOMAL_BULLET = 601;

}
