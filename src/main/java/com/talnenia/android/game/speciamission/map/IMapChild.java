/*
 * Contract Map uses for its markers: setOffset then draw on each frame, and isInPlace to choose
 * which child gets onTouch when the finger lifts.
 */
package com.talnenia.android.game.speciamission.map;

import android.view.MotionEvent;

import com.talnenia.android.game.speciamission.comm.DrawContext;

public interface IMapChild {

	public boolean onTouch(MotionEvent event);
	
	public boolean isInPlace(int _tx, int _ty);
	
	public void draw(DrawContext _dc);
	
	public void setOffset(int _ox, int _oy);
	
}
