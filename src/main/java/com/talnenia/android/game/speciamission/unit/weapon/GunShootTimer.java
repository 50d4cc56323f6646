/*
 * Frame-counting fire limiter. The constructor turns the cycle and interval times into frame
 * counts by dividing by GameMainThread.TIME, and isShoot is called once per frame to say whether
 * to fire. After cyclecount shots it rests for cycleFPS frames, and the bullet index cycles
 * through bulletlimit slots.
 */
package com.talnenia.android.game.speciamission.unit.weapon;

import com.talnenia.android.game.speciamission.GameMainThread;

/**
 * 发射计数器用,用来控制发射的速度
 * 
 *
 */
public class GunShootTimer{
	/**
	 * 发射一个周期的休眠时间
	 */
	private long cycle=1500;
	/**
	 * 发射子弹的时间间隔
	 */
	private long interval=300;
	/**
	 * 一个周期的发射子弹数
	 */
	private int cyclecount=2;
	/**
	 * 发射子弹的总数
	 */
	private int bulletlimit=6;
	/**
	 * 时间换算成帧数：每帧40毫秒
	 */
	private int intervalFPS=0;
	
	private int cycleFPS=0;
	
	private int iFPSCounter;
	
	private int cFPSCounter;
	/**
	 * 周期数目的计数
	 */
	private int cycleBulletCounter=0;
	/**
	 * 子弹的发射计数
	 */
	private int cBCounter=0;
	/**
	 * 构造函数
	 * @param _c
	 * @param _i
	 * @param _cc
	 * @param _bl
	 */
	public GunShootTimer(long _c,long _i,int _cc,int _bl ){
		
		// A value of -1 keeps the default for that setting.
		if(_c!=-1){
			cycle=_c;
		}
		if(_i!=-1){
			interval=_i;
		}
		if(_cc!=-1){
			cyclecount=_cc;
		}
		if(_bl!=-1){
			bulletlimit=_bl;
		}
		
		intervalFPS=(int) (interval/GameMainThread.TIME);
		cycleFPS=(int) (cycle/GameMainThread.TIME);
		
	}
	
	/**
	 * 判断本帧是否发射子弹
	 * 
	 * @return
	 */
	public boolean isShoot(){
		// Example with intervalFPS 2 and cyclecount 2: frames 2 and 4 fire, moving the index to 1
		// and then 2, then the rest phase counts cycleFPS frames before firing resumes. An
		// intervalFPS of 0 fires on every frame of the active phase.
		if(cycleBulletCounter<cyclecount ){
			iFPSCounter=iFPSCounter+1;
			if(iFPSCounter>=intervalFPS){
				iFPSCounter=0;
				cycleBulletCounter++;
				if(cBCounter<bulletlimit -1){
					cBCounter++;
				}else{
					cBCounter=0;
				}
				return true;
			}
		}else{
			//如果遇到周期限制，休眠
			cFPSCounter=cFPSCounter+1;
			if(cFPSCounter>=cycleFPS){
				cycleBulletCounter=0;
				cFPSCounter=0;
			}
		}
		return false;
	}

	/**
	 * @return the bulletlimit
	 */
	public int getBulletlimit() {
		return bulletlimit;
	}

	/**
	 * @return the cBCounter
	 */
	public int getcBCounter() {
		return cBCounter;
	}
	
	
	
	
	

}
