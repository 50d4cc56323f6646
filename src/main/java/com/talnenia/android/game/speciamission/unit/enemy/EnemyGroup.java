/*
 * Base for one enemy wave. Subclasses fill draws and colls with hidden enemies. Each frame the
 * group draws the visible ones and, while the order is neither ORDER_NONE nor ORDER_STOP, reveals
 * the next enemy every intervalFPS frames until enemylimit have appeared. The spawn interval is
 * given in milliseconds and turned into frames by dividing by GameMainThread.TIME.
 */
package com.talnenia.android.game.speciamission.unit.enemy;

import com.talnenia.android.game.speciamission.GameMainThread;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.ICollision;
import com.talnenia.android.game.speciamission.comm.Sprite;
import com.talnenia.android.game.speciamission.map.EnemyParkingPosition;

import java.util.ArrayList;

public class EnemyGroup extends Sprite{
	public static final short ORDER_NONE = 400;  //状态4xx
	public static final short ORDER_ATTACK = 401;
	public static final short ORDER_STOP = 402;		
	
	protected int iFPSCounter ;
	
	protected int interval = 500;   //单位毫秒
	protected int enemylimit = 10;
	/**
	 * Integer division: 500 / 40 gives 12 frames per spawn. setInterval computes it again.
	 */
	private int intervalFPS = interval/GameMainThread.TIME;
	protected int enemyCounter = 0;
	
	protected ArrayList<Sprite> draws = new ArrayList<Sprite>();
	protected ArrayList<ICollision> colls = new ArrayList<ICollision>();

	protected short currorder = ORDER_NONE;
	
	protected EnemyParkingPosition epp = EnemyParkingPosition.getInstance();
	
	Sprite s = null;
	
	
	public EnemyGroup(int _id, int _w, int _h) {
		super(_id,_w, _h);
	
	}

	public void initAllParam() {
		
		
	}
	
	/**
	 * Only reveals the pre-built sprite at that index, and does nothing if it is already visible.
	 */
	protected void createEnemy(int _i) {
		if(!draws.get(_i).isVisible()){
			draws.get(_i).setVisible(true);
		}
	}
	
	@Override
	protected void nextFrame(DrawContext dc) {
		
		for(int i=0; i<draws.size(); i++){
			s = draws.get(i);
			if(s.isVisible()){
				s.draw(dc);	
			}
		}
		
			
		//时间到了，依序出现一只敌机
		if(currorder != ORDER_NONE && currorder != ORDER_STOP){
			// enemyCounter is never reset here, so once the limit is reached no more enemies
			// appear until a subclass resets it. The counter is raised before the test, so an
			// intervalFPS of 12 spawns on frames 12, 24, 36 and so on.
			if(enemyCounter < enemylimit){
				iFPSCounter++;
				if(iFPSCounter >= intervalFPS){
					createEnemy(enemyCounter);
					enemyCounter++;
					iFPSCounter = 0;
				}
			}		
		}

	}

	public int getInterval() {
		return interval;
	}

	/**
	 * Use this rather than writing interval directly, so intervalFPS stays in step. An interval
	 * shorter than one TIME gives 0, which spawns an enemy every frame.
	 */
	public void setInterval(int interval) {
		this.interval = interval;
		intervalFPS = interval/GameMainThread.TIME;
	}

	public int getEnemylimit() {
		return enemylimit;
	}

	/**
	 * Does not resize draws; createEnemy indexes draws up to this limit, so the limit must not
	 * exceed draws.size().
	 */
	public void setEnemylimit(int _e) {
		this.enemylimit = _e;
	}

	public ArrayList<Sprite> getDraws() {
		return draws;
	}

	public ArrayList<ICollision> getColls() {
		return colls;
	}
	
	public void sendOrder(short _o){
		this.currorder = _o;
	}

}
