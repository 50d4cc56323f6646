/*
 * Runs the app's start from the launcher activity and prints each step. Logo is built and its
 * decor view is saved as a PNG. The main looper is then idled every 100 ms until Logo has started
 * another activity. That intent builds Dazzling, whose content view's first child is saved as a
 * second PNG before the activity is paused, stopped and destroyed. The wait has no deadline, so
 * the method hangs if Logo never starts anything.
 */
package com.talnenia.android.game.speciamission;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: Robolectric, the Android host, launches the game as a device would. Not part of the
 * test run; run it with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		System.out.println("1. starting the launcher activity Logo");
		ActivityController<Logo> logo = Robolectric.buildActivity(Logo.class).setup();
		save(logo.get().getWindow().getDecorView(), "target/splash.png");
		System.out.println("2. splash shown (target/splash.png), waiting out its 3 s");
		Intent next = null;
		while (next == null) {
			Thread.sleep(100);
			// Runs what has been posted to the main looper; until Logo starts an activity,
			// getNextStartedActivity returns null.
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		System.out.println("3. Logo started " + next.getComponent().getShortClassName() + ", Logo finishing: " + logo.get().isFinishing());
		ActivityController<Dazzling> game = Robolectric.buildActivity(Dazzling.class, next).setup();
		View view = ((ViewGroup) game.get().findViewById(android.R.id.content)).getChildAt(0);
		save(view, "target/menu.png");
		System.out.println("4. " + view.getClass().getSimpleName() + " shows the menu (target/menu.png)");
		game.pause().stop().destroy();
		System.out.println("5. Dazzling stopped, its game thread ends");
	}

	private static void save(View v, String file) throws IOException {
		// The view must already be laid out, because createBitmap throws for a width or height of
		// zero; setup() does the layout. PNG is lossless, so the quality of 100 has no effect, and
		// the target directory must exist for the stream to open.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
