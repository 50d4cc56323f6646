/*
 * Base for a weapon that owns a pool of bullets: draws holds them for drawing, and colls holds the
 * same bullets for collision checks. Subclasses read the order set by sendOrder each frame;
 * ORDER_STOP blocks fire and any other value allows it. The order starts as ORDER_STOP.
 */
package com.talnenia.android.game.speciamission.unit.weapon;

import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.ICollision;
import com.talnenia.android.game.speciamission.comm.Sprite;

import java.util.ArrayList;

public class Gun extends Sprite {
	/**
	 * 枪的指令
	 * 		301		自动开火
	 * 		302		停止
	 */	
	public static final short ORDER_AUTOFIRE	=301;
	public static final short ORDER_STOP		=302;
	protected Sprite mp=null;
	protected ArrayList<Sprite> draws=new ArrayList<Sprite>();
	protected ArrayList<ICollision> colls=new ArrayList<ICollision>();
	/**
	 * 枪的当前指令
	 * 	301		自动开火
	 *  302		停止
	 */
	protected short currorder=ORDER_STOP;
	/**
	 * Weapon level, raised by addWeaponLevel and capped at 5.
	 */
	protected int level=0;
	/**
	 * Item type code this gun matches, set by subclasses from Item's constants.
	 */
	protected short itemtype=0;
	
	/**
	 * 构造函数
	 */
	public Gun(Sprite _mp) {
		super(0, 0, 0);
		mp=_mp;
		type=TYPE_GUN;
	}	  
	
	public void initAllParam() {
		//由子类实现
	}
	
	protected void shoot(int _i){
		//由子类实现
	}
	
	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.comm.Sprite#nextFrame()
	 */
	@Override
	protected void nextFrame(DrawContext dc) {
		//由子类实现
	}
	/**
	 * @return the draws
	 */
	public ArrayList<Sprite> getDraws() {
		return draws;
	}
	/**
	 * @return the colls
	 */
	public ArrayList<ICollision> getColls() {
		return colls;
	}
	
	public void sendOrder(short _o){
		currorder=_o;
	}
	
	public void addWeaponLevel(){
		if(level<5){
			level++;
		}
	}

	/**
	 * @return the itemtype
	 */
	public short getItemtype() {
		return itemtype;
	}

}
