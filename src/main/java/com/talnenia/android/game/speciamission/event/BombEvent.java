/*
 * Event subtype whose two codes mark a big or small bomb.
 */
package com.talnenia.android.game.speciamission.event;

public class BombEvent extends Event{

	public final static short BOMB_BIG = 111;
	
	public final static short BOMB_SMALL = 112;
	
	public BombEvent(short _en, Object _t) {
		super(_en, _t);
	}

}
