/*
 * Pool of ten Bomb sprites reused in turn. makeABomb places the bomb at bombindex on the given
 * sprite, plays the bomb sound and advances the index, wrapping from 9 back to 0, so an eleventh
 * explosion reuses the first bomb. nextFrame draws only the visible ones.
 */
package com.talnenia.android.game.speciamission.unit;

import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.SoundManager;
import com.talnenia.android.game.speciamission.comm.Sprite;

import java.util.ArrayList;

public class BombGroup extends Sprite {
	private ArrayList<Bomb> draws = new ArrayList<Bomb>();
	private int bomblimit = 10;
	private int bombindex = 0;
	
	Sprite s = null;
	
	public BombGroup() {
		super(0, 0, 0);
		for(int i=0; i<bomblimit; i++){
			Bomb bomb = new Bomb();
			draws.add(bomb);
		}
		
	}

	public void initAllParam() {
		for(int i=0; i<bomblimit; i++){
			draws.get(i).initAllParam();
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

	}
	
	public void makeABomb(Sprite _s){
		draws.get(bombindex).onBomb(_s);
		SoundManager.getInstance().playBomb();
		if(bombindex < (bomblimit - 1)){
			bombindex++;
		}else{
			bombindex = 0;
		}
	}
}
