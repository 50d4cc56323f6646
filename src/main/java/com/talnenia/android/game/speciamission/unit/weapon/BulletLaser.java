package com.talnenia.android.game.speciamission.unit.weapon;

import com.talnenia.android.game.speciamission.R;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.Sprite;

public class BulletLaser extends Bullet {
	/**
	 * @param _mp
	 */
	public BulletLaser(Sprite _mp) {
		super(R.drawable.bullet_bomb, 10, 16, _mp);
	}

	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.comm.Sprite#nextFrame()
	 */
	@Override
	protected void nextFrame(DrawContext dc) {
		// Hides once y is more than one bullet height above the top. This method itself never
		// moves the bullet.
		if(this.y<0-getHeight()){
			this.visible=false;
		}
	}

}
