/*
 * Holds the items dropped by destroyed sprites, drawing the visible ones each frame and exposing
 * the same items as collision targets. randomItem rolls a number and may create an item at the
 * sprite's position. makeItem adds each new item to both lists and removeItem takes it out of
 * both, so the two lists stay in step.
 */
package com.talnenia.android.game.speciamission.unit.item;

import com.talnenia.android.game.speciamission.R;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.ICollision;
import com.talnenia.android.game.speciamission.comm.Sprite;

import java.util.ArrayList;
import java.util.Random;

public class ItemGroup extends Sprite {
	
	private static final int RANDOM_LIMIT=1000;
	private Random random=new Random();
	private ArrayList<Item> draws=new ArrayList<Item>();
	private ArrayList<ICollision> colls=new ArrayList<ICollision>();
	
	Item s=null;
	

	public ItemGroup() {
		super(0, 0, 0);
		
		initParams();
	}

	public void initParams() {
		draws.clear();
		colls.clear();
	}

	/**
	 * 显示道具
	 */
	@Override
	protected void nextFrame(DrawContext dc) {
		
		// The loop indexes by position. Items queue a destroy event from draw instead of removing
		// themselves, so the list does not change during this loop.
		for(int i=0;i<draws.size();i++){
			s=draws.get(i);
			if(s.isVisible()){
				s.draw(dc);
			}
		}

	}


	/**
	 * Removes by equals from both lists; an object that is not present leaves them unchanged.
	 */
	public void removeItem(Object _i){
		draws.remove(_i);
		colls.remove(_i);
	}
	
	/**
	 * 在精灵的位置随机掉落道具
	 * @param s
	 */
	public void randomItem(Sprite s){
		int x=s.getX();
		int y=s.getY();
		// Roll 0 to 999: 0-899 gives a bomb weapon (90%), 900-919 a laser, 920-939 an electric
		// shock weapon, 940-959 money (2% each), and 960-999 nothing (4%).
		int result=random.nextInt(RANDOM_LIMIT);
		if(result>=0 && result<800){
			createBombWeapon(x,y);
		}else if(result>=800 && result<900){
			createBombWeapon(x,y);
		}else if(result>=900 && result<920){
			createLaserWeapon(x,y);
		}else if(result>=920 && result<940){
			createElectricityWeapon(x,y);
		}else if(result>=940 && result<960){
			createMoney(x,y);
		}
	}
	
	
	/**
	 * 创建钱币
	 */
	private void createMoney(int _x,int _y){
		makeItem(_x,_y,R.drawable.money,40,40,Item.ITEM_TYPE_MONEY);
	}
	
	/**
	 * 创建炸弹武器
	 */
	private void createBombWeapon(int _x,int _y){
		makeItem(_x,_y,R.drawable.weapon_bomb,20,20,Item.ITEM_TYPE_BOMBWEAPON);
	}
	/**
	 * 创建镭射武器
	 */
	private void createLaserWeapon(int _x,int _y){
		makeItem(_x,_y,R.drawable.weapon_laser,20,20,Item.ITEM_TYPE_LASERWEAPON);
	}
	/**
	 * 创建电击武器
	 */
	private void createElectricityWeapon(int _x,int _y){
		makeItem(_x,_y,R.drawable.weapon_elect,20,20,Item.ITEM_TYPE_ELECTRICITYWEAPON);
	}
	
	
	
	
	
	/**
	 * @return the colls
	 */
	public ArrayList<ICollision> getColls() {
		return colls;
	}





	private void makeItem(int _x,int _y,int _imgid,int _imgw,int _imgh,short _itype){
		Item o=new Item(_imgid,_imgw,_imgh,_itype);
		o.setX(_x);
		o.setY(_y);
		draws.add(o);
		colls.add(o);
	}



}
