/*
 * Lists what collision handling needs from a sprite: its type, position, frame size, health,
 * attack and visibility, plus isCollision to test another sprite and collisionResult to react.
 */
package com.talnenia.android.game.speciamission.comm;

/**
 * @description:碰撞接口
 */
public interface ICollision {
	public short getType();
	
	public int getX();
	
	public int getY();
	
	public int getFWidth();
	
	public int getFHeight();
	
	public int getHp();
	
	public int getAttack();
	
	public void collisionResult(ICollision _s);
	/**
	 * 精灵碰撞检测
	 * @param _s
	 */
	public void isCollision(ICollision _s);
	
	public boolean isVisible();
}
