/*
 * Event subtype with four menu-choice codes for eventName, named start, set, help and about.
 */
package com.talnenia.android.game.speciamission.event;

public class GameMenuEvent extends Event{

	public GameMenuEvent(short _en, Object _t) {
		super(_en, _t);
	}
	
	public final static short GAME_MENU_START = 300;
	
	public final static short GAME_MENU_SET = 301;
	
	public final static short GAME_MENU_HELP = 302;
	
	public final static short GAME_MENU_ABOUT = 303;

}
