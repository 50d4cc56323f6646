/*
 * Event subtype with a single item-destroy code for eventName.
 */
package com.talnenia.android.game.speciamission.event;

public class ItemEvent extends Event{

	public ItemEvent(short _en, Object _t) {
		super(_en, _t);
	}
	
	public final static short ITEM_DESTROY = 700;

}
