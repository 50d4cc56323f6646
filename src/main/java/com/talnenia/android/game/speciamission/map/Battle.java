/*
 * Runs one battle screen: a vertically scrolling two-tile background, the player plane, enemy
 * groups chosen by StageConfig, bombs, enemy bullets, items, five toolbars and a result window,
 * drawn in a fixed order. draw paints every layer while visible and then calls nextFrame, which
 * either starts game over once the plane reports DEAD or advances the scroll. initAllParam must
 * run before a battle so the enemy groups match the chosen Place and every part is reset. Touch
 * handlers do not move the plane directly; they put MainPlaneEvent items on the shared EventQueue.
 */
package com.talnenia.android.game.speciamission.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;

import com.talnenia.android.game.speciamission.R;
import com.talnenia.android.game.speciamission.comm.ContextParam;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.EventQueue;
import com.talnenia.android.game.speciamission.comm.ICollision;
import com.talnenia.android.game.speciamission.comm.IDraw;
import com.talnenia.android.game.speciamission.comm.Sprite;
import com.talnenia.android.game.speciamission.comm.Window;
import com.talnenia.android.game.speciamission.comm.toolbar.HPToolBar;
import com.talnenia.android.game.speciamission.comm.toolbar.InfoToolBar;
import com.talnenia.android.game.speciamission.comm.toolbar.PowerToolBar;
import com.talnenia.android.game.speciamission.comm.toolbar.ScoreToolBar;
import com.talnenia.android.game.speciamission.comm.toolbar.WeaponToolBar;
import com.talnenia.android.game.speciamission.event.MainPlaneEvent;
import com.talnenia.android.game.speciamission.unit.BombGroup;
import com.talnenia.android.game.speciamission.unit.MainPlane;
import com.talnenia.android.game.speciamission.unit.enemy.EnemyGroup;
import com.talnenia.android.game.speciamission.unit.item.ItemGroup;
import com.talnenia.android.game.speciamission.unit.weapon.GunNomalEnemy;

import java.util.ArrayList;
import java.util.Iterator;

public class Battle implements IDraw{

	/**
	 * Both halves reference the same decoded bitmap; they are drawn one above the other and
	 * leapfrog to give endless scrolling.
	 */
	private Bitmap bg1 = null;
	private Bitmap bg2 = null;
	
	private int x1;
	private int x2;
	private int y1 = 0;
	private int y2 = 0;
	
	private int swidth = 0;
	private int sheight = 0;
	
	/**
	 * Pixels that both background halves move down on each drawn frame.
	 */
	private int speed = 3;
	
	private Resources res = null;
	
	private boolean visible = true;
	
	private MainPlane mp = null;
	private ArrayList<EnemyGroup> eglist = null;
	private BombGroup bg = null;
	private GunNomalEnemy gne = null;
	
	private ItemGroup ig = null;
	
	private HPToolBar hptb = null;
	private ScoreToolBar stb = null;
	private InfoToolBar itb = null;
	private PowerToolBar ptb = null;
	private WeaponToolBar wtb = null;
	
	/**
	 * Shared singleton, so the reset in initAllParam affects every user of it.
	 */
	private EnemyParkingPosition epp = EnemyParkingPosition.getInstance();
	
	private Window win = null;
	
	Sprite bs = null;
	
	public Battle() {
		this.res = ContextParam.getInstance().resources;
		swidth = ContextParam.getInstance().screenWidth;
		sheight = ContextParam.getInstance().screenHeight;
		// Decoding also places y2 at minus the image height, so the second copy sits directly
		// above the first.
		loadResource(res, R.drawable.bg);
		// Starts hidden; draw paints nothing until setVisible(true).
		this.visible = false;
		mp = new MainPlane(50, 50);
		bg = new BombGroup();
		gne = new GunNomalEnemy();

		ig = new ItemGroup();
		
		hptb = new HPToolBar();
		stb = new ScoreToolBar();
		itb = new InfoToolBar();
		ptb = new PowerToolBar();
		wtb = new WeaponToolBar();
		
		// "home" yields an empty list, so eglist is non-null before initAllParam replaces it.
		eglist = StageConfig.EnemyGroupConfig("home");
		
		win = new Window(100, 100, 100, 50, "GOOD");
	}

	public void initAllParam(Object p) {
		// The argument must be a Place; its name selects the enemy groups, and a name StageConfig
		// does not know gives an empty list.
		eglist = StageConfig.EnemyGroupConfig(((Place)p).getName());
		for(int i=0;i<eglist.size();i++) {
			eglist.get(i).initAllParam();
		}
		
		mp.initAllParam();
		epp.initAllParam();
		bg.initAllParam();
		gne.initAllParam();

		ig.initParams();
		
		hptb.initAllParam();
		stb.initAllParam();
		itb.initAllParam();
		ptb.initAllParam();
		wtb.initParams();
	}

