/*
 * Exercises game classes directly, apart from any battle, while the base class keeps the game open
 * on its menu. A fixed 320x470 canvas wrapped in one DrawContext serves every draw. drawn() clears
 * the canvas history before each draw, so the description shows that draw alone. The tests cover
 * collision reach, the score and HP toolbars, the gun timer's rhythm, an enemy's path and parking,
 * the parking slots and the paging of window text.
 */
package com.talnenia.android.game.speciamission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import com.talnenia.android.game.speciamission.comm.CollisionDetection;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.ICollision;
import com.talnenia.android.game.speciamission.comm.IDraw;
import com.talnenia.android.game.speciamission.comm.TextUtil;
import com.talnenia.android.game.speciamission.comm.Window;
import com.talnenia.android.game.speciamission.comm.toolbar.HPToolBar;
import com.talnenia.android.game.speciamission.comm.toolbar.ScoreToolBar;
import com.talnenia.android.game.speciamission.map.EnemyParkingPosition;
import com.talnenia.android.game.speciamission.unit.MainPlane;
import com.talnenia.android.game.speciamission.unit.enemy.EnemyType1;
import com.talnenia.android.game.speciamission.unit.item.Item;
import com.talnenia.android.game.speciamission.unit.weapon.BulletNomal;
import com.talnenia.android.game.speciamission.unit.weapon.BulletNomalEnemy;
import com.talnenia.android.game.speciamission.unit.weapon.GunShootTimer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The game's rules, with the game open on its menu. */
public class RulesTest extends GameTestBase {

	private final Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
	private final DrawContext dc = new DrawContext(canvas);

	private String drawn(IDraw d) {
		// Without the reset, the description would also hold every earlier draw on the shared
		// canvas.
		shadowOf(canvas).resetCanvasHistory();
		d.draw(dc);
		return described(canvas);
	}

	@Test
	public void collisionNeedsBothGapsUnderHalfTheSizeSumBetweenShownSprites() {
		MainPlane mp = new MainPlane(50, 50);
		BulletNomalEnemy shot = new BulletNomalEnemy();
		shot.setVisible(true, mp);
		shot.setPosition(mp.getX() + 30, mp.getY());
		mp.isCollision(shot);
		shot.setPosition(mp.getX() + 29, mp.getY() - 33);
		mp.isCollision(shot);
		// Neither a gap of 30 across nor a gap of 29 across with 33 down is a hit; the plane keeps
		// 400 hp.
		assertEquals(400, mp.getHp());

		ArrayList<ICollision> planes = new ArrayList<ICollision>(Arrays.asList(mp));
		ArrayList<ICollision> shots = new ArrayList<ICollision>(Arrays.asList(shot));
		shot.setPosition(mp.getX() - 29, mp.getY() + 32);
		shot.setVisible(false);
		// hitTest skips the hidden shot; once shown, the same offset of (-29,32) is a hit, which
		// takes 200 hp and hides the shot.
		CollisionDetection.hitTest(planes, shots);
		assertEquals(400, mp.getHp());
		shot.setVisible(true);
		CollisionDetection.hitTest(planes, shots);
		assertEquals(200, mp.getHp());
		assertFalse(shot.isVisible());

		// an enemy's shot costs another enemy nothing
		EnemyType1 enemy = new EnemyType1();
		enemy.collisionResult(shot);
		assertEquals(200, enemy.getHp());

		// the same reach in the shot's own test, and between the plane's shot and an enemy
		shot.setVisible(true, mp);
		shot.setPosition(mp.getX() + 29, mp.getY() + 32);
		shot.isCollision(mp);
		// From the shot's side, an offset of (29,32) also hits, taking the plane from 200 to 0.
		assertEquals(0, mp.getHp());
		BulletNomal bullet = new BulletNomal(mp);
		bullet.setVisible(true);
		enemy.setPosition(mp.getX() + 24, mp.getY() + 27);
		enemy.isCollision(bullet);
		// The plane's bullet takes 100 from an enemy at (24,27) from either side of the test, and
		// the bullet is hidden after the second hit.
		assertEquals(100, enemy.getHp());
		EnemyType1 other = new EnemyType1();
		other.setPosition(mp.getX() - 24, mp.getY() - 27);
		bullet.isCollision(other);
		assertEquals(100, other.getHp());
		assertFalse(bullet.isVisible());

		// an item is taken within the plane's size less half its own
		Item item = new Item(R.drawable.money, 20, 20, Item.ITEM_TYPE_MONEY);
		item.setX(mp.getX() + 40);
		item.setY(mp.getY());
		// An item 40 pixels away is not taken; at 39 pixels it is taken and hidden.
		item.isCollision(mp);
		assertTrue(item.isVisible());
		item.setX(mp.getX() + 39);
		item.isCollision(mp);
		assertFalse(item.isVisible());
	}

	@Test
	public void scoreStartsAtZeroPaddedToSevenDigits() {
		ScoreToolBar stb = new ScoreToolBar();
		assertTrue(drawn(stb).endsWith("text 0000000"));
		stb.addScore(100);
		assertTrue(drawn(stb).endsWith("text 0000100"));
		stb.setScore(12345678);
		// Padding only fills up to seven digits, so an eight-digit score is drawn whole.
		assertTrue(drawn(stb).endsWith("text 12345678"));
	}

