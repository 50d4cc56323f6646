/*
 * Lays out a centred row of weapon icons above the power bar and routes taps to them. The row
 * starts with the normal weapon, and addNewWeapon appends an icon for each weapon item, redoing
 * the layout after each change. The layout sums use the first icon's size as the size of every
 * slot. draw sets each icon's position before painting it, so positions follow the current list.
 */
package com.talnenia.android.game.speciamission.comm.toolbar;

import android.view.MotionEvent;

import com.talnenia.android.game.speciamission.R;
import com.talnenia.android.game.speciamission.comm.ContextParam;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.unit.item.Item;

import java.util.ArrayList;

/**
 * WeaponToolBar 
 */
public class WeaponToolBar{
	
	//武器
	private ArrayList<WeaponIcon> wtblist = new ArrayList<WeaponIcon>();
	
	//属性
	private int x = 0;
	private int y = 0;
	private int wpspace = 2;
	
	//screen属性
	private int swidth = ContextParam.getInstance().screenWidth;
	private int sheight = ContextParam.getInstance().screenHeight;
	
	private int width = 0;
	private int height = 0;
	
	//一个unit wtbm的大小
	private int wtbunitwidth = 0;
	private int wtbunitheight = 0;
	
	public WeaponToolBar(){
		initParams();
	}
	
	public void initParams(){
		wtblist.clear();
		wtblist.add(new WeaponIcon(R.drawable.weapon_nomal, 0));
		WeaponIcon wtb = wtblist.get(0);
		wtbunitwidth = wtb.getFwidth();
		wtbunitheight = wtb.getFheight();
		updateToolBar();
	}

	public void draw(DrawContext dc) {
		for(int i=0; i<wtblist.size(); i++){
			WeaponIcon wtb = wtblist.get(i);
			// Both branches give the same x for the first icon, since i is 0.
			if(i == 0){
				wtb.setPosition(x, y);
			}else{
				wtb.setPosition(x + (wtb.getFwidth() + wpspace) * i, y);
			}
			wtb.draw(dc);
		}
	}
	
	private void updateToolBar(){
		setWTBMSize();
		// With three 40-pixel icons on a 480-wide screen the row is 124 wide and starts at x 178.
		x = (swidth - (wtbunitwidth * wtblist.size() + wpspace * (wtblist.size() - 1))) / 2;
		// The row sits above the power bar: screen height minus the bar's 10, the icon height and
		// 6 pixels of spacing.
		y = sheight - PowerToolBar.height - wtbunitheight - wpspace * 3;
	}
	
	private void setWTBMSize(){
		int count = wtblist.size();
		width = wtbunitwidth * count + wpspace * (count - 1);
		height = wtbunitheight;
	}

	public boolean isOnTouch(int _x, int _y){
		// Tests the whole row, gaps included; onTouch then finds which icon, if any, was hit.
		if(_x >= this.x && _x <= this.x + this.width
		  &&
		   _y >= this.y && _y <= this.y + this.height){
			return true;
		}else{
			return false;
		}
	}
	
	public void onTouch(MotionEvent event){
		for(int i=0; i<wtblist.size(); i++){
			if(wtblist.get(i).isOnTouch((int)event.getX(), (int)event.getY())){
				wtblist.get(i).onTouch((int)event.getX(), (int)event.getY());
			}
		}
	}
	
	/**
	 * 添加一种新武器
	 * @param item
	 */
	public void addNewWeapon(Item item){
		// Each weapon type adds one icon costing 5, even when that type is already shown; other
		// types add nothing but still redo the layout.
		switch(item.getType()){
		case Item.ITEM_TYPE_BOMBWEAPON:
				this.wtblist.add(new WeaponIcon(R.drawable.weapon_bomb, 5));
				break;
		case Item.ITEM_TYPE_LASERWEAPON:
				this.wtblist.add(new WeaponIcon(R.drawable.weapon_laser, 5));
				break;
		case Item.ITEM_TYPE_ELECTRICITYWEAPON:
				this.wtblist.add(new WeaponIcon(R.drawable.weapon_elect, 5));
				break;
		default:
				break;
		}
		updateToolBar();
	}

}
