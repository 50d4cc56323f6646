/*
 * Base player bullet that belongs to an owner sprite and starts from the owner's position. Guns
 * keep a fixed pool of these and reuse one by calling setVisible(true), which moves it onto the
 * owner; subclasses supply the per-frame movement. On overlap with another collider both sides'
 * collisionResult run, and an enemy hit hides the bullet for reuse.
 */
package com.talnenia.android.game.speciamission.unit.weapon;

import com.talnenia.android.game.speciamission.comm.ICollision;
import com.talnenia.android.game.speciamission.comm.Sprite;

public class Bullet extends Sprite implements ICollision{
	protected Sprite mp=null;
	//子弹的威力
	private int attack=100;
	/**
	 * @param id
	 * @param width
	 * @param height
	 * @param _mp
	 */
	public Bullet(int id, int width, int height,Sprite _mp) {
		super(id, width, height);
		this.mp=_mp;
		type=TYPE_BULLET;
		
	}
	
	public void initAllParam() {
		this.visible=false;
		setInitPosition();
	}

	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.comm.Sprite#setVisible(boolean)
	 */
	@Override 
	public void setVisible(boolean _v){
		// Repositions at the owner for both true and false, so a hidden bullet waits at the
		// owner's position.
		this.visible=_v;
		this.x=mp.getX();
		this.y=mp.getY();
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

	public int getSpriteType() {
		return type;
	}

	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.comm.ICollision#collisionResult(com.talnenia.android.game.speciamission.comm.ICollision)
	 */
	@Override
	public void collisionResult(ICollision _c) {
		if(_c.getType()==TYPE_ENEMY){
			this.setVisible(false);
		}

	}

	public boolean getVisible() {
		
		return visible;
	}
	/* (non-Javadoc)
	 * @see com.talnenia.android.game.speciamission.comm.ICollision#isCollision(com.talnenia.android.game.speciamission.comm.ICollision)
	 */
	@Override
	public void isCollision(ICollision _c) {
		// Centres must be closer than half the summed sizes on each axis. Example: a 10-wide
		// bullet and a 50-wide enemy collide when |dx| < 30.
		if( Math.abs(x - _c.getX()) < (fwidth+_c.getFWidth())/2 && Math.abs(y - _c.getY()) < (fheight+_c.getFHeight())/2){
			collisionResult ( _c);
			_c.collisionResult(this);
		}
		
	}
}