	public void loadResource(Resources _res, int _id) {
		bg1 = bg2 = BitmapFactory.decodeResource(_res, _id);
		initBGPosition();
	}

	private void initBGPosition() {
		y1 = 0;
		x1 = 0;
		x2 = 0;
		// Example: a 480-pixel-high image gives y1 = 0 and y2 = -480, so the two tiles touch.
		y2 = -bg2.getHeight();
	}

	public void draw(DrawContext dc) {
		if (visible) {
			dc.drawImage(bg1, x1, y1);
			dc.drawImage(bg2, x2, y2);
			
			mp.draw(dc);
			
			for(int i=0;i< eglist.size();i++) {
				eglist.get(i).draw(dc);
			}
			
			bg.draw(dc);
			gne.draw(dc);

			ig.draw(dc);
			
			hptb.draw(dc);
			stb.draw(dc);
			itb.draw(dc);
			ptb.draw(dc);
			wtb.draw(dc);
			
			win.draw(dc);
			
			// The scroll advances only while visible, because nextFrame is reached only from draw.
			nextFrame();
		}
	}

	private void nextFrame() {
		
		// Once the plane is DEAD the background stops, and gameover runs again on every drawn
		// frame.
		if(mp.getCurrstate() == MainPlaneEvent.DEAD) {
			gameover();
		}else {
			// Whichever tile has slid fully below the screen is moved above the other. Example:
			// with sheight 800 and a 480-high image, y1 reaches 800 when y2 is 320, so y1 becomes
			// -160 and the pair stays seamless.
			if (y2 >= sheight) {
				y2 = y1 - bg2.getHeight();
			} else if (y1 >= sheight) {
				y1 = y2 - bg1.getHeight();
			}
			// Moving after the wrap check means the repositioned tile also moves this frame.
			y1 += speed;
			y2 += speed;
		}
	}
	
	public void setVisible(boolean _v) {
		visible = _v;
	}
	
	public void onTouchDown(MotionEvent event) {
		if(mp.getCurrstate() != MainPlaneEvent.DEAD) {
			// Toolbar taps take priority; otherwise the tap's side of the plane's x picks the
			// direction, and a tap exactly at mp.getX() posts nothing.
			if(wtb.isOnTouch((int)event.getX(), (int)event.getY())) {
				wtb.onTouch(event);
			}else if(event.getX() < mp.getX()) {
				EventQueue.getInstance().put(new MainPlaneEvent(MainPlaneEvent.MOVE_LEFT_EVENT, event));
			}else if(event.getX() > mp.getX()){
				EventQueue.getInstance().put(new MainPlaneEvent(MainPlaneEvent.MOVE_RIGHT_EVENT, event));
			}
		}
	}
	
	/**
	 * Releasing posts MOVE_NONE so the plane stops; it is ignored after death.
	 */
	public void onTouchUp(MotionEvent event) {
		if(mp.getCurrstate() != MainPlaneEvent.DEAD) {
			EventQueue.getInstance().put(new MainPlaneEvent(MainPlaneEvent.MOVE_NONE, event));
		}
	}
	
	public MainPlane getMp() {
		return mp;
	}
	
	
	/**
	 * Builds a fresh list from every enemy group's collision objects on each call; it is empty
	 * when the stage has no groups.
	 */
	public ArrayList<ICollision> getColls(){
		ArrayList<ICollision> alics = new ArrayList<ICollision>();
		for(int i=0;i < eglist.size();i++) {
			alics.addAll(eglist.get(i).getColls());
		}
		return alics;
	}

	/**
	 * Returns false at the first visible sprite in any group, and true when none are visible,
	 * including when there are no groups.
	 */
	public  boolean isAllEnemyDestroyed() {
		boolean win = true;
		for(int i=0;i<eglist.size();i++) {
			Iterator<Sprite> isp = eglist.get(i).getDraws().iterator();
			while(isp.hasNext()) {
				Sprite s = isp.next();
				if(s.isVisible()) {
					win = false;
					return win;
				}
			}
		}
		
		return win;
	}
	
	/**
	 * Shows the "GOOD" window and tells the plane it won; draw never calls this, unlike gameover,
	 * which nextFrame triggers.
	 */
	public void gamewin() {
		win.setVisible(true);

		mp.gamewin();
		
	}
	
	/**
	 * Shows the info toolbar and tells the plane it lost.
	 */
	private void gameover() {
		itb.setVisible(true);

		mp.gamelose();
	}

	/**
	 * Accessors hand out the live parts, so changes made through them affect what this battle
	 * draws.
	 */
	public BombGroup getBg() {
		return bg;
	}

	public HPToolBar getHptb() {
		return hptb;
	}

	public ScoreToolBar getStb() {
		return stb;
	}
	
	public WeaponToolBar getWtb() {
		return wtb;
	}
	
	public GunNomalEnemy getGne() {
		return gne;
	}
	
	public ItemGroup getIg() {
		return ig;
	}
	
}
