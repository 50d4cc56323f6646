package com.talnenia.android.game.speciamission.event;

/**
 * Map event; its only code is 951.
 */
public class MapEvent extends Event{

	public MapEvent(short _en, Object _t) {
		super(_en, _t);
	}
	
	public final static short MAP_MOVE = 951;

}
