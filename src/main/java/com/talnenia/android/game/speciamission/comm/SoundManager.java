/*
 * Holds one shared SoundPool that loads the laser and bomb effects and plays each once at full
 * volume; loadSoundRes must run before playing, since both sound ids start at 0.
 */
package com.talnenia.android.game.speciamission.comm;

import android.content.Context;
import android.media.SoundPool;

import com.talnenia.android.game.speciamission.R;

/**
 * @description:声音管理类
 */
public class SoundManager extends SoundPool {
	
	private static SoundManager instance = null;
	
	private int s_laser = 0;
	private int s_bomb = 0;
	
	private SoundManager() {
		//最大同时播放流数：10、音频流类型：1、音频质量：5
		super(10,1,5);
	}
	
	public static SoundManager getInstance() {
		if(instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}
	
	public void loadSoundRes(Context _c) {
		this.s_laser = load(_c,R.raw.laser,0);
		this.s_bomb = load(_c,R.raw.bomb,0);
	}
	
	public void playLaser(){
		// The arguments are left and right volume 1, priority 0, no loop and normal rate 1.
		play(s_laser, 1, 1, 0, 0 , 1);
	}
	
	public void playBomb() {
		play(s_bomb, 1, 1, 0, 0 , 1);
	}
}
