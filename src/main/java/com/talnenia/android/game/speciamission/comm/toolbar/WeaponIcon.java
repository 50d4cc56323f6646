/*
 * One tappable weapon icon. It holds a decoded bitmap, a position set by its owner and the
 * bitmap's size, which both the hit test and the toolbar layout use.
 */
package com.talnenia.android.game.speciamission.comm.toolbar;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talnenia.android.game.speciamission.comm.ContextParam;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.IDraw;

/**
 * 释放的武器Icon
 */
public class WeaponIcon implements IDraw{
	
	private Bitmap img = null;
	private int x = 0;
	private int y = 0;
	private boolean visible = true;
	
	//武器级别
	private int weaponlevel = 0;
	
	private int fwidth = 0;
	private int fheight = 0;
	
	//消耗
	private int powercast = 0;
	
	public WeaponIcon(int imgid, int pc){
		this.powercast = pc;
		loadResource(ContextParam.getInstance().resources, imgid);
		// The size comes from the decoded bitmap once, at construction.
		fwidth = img.getWidth();
		fheight = img.getHeight();
	}

	@Override
	public void draw(DrawContext dc) {
		dc.drawImage(img, x, y);
	}

	@Override
	public void loadResource(Resources res, int id) {
		img = BitmapFactory.decodeResource(res, id);
	}
	
	public void setPosition(int _x, int _y){
		this.x = _x;
		this.y = _y;
	}
	
	public boolean isOnTouch(int _x, int _y){
		// Edges count as hits: a 40-wide icon at x 100 accepts x from 100 to 140.
		if(_x >= this.x && _x <= this.x + this.fwidth
		  &&
		  _y >= this.y && _y <= this.y + this.fheight){
			return true;
		}else{
			return false;
		}
	}
	
	public void onTouch(int _x, int _y){
		// Only logs the tap.
		System.out.println(toString() + "click weapon icon");
	}
	
	public int getFwidth(){
		return fwidth;
	}
	
	public int getFheight(){
		return fheight;
	}
	
}