	@Test
	public void hpBarShowsAnIconEach200BelowAThousandAndACountFromAThousand() {
		HPToolBar hp = new HPToolBar();
		hp.setHp(999);
		String frame = drawn(hp);
		// 999 shows 4 icons and no text; 199 shows none.
		assertEquals(4, count(frame, "plane"));
		assertFalse(frame.contains("text"));
		hp.setHp(199);
		assertEquals(0, count(drawn(hp), "plane"));
		hp.setHp(1000);
		frame = drawn(hp);
		assertEquals(1, count(frame, "plane"));
		// 1000 switches to one icon plus a count, and the drawn text ends in 5.
		assertTrue(frame, frame.endsWith("5"));
	}

	@Test
	public void shotTimerFiresBurstsThenRestsAndCyclesThroughItsSlots() {
		GunShootTimer gst = new GunShootTimer(1000, 100, 2, 8);
		StringBuilder shots = new StringBuilder();
		for (int frame = 1; frame <= 130; frame++) {
			// isShoot is called once per frame; each shot is logged as frame:counter.
			if (gst.isShoot()) {
				shots.append(frame).append(':').append(gst.getcBCounter()).append(' ');
			}
		}
		// two shots 2 frames apart, 25 frames of rest; slots 1 to 7, then 0
		assertEquals("2:1 4:2 31:3 33:4 60:5 62:6 89:7 91:0 118:1 120:2", shots.toString().trim());
	}

	@Test
	public void enemyFliesItsLegsThenParksAndAMirroredOneStartsRight() {
		EnemyType1 enemy = new EnemyType1();
		enemy.initAllParam();
		enemy.setParkingpoint(new Point(130, 120));
		enemy.setVisible(true);
		// down 100, right 200, down 50, left 200, down 50, right 200, a full turn around (200,150),
		// to the parking point, then a step of its speed aside every 40 frames
		int[][] checks = {{34, 70, 102}, {101, 271, 102}, {118, 271, 153}, {185, 70, 153}, {202, 70, 204},
				{269, 271, 204}, {449, 270, 206}, {496, 129, 120}, {535, 129, 120}, {536, 132, 120}, {576, 135, 120}};
		int frame = 0;
		for (int[] check : checks) {
			// Each check is {frame, x, y}: frames are drawn until the total reaches check[0], and
			// then the position is compared.
			while (frame < check[0]) {
				enemy.draw(dc);
				frame++;
			}
			assertEquals("frame " + frame, new Point(check[1], check[2]), new Point(enemy.getX(), enemy.getY()));
		}

		EnemyType1 mirrored = new EnemyType1();
		mirrored.setMirrorSport(true);
		mirrored.initAllParam();
		mirrored.setVisible(true);
		for (frame = 0; frame < 101; frame++) {
			mirrored.draw(dc);
		}
		// After 101 frames the mirrored enemy is at x 49, which is 320 less the 271 of the
		// unmirrored one at that frame.
		assertEquals(new Point(49, 102), new Point(mirrored.getX(), mirrored.getY()));
	}

	@Test
	public void parkingSlotsFillRowsOfSixCentredAndResumeWhereTheyStopped() {
		EnemyParkingPosition epp = EnemyParkingPosition.getInstance();
		// The parking positions are a singleton shared by every test, so they are reset first.
		epp.initAllParam();
		epp.setPositioncount(7);
		Point[] slots = new Point[7];
		for (int i = 0; i < 7; i++) {
			slots[i] = epp.getNewPointAndParking();
		}
		// Slots run 30 pixels apart from x 70 to 220 on row y 90; the seventh starts row y 120.
		assertEquals(new Point(70, 90), slots[0]);
		assertEquals(new Point(220, 90), slots[5]);
		assertEquals(new Point(70, 120), slots[6]);
		epp.setPositioncount(2);
		// After a new count, slots go on from the row's next x instead of starting again at 70.
		assertEquals(new Point(100, 120), epp.getNewPointAndParking());
		assertEquals(new Point(130, 120), epp.getNewPointAndParking());
	}

	@Test
	public void windowTextBreaksAtNewlinesAndWidthAndPagesAfterSevenRows() {
		TextUtil tu = new TextUtil(200, 100, Window.FONT_SIZE_MEDIUM);
		assertEquals("[[GOOD]]", tu.buildString("GOOD").toString());
		// A row holds 12 characters, so the 17 letters wrap after "l".
		assertEquals("[[abcdefghijkl, mnopq]]", tu.buildString("abcdefghijklmnopq").toString());
		assertEquals("[[1, 2, 3, 4, 5, 6, 7], [8, 9, AB, CD]]", tu.buildString("1\n2\n3\n4\n5\n6\n7\n8\n9\nAB\nCD").toString());
		// A page holds seven rows, and a wrapped row counts as well, so "mnop" starts the second
		// page.
		assertEquals("[[1, 2, 3, 4, 5, 6, abcdefghijkl], [mnop]]", tu.buildString("1\n2\n3\n4\n5\n6\nabcdefghijklmnop").toString());
	}
}
