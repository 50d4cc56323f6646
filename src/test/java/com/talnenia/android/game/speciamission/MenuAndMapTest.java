/*
 * Checks the menu and map screens through the base class's taps and drawn frames. A tap away from
 * the start button queues nothing, while a tap at (110,90) leads to the map. The map follows a
 * drag, stops at its edges, and moves its places along with it. A tap on a place then opens a
 * battle, whose enemy positions are counted, and StageConfig is asked which enemy group kind each
 * battlefield uses.
 */
package com.talnenia.android.game.speciamission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.talnenia.android.game.speciamission.comm.EventQueue;
import com.talnenia.android.game.speciamission.comm.ICollision;
import com.talnenia.android.game.speciamission.map.StageConfig;
import com.talnenia.android.game.speciamission.unit.enemy.EnemyGroupPath1;
import com.talnenia.android.game.speciamission.unit.enemy.EnemyGroupPath2;

import org.junit.Test;

public class MenuAndMapTest extends GameTestBase {

	@Test
	public void releaseOnStartOpensTheMapAndElsewhereLeavesTheMenu() throws InterruptedException {
		tap(10, 300);
		// The tap queued no event and the menu is still drawn.
		assertEquals(0, EventQueue.getInstance().getCount());
		assertTrue(draw().contains("drawable/menubg"));
		tap(110, 90);
		awaitScreen("map");
	}

	@Test
	public void mapFollowsADragWithinItsEdgesAndAPlaceStartsItsBattle() throws InterruptedException {
		tap(110, 90);
		awaitScreen("map");
		touch(MotionEvent.ACTION_DOWN, 200, 300);
		touch(MotionEvent.ACTION_MOVE, 150, 250);
		String frame = draw();
		// A drag of (-50,-50) moves both the map and the place icon by that amount, so the icon
		// stood at (160,200) before.
		assertTrue(frame, frame.contains("drawable/map at (-50,-50)"));
		assertTrue(frame, frame.contains("drawable/p_place1 at (110,150)"));
		touch(MotionEvent.ACTION_MOVE, -1000, -1000);
		// A very large drag stops at (-320,-490) one way; the other way, the map is drawn at the
		// origin, which leaves no "at" part before the newline.
		assertTrue(draw().contains("drawable/map at (-320,-490)"));
		touch(MotionEvent.ACTION_MOVE, 1000, 1000);
		assertTrue(draw().contains("drawable/map\n"));
		touch(MotionEvent.ACTION_DOWN, 200, 300);
		touch(MotionEvent.ACTION_MOVE, 150, 250);
		draw();
		// battlefield1 stood at 180,220 before the drag and now stands at 130,170
		touch(MotionEvent.ACTION_UP, 180, 220);
		// Releasing where the place stood before the drag queues nothing, because the place has
		// moved with the map.
		assertEquals(0, EventQueue.getInstance().getCount());
		tap(130, 170);
		awaitScreen("bg");
		int left = 0;
		int right = 0;
		// The battle has 24 enemies, half at x 70 and half at the mirrored x of the view width
		// less 70.
		for (ICollision enemy : view.getBt().getColls()) {
			if (enemy.getX() == 70) {
				left++;
			} else if (enemy.getX() == view.getWidth() - 70) {
				right++;
			}
		}
		assertEquals(12, left);
		assertEquals(12, right);
		assertTrue(StageConfig.EnemyGroupConfig("battlefield2").get(0) instanceof EnemyGroupPath1);
		assertTrue(StageConfig.EnemyGroupConfig("battlefield3").get(0) instanceof EnemyGroupPath2);
	}
}
