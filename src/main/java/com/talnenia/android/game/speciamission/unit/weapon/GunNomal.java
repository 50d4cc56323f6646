/*
 * Default main-plane gun with a pool of eight BulletNomal, firing two shots 100 ms apart in each
 * 1000 ms cycle. Unlike GunBomb it hides its bullets and starts auto fire in the constructor, so
 * it shoots as soon as it is built. Its level starts at 1.
 */
package com.talnenia.android.game.speciamission.unit.weapon;

import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.ICollision;
import com.talnenia.android.game.speciamission.comm.SoundManager;
import com.talnenia.android.game.speciamission.comm.Sprite;
import com.talnenia.android.game.speciamission.unit.MainPlane;
import com.talnenia.android.game.speciamission.unit.item.Item;

public class GunNomal extends Gun {
	private GunShootTimer gst=new GunShootTimer(1000,100,2,8);
	private Sprite s=null;
	private int drawscount=0;
	/**
	 * @param _mp
	 */
	public GunNomal(MainPlane _mp) {
		super(_mp);
		this.level=1;
		this.itemtype=Item.ITEM_TYPE_NOMAL;
		this.draws.clear();
		this.colls.clear();
		for(int i=0;i<gst.getBulletlimit();i++){
			BulletNomal o=new BulletNomal(mp);
			o.initAllParam();
			draws.add(o);
			colls.add(o); 
		}
		this.sendOrder(GunNomal.ORDER_AUTOFIRE);
	}
	
	@Override
	protected void shoot(int _i){
		// Fires the slot chosen by the timer only when that slot is free, playing the laser sound
		// once per launch.
		if(!this.draws.get(_i).isVisible()){
			this.draws.get(_i).setVisible(true);
			SoundManager.getInstance().playLaser();
		}
	}

	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.unit.weapon.Gun#nextFrame()
	 */
	@Override
	protected void nextFrame(DrawContext dc) {
		drawscount=draws.size();
		//绘制子弹
		for(int i=0;i<drawscount;i++){
			s=draws.get(i);
			if(s.isVisible()){
				s.draw(dc);
			}
		}
		//开炮！！
		if(currorder!=ORDER_STOP){
			if(gst.isShoot()){
				shoot(gst.getcBCounter());

			}
		}
	}

}
