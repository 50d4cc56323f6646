/*
 * Event subtype whose codes name game-flow steps: menu, map, start, win, over, pause, hide, show
 * and end.
 */
package com.talnenia.android.game.speciamission.event;

public class GameEvent extends Event{

	public GameEvent(short _en, Object _t) {
		super(_en, _t);
	}
	
	public static final short GAME_MENU = 201;
	
	public static final short GAME_MAP = 202;
	
	/**
	 * Place.onTouch posts this code with the touched Place as target.
	 */
	public static final short GAME_START = 203;
	
	public static final short GAME_WIN = 204;
	
	public static final short GAME_OVER = 205;
	
	public static final short GAME_PAUSE = 206;
	
	public static final short GAME_HIDE = 207;
	
	public static final short GAME_SHOW = 208;
	
	public static final short GAME_END = 209;

}
