/*
 * Base event that pairs a short code with an untyped target object.
 */
package com.talnenia.android.game.speciamission.event;

public class Event {

	public Object target = null;
	
	public short eventName = 0;
	
	public Event(short _en, Object _t) {
		this.eventName = _en;
		this.target = _t;
	}

}
