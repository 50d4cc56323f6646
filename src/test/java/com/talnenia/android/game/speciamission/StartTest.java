/*
 * Checks the app's start and lifecycle with the real activities. Logo shows its image, starts
 * Dazzling after about three seconds and finishes itself. Dazzling's view fills the window and
 * shows the menu while the game thread runs. Stopping the activity ends the thread and restarting
 * it brings the game back. GameMainThread.setPause holds events in the queue until it is called
 * again.
 */
package com.talnenia.android.game.speciamission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.talnenia.android.game.speciamission.comm.EventQueue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends GameTestBase {

	@Test
	public void splashStartsDazzlingAfterThreeSecondsAndFinishes() throws InterruptedException {
		ActivityController<Logo> logo = Robolectric.buildActivity(Logo.class).setup();
		ImageView img = logo.get().findViewById(R.id.img2);
		assertEquals(R.drawable.logo, shadowOf(img.getDrawable()).getCreatedFromResId());
		long start = System.currentTimeMillis();
		Intent next = null;
		while (next == null) {
			// Each pass sleeps 50 ms and idles the main looper; 10 s without an intent fails the
			// test.
			assertTrue(System.currentTimeMillis() - start < 10000);
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		// The start must not come sooner than 2900 ms after Logo was built.
		assertTrue(System.currentTimeMillis() - start >= 2900);
		assertEquals(Dazzling.class.getName(), next.getComponent().getClassName());
		assertTrue(logo.get().isFinishing());
	}

	@Test
	public void gameOpensFullScreenOnTheMenuWithItsThreadRunning() throws InterruptedException {
		assertEquals(dazzling.get().getWindow().getDecorView().getWidth(), view.getWidth());
		assertEquals(dazzling.get().getWindow().getDecorView().getHeight(), view.getHeight());
		String frame = draw();
		assertTrue(frame, frame.contains("drawable/menubg"));
		assertTrue(frame, frame.contains("drawable/start at (102,80)"));
		assertTrue(gameThread().isAlive());
	}

	@Test
	public void stoppingDazzlingEndsTheGameThreadAndReturningStartsItAgain() throws InterruptedException {
		GameMainThread thread = gameThread();
		dazzling.pause().stop();
		// join(2000) gives the thread time to end; the tap after restart reaching the map shows
		// that a running thread handles events again.
		thread.join(2000);
		assertFalse(thread.isAlive());
		dazzling.restart().resume();
		tap(110, 90);
		awaitScreen("map");
	}

	@Test
	public void pausedGameThreadHandlesNoEventUntilResumed() throws InterruptedException {
		// setPause toggles, so the call in the finally block undoes this one even when an
		// assertion fails.
		GameMainThread.setPause();
		try {
			tap(110, 90);
			Thread.sleep(10 * GameMainThread.TIME);
			// After ten of the thread's TIME periods, the tap's single event is still queued and
			// the menu is still drawn.
			assertEquals(1, EventQueue.getInstance().getCount());
			assertTrue(draw().contains("drawable/menubg"));
		} finally {
			GameMainThread.setPause();
		}
		awaitScreen("map");
	}
}
