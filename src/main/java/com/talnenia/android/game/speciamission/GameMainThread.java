/*
 * Runs the game loop on its own thread at a fixed frame rate. Each pass takes one event from the
 * shared EventQueue and dispatches it to GameMainView or to the battle's plane, toolbars and
 * groups. It then runs hit tests between collision lists taken from the Battle, asks the view to
 * repaint and sleeps out the rest of the frame. The loop ends on GAME_END, an interrupt or
 * shutdownThread, and the static pause flag freezes every instance.
 */
package com.talnenia.android.game.speciamission;

import android.view.MotionEvent;

import com.talnenia.android.game.speciamission.comm.CollisionDetection;
import com.talnenia.android.game.speciamission.comm.EventQueue;
import com.talnenia.android.game.speciamission.comm.ICollision;
import com.talnenia.android.game.speciamission.comm.Sprite;
import com.talnenia.android.game.speciamission.comm.toolbar.HPToolBar;
import com.talnenia.android.game.speciamission.comm.toolbar.ScoreToolBar;
import com.talnenia.android.game.speciamission.comm.toolbar.WeaponToolBar;
import com.talnenia.android.game.speciamission.event.BombEvent;
import com.talnenia.android.game.speciamission.event.EnemyShootEvent;
import com.talnenia.android.game.speciamission.event.Event;
import com.talnenia.android.game.speciamission.event.GameEvent;
import com.talnenia.android.game.speciamission.event.GameMenuEvent;
import com.talnenia.android.game.speciamission.event.ItemEvent;
import com.talnenia.android.game.speciamission.event.MainPlaneEvent;
import com.talnenia.android.game.speciamission.event.RewardEvent;
import com.talnenia.android.game.speciamission.event.WeaponToolBarEvent;
import com.talnenia.android.game.speciamission.map.Battle;
import com.talnenia.android.game.speciamission.unit.BombGroup;
import com.talnenia.android.game.speciamission.unit.MainPlane;
import com.talnenia.android.game.speciamission.unit.enemy.IReward;
import com.talnenia.android.game.speciamission.unit.item.Item;
import com.talnenia.android.game.speciamission.unit.item.ItemGroup;
import com.talnenia.android.game.speciamission.unit.weapon.GunNomalEnemy;

import java.util.ArrayList;

public class GameMainThread extends Thread {
	/**
	 * At 25 frames per second TIME is 40 ms, the target length of one loop pass.
	 */
	public static final int FPS = 25;// 帧速
	public static final int TIME = 1000 / FPS;// 帧时间间隔
	/**
	 * Static, so pausing affects every game thread; setPause toggles it.
	 */
	public static volatile boolean pauseflag = false;
	private EventQueue eventqueue = null;

	private GameMainView gamemainview = null;
	
	private ArrayList<ICollision> bullets = null;
	private ArrayList<ICollision> enemies = null;
	/**
	 * Holds only the main plane, added once in the constructor.
	 */
	private ArrayList<ICollision> mainplanes = null;
	private ArrayList<ICollision> enemybullets = null;
	private ArrayList<ICollision> items = null;
	
	//Game Obj
	private Battle bt = null;
	private MainPlane mp = null;
	private HPToolBar hptb = null;
	private ScoreToolBar stb = null;
	private WeaponToolBar wtb = null;
	private GunNomalEnemy gne = null;
	private BombGroup bg = null;
	private ItemGroup ig = null;
	// Game Logic
	private volatile boolean runflag = true;
	private Event event = null;

	public GameMainThread (GameMainView gmv) {
		eventqueue = EventQueue.getInstance();
		this.gamemainview = gmv;
		mainplanes = new ArrayList<ICollision>();
		mainplanes.add(this.gamemainview.getBt().getMp());
		bt = this.gamemainview.getBt();
		mp = this.bt.getMp();
		hptb = this.bt.getHptb();
		stb = this.bt.getStb();
		wtb = this.bt.getWtb();
		gne = this.bt.getGne();
		bg = this.bt.getBg();
		ig = this.bt.getIg();
	}
	
	/**
	 * Must run before collision detection does anything, because these four lists start null;
	 * GameMainView calls it after each battle setup and when the thread is replaced.
	 */
	public void initParams(){
		bullets = this.bt.getMp().getAllBulletsColls();
		enemies = this.bt.getColls();
		enemybullets = this.gamemainview.getBt().getGne().getColls();
		items = this.gamemainview.getBt().getIg().getColls();
	}
	
