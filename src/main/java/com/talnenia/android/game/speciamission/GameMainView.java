/*
 * Draws, and routes touches for, one of three screens: the start menu, the map or a battle, chosen
 * by state. The constructor stores screen size, resources and itself in ContextParam and
 * MotionPath, loads sounds, builds the three screens and starts a GameMainThread. That thread
 * switches screens by calling gamemenu, gamemap and gamestart, while its posted repaints drive
 * onDraw.
 */
package com.talnenia.android.game.speciamission;

import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.talnenia.android.game.speciamission.comm.ContextParam;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.GameStart;
import com.talnenia.android.game.speciamission.comm.MotionPath;
import com.talnenia.android.game.speciamission.comm.SoundManager;
import com.talnenia.android.game.speciamission.event.GameEvent;
import com.talnenia.android.game.speciamission.map.Battle;
import com.talnenia.android.game.speciamission.map.Map;

public class GameMainView extends View {
	/**
	 * Written by the game thread through gamemenu, gamemap and gamestart, and read by onDraw and
	 * onTouchEvent to pick the screen.
	 */
	private short state = GameEvent.GAME_MENU;
	private GameMainThread mthread = null;
	private GameStart gs = null;
	private Battle bt = null;
	private Map map = null;
	private DrawContext dc = new DrawContext();

	public GameMainView() {
		super(ContextParam.getInstance().context);
		Dazzling context = ContextParam.getInstance().context;
		// Replaces the no-sensor orientation that Dazzling requested just before building this
		// view.
		context.setScreenMode(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		MotionPath.swidth = dm.widthPixels;
		MotionPath.sheight = dm.heightPixels;
		ContextParam.getInstance().screenWidth = dm.widthPixels;
		ContextParam.getInstance().screenHeight = dm.heightPixels;
		ContextParam.getInstance().resources = context.getResources();
		ContextParam.getInstance().view = this;
		SoundManager.getInstance().loadSoundRes(context);
		// state init
		gs = new GameStart();
		bt = new Battle();
		map = new Map();
		// Created after bt because the thread constructor reads the battle's plane, toolbars and
		// groups.
		mthread = new GameMainThread(this);
		mthread.start();
	}
	
	@Override
	public void finalize(){
		// Only asks the thread to stop; its loop exits after the current frame.
		this.mthread.shutdownThread();
	}

	public void restartThread(){
		// A finished Thread cannot be started again, so a new one takes its place; initParams runs
		// at once because the battle may already hold its lists.
		mthread = new GameMainThread(this);
		mthread.initParams();
		mthread.start();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		dc.setCanvas(canvas);
		switch (this.state) {
		case GameEvent.GAME_MENU:// gs start
			gs.draw(dc);
			break;
		case GameEvent.GAME_MAP:// map
			map.draw(dc);
			break;
		case GameEvent.GAME_START:// in the Battle start
			bt.draw(dc);
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Down is passed on in battle and on the map, move only on the map; up goes to all three
		// screens.
		// Returning true keeps the move and up events coming.
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			switch (this.state) {
			case GameEvent.GAME_MAP:// map
				map.onTouch(event);
				break;
			case GameEvent.GAME_START:// in the Battle start
				bt.onTouchDown(event);
				break;
			}
		} else if (action == MotionEvent.ACTION_MOVE) {
			switch (this.state) {
			case GameEvent.GAME_MAP:// map
				map.onTouch(event);
				break;
			}
		} else if (action == MotionEvent.ACTION_UP) {
			switch (this.state) {
			case GameEvent.GAME_MENU:// gs
				gs.onTouch(event);
				break;
			case GameEvent.GAME_MAP:// map
				map.onTouch(event);
				break;
			case GameEvent.GAME_START:// in the Battle start
				bt.onTouchUp(event);
				break;
			}
		}
		return true;
	}

	public void gamestart(Object params) {
		this.gs.setVisible(false);
		this.map.setVisible(false);
		this.bt.setVisible(true);
		// Battle setup must come before initParams so the thread reads the new stage's collision
		// lists; state changes last.
		this.bt.initAllParam(params);
		this.mthread.initParams();
		this.state = GameEvent.GAME_START;
	}

	public void gamemenu() {
		this.gs.setVisible(true);
		this.map.setVisible(false);
		this.bt.setVisible(false);
		this.state = GameEvent.GAME_MENU;
	}

	public void gamemap() {
		this.gs.setVisible(false);
		this.map.setVisible(true);
		this.bt.setVisible(false);
		this.state = GameEvent.GAME_MAP;
	}

	public Battle getBt() {
		return bt;
	}

	public void setState(short state) {
		this.state = state;
	}
}
