/*
 * In one battle, gives the plane three weapon items by calling collisionResult directly. For each
 * weapon it waits for the toolbar icon, finds a shot of the matching Bullet class and follows it
 * off the top of the screen. It then moves a fresh enemy onto the next such shot and waits for the
 * hit. Finally it reads the private glist and level fields by reflection: a second bomb item
 * raises the bomb gun's level while the plane keeps four guns.
 */
package com.talnenia.android.game.speciamission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnenia.android.game.speciamission.comm.ICollision;
import com.talnenia.android.game.speciamission.unit.MainPlane;
import com.talnenia.android.game.speciamission.unit.enemy.Enemy;
import com.talnenia.android.game.speciamission.unit.item.Item;
import com.talnenia.android.game.speciamission.unit.weapon.Bullet;
import com.talnenia.android.game.speciamission.unit.weapon.BulletBomb;
import com.talnenia.android.game.speciamission.unit.weapon.BulletElectricity;
import com.talnenia.android.game.speciamission.unit.weapon.BulletLaser;
import com.talnenia.android.game.speciamission.unit.weapon.Gun;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

public class WeaponsTest extends GameTestBase {

	@Test
	public void gainedWeaponsFireShotsThatRiseAndHitAndAgainRaiseTheLevel() throws Exception {
		startBattle();
		MainPlane mp = view.getBt().getMp();
		gainAndHit(mp, new Item(R.drawable.weapon_bomb, 20, 20, Item.ITEM_TYPE_BOMBWEAPON), "weapon_bomb", BulletBomb.class);
		gainAndHit(mp, new Item(R.drawable.weapon_laser, 20, 20, Item.ITEM_TYPE_LASERWEAPON), "weapon_laser", BulletLaser.class);
		gainAndHit(mp, new Item(R.drawable.weapon_elect, 20, 20, Item.ITEM_TYPE_ELECTRICITYWEAPON), "weapon_elect", BulletElectricity.class);

		Field glist = MainPlane.class.getDeclaredField("glist");
		glist.setAccessible(true);
		List<Gun> guns = (List<Gun>) glist.get(mp);
		// Index 1 is taken as the bomb gun, the first weapon gained in this test.
		Gun bombGun = guns.get(1);
		int before = level(bombGun);
		new Item(R.drawable.weapon_bomb, 20, 20, Item.ITEM_TYPE_BOMBWEAPON).collisionResult(mp);
		await("a higher level", () -> level(bombGun) > before);
		// Four guns after three weapon items, so the repeated item added none.
		assertEquals(4, guns.size());
	}

	private static int level(Gun gun) {
		try {
			// The field is looked up on every call; a failed lookup becomes an AssertionError.
			Field level = Gun.class.getDeclaredField("level");
			level.setAccessible(true);
			return level.getInt(gun);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private void gainAndHit(MainPlane mp, Item item, String icon, Class<? extends Bullet> shots) throws InterruptedException {
		// the item reaching the plane, as the collision test reports it
		item.collisionResult(mp);
		await(icon + " on the toolbar", () -> draw().contains("drawable/" + icon));
		Bullet[] shot = new Bullet[1];
		drawUntil(shots.getSimpleName(), () -> (shot[0] = shot(mp, shots)) != null);
		// A new shot starts at the plane's x and at or above its y.
		assertEquals(mp.getX(), shot[0].getX());
		assertTrue(shot[0].getY() <= mp.getY());
		// it rises off the top of the screen
		for (int i = 0; i < 80 && shot[0].isVisible(); i++) {
			draw();
		}
		assertFalse(shots.getSimpleName() + " still at " + shot[0].getY(), shot[0].isVisible());
		// an enemy in the path of the next shot
		Enemy[] enemy = new Enemy[1];
		drawUntil("shot and enemy", () -> (shot[0] = shot(mp, shots)) != null && (enemy[0] = freshEnemy()) != null);
		// The enemy is put on the shot itself, so the next collision test hits it; the wait needs
		// both the shot hidden and hp below 200.
		enemy[0].setPosition(shot[0].getX(), shot[0].getY());
		await(shots.getSimpleName() + " hitting", () -> !shot[0].isVisible() && enemy[0].getHp() < 200);
	}

	/** A shown shot of the given kind, with fewer than two shots within an enemy's reach of it (two hits kill), or null. */
	private static Bullet shot(MainPlane mp, Class<? extends Bullet> shots) {
		List<ICollision> all = mp.getAllBulletsColls();
		for (ICollision b : all) {
			// Only shots below y 100 qualify; for each one, other visible shots within 30 pixels
			// of its y are counted, whatever their x.
			if (shots.isInstance(b) && b.isVisible() && b.getY() > 100) {
				int near = 0;
				for (ICollision o : all) {
					near += o != b && o.isVisible() && Math.abs(o.getY() - b.getY()) <= 30 ? 1 : 0;
				}
				if (near < 2) {
					return (Bullet) b;
				}
			}
		}
		return null;
	}
}
