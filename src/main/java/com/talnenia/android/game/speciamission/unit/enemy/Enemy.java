/*
 * Base enemy sprite holding hp, score, a list of motion paths, a parking point and a random firing
 * delay. The collision test updates only this side. When a player bullet brings hp to 0 or below,
 * the enemy hides and queues a score reward and a big bomb event. The constructor calls
 * initAllParam, which subclasses override to set hp, paths and position.
 */
package com.talnenia.android.game.speciamission.unit.enemy;

import android.graphics.Point;

import com.talnenia.android.game.speciamission.comm.EventQueue;
import com.talnenia.android.game.speciamission.comm.ICollision;
import com.talnenia.android.game.speciamission.comm.MotionPath;
import com.talnenia.android.game.speciamission.comm.Sprite;
import com.talnenia.android.game.speciamission.event.BombEvent;
import com.talnenia.android.game.speciamission.event.RewardEvent;
import com.talnenia.android.game.speciamission.map.EnemyParkingPosition;

import java.util.ArrayList;
import java.util.Random;

public class Enemy extends Sprite implements ICollision,IReward {
	
	protected static final int initHP = 200;
	
	protected boolean mirrorsport = false;
	
	//行进路线 横行 z字行进 p2p  parking
	protected ArrayList<MotionPath> sportpaths = new ArrayList<MotionPath>();
	protected Point nextp = null;
	
	protected int hp = 0;
	protected int score = 100;
	protected int exp = 0;
	
	
	protected Random rnd = new Random();
	protected int btimetoplimit = 5;
	
	protected int btimebottomlimit = 1;
	
	protected int iFPSCounter = 0;
	/**
	 * Depends on rnd and both limits being declared above: field initializers run in order, so
	 * placing this line earlier would meet a null rnd.
	 */
	protected int intervalFPS = getNextShootTime();
	
	protected Point parkingpoint = null;
	protected int fpsc = 0;
	/**
	 * Length in frames of the parking cycle; subclasses count fpsc up to it and then wrap.
	 */
	protected int fpscycle = 600;
	
	protected EnemyParkingPosition epp = EnemyParkingPosition.getInstance(); 
	
	public Enemy(int id,int width, int height) {
		super(id,width,height);
		animationspeed = 8;
		type = TYPE_ENEMY;
		initAllParam();
	}

	public void initAllParam() {
	
	
	}
	
	/**
	 * The result is (0 to 4 plus 1) times 25, giving 25, 50, 75, 100 or 125 frames; for example,
	 * nextInt returning 2 gives 75.
	 */
	protected int getNextShootTime(){
		return ((rnd.nextInt(btimetoplimit) + btimebottomlimit) * 25);
	}

	@Override
	public void isCollision(ICollision _c) {
		// Uses the same centre-gap overlap test as the player plane, but only this object's
		// collisionResult is called.
		if(Math.abs(x - _c.getX()) < (fwidth + _c.getFWidth()) / 2
				&& Math.abs(y - _c.getY()) < (fheight + _c.getFHeight()) / 2){
			
			collisionResult(_c);

		}
	}

	@Override
	public void collisionResult(ICollision _c) {
		// For example, 200 hp under bullets of attack 50 survives three hits and falls on the
		// fourth.
		if(_c.getType() == TYPE_BULLET){
			hp -= _c.getAttack();
			if(hp <= 0){
				this.visible = false;
				EventQueue.getInstance().put(
						new RewardEvent(RewardEvent.REWARD_ADD_SCORE, this));
				EventQueue.getInstance().put(
						new BombEvent(BombEvent.BOMB_BIG, this));
			}
		}
	}

	@Override
	public int getExp() {
		return exp;
	}
	@Override
	public int getScore() {
		return score;
	}

	@Override
	public int getAttack() {
		return 0;
	}

	@Override
	public int getFHeight() {
		return fheight;
	}

	@Override
	public int getFWidth() {
		return fwidth;
	}

	@Override
	public int getHp() {
		return hp;
	}

	@Override
	public short getType() {
		return type;
	}

	public boolean getVisible() {
		return visible;
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public int getY() {
		return y;
	}

	public void setParkingpoint(Point parkingpoint) {
		this.parkingpoint = parkingpoint;
	}

	public void setMirrorSport(boolean mirrorSport){
		mirrorsport = mirrorSport;
	}
	
}
