package com.talnenia.android.game.speciamission.unit.weapon;

import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.SoundManager;
import com.talnenia.android.game.speciamission.comm.Sprite;
import com.talnenia.android.game.speciamission.unit.item.Item;

/**
 * itemtype ties this gun to the laser weapon pickup type of Item.
 */
public class GunLaser extends Gun {
	/**
	 * The same timing as GunBomb: 1000 ms cycle, default 300 ms interval, 2 shots per cycle and 6
	 * bullets.
	 */
	private GunShootTimer gst=new GunShootTimer(1000,-1,2,6);
	private Sprite s=null;
	private int drawscount=0;
	/**
	 * @param mp
	 */
	public GunLaser(Sprite mp) {
		super(mp);
		this.itemtype=Item.ITEM_TYPE_LASERWEAPON;
		this.draws.clear();
		for(int i=0;i<gst.getBulletlimit();i++){
			BulletLaser o=new BulletLaser(mp);
			draws.add(o);
			this.colls.add(o);
		}
	}
	
	@Override
	public void initAllParam() {
		for(int i=0;i<gst.getBulletlimit();i++){
			((BulletLaser)draws.get(i)).initAllParam();
		}
		// Autofire starts here, not in the constructor.
		this.sendOrder(GunLaser.ORDER_AUTOFIRE);
	}
	
	@Override
	protected void shoot(int _i){
		// A shot aimed at a bullet still in flight is dropped.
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