	/**
	 * Takes at most one queued event per frame, so no more than 25 are handled per second; returns
	 * false only for GAME_END, which ends the loop.
	 */
	private boolean doEvent() {
		event = eventqueue.get();
		if (event == null) {
			return true;
		} else {
			switch (event.eventName) {
			case GameEvent.GAME_MENU:// game menu
				this.gamemainview.gamemenu();
				break;
			case GameEvent.GAME_MAP:// game map
			case GameMenuEvent.GAME_MENU_START:// checkpoint
				this.gamemainview.gamemap();
				break;
			case GameEvent.GAME_START:// 开始游戏
				this.gamemainview.gamestart(event.target);
				// Read again because the battle has just been set up for the new stage.
				enemies = this.bt.getColls();
				break;
			case GameEvent.GAME_WIN:// game win
				bt.gamewin();
				break;
			case GameEvent.GAME_END:// game quit
				return false;
			case RewardEvent.REWARD_GET_ELECTRICITYWEAPON:// item pickup
				mp.getItem((Item)event.target);
				break;
			case BombEvent.BOMB_BIG:// enemies die
				Sprite s =(Sprite)event.target;
				this.ig.randomItem(s);
				bg.makeABomb(s);
				s.setInitPosition();
				// The win event is queued rather than handled here, so it takes effect on a later
				// frame.
				if (bt.isAllEnemyDestroyed()) {
					EventQueue.getInstance().put(new GameEvent(GameEvent.GAME_WIN, this.bt));
				}				
				break;
			case RewardEvent.REWARD_ADD_SCORE:// kill an enemy
				stb.addScore(((IReward)event.target).getScore());
				break;

			case MainPlaneEvent.MOVE_LEFT_EVENT:// 左移
				mp.moveleft(((MotionEvent) event.target).getX());
				break;
			case MainPlaneEvent.MOVE_RIGHT_EVENT:// 右移
				mp.moveright(((MotionEvent) event.target).getX());
				break;
			case MainPlaneEvent.MOVE_SPRINT:// 疾走
				mp.movesprint();
				break;
			case MainPlaneEvent.MOVE_NONE:// 停止
				mp.movestop();
				break;
			case MainPlaneEvent.HP_CHANGE_EVENT:// 更新血条
				hptb.setHp(((MainPlane)event.target).getHp());
				break;
			case RewardEvent.REWARD_ADD_MONEY:// 加钱
				mp.addMoney();
				break;
			case EnemyShootEvent.SHOOT_NOMAL_BULLET:// enemy shoots
				gne.shoot((Sprite) event.target);				
				break;
			case MainPlaneEvent.DEAD://Main Plane DIE
				mp.dead();
				break;
			case RewardEvent.REWARD_GET_BOMBWEAPON:// item pickup
				mp.getItem((Item)event.target);
				break;
			case RewardEvent.REWARD_GET_LASERWEAPON:// item pickup
				mp.getItem((Item)event.target);
				break;
			case WeaponToolBarEvent.WTB_NEW_BOMBWEAPON:// new weapon
				wtb.addNewWeapon((Item)event.target);
				// The new weapon adds a bullet collection, so the list used for hit tests is
				// fetched again.
				bullets = mp.getAllBulletsColls();
				break;
			case WeaponToolBarEvent.WTB_NEW_LASERWEAPON:// new weapon
				wtb.addNewWeapon((Item)event.target);
				bullets = mp.getAllBulletsColls();
				break;
			case WeaponToolBarEvent.WTB_NEW_ELECTRICITYWEAPON:// new weapon
				wtb.addNewWeapon((Item)event.target);
				bullets = mp.getAllBulletsColls();
				break;
			case ItemEvent.ITEM_DESTROY:// remove item
				this.ig.removeItem(event.target);
				break;
			default:
				break;
			}
		}
		return true;
	}

	private void repaint() {
		// postInvalidate is the View call usable off the UI thread; onDraw then runs on the UI
		// thread.
		this.gamemainview.postInvalidate();
	}

	private void collisionDetection() {
		// Skips every test until the constructor and initParams have filled all five lists.
		if ((bullets != null) && (enemies != null) && (mainplanes != null) && (enemybullets != null)&& (items != null)) {
			CollisionDetection.hitTest(bullets, enemies);
			CollisionDetection.hitTest(mainplanes, enemybullets);
			CollisionDetection.hitTest(items, mainplanes);
		}
	}

	private boolean process() {
		// While paused, each pass returns at once without handling events, testing hits,
		// repainting or sleeping.
		if(pauseflag){
			return true;
		}
		long startTime = System.currentTimeMillis();
		if (Thread.currentThread().isInterrupted()) {
			return false;
		}

		// do Event
		if (!doEvent()) {
			return false;
		}
		//collision detection
		collisionDetection();

		// repaint
		repaint();
		// sleep for the rest of the frame
		long endTime = System.currentTimeMillis();
		long period = endTime - startTime;
		// Example: a pass that took 15 ms sleeps 25 ms; one that took 40 ms or more does not
		// sleep.
		if (period < TIME) {
			try {
				sleep(TIME - period);
			} catch (InterruptedException e) {
				// sleep clears the interrupted status when it throws; setting it again keeps it
				// visible while the loop ends.
				Thread.currentThread().interrupt();
				return false;
			}
		}
		// Returning runflag lets shutdownThread, called from another thread, end the loop after
		// the current frame.
		return runflag;
	}
	
	public static void setPause(){
		pauseflag = !pauseflag;
	}

	public void setEventQueue(EventQueue eq) {
		this.eventqueue = eq;
	}

	@Override
	public void run() {
		while (process()) {
		}
	}

	@Override
	public void start() {
		// Reset here so each started thread begins with the loop enabled.
		runflag = true;
		super.start();
	}

	public void shutdownThread() {
		runflag = false;
	}
}
