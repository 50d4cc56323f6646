/*
 * Static helpers compute a sprite's next position for straight, point-to-point, circular and
 * back-and-forth movement, each returning a new Point from the current coordinates and a step. An
 * instance tracks how much distance or angle is left in one leg and sets completedpath once that
 * reaches zero or below.
 */
package com.talnenia.android.game.speciamission.comm;

import android.graphics.Point;

public class MotionPath {
	
	//运动方向常量
	
	public static final short UP_DIRECTION = 601;
	public static final short DOWN_DIRECTION = 602;
	public static final short LEFT_DIRECTION = 603;
	public static final short RIGHT_DIRECTION = 604;
	public static final short CLOCKWISE_ROTATION = 605;//顺时针
	public static final short COUNTERCLOCKWISE_ROTATION = 606;//逆时针
	
	public static int swidth = -1;
	public static int sheight = -1;
	
	//移动总距离(像素)
	public int leavedistance = 0;
	//移动总角度(角度)
	public float leaveangle = 0;
	//是否完成移动,
	public boolean completedpath  = false;
	
	public MotionPath() {
		
	}
	
	
	/**
	 * Counts down the remaining distance; with 10 left, steps of 4 and then 6 reach 0 and mark the
	 * path done.
	 */
	public void completedDis(int _s) {
		this.leavedistance = this.leavedistance - _s;
		if(leavedistance <= 0) {
			completedpath = true;
		}
	}
	
	public void completedAngle(float _s) {
		this.leaveangle = this.leaveangle - Math.abs(_s);
		if(this.leaveangle <= 0) {
			completedpath = true;
		}
	}
	
	/**
	 * @description:横向移动:按方向_d向左或向右移动_s像素
	 * @param _x
	 * @param _y
	 * @param _s
	 * @param _d
	 * @return
	 */
	public static Point transverseSport(int _x,int _y,int _s,short _d) {
		// Any direction other than LEFT or RIGHT returns the point unchanged.
		Point p = new Point(_x,_y);
		if(_d == LEFT_DIRECTION) {
			p.x = p.x - _s;
		}
		else if(_d == RIGHT_DIRECTION) {
			p.x = p.x + _s;
		}
		return p;	
	}
	
	/**
	 * @description:纵向移动:按方向_d向上或向下移动_s像素
	 * @param _x
	 * @param _y
	 * @param _s
	 * @param _d
	 * @return
	 */
	public static Point longitudinalSport(int _x,int _y,int _s,short _d) {
		Point p = new Point(_x,_y);
		if(_d == UP_DIRECTION) {
			p.y = p.y - _s;
		}
		else if(_d == DOWN_DIRECTION) {
			p.y = p.y + _s;
		}
		return p;
	}
	
	//从一个点移动到另一个点
	public static Point p2p(int _sx,int _sy,int _ox,int _oy,int _s) {
		Point retp = null;
		// Returning early on the same point also avoids dividing by a zero distance.
		if(_sx == _ox && _sy == _oy) {
			retp = new Point(_sx,_sy);
		}
		else {
			retp = new Point();
			double dis = Math.hypot(_sx - _ox,_sy - _oy);
			double radian = 0;
			if(_sx > _ox) {
				if(_sy > _oy) {
					radian = -Math.acos((_sx - _ox)/dis);
					retp.x = (int)(_sx - Math.cos(radian) * _s);
					retp.y = (int)(_sy + Math.sin(radian) * _s);
				}
				else {		
					radian = -Math.acos((_sx - _ox)/dis);
					retp.x = (int)(_sx - Math.cos(radian) * _s);
					retp.y = (int)(_sy - Math.sin(radian) * _s);
				}
			}
			else {
				if(_sy > _oy) {
					radian = -Math.asin((_sy - _oy)/dis);
					retp.x = (int)(_sx + Math.cos(radian) * _s);
					retp.y = (int)(_sy + Math.sin(radian) * _s);
				}
				else {
					radian = -Math.asin((_sy - _oy)/dis);
					retp.x = (int)(_sx + Math.cos(radian) * _s);
					retp.y = (int)(_sy + Math.sin(radian) * _s);
				}
			}
		}
		return retp;
	}
	
	/**
	 * @description:圆周运动
	 * @param _x
	 * @param _y
	 * @param _c
	 * @param _as
	 * @param _rotation
	 * @return
	 */
	public static Point circleSport(int _x,int _y,Point _c,float _as,short _rotation) {
		// Finds the point's current angle around _c with y growing downward, choosing asin or acos
		// by quadrant so the angle covers the full circle; r is the distance to the centre.
		double ydis = Math.abs(_y - _c.y);
		double xdis = Math.abs(_x - _c.x);
		double r = Math.hypot(_c.x - _x,_y - _c.y);
		double cradian = 0;
		double oradian = 0;
		if(_x > _c.x) {
			if(_y > _c.y) {
				cradian = Math.asin(ydis/r);
			}
			else {
				cradian = -Math.asin(ydis/r);
			}
		}
		else if(_x <= _c.x) {
			if(_y > _c.y) {
				cradian = Math.acos(-xdis/r);
			}
			else {
				cradian = -Math.acos(-xdis/r);
			}
		}
		// Counterclockwise subtracts _as degrees and any other value adds them; with centre (0,0),
		// point (10,0) and clockwise 90, the angle becomes 90 degrees and the result is (0,10),
		// below the centre on screen.
		if(_rotation == COUNTERCLOCKWISE_ROTATION) {
			oradian = (Math.toRadians(Math.toDegrees(cradian) - _as));
		}
		else {
			oradian = (Math.toRadians(Math.toDegrees(cradian) + _as));
		}
		return new Point((int)(Math.cos(oradian) * r + _c.x),(int)(Math.sin(oradian) * r + _c.y));
	}
	
	/**
	 * @description:椭圆运动(未实现)
	 */
	public static Point ellipseSport() {
		return null;
	}
	
	/**
	 * @description:八字型运动(未实现)
	 * @return
	 */
	public static Point number8Sport() {
		return null;
	}
	
	/**
	 * @description:泊车运动(每40帧移动一次,前半周期向右,后半周期向左)
	 * @return
	 */
	public static Point parkingSport(int _fpsc,int _fpscycle,int _x,int _y,int _speed) {
		Point retp = null;
		// Only frames that are a multiple of 40 move: the first half of _fpscycle steps right by
		// _speed and the second half steps left, so with a cycle of 400 frame 160 moves right and
		// frame 240 moves left; past _fpscycle such a frame returns null.
		if(_fpsc%40 ==  0 ) {
			if( _fpsc <= (_fpscycle/2)) {
				retp = transverseSport(_x,_y,_speed,RIGHT_DIRECTION);
			}
			else if(_fpsc <= _fpscycle && _fpsc>(_fpscycle/2)) {
				retp = transverseSport(_x,_y,_speed,LEFT_DIRECTION);
			}
		}
		else {
			retp = new Point(_x,_y);
		}
		return retp;
	}
	
	/**
	 * @description:袭击运动(未实现)
	 * @return
	 */
	public static Point attackSport() {
		return null;
	}
}
