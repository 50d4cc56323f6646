/*
 * Base class for drawable game objects: it cuts a sprite sheet into equal frames, keeps a centre
 * position, and each draw blits the current frame and then advances the animation. Subclasses add
 * per-frame behaviour through nextFrame, which draw calls before rendering, and type codes tell
 * kinds of objects apart. Frame rectangles are built once in the constructor, so the frame width
 * and height must divide the bitmap evenly.
 */
package com.talnenia.android.game.speciamission.comm;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * @description:系统元素实体类(子弹、敌机、敌方子弹...)
 */
public class Sprite implements IDraw, View.OnTouchListener {
	
	//精灵类型
	public static final short TYPE_OTHER = 700;
	public static final short TYPE_BULLET = 701;
	public static final short TYPE_ENEMY = 702;
	public static final short TYPE_MAINPLANE = 703;
	public static final short TYPE_ENEMY_BULLET = 704;
	public static final short TYPE_ITEM = 705;
	public static final short TYPE_GUN = 706;
	
	//精灵类型
	protected short type = TYPE_OTHER;
	
	//在场景中的位置(中心点)
	protected int x = 0;
	protected int y = 0;
		
	//在图片中显示时位置
	protected int imgx = 0;
	protected int imgy = 0;
	
	//图片绘制坐标数组(org,dst)
	private Rect[] arect = null;
	
	/**
	 * Destination rectangle that is refilled on each draw rather than allocated anew.
	 */
	private Rect dct = new Rect();
	
	//图片源
	protected Bitmap srcimg = null;
	//当前绘制的是第几个
	protected int ci = 0;
	//在源中一个对象的宽度
	protected int fwidth = 0;
	//在源中占的高度
	protected int fheight = 0;
	
	//显示、隐藏
	protected boolean visible = true;
	
	//移动速度，单位：像素/帧
	protected int speed = 1;
	//资源
	protected Resources resources = null;
	
	//①显示顺序(true)或指定帧(false)
	private boolean orderframe = true;
	//②动画显示速度,用于控制渲染方法中图片切换的速度
	protected int animationspeed = 5;
	
	//动画次数计数器
	private int asCounter = 0;
	
	public Sprite(int id,int width,int height) {	
		this.resources = ContextParam.getInstance().resources;
		// With a non-positive width or height nothing is loaded and arect stays null; draw then
		// skips rendering because srcimg is null.
		if(width > 0 && height > 0) {
			this.loadResource(this.resources, id);
			this.setSpriteImg(this.srcimg,width,height);
		}
	}
	
	public void loadResource(Resources res,int id) {
		this.srcimg = BitmapFactory.decodeResource(res, id);
	}
	
	//将Bitmap二维化
	private void setSpriteImg(Bitmap _simg,int _width,int _height) {
		int bw = _simg.getWidth();
		int bh = _simg.getHeight();
		fwidth = _width;
		fheight = _height;
		// Frames are numbered column by column: a 96 by 64 sheet with 32 by 32 frames has 3
		// columns of 2, and index 3 is the rectangle (32,32)-(64,64).
		if((bw%_width)==0 && (bh%_height)==0) {
			int row_size = bw/_width;
			int col_size = bh/_height;
			//二维化图片
			arect = new Rect[row_size * col_size];
			for(int ir = 0;ir<row_size;ir++) {
				for(int ic = 0;ic<col_size;ic++) {
					this.arect[ir*col_size+ic] = new Rect(_width*ir,_height*ic,(ir+1)*_width,(ic+1)*_height);
				}
			}
		}
		else {
			throw new IllegalArgumentException("error Bitmap width or height");
		}
	}
	
	public void setInitPosition(){
		this.x = 0;
		this.y = 0;
	}
	
	public void draw(DrawContext dc) {
		// nextFrame runs even when the sprite is hidden, so subclass updates continue while it is
		// invisible.
		nextFrame(dc);
		if(visible && this.srcimg != null) {
			this.dct.left = this.getImgX();
			this.dct.top = this.getImgY();
			this.dct.right = this.getImgX() + this.fwidth;
			this.dct.bottom = this.getImgY() + this.fheight;
			dc.drawImage(this.srcimg, this.arect[ci], this.dct);
			nextBmpIndex();
		}
	}
	
	private void nextBmpIndex() {
		// When orderframe is false, ci stays on the frame chosen by setOrderframe.
		if(this.orderframe) {
			this.asCounter++;
			//在达到动画速度1/animationspeed时变换图片
			if(asCounter >= this.animationspeed) {
				if(ci<arect.length-1) {
					ci++;
				}
				else {
					ci = 0;
				}
				asCounter = 0;
			}
		}
	}
	
	protected void nextFrame(DrawContext dc) {
		
	}
	
	/**
	 * @description:设置精灵所在的位置
	 * @param _x
	 * @param _y
	 */
	public void setPosition(int _x ,int _y){
		this.x = _x;
		this.y = _y;
	}
	
	public int getX() {
		return this.x; 
	}
	
	public int getY() {
		return this.y;
	}
	
	public int getWidth() {
		return this.fwidth; 
	}
	
	public int getHeight() {
		return this.fheight; 
	}
	
	public int getImgX() {
		// Converts the centre to the top-left corner; for x 100 and fwidth 32 this returns 84.
		return this.x-(this.fwidth/2);
	}
	
	public int getImgY() {
		return this.y-(this.fheight/2);
	} 
	
	public boolean onTouch(View v, MotionEvent event) {
		System.out.println("Sprite touch!");
		return true;
	}
	
	//设置图片按顺序播放还是显示指定的
	public void setOrderframe(boolean _o,int _ci) {
		// Turning ordered playback on restarts at frame 0; turning it off pins the given index,
		// which must be below the frame count.
		if(_o) {
			this.ci = 0;
		}
		else {
			this.ci = _ci;
		}
		this.orderframe = _o;	
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}


	public short getType() {
		return type;
	}


	public void setType(short type) {
		this.type = type;
	}
}
