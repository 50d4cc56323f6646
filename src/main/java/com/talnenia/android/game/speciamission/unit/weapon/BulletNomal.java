/*
 * Standard player bullet: a 10x16 sprite with animation speed 4. It moves up 6 pixels per frame
 * until y drops below minus its height, then hides so its gun can reuse it.
 */
package com.talnenia.android.game.speciamission.unit.weapon;

import com.talnenia.android.game.speciamission.R;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.Sprite;

/**********
 * 
 * 
 * 
 * 普通的子弹类
 *
 */
public class BulletNomal extends Bullet {

	/**
	 * @param _mp
	 */
	public BulletNomal(Sprite _mp) {
		super(R.drawable.bullet, 10, 16, _mp);
		speed=6;
		animationspeed=4;
	}

	/**
	 * 刷帧
	 * @see com.talnenia.android.game.speciamission.comm.Sprite#nextFrame()
	 */
	@Override
	protected void nextFrame(DrawContext dc) {
		if(this.y<0-getHeight()){
			this.visible=false;
		}else{
			//移动子弹
			y-=speed;
		}

	}

	

}
