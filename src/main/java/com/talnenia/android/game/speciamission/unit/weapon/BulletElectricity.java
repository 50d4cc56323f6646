/*
 * Electric shock bullet: a 10x16 sprite that moves straight up 6 pixels per frame and hides once y
 * is below minus its height.
 */
package com.talnenia.android.game.speciamission.unit.weapon;

import com.talnenia.android.game.speciamission.R;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.Sprite;

public class BulletElectricity extends Bullet {
	/**
	 * @param _mp
	 */
	public BulletElectricity(Sprite _mp) {
		super(R.drawable.bullet, 10, 16, _mp);
		speed=6;
	}

	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.comm.Sprite#nextFrame()
	 */
	@Override
	protected void nextFrame(DrawContext dc) {
		if(this.y<0-getHeight()){
			this.visible=false;
		}else{
			y-=speed;
		}
	}

}
