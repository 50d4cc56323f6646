/*
 * Enemy bullet that falls 4 pixels per frame from whichever sprite fires it and hides after
 * passing one height below the bottom edge. Unlike Bullet it keeps no owner: setVisible(boolean,
 * Sprite) places it at the firing sprite each time. On overlap both sides' collisionResult run,
 * and hitting the main plane hides it. Its attack value of 200 is what the other side reads
 * through getAttack.
 */
package com.talnenia.android.game.speciamission.unit.weapon;

import com.talnenia.android.game.speciamission.R;
import com.talnenia.android.game.speciamission.comm.ContextParam;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.ICollision;
import com.talnenia.android.game.speciamission.comm.Sprite;

/*********
 * 
 * 
 * 
 * 敌军携带的简单子弹
 */
public class BulletNomalEnemy extends Sprite implements ICollision {
	
		private int attack=200;
	
	
		private int screenHeight=0;

		public BulletNomalEnemy() {
			super(R.drawable.bullet, 10, 16);
			speed=4;
			animationspeed=4;
			type=TYPE_ENEMY_BULLET;
			// Screen height is read once here, so the bottom limit stays fixed for this bullet's
			// life.
			screenHeight=ContextParam.getInstance().screenHeight;
			// The bullet starts hidden until setVisible(true, owner) fires it.
			initAllParam();
		}
		
		public void initAllParam() {
			this.visible=false;
		}

		/**
		 * 刷帧
		 * @see com.talnenia.android.game.speciamission.comm.Sprite#nextFrame()
		 */
		@Override
		protected void nextFrame(DrawContext dc) {
			if(y>screenHeight+getHeight()){
				visible=false;
			}else{
				//移动子弹
				y+=speed;
			}

		}

		/*
		 * (non-Javadoc)
		 * @see com.talnenia.android.game.speciamission.comm.ICollision#isCollision(com.talnenia.android.game.speciamission.comm.ICollision)
		 */
		@Override
		public void isCollision(ICollision _c) {
			// Same centre test as Bullet: overlap when |dx| < (10 + other width)/2, and likewise
			// for height.
			if( Math.abs(x - _c.getX()) < (fwidth+_c.getFWidth())/2 && Math.abs(y - _c.getY()) < (fheight+_c.getFHeight())/2){
				collisionResult ( _c);
				_c.collisionResult(this);
			}
		}

		/* (non-Javadoc)
		 * @see com.talnenia.android.game.speciamission.comm.ICollision#collisionResult(com.talnenia.android.game.speciamission.comm.ICollision)
		 */
		@Override
		public void collisionResult(ICollision _c) {
			if(_c.getType()==TYPE_MAINPLANE){
				// Uses the inherited one-argument setVisible, not the overload below, so no owner
				// is needed.
				this.setVisible(false);
			}
		}

		/**
		 * 
		 * @param _v
		 * @param _owner
		 */
		public void setVisible(boolean _v, Sprite _owner) {
			this.visible=_v;
			this.x=_owner.getX();
			this.y=_owner.getY();
		}
		
		/*
		 * (non-Javadoc)
		 * @see com.talnenia.android.game.speciamission.comm.ICollision#getAttack()
		 */
		@Override
		public int getAttack() {
			return attack;
		}

		/*
		 * (non-Javadoc)
		 * @see com.talnenia.android.game.speciamission.comm.ICollision#getFHeight()
		 */
		@Override
		public int getFHeight() {
			return fheight;
		}

		/*
		 * (non-Javadoc)
		 * @see com.talnenia.android.game.speciamission.comm.ICollision#getFWidth()
		 */
		@Override
		public int getFWidth() {
			return fwidth;
		}

		/*
		 * (non-Javadoc)
		 * @see com.talnenia.android.game.speciamission.comm.ICollision#getHp()
		 */
		@Override
		public int getHp() {
			return 0;
		}

		public boolean getVisible() {
			return visible;
		}

		

}
