/*
 * Enemy that flies a fixed route of nine stages taken one at a time: down, across, down, back,
 * down, across, a full circle, straight to its parking point, then a parking drift. Each stage is
 * a MotionPath whose completedpath flag ends it, and nextFrame moves the enemy only by the first
 * unfinished stage. While visible it also queues a normal bullet event after each random delay
 * from getNextShootTime. The mirror flag swaps the horizontal directions, the rotation sense and
 * the side of the circle centre.
 */
package com.talnenia.android.game.speciamission.unit.enemy;

import android.graphics.Point;

import com.talnenia.android.game.speciamission.R;
import com.talnenia.android.game.speciamission.comm.ContextParam;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.EventQueue;
import com.talnenia.android.game.speciamission.comm.MotionPath;
import com.talnenia.android.game.speciamission.event.EnemyShootEvent;

public class EnemyType1 extends Enemy {

	/**
	 * Screen width, read once. It is still 0 while the superclass constructor calls initAllParam,
	 * because this initializer runs only after that call.
	 */
	private int sw = ContextParam.getInstance().screenWidth;

	public EnemyType1() {
		super(R.drawable.enemy1, 40, 40);

	}

	@Override
	public void initAllParam() {
		this.speed = 3;
		this.hp = initHP;
		this.visible = false;
		this.x = 70;
		// A mirrored start keeps the same distance from the right edge; for example, sw 480 gives
		// x 410.
		if (mirrorsport) {
			this.x = sw - this.x;
		}
		this.y = 0;

		// Paths are rebuilt on every reset, so a reused enemy starts again at stage 0.
		sportpaths.clear();
		MotionPath mp1 = new MotionPath();
		mp1.leavedistance = 100;
		sportpaths.add(mp1);

		MotionPath mp2 = new MotionPath();
		mp2.leavedistance = 200;
		sportpaths.add(mp2);

		MotionPath mp3 = new MotionPath();
		mp3.leavedistance = 50;
		sportpaths.add(mp3);

		MotionPath mp4 = new MotionPath();
		mp4.leavedistance = 200;
		sportpaths.add(mp4);

		MotionPath mp5 = new MotionPath();
		mp5.leavedistance = 50;
		sportpaths.add(mp5);

		MotionPath mp6 = new MotionPath();
		mp6.leavedistance = 200;
		sportpaths.add(mp6);

		MotionPath mp7 = new MotionPath();
		// The circle stage ends by angle rather than distance; the last two stages get no limit
		// here.
		mp7.leaveangle = 360;
		sportpaths.add(mp7);

		MotionPath mp8 = new MotionPath();
		sportpaths.add(mp8);

		MotionPath mp9 = new MotionPath();
		sportpaths.add(mp9);
	}

	@Override
	protected void nextFrame(DrawContext dc) {

		// 时间到就发子弹
		if (this.visible) {
			// Counts only while visible, so hidden enemies never fire.
			iFPSCounter++;
			if (iFPSCounter >= this.intervalFPS) {

				// 发射子弹

				EventQueue.getInstance().put(
						new EnemyShootEvent(EnemyShootEvent.SHOOT_NOMAL_BULLET, this));

				iFPSCounter = 0;
				// A fresh random delay is drawn after each shot, so the gaps between shots vary.
				this.intervalFPS = getNextShootTime();
			}

			if (sportpaths.get(0).completedpath != true) {
				nextp = MotionPath.longitudinalSport(x, y, speed,
						MotionPath.DOWN_DIRECTION);
				x = nextp.x;
				y = nextp.y;
				sportpaths.get(0).completedDis(speed);

			} else if (sportpaths.get(1).completedpath != true) {
				// The unmirrored route goes right, left, then right again; the mirror swaps each
				// of these.
				if (mirrorsport) {
					nextp = MotionPath.transverseSport(x, y, speed,
							MotionPath.LEFT_DIRECTION);

				} else {
					nextp = MotionPath.transverseSport(x, y, speed,
							MotionPath.RIGHT_DIRECTION);

				}

				x = nextp.x;
				y = nextp.y;
				sportpaths.get(1).completedDis(speed);

			} else if (sportpaths.get(2).completedpath != true) {
				nextp = MotionPath.longitudinalSport(x, y, speed,
						MotionPath.DOWN_DIRECTION);
				x = nextp.x;
				y = nextp.y;
				sportpaths.get(2).completedDis(speed);

			} else if (sportpaths.get(3).completedpath != true) {
				if (mirrorsport) {
					nextp = MotionPath.transverseSport(x, y, speed,
							MotionPath.RIGHT_DIRECTION);

				} else {
					nextp = MotionPath.transverseSport(x, y, speed,
							MotionPath.LEFT_DIRECTION);

				}
				x = nextp.x;
				y = nextp.y;
				sportpaths.get(3).completedDis(speed);

			} else if (sportpaths.get(4).completedpath != true) {
				nextp = MotionPath.longitudinalSport(x, y, speed,
						MotionPath.DOWN_DIRECTION);
				x = nextp.x;
				y = nextp.y;
				sportpaths.get(4).completedDis(speed);

			} else if (sportpaths.get(5).completedpath != true) {
				if (mirrorsport) {
					nextp = MotionPath.transverseSport(x, y, speed,
							MotionPath.LEFT_DIRECTION);

				} else {
					nextp = MotionPath.transverseSport(x, y, speed,
							MotionPath.RIGHT_DIRECTION);

				}
				x = nextp.x;
				y = nextp.y;
				sportpaths.get(5).completedDis(speed);

			} else if (sportpaths.get(6).completedpath != true) {
				// 先生成圆心
				if (mirrorsport) {
					// Both centres sit at y 150, 200 in from their own side, and the enemy turns
					// by 2 each frame; the same 2 is passed to completedAngle.
					nextp = MotionPath.circleSport(x, y, new Point(sw - 200,
							150), 2, MotionPath.COUNTERCLOCKWISE_ROTATION);
				} else {
					nextp = MotionPath.circleSport(x, y, new Point(200, 150), 2,
							MotionPath.CLOCKWISE_ROTATION);
				}

				x = nextp.x;
				y = nextp.y;
				sportpaths.get(6).completedAngle(2);

			} else if (sportpaths.get(7).completedpath != true) {

				// Requires setParkingpoint to have been called, which the wave classes do at
				// construction.
				nextp = MotionPath.p2p(x, y, parkingpoint.x, parkingpoint.y,
						speed);
				// Tested on the position before this frame's move: both gaps must be under speed,
				// for example 2 and 1 when speed is 3.
				if (Math.abs(parkingpoint.x - x) < speed
						&& Math.abs(parkingpoint.y - y) < speed) {
					sportpaths.get(7).completedDis(speed);
				}

				x = nextp.x;
				y = nextp.y;

				// 移到parking位置
			} else if (sportpaths.get(8).completedpath != true) {
				// fpsc runs from 1 up to 600 and then back to 0; nothing here marks this last
				// stage complete, so parking continues while the enemy is visible.
				if (fpsc < fpscycle) {
					fpsc++;
				} else {
					fpsc = 0;
				}
				nextp = MotionPath.parkingSport(fpsc, fpscycle, x, y, speed);

				x = nextp.x;
				y = nextp.y;

			}

		}
	}

}
