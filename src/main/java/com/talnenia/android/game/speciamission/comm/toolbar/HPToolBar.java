/*
 * Draws the player's life indicator. While life is low it shows a row of plane icons, and once
 * life reaches a limit it shows one icon with a count. loadResource decodes the plane bitmap,
 * shrinks it to 0.7 and cuts it into 35x35 frames. setHp turns a life value into an icon count and
 * destination rectangles, and draw paints frame 1 into each of them. The constructor loads the
 * bitmap before setting life because setHp sizes the rectangles from the frame size that clipImg
 * stores.
 */
package com.talnenia.android.game.speciamission.comm.toolbar;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.talnenia.android.game.speciamission.R;
import com.talnenia.android.game.speciamission.comm.ContextParam;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.IDraw;
import com.talnenia.android.game.speciamission.unit.MainPlane;

import java.util.ArrayList;

/**
 * HPToolBar
 * 生命条
 */
public class HPToolBar implements IDraw{
	
	//显示模式 nomal 生命较少时显示所有生命图标
	//显示模式 big 生命较多时，显示数字模式
	private final static short SHOW_HP_IMG = 10;
	private final static short SHOW_HP_NUMBER = 11;
	
	/**
	 * Chosen by setHp on every life change; draw switches on it.
	 */
	private short currshowstate = SHOW_HP_IMG;
	
	private Bitmap img = null;
	private Bitmap scaleimg = null;
	private Rect[] arect = null;	
	
	private ArrayList<Rect> lrect = new ArrayList<Rect>();	
	
	private int fwidth = 0;
	private int fheight = 0;
	
	private int hp = 400;
	private int unithp = 200;		//一个hp的血
	
	/**
	 * Life at or above this value switches to number mode.
	 */
	private int showmodelimit = 1000;
	
	private int drawhpcount = 0;
	
	//装饰用
	private int border = 10;	//距离边框的距离
	
	public HPToolBar(){
		loadResource(ContextParam.getInstance().resources, R.drawable.plane);
		initAllParam();
	}
	
	/**
	 * 初始所有的参数配置
	 */
	public void initAllParam(){
		setHp(MainPlane.initHP);
	}

	@Override
	public void loadResource(Resources res, int id) {
		img = BitmapFactory.decodeResource(res, id);
		scaleimg = scaleimg(img);
		// Frames are indexed column by column: frame (ir, ic) goes to ir*col_size+ic, so with a
		// bitmap two frames high, index 1 is the frame below the top-left one.
		clipImg(scaleimg, 35, 35);		
	}
	
	/**
	 * 图片缩小到0.7倍
	 * @return
	 */
	private Bitmap scaleimg(Bitmap _img){
		Matrix matrix = new Matrix();
		matrix.postScale(0.7f, 0.7f);
		return Bitmap.createBitmap(_img, 0, 0, _img.getWidth(), _img.getHeight(), matrix, true);
	}
	
	/**
	 * 分割图片
	 */
	private void clipImg(Bitmap _simg, int _w, int _h){
		int bw = _simg.getWidth();
		int bh = _simg.getHeight();
		
		//定义全局属性
		this.fwidth = _w;
		this.fheight = _h;
		
		//验证 
		if(bw % _w != 0 || bh % _h != 0){
			throw new IllegalArgumentException("HPToolBar error Bitmap width or height");
		}
		
		int row_size = bw / _w;		//横向格数
		int col_size = bh / _h;		//纵向格数
		
		arect = new Rect[row_size * col_size];
		
		for(int ir=0; ir< row_size; ir++){
			for(int ic=0; ic< col_size; ic++){
				arect[ir*col_size + ic] = new Rect(ir * _w, ic * _h, (ir + 1) * _w, (ic + 1) * _h);
			}
		}
	}

	@Override
	public void draw(DrawContext dc) {
		if(currshowstate == SHOW_HP_IMG){
			for(int i=0; i< lrect.size(); i++){
				// Every life icon uses frame 1 of the cut bitmap.
				dc.drawImage(scaleimg, arect[1], lrect.get(i));
			}
		}else if(currshowstate == SHOW_HP_NUMBER){
			// Number mode always has exactly one rect, which setHp adds.
			dc.drawImage(scaleimg, arect[1], lrect.get(0));
			dc.drawText("\ufffd\ufffd" + String.valueOf(drawhpcount), lrect.get(0).right, lrect.get(0).bottom - border, Color.WHITE, 13);
		}
	}
	
	/**
	 * 重新设置hp
	 * @param _hp 为整形数
	 */
	public void setHp(int _hp){
		this.hp = _hp;
		
		// Each icon starts fwidth - border pixels after the previous one, so neighbours overlap by
		// border pixels; with 35 and 10 the icons sit at x 0, 25, 50.
		int sumwidth = this.fwidth - border;
		
		lrect.clear();
		//如果生命较少就显示图像
		drawhpcount = this.hp / unithp;
		if(this.hp < this.showmodelimit){
			for(int i=0; i< drawhpcount; i++){
				Rect r = new Rect();
				r.top = border;
				r.left = sumwidth * i;
				r.bottom = r.top + this.fheight;
				r.right = r.left + this.fwidth;
				lrect.add(r);
			}
			this.currshowstate = SHOW_HP_IMG;
		}else{
			//否则就显示文字
			Rect r = new Rect();
			r.top = border;
			r.left = 0;
			r.bottom = r.top + this.fheight;
			r.right = r.left + this.fwidth;
			lrect.add(r);
			
			this.currshowstate = SHOW_HP_NUMBER;
		}
	}
	
	public int getHp(){
		return this.hp;
	}

}
