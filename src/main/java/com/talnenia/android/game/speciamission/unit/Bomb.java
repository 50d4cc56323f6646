/*
 * One explosion sprite that stays hidden until onBomb copies another sprite's position and shows
 * it; nextFrame hides it again and puts ci back to 0 once ci reaches 3.
 */
package com.talnenia.android.game.speciamission.unit;

import com.talnenia.android.game.speciamission.R;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.Sprite;

public class Bomb extends Sprite {
	
	public Bomb() {
		super(R.drawable.bomb, 30, 30);
		this.animationspeed = 2;
		initAllParam();
	}

	public void initAllParam() {
		this.x = 100;
		this.y = 100;
		this.visible = false;
	}

	@Override
	protected void nextFrame(DrawContext dc) {
		if (ci >= 3) {
			this.visible = false;
			this.ci = 0;
		}
	}

	public void onBomb(Sprite _s){
		this.x = _s.getX();
		this.y = _s.getY();
		this.visible = true;
	}
}
