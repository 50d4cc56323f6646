/*
 * Drives a battle through the game view and checks what follows: each test reaches the battle with
 * startBattle, then mixes touches, drawn frames and waits for the game thread. It reads the plane,
 * enemies, shots and items through view.getBt(), and reads positions and the score from the text
 * description of each drawn frame. Some tests put events straight into the EventQueue singleton or
 * call collisionResult directly, so every check after them waits until the game thread has acted.
 * The plane's private money field is read by reflection.
 */
package com.talnenia.android.game.speciamission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.talnenia.android.game.speciamission.comm.EventQueue;
import com.talnenia.android.game.speciamission.comm.ICollision;
import com.talnenia.android.game.speciamission.comm.SoundManager;
import com.talnenia.android.game.speciamission.comm.Sprite;
import com.talnenia.android.game.speciamission.event.EnemyShootEvent;
import com.talnenia.android.game.speciamission.event.RewardEvent;
import com.talnenia.android.game.speciamission.map.Battle;
import com.talnenia.android.game.speciamission.unit.MainPlane;
import com.talnenia.android.game.speciamission.unit.enemy.Enemy;
import com.talnenia.android.game.speciamission.unit.item.Item;
import com.talnenia.android.game.speciamission.unit.item.ItemGroup;

import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class BattleTest extends GameTestBase {

	/** Shots and enemies are all sprites, whichever list holds them. */
	private static int shown(List<?> sprites) {
		// Casts each element to Sprite, so a list holding anything else throws ClassCastException
		// instead of being counted.
		int n = 0;
		for (Object s : sprites) {
			n += ((Sprite) s).isVisible() ? 1 : 0;
		}
		return n;
	}

	/**
	 * Keeps group 1 of the last match, because a frame can paint the same drawable more than once;
	 * with no match it returns Integer.MIN_VALUE, so any equality check against it fails rather
	 * than passing on zero.
	 */
	private static int lastNumber(String frame, String pattern) {
		Matcher m = Pattern.compile(pattern).matcher(frame);
		int found = Integer.MIN_VALUE;
		while (m.find()) {
			found = Integer.parseInt(m.group(1));
		}
		return found;
	}

	/**
	 * Needs exactly seven digits right after "text ": "text 0000100" gives 100, but an eight-digit
	 * score such as "text 12345678" does not match and gives Integer.MIN_VALUE.
	 */
	private static int score(String frame) {
		return lastNumber(frame, "text (\\d{7})\\b");
	}

	private void awaitHandled() throws InterruptedException {
		// A count of zero means the game thread has taken every queued event, not only the last
		// one.
		await("events handled", () -> EventQueue.getInstance().getCount() == 0);
	}

	@Test
	public void backgroundScrollsGunFiresAndTouchesSteerThePlane() throws InterruptedException {
		startBattle();
		MainPlane mp = view.getBt().getMp();
		int y = lastNumber(draw(), "drawable/bg at \\(0,(-?\\d+)\\)");
		// The background moves down 3 pixels for each drawn frame, read from two frames in a row.
		assertEquals(y + 3, lastNumber(draw(), "drawable/bg at \\(0,(-?\\d+)\\)"));
		drawUntil("a shot", () -> shown(mp.getAllBulletsColls()) > 0);

		// A touch left of the plane should move it 5 pixels left per frame, in state 801, which
		// the wait labels as moving left.
		touch(MotionEvent.ACTION_DOWN, 100, 300);
		await("moving left", () -> mp.getCurrstate() == 801);
		int x = mp.getX();
		draw();
		assertEquals(x - 5, mp.getX());
		touch(MotionEvent.ACTION_UP, 100, 300);
		// Releasing gives state 803, after which a frame leaves x unchanged.
		await("stopped", () -> mp.getCurrstate() == 803);
		x = mp.getX();
		draw();
		assertEquals(x, mp.getX());

		touch(MotionEvent.ACTION_DOWN, 200, 300);
		await("moving right", () -> mp.getCurrstate() == 802);
		// No release comes here, so the plane has to stop on its own; it must end at x 200 or up
		// to 4 pixels past it.
		drawUntil("the touch's x", () -> mp.getCurrstate() == 803);
		assertTrue(mp.getX() >= 200 && mp.getX() < 205);
		touch(MotionEvent.ACTION_UP, 200, 300);
		awaitHandled();

		// the weapon toolbar, bottom centre, takes the touch instead of the plane
		touch(MotionEvent.ACTION_DOWN, 160, 444);
		assertEquals(0, EventQueue.getInstance().getCount());
	}

	@Test
	public void enemiesAppearOneAfterAnotherFlyTheirPathAndShoot() throws InterruptedException {
		startBattle();
		List<ICollision> enemies = view.getBt().getColls();
		int shown = 0;
		for (int frame = 1; frame <= 40; frame++) {
			draw();
			int now = shown(enemies);
			// the frame drawn to see the battle open was the first
			assertEquals("frame " + frame, (frame + 1) / 20, now);
			shown = now;
		}
		Enemy first = (Enemy) enemies.get(0);
		assertEquals(70, first.getX());
		assertEquals(63, first.getY());
		// The enemy first flies down from (70,63) to y 102, and only then does its x start to
		// grow.
		drawUntil("the second leg", () -> first.getX() > 70);
		assertEquals(102, first.getY());
		List<Sprite> shots = view.getBt().getGne().getDraws();
		drawUntil("an enemy shot", () -> shown(shots) > 0);
		// Each visible enemy shot has to fall 4 pixels in the next frame; each pass draws one more
		// frame and compares that shot with itself.
		for (Sprite shot : shots) {
			if (shot.isVisible()) {
				int y = shot.getY();
				draw();
				assertEquals(y + 4, shot.getY());
			}
		}
	}

	@Test
	public void aKilledEnemyVanishesScoresAndExplodesWithTheBombSound() throws InterruptedException {
		startBattle();
		// A one-element array lets the lambda store the enemy it found, since a lambda can only
		// capture effectively final locals.
		Enemy[] enemy = new Enemy[1];
		drawUntil("an enemy", () -> (enemy[0] = freshEnemy()) != null);
		ICollision shot = view.getBt().getMp().getAllBulletsColls().get(0);
		int score = score(draw());
		// Clears the sound record so that the bomb check below sees only this kill.
		shadowOf(SoundManager.getInstance()).clearPlayed();
		// two hits, as the collision test reports them
		enemy[0].collisionResult(shot);
		// A fresh enemy has 200 hp and each hit takes 100: it stays shown at 100 and is hidden at
		// 0.
		assertEquals(100, enemy[0].getHp());
		assertTrue(enemy[0].isVisible());
		enemy[0].collisionResult(shot);
		assertFalse(enemy[0].isVisible());
		await("bomb sound", () -> shadowOf(SoundManager.getInstance()).wasResourcePlayed(R.raw.bomb));
		String frame = draw();
		// The kill is worth 100 points.
		assertEquals(score + 100, score(frame));
		assertTrue(frame, frame.contains("drawable/bomb"));
	}

	@Test
	public void moneyAddsMoneyAndAnItemFallingOffTheScreenIsRemoved() throws Exception {
		startBattle();
		MainPlane mp = view.getBt().getMp();
		Field money = MainPlane.class.getDeclaredField("money");
		money.setAccessible(true);
		new Item(R.drawable.money, 40, 40, Item.ITEM_TYPE_MONEY).collisionResult(mp);
		await("money", () -> {
			try {
				return money.getInt(mp) > 0;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});

		ItemGroup ig = view.getBt().getIg();
		// Putting the enemy 20 pixels above the bottom edge makes a dropped item leave the screen
		// after a few frames.
		Sprite dropper = (Sprite) view.getBt().getColls().get(11);
		dropper.setPosition(20, view.getHeight() - 20);
		// randomItem may drop nothing, so it is tried up to 100 times; if nothing drops, get(0)
		// below throws.
		for (int i = 0; i < 100 && ig.getColls().isEmpty(); i++) {
			ig.randomItem(dropper);
		}
		ICollision item = ig.getColls().get(0);
		// The item is hidden first, then the game thread removes it from the list, so the removal
		// is awaited separately.
		drawUntil("the item falling off", () -> !item.isVisible());
		await("the item removed", () -> ig.getColls().isEmpty());
	}

	@Test
	public void enemyShotsCostHpUntilThePlaneDiesAndTheNextBattleStartsAfresh() throws InterruptedException {
		startBattle();
		Battle bt = view.getBt();
		MainPlane mp = bt.getMp();
		// a gained weapon and a score, which the next battle must not keep
		new Item(R.drawable.weapon_laser, 20, 20, Item.ITEM_TYPE_LASERWEAPON).collisionResult(mp);
		// Adds score for enemy 0 through the queue, so the restart must clear it.
		EventQueue.getInstance().put(new RewardEvent(RewardEvent.REWARD_ADD_SCORE, bt.getColls().get(0)));
		await("the laser icon", () -> draw().contains("drawable/weapon_laser"));
		// and an item still falling when the battle ends
		ItemGroup ig = bt.getIg();
		Sprite dropper = (Sprite) bt.getColls().get(10);
		// At y -600 the item is still falling when the plane dies.
		dropper.setPosition(20, -600);
		for (int i = 0; i < 100 && ig.getColls().isEmpty(); i++) {
			ig.randomItem(dropper);
		}

		// the last enemy of the group is not out yet, so no shot of the plane's reaches it
		Enemy shooter = (Enemy) bt.getColls().get(11);
		// The plane starts at 400 hp and each enemy shot takes 200, so the loop waits for 200 and
		// then 0, on both the plane and the HP toolbar; the shooter is moved onto the plane each
		// time so that its shot starts there.
		for (int hp = 200; hp >= 0; hp -= 200) {
			int left = hp;
			shooter.setPosition(mp.getX(), mp.getY());
			EventQueue.getInstance().put(new EnemyShootEvent(EnemyShootEvent.SHOOT_NOMAL_BULLET, shooter));
			await("hp " + hp, () -> mp.getHp() == left && bt.getHptb().getHp() == left);
		}
		shooter.setPosition(mp.getX(), mp.getY());
		EventQueue.getInstance().put(new EnemyShootEvent(EnemyShootEvent.SHOOT_NOMAL_BULLET, shooter));
		await("the plane dead", () -> !mp.isVisible());
		int gameover = 0;
		boolean exploded = false;
		// Counts the frames that show gameover until the menu comes back; the check on 1000 stops
		// an endless loop.
		for (String frame = draw(); !frame.contains("drawable/menubg"); frame = draw()) {
			gameover += frame.contains("drawable/gameover") ? 1 : 0;
			exploded |= frame.contains("drawable/bomb");
			assertTrue(gameover < 1000);
		}
		// 31 frames fading in, 80 shown, 31 fading out and the last
		assertEquals(143, gameover);
		assertTrue(exploded);

		// The checks below read the bt, mp and ig taken in the first battle, so they pass only if
		// the new battle resets those same objects: full hp, a visible plane, 8 shots, a zero
		// score, no laser icon and no items.
		startBattle();
		assertEquals(400, mp.getHp());
		assertEquals(400, bt.getHptb().getHp());
		assertTrue(mp.isVisible());
		assertEquals(8, mp.getAllBulletsColls().size());
		String frame = draw();
		assertEquals(0, score(frame));
		assertFalse(frame.contains("drawable/weapon_laser"));
		assertTrue(ig.getColls().isEmpty());
	}

	@Test
	public void destroyingTheLastShownEnemyShowsGoodStopsTheGunsAndTheFlightGoesOn() throws InterruptedException {
		startBattle();
		MainPlane mp = view.getBt().getMp();
		// Waits for exactly one shown enemy; killing it with two hits is what brings state 804.
		drawUntil("an enemy", () -> shown(view.getBt().getColls()) == 1);
		Enemy enemy = freshEnemy();
		ICollision shot = mp.getAllBulletsColls().get(0);
		enemy.collisionResult(shot);
		enemy.collisionResult(shot);
		await("the win", () -> mp.getCurrstate() == 804);
		assertTrue(draw().contains("text GOOD"));
		drawUntil("the last shot gone", () -> shown(mp.getAllBulletsColls()) == 0);
		int y = mp.getY();
		draw();
		// Once its shots are gone, the plane climbs 10 pixels per frame.
		assertEquals(y - 10, mp.getY());
		touch(MotionEvent.ACTION_DOWN, 10, 300);
		awaitHandled();
		// A touch after the win leaves the state at 804.
		assertEquals(804, mp.getCurrstate());
	}
}
