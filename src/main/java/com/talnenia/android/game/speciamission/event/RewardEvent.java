/*
 * Event subtype whose codes cover score, experience and money gains or losses, the additions named
 * FE, AU and PB, and three weapon pickups.
 */
package com.talnenia.android.game.speciamission.event;

public class RewardEvent extends Event{

	public RewardEvent(short _en, Object _t) {
		super(_en, _t);
	}
	
	public static final short REWARD_ADD_SCORE = 401;
	
	public static final short REWARD_SUB_SCORE = 402;
	
	public static final short REWARD_ADD_EXP = 403;
	
	public static final short REWARD_SUB_EXP = 404;
	
	/**
	 * ADD_MONEY has a higher value than SUB_MONEY, unlike the other add/sub pairs, so compare
	 * against the constants and not their order.
	 */
	public static final short REWARD_ADD_MONEY = 406;
	
	public static final short REWARD_SUB_MONEY = 405;
	
	public static final short REWARD_ADD_FE = 407;
	
	public static final short REWARD_ADD_AU = 408;
	
	public static final short REWARD_ADD_PB = 409;
	
	public static final short REWARD_GET_BOMBWEAPON = 410;
	
	public static final short REWARD_GET_LASERWEAPON = 411;
	
	public static final short REWARD_GET_ELECTRICITYWEAPON = 412;
	
}
