/*
 * Singleton that hands out parking points for enemies in a grid centered horizontally below the
 * top of the screen. setPositioncount adds to a running total and extends the point list up to
 * that total, resuming where the last call stopped through curri and currj. getNewPointAndParking
 * then returns the points in order. initAllParam empties the list and both cursors but keeps the
 * total.
 */
package com.talnenia.android.game.speciamission.map;

import android.graphics.Point;

import com.talnenia.android.game.speciamission.comm.ContextParam;

import java.util.ArrayList;

public class EnemyParkingPosition {

	public static final short POSITION_PLAN_1 = 11;
	public static final short POSITION_PLAN_2 = 12;
	
	private static EnemyParkingPosition instance = null;
	
	private short currplan = POSITION_PLAN_1;
	
	private int positioncount = 0;
	
	private int screenwidth = 0;
	
	private ArrayList<Point> lpi = new ArrayList<Point>(); 
	
	private int currPIindex = 0;
	
	private int tb = 60;
	
	private int rowspace = 30;
	
	private int lb = 0;
	
	private int unitwidth = 30;
	
	private int curri = 0;
	private int currj = 0;
	
	private EnemyParkingPosition() {
		screenwidth = ContextParam.getInstance().screenWidth;
		currPIindex = 0;
	}
	
	public static EnemyParkingPosition getInstance() {
		if(instance == null) {
			instance = new EnemyParkingPosition();
		}
		return instance;
	}
	
	
	/**
	 * Counts accumulate: calls with 4 then 3 give a total of 7, and the second call adds only
	 * slots 4 to 6.
	 */
	public void setPositioncount(int _pc) {
		this.positioncount +=_pc;
		this.loadPositionPlan(POSITION_PLAN_1);
	}
	
	private void loadPositionPlan(short _pp) {
		this.currplan = _pp;
		switch(currplan) {
		case POSITION_PLAN_1: plan1();break;
		case POSITION_PLAN_2: plan2();break;
		}
	}

	/**
	 * Left x that centers a grid of the given width; it is negative when the grid is wider than
	 * the screen.
	 */
	private int computeLeftBorder(int _posplanwidth) {
		return (screenwidth - _posplanwidth) / 2;
	}
	
	/**
	 * Six columns. Example with screenwidth 480: the grid is 180 wide, lb is 150, so row 0, column
	 * 2 sits at (210, 90).
	 */
	private void plan1() {
		int hcount = 6;
		int vcount = positioncount / hcount + 1;
		lb = this.computeLeftBorder(hcount * unitwidth);
		// resume from the last filled slot; later rows start at column 0
		for(int i = curri;i < vcount;i++) {
			for(int j = (i == curri ? currj : 0);j < hcount;j++) {
				if(i * hcount + j >= positioncount) {
					curri = i;
					currj = j;
					return;
				}
				lpi.add(new Point(j * unitwidth + lb ,(i + 1) * rowspace + tb));
			}
		}
		curri = vcount - 1;
		currj = hcount - 1;
	}
	
	private void plan2() {
		int hcount = 3;
		int vcount = positioncount / hcount + 1;
		lb = this.computeLeftBorder(hcount / 2 * unitwidth);
		for(int i = 0;i < vcount;i++) {
			for(int j = 0;j < hcount;j++) {
				if(i * hcount + j > positioncount) {
					curri = i;
					currj = j;
					return;
				}
				lpi.add(new Point(j * unitwidth + lb ,(i + 1) * tb));
			}
		}
		curri = vcount - 1;
		currj = vcount - 1;
	}
	
	/**
	 * Returns points in the order they were added and advances the shared index; a call past the
	 * end of the list throws IndexOutOfBoundsException from ArrayList.get.
	 */
	public Point getNewPointAndParking() {
		Point pi = lpi.get(currPIindex);
		currPIindex++;
		return pi;
	}
	
	/**
	 * The next setPositioncount after this rebuilds from slot 0 up to the old total plus the new
	 * count.
	 */
	public void initAllParam() {
		this.curri = 0;
		this.currj = 0;
		this.lpi.clear();
		this.currPIindex = 0;
	}
	
}
