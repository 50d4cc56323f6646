/*
 * Event subtype whose three codes announce a new bomb, laser or electricity weapon for the weapon
 * toolbar.
 */
package com.talnenia.android.game.speciamission.event;

public class WeaponToolBarEvent extends Event{

	public final static short WTB_NEW_BOMBWEAPON = 1201;
	
	public final static short WTB_NEW_LASERWEAPON = 1202;
	
	public final static short WTB_NEW_ELECTRICITYWEAPON = 1203;
	
	public WeaponToolBarEvent(short _en, Object _t) {
		super(_en, _t);
	}

}
