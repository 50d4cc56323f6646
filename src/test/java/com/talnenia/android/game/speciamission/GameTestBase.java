package com.talnenia.android.game.speciamission;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.talnenia.android.game.speciamission.comm.EventQueue;
import com.talnenia.android.game.speciamission.comm.ICollision;
import com.talnenia.android.game.speciamission.unit.enemy.Enemy;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;

/**
 * Opens the game as Android does (Dazzling created by Robolectric), touches and draws its view,
 * and stops it afterwards so that its game thread does not eat the next test's events.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	protected ActivityController<Dazzling> dazzling;
	protected GameMainView view;

	@Before
	public void openGame() {
		while (EventQueue.getInstance().get() != null) {
		}
		dazzling = Robolectric.buildActivity(Dazzling.class).setup();
		view = (GameMainView) ((ViewGroup) dazzling.get().findViewById(android.R.id.content)).getChildAt(0);
	}

	@After
	public void stopGame() throws InterruptedException {
		dazzling.pause().stop().destroy();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof GameMainThread) {
				t.join(2000);
			}
		}
	}

	protected GameMainThread gameThread() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof GameMainThread && t.isAlive()) {
				return (GameMainThread) t;
			}
		}
		return null;
	}

	/**
	 * Draws one frame of the game view and returns what the canvas was asked to paint. As on a
	 * device, frames come no faster than the game thread handles the events they raise.
	 */
	protected String draw() {
		long deadline = System.currentTimeMillis() + 10000;
		while (EventQueue.getInstance().getCount() > 1) {
			assertTrue("events not handled", System.currentTimeMillis() < deadline);
			Thread.yield();
		}
		Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		return described(canvas);
	}

	/** The bitmaps the canvas was asked to paint, then its texts, each as "text ...". */
	protected static String described(Canvas canvas) {
		ShadowCanvas shadow = shadowOf(canvas);
		StringBuilder frame = new StringBuilder(shadow.getDescription());
		for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
			frame.append("\ntext ").append(shadow.getDrawnTextEvent(i).text);
		}
		return frame.toString();
	}

	protected void touch(int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Waits, with a deadline, for the game thread to bring the condition about. */
	protected void await(String what, BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
			Thread.sleep(10);
		}
	}

	protected void awaitScreen(String drawable) throws InterruptedException {
		await(drawable, () -> draw().contains("drawable/" + drawable));
	}

	/** From the menu, through the map, into the battle of battlefield2 (one group of 12). */
	protected void startBattle() throws InterruptedException {
		awaitScreen("menubg");
		tap(110, 90);
		awaitScreen("map");
		tap(85, 323);
		awaitScreen("bg");
	}

	protected static int count(String frame, String drawable) {
		return frame.split("drawable/" + drawable + "\\b", -1).length - 1;
	}

	/** Draws frames until the condition holds, at most 1000. */
	protected void drawUntil(String what, BooleanSupplier condition) {
		for (int i = 0; !condition.getAsBoolean(); i++) {
			assertTrue("no " + what + " in 1000 frames", i < 1000);
			draw();
		}
	}

	/** A shown enemy that no shot has hit yet, or null. */
	protected Enemy freshEnemy() {
		for (ICollision e : view.getBt().getColls()) {
			if (e.isVisible() && e.getHp() == 200) {
				return (Enemy) e;
			}
		}
		return null;
	}
}
