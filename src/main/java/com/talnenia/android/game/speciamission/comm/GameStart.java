/*
 * Shows the start menu, a background bitmap with a horizontally centred start button, and turns
 * touches on that button into a GAME_MENU_START event on the shared queue. Screen size and
 * resources are read from ContextParam in the constructor, so those must be set before it is
 * built. Hiding it through setVisible stops drawing and also hides every option in the list.
 */
package com.talnenia.android.game.speciamission.comm;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.talnenia.android.game.speciamission.R;
import com.talnenia.android.game.speciamission.event.GameMenuEvent;

import java.util.ArrayList;

public class GameStart implements IDraw {
	
	private Bitmap bg = null;
	
	private Resources res = null;
	
	private int screenW = 0;
	private int screenH = 0;
	//选项：开始游戏	
	private GameStartOption gstart = null;
	//选项集合
	private ArrayList<GameStartOption> lstart = new ArrayList<GameStartOption>();
	
	private boolean visible = true;
	//选项区域上下留白高度
	private final int f_clearHeight = 80;
	private EventQueue eq = EventQueue.getInstance();
	
	public GameStart() {
		res = ContextParam.getInstance().resources;
		this.screenW = ContextParam.getInstance().screenWidth;
		this.screenH = ContextParam.getInstance().screenHeight;
		this.loadResource(res, R.drawable.menubg);
		this.initOption();
	}
	
	private void initOption() {
		// The start image is placed as a 117 by 28 box in slot 0 of 4.
		gstart = new GameStartOption(res,R.drawable.start,this.computeRects(this.screenW,this.screenH,117,28,0,4),GameMenuEvent.GAME_MENU_START);
		lstart.add(gstart);
	}
	
	public void loadResource(Resources _res, int _id) {
		this.bg = BitmapFactory.decodeResource(res, _id);
	}

	public void draw(DrawContext dc) {
		if(visible) {
			dc.drawImage(bg, 0, 0);
			gstart.draw(dc);
		}		
	}
	
	private Rect computeRects(int swidth,int sheight,int owidth,int oheight,int oidx,int ocount){
		int x = swidth/2 - owidth/2;
		// Splits the height left after the top and bottom margins into ocount slots and puts
		// option oidx at the top of its slot; on a 480-high screen, (480-160)/4*0+80 gives y=80
		// for the first option, and x centres the box horizontally.
		int y = (sheight - f_clearHeight*2)/ocount * oidx + f_clearHeight;
		return new Rect(x,y,x+owidth,y+oheight);		
	}
	
	public void onTouch(MotionEvent event) {
		int x = (int)event.getX();
		int y = (int)event.getY();
		Point p = new Point(x,y);
		if(gstart.isClicked(p)) {
			//开始按钮被点击则放入事件队列
			eq.put(new GameMenuEvent(GameMenuEvent.GAME_MENU_START,this));
		}
	}
	
	//设置选项显示隐藏
	public void setVisible(boolean _v) {
		this.visible = _v;
		int sz = lstart.size();
		for(int i = 0;i<sz;i++) {
			lstart.get(i).setVisible(_v);
		}
	}
}
