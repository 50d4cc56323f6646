/*
 * Represents one clickable menu entry: a bitmap drawn at the top-left corner of a given rectangle,
 * with a short event code that identifies the option. Hit testing uses the rectangle while drawing
 * uses x and y, so moving the option with setX or setY does not move its clickable area.
 */
package com.talnenia.android.game.speciamission.comm;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;

/**
 * @description:菜单选项类 
 */
public class GameStartOption implements IDraw {

	//左上角、右下角坐标位置,用于在界面中绘制位置
	private Rect rect = null;
	//事件号
	private short option = 0;
	//资源
	private Resources resources = null;
	
	private Bitmap img = null;
	
	private int x = 0;
	private int y = 0;
	//显示隐藏
	private boolean visible = true;

	public GameStartOption(Resources _res,int id,Rect _tr, short _o) {
		this.resources = _res;
		this.rect = _tr;
		this.option = _o;
		this.x = _tr.left;
		this.y = _tr.top;
		this.loadResource(this.resources, id);
	}
	//判断是否被点击
	public boolean isClicked(Point _p) {
		// Edges count as inside, so a point exactly on rect.right or rect.bottom is a hit.
		if(_p.x >= this.rect.left && _p.x <= this.rect.right 
				&& _p.y >= this.rect.top && _p.y <= this.rect.bottom) {
			return true;
		}
		return false;
	}
	
	public short getOption() {
		return option;
	}

	public void setOption(short _option) {
		this.option = _option;
	}

	public void draw(DrawContext dc) {
		dc.drawImage(img, this.x, this.y);
	}

	public void loadResource(Resources _res, int id) {
		this.img = BitmapFactory.decodeResource(_res, id);
	}

	public int getX() {
		return x;
	}

	public void setX(int _x) {
		this.x = _x;
	}

	public int getY() {
		return y;
	}

	public void setY(int _y) {
		this.y = _y;
	}
	
	public void setVisible(boolean _visible) {
		this.visible = _visible;
	}
	
	public boolean getVisible() {
		return this.visible; 
	}
}
