package com.talnenia.android.game.speciamission;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.talnenia.android.game.speciamission.comm.EventQueue;
import com.talnenia.android.game.speciamission.map.Place;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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

	/** Draws one frame of the game view and returns what the canvas was asked to paint. */
	protected String draw() {
		Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		return shadowOf(canvas).getDescription();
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

	/** From the menu, through the map, into the battle of the named place. */
	protected void startBattle(String place) throws InterruptedException {
		awaitScreen("menubg");
		tap(110, 90);
		awaitScreen("map");
		Place p = new Place(place, 0, 0, 0, true);
		EventQueue.getInstance().put(new com.talnenia.android.game.speciamission.event.GameEvent((short) 203, p));
		awaitScreen("bg");
	}
}
