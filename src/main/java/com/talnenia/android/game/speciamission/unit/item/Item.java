/*
 * A falling, spinning pickup. Each draw moves it down and turns it, placing the bitmap's centre at
 * (x, y); once it passes the bottom of the screen it hides and queues an ITEM_DESTROY event.
 * Touching the main plane also hides it and queues ITEM_DESTROY, then queues a RewardEvent picked
 * by its type. The bitmap is decoded in the constructor from ContextParam's resources.
 */
package com.talnenia.android.game.speciamission.unit.item;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.talnenia.android.game.speciamission.comm.ContextParam;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.EventQueue;
import com.talnenia.android.game.speciamission.comm.ICollision;
import com.talnenia.android.game.speciamission.comm.IDraw;
import com.talnenia.android.game.speciamission.comm.Sprite;
import com.talnenia.android.game.speciamission.event.ItemEvent;
import com.talnenia.android.game.speciamission.event.RewardEvent;

public class Item implements IDraw,ICollision {
	/**
	 * Type codes returned by getType; money and the three weapon codes each map to a reward, and
	 * ITEM_TYPE_NOMAL maps to none.
	 */
	public static final short ITEM_TYPE_MONEY							=1100;
	public static final short ITEM_TYPE_NOMAL							=1101;
	public static final short ITEM_TYPE_BOMBWEAPON						=1104;
	public static final short ITEM_TYPE_LASERWEAPON						=1105;
	public static final short ITEM_TYPE_ELECTRICITYWEAPON				=1106;
	
	private short currtype=0;
	//整个屏幕的高度
	private int sheight	=ContextParam.getInstance().screenHeight;
	
	private boolean visible=false;
	private Bitmap img		=null;
	private int x		=0;
	private int y		=0;
	private int degrees	=0;
	
		
	//道具的高
	private int fheight	=0;
	//道具的宽
	private int fwidth	=0;
	//道具旋转的速度
	private int degspeed=10;
	//道具的下落速度
	private int speed=3;
	
	
	
	private Matrix matrix=new Matrix();
	
	/**
	 * id names a drawable; width and height are used for the centre offset, the rotation pivot and
	 * collisions, not the bitmap's own size.
	 */
	public Item(int id,int width,int height,short tp){
		

		 fheight=height;
		 fwidth=width;
		 visible=true;
		 currtype=tp;
		 loadResource(ContextParam.getInstance().resources, id);
		 
	}
	
	
	
	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.comm.IDraw#draw(com.talnenia.android.game.speciamission.comm.DrawContext)
	 */
	@Override
	public void draw(DrawContext dc){
		if(visible){
			// Moves 3 pixels down per frame. setTranslate sets the top-left corner so that (x, y)
			// is the centre, and preRotate turns the bitmap about its middle before that shift.
			// Example: a 20x20 item at (100, 50) goes to y 53, is drawn from (90, 43) and turns 10
			// more degrees.
			if(y<sheight){
				y+=speed;
				matrix.setTranslate(x-fwidth/2, y-fheight/2);
				degrees+=degspeed;
				matrix.preRotate(degrees, fwidth/2, fheight/2);
			}else{
				// The item is hidden and reported by event, not removed here; drawImage below
				// still runs once at the last position.
				visible=false;
				//通知删除道具
				EventQueue.getInstance().put(new ItemEvent(ItemEvent.ITEM_DESTROY,this));
			}
			dc.drawImage(img, matrix);
		}
	}

	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.comm.IDraw#loadResource(android.content.res.Resources, int)
	 */
	@Override
	public void loadResource(Resources res ,int id){
		img= BitmapFactory.decodeResource(res,id);
	}

	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.comm.ICollision#isCollision(com.talnenia.android.game.speciamission.comm.ICollision)
	 */
	@Override
	public void isCollision(ICollision _c) {
		// Hits when the other centre is within |other width - fwidth/2| across and |other height -
		// fheight/2| down. Example: a 60-wide plane and a 20-wide item give a limit of |60 - 10| =
		// 50. Only this item's collisionResult runs.
		if( Math.abs(_c.getX() - x) < Math.abs(_c.getFWidth()-fwidth/2) && Math.abs(_c.getY() - y) < Math.abs(_c.getFHeight()-fheight/2)){
			collisionResult (_c);
		}
		
	}

	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.comm.ICollision#collisionResult(com.talnenia.android.game.speciamission.comm.ICollision)
	 */
	@Override
	public void collisionResult (ICollision _c) {
		// Only the main plane collects; the item is hidden and destroyed before the reward event
		// is queued.
		if(_c.getType()==Sprite.TYPE_MAINPLANE){
			
			this.visible=false;
			//通知删除道具
			EventQueue.getInstance().put(new ItemEvent(ItemEvent.ITEM_DESTROY,this));
			//通知获奖
			switch(currtype){
			case ITEM_TYPE_MONEY:
				EventQueue.getInstance().put(new RewardEvent(RewardEvent.REWARD_ADD_MONEY,this));break;
			case ITEM_TYPE_BOMBWEAPON:
				EventQueue.getInstance().put(new RewardEvent(RewardEvent.REWARD_GET_BOMBWEAPON,this));break;
			case ITEM_TYPE_LASERWEAPON:
				EventQueue.getInstance().put(new RewardEvent(RewardEvent.REWARD_GET_LASERWEAPON,this));break;
			case ITEM_TYPE_ELECTRICITYWEAPON:
				EventQueue.getInstance().put(new RewardEvent(RewardEvent.REWARD_GET_ELECTRICITYWEAPON,this));break;
			}
		}

	}
	
	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.comm.ICollision#getAttack()
	 */
	@Override
	public int getAttack() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.comm.ICollision#getFHeight()
	 */
	@Override
	public int getFHeight() {
		return fheight;
	}

	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.comm.ICollision#getFWidth()
	 */
	@Override
	public int getFWidth() {
		return fwidth;
	}

	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.comm.ICollision#getHp()
	 */
	@Override
	public int getHp() {
		return 0;
	}



	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.comm.ICollision#getType()
	 */
	@Override
	public short getType() {
		return currtype;
	}



	@Override
	public boolean isVisible() {
		return visible;
	}



	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.comm.ICollision#getX()
	 */
	@Override
	public int getX() {
		return x;
	}

	public void setX(int _x) {
		this.x=_x;
	}


	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.comm.ICollision#getY()
	 */
	@Override
	public int getY() {
		return y;
	}



	public void setY(int _y) {
		this.y=_y;
	}

}
