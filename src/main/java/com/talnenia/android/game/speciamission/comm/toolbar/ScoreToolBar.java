/*
 * Draws the score in the top-right corner as a seven-digit, zero-padded string. Every score change
 * rebuilds the cached text through formatScore, and draw only paints that cache at a fixed x.
 */
package com.talnenia.android.game.speciamission.comm.toolbar;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;

import com.talnenia.android.game.speciamission.comm.ContextParam;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.IDraw;

/**
 * ScoreToolBar 得分条
 */
public class ScoreToolBar implements IDraw{
	
	private int score = 0;
	private String fscore = "";		//格式化过的score
	
	private int positioncount = 7;	//不足位数时左侧补0
	private int topborder = 35;
	private int rightborder = 60;
	
	private int swidth = 0;
	private int drawX = 0;
	private int fontsize = 15;
	
	public ScoreToolBar(){
		this.swidth = ContextParam.getInstance().screenWidth;
		// initAllParam must run before the measurement so that fscore holds the padded zero score
		// being measured.
		initAllParam();
		Paint paint = new Paint();
		// drawX is fixed here, from the 7 digits of the first score; later score changes don't
		// move the text.
		drawX = swidth - (int)paint.measureText(fscore) - rightborder;
	}
	
	public void initAllParam(){
		this.setScore(0);
	}

	@Override
	public void draw(DrawContext dc) {
		dc.drawText(fscore, drawX, topborder, Color.WHITE, fontsize);
	}

	@Override
	public void loadResource(Resources res, int id) {
	}
	
	private String formatScore(int _s){
		String sscore = String.valueOf(_s);
		// Padding fills up to seven characters: 1234 gets three zeros and becomes 0001234; a
		// string already seven characters or longer gets none, since the loop does not run for a
		// zero or negative count.
		int plength = positioncount - sscore.length();
		StringBuffer retscore = new StringBuffer();
		for(int i=0; i< plength; i++){
			retscore.append("0");
		}
		retscore.append(sscore);
		return retscore.toString();
	}
	
	public void setScore(int _s){
		this.score = _s;
		this.fscore = this.formatScore(this.score);
	}
	
	public void addScore(int _s){
		// Changes the running total and its text only; drawX is not measured again.
		this.score += _s;
		this.fscore = this.formatScore(this.score);
	}
	
	public void subScore(int _s){
		this.score -= _s;
		this.fscore = this.formatScore(this.score);
	}

}
