/*
 * Shared gun for enemies: a pool of ten BulletNomalEnemy fired on request for any sprite. The
 * timer only sets the pool size here. nextFrame just draws, and firing happens when another object
 * calls shoot(owner).
 */
package com.talnenia.android.game.speciamission.unit.weapon;

import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.ICollision;
import com.talnenia.android.game.speciamission.comm.Sprite;

public class GunNomalEnemy extends Gun {
	private int shootindex=0;
	private GunShootTimer gst=null;
	private Sprite s=null;

	public GunNomalEnemy() {
		super(null);
		gst=new GunShootTimer(-1,-1,1,10);
		this.draws.clear();
		for(int i=0;i<gst.getBulletlimit();i++){
			BulletNomalEnemy o=new BulletNomalEnemy();
			draws.add(o);
			colls.add(o); 
		}
		
	}
	
	@Override
	public void initAllParam() {
		for(int i=0;i<gst.getBulletlimit();i++){
			((BulletNomalEnemy)draws.get(i)).initAllParam();
		}
	}
	
	public void shoot(Sprite _owner){
		// Advances the slot before use and wraps after the last one, so a fresh gun fires slots 1
		// to 9 and then 0. A busy slot drops the shot, but the index still moves on.
		if(shootindex>=gst.getBulletlimit()-1){
			shootindex=0;
		}else{
			shootindex++;
		}
		
		if(!this.draws.get(shootindex).isVisible()){
			((BulletNomalEnemy)draws.get(shootindex)).setVisible(true, _owner);
		}
	}

	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.unit.weapon.Gun#nextFrame()
	 */
	@Override
	protected void nextFrame(DrawContext dc) {
		int drawscount=draws.size();
		//绘制子弹
		for(int i=0;i<drawscount;i++){
			s=draws.get(i);
			if(s.isVisible()){
				s.draw(dc);
			}
		}

	}

}
