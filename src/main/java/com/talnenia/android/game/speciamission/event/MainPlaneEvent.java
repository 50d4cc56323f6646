/*
 * Event subtype for the player's plane, with movement codes plus hit-point change, death and
 * game-over codes.
 */
package com.talnenia.android.game.speciamission.event;

public class MainPlaneEvent extends Event{

	/**
	 * Battle posts left, right and none from touches, with the MotionEvent as target.
	 */
	public final static short MOVE_LEFT_EVENT = 801;	
	public final static short MOVE_RIGHT_EVENT = 802;
	public final static short MOVE_NONE = 803;
	
	public final static short MOVE_SPRINT = 804;
	public final static short HP_CHANGE_EVENT = 805;
	public final static short DEAD = 806;
	public final static short GAME_OVER = 807;
	
	public MainPlaneEvent(short _en, Object _t) {
		super(_en, _t);
	}
	
}
