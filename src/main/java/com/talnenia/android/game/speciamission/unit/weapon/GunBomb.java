/*
 * Bomb weapon that fires from a pool of six BulletBomb instances, twice per 1000 ms cycle at the
 * timer's default 300 ms interval. The constructor fills the pool but leaves the order at
 * ORDER_STOP, so initAllParam must run to hide the bullets and start auto fire.
 */
package com.talnenia.android.game.speciamission.unit.weapon;

import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.ICollision;
import com.talnenia.android.game.speciamission.comm.SoundManager;
import com.talnenia.android.game.speciamission.comm.Sprite;
import com.talnenia.android.game.speciamission.unit.item.Item;

public class GunBomb extends Gun {
	private GunShootTimer gst=new GunShootTimer(1000,-1,2,6);
	private Sprite s=null;
	private int drawscount=0;
	/**
	 * @param mp
	 */
	public GunBomb(Sprite mp) {
		super(mp);
		this.itemtype=Item.ITEM_TYPE_BOMBWEAPON;
		this.draws.clear();
		for(int i=0;i<gst.getBulletlimit();i++){
			BulletBomb o=new BulletBomb(mp);
			draws.add(o);
			this.colls.add(o);
		}
	}
	
	@Override
	public void initAllParam() {
		for(int i=0;i<gst.getBulletlimit();i++){
			((BulletBomb)draws.get(i)).initAllParam();
		}
		this.sendOrder(GunBomb.ORDER_AUTOFIRE);
	}
	
	@Override
	protected void shoot(int _i){
		// A slot still in flight is skipped, so at most six bombs are out at once.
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
				// isShoot has already advanced the index, so shots use slots 1 to 5 and then 0.
				shoot(gst.getcBCounter());
			}
		}
	}

}
