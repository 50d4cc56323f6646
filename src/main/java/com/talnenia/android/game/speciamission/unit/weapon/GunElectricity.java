package com.talnenia.android.game.speciamission.unit.weapon;

import com.talnenia.android.game.speciamission.comm.Sprite;
import com.talnenia.android.game.speciamission.unit.item.Item;

/**
 * itemtype ties this gun to the electricity weapon pickup type of Item.
 */
public class GunElectricity extends Gun {
	/**
	 * @param mp
	 */
	public GunElectricity(Sprite mp) {
		super(mp);
		this.itemtype=Item.ITEM_TYPE_ELECTRICITYWEAPON;
	}
	
	
	
	

}
