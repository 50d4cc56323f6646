/*
 * Bomb bullet that creeps up for 25 frames, then accelerates upward until it is off the top.
 */
package com.talnenia.android.game.speciamission.unit.weapon;

import com.talnenia.android.game.speciamission.R;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.Sprite;

public class BulletBomb extends Bullet {
	private float acceleration	=0.4f;
	private float count	=0.0f;
	/**
	 * @param _mp
	 */
	public BulletBomb(Sprite _mp) {
		super(R.drawable.bullet_bomb, 10, 22, _mp);
		this.speed=5;
		this.animationspeed=2;
	}

	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.comm.Sprite#nextFrame()
	 */
	@Override
	protected void nextFrame(DrawContext dc) {
		if(this.y<0-getHeight()){
			this.visible=false;
		}else{
			//以抛物线的方式向前飞
			if(count<=24){
				if(count%2==0){
					this.y--;
				}
			}else{
				if(this.speed<=this.fheight-5){
					this.speed=(int) (count*acceleration);
				}
				this.y-=this.speed;
			}
			count++;
		}

	}

	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.unit.weapon.Bullet#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean _v) {
		// Launches one bullet height above the owner and resets count to replay the slow start.
		this.visible=_v;
		this.x=mp.getX();
		this.y=mp.getY()-fheight;
		count=0;
	}

}
