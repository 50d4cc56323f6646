/*
 * Player aircraft holding hit points, money and a list of guns, moved by a small state machine and
 * reporting changes as EventQueue events. moveleft and moveright only record a target x and a
 * state; each nextFrame draws every gun, then steps x by speed toward that target and falls back
 * to MOVE_NONE once it is reached. Enemy bullets lower hp through setHp, which queues either a
 * change or a death event. A weapon item levels up an owned gun of the same item type, or else
 * adds a new gun while fewer than five are held.
 */
package com.talnenia.android.game.speciamission.unit;

import android.graphics.Point;
import android.view.MotionEvent;

import com.talnenia.android.game.speciamission.R;
import com.talnenia.android.game.speciamission.comm.ContextParam;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.EventQueue;
import com.talnenia.android.game.speciamission.comm.ICollision;
import com.talnenia.android.game.speciamission.comm.MotionPath;
import com.talnenia.android.game.speciamission.comm.Sprite;
import com.talnenia.android.game.speciamission.event.BombEvent;
import com.talnenia.android.game.speciamission.event.MainPlaneEvent;
import com.talnenia.android.game.speciamission.event.WeaponToolBarEvent;
import com.talnenia.android.game.speciamission.unit.item.Item;
import com.talnenia.android.game.speciamission.unit.weapon.Gun;
import com.talnenia.android.game.speciamission.unit.weapon.GunBomb;
import com.talnenia.android.game.speciamission.unit.weapon.GunElectricity;
import com.talnenia.android.game.speciamission.unit.weapon.GunLaser;
import com.talnenia.android.game.speciamission.unit.weapon.GunNomal;

import java.util.ArrayList;

public class MainPlane extends Sprite implements ICollision {

	/**
	 * Static and not final, so a changed value applies to every plane reset after the change.
	 */
	public static int initHP = 400;

	/**
	 * Holds one of the MainPlaneEvent state codes; nextFrame switches on it, and moves use
	 * setOrderframe with 0 for left, 1 for idle and 2 for right.
	 */
	private short currstate = MainPlaneEvent.MOVE_NONE;
	/**
	 * Target x for a left or right move; the move stops in nextFrame once x reaches or passes it.
	 */
	private float touchX = 0;

	private ArrayList<Gun> glist = new ArrayList<Gun>();

	private int hp = 0;
	private boolean pause = false;

	private int money = 0;
	
	private Point nextp = new Point();

	public MainPlane(int width, int height) {
		super(R.drawable.plane,width,height);
		initAllParam();
	}

	public void initAllParam() {
		this.currstate = MainPlaneEvent.MOVE_NONE;
		this.hp = initHP;
		// Integer step size of a tenth of the frame width; for example, a frame 50 wide moves 5
		// per frame.
		this.speed = this.fwidth / 10;
		// Weapons picked up earlier are dropped, and only a fresh GunNomal remains.
		this.glist.clear();
		GunNomal gn = new GunNomal(this);
		glist.add(gn);
		initPlanePosition();
		this.type = TYPE_MAINPLANE;
		this.visible = true;
		this.pause = false;

	}
	
	private void initPlanePosition(){
		ContextParam cp = ContextParam.getInstance();
		this.x = cp.screenWidth/2;
		// x is set to half the screen width and y to 80 above the screen height.
		this.y = cp.screenHeight - 80;
	}

	@Override
	protected void nextFrame(DrawContext dc) {
		// Guns are drawn every frame, before any movement, including after gamewin has stopped
		// them.
		for(int i=0; i<glist.size(); i++){
			glist.get(i).draw(dc);
		}
		
		switch(this.currstate){
		case MainPlaneEvent.MOVE_NONE:
			setOrderframe(false,1);
			break;
		case MainPlaneEvent.MOVE_LEFT_EVENT:
			// The move overshoots by less than one step; for example, x 100, speed 5 and touchX 88
			// give 95, 90 and 85, and the move then stops.
			if(touchX >= x){
				currstate = MainPlaneEvent.MOVE_NONE;
				setOrderframe(false,1);
			}else{
				x -= speed;
				setOrderframe(false,0);
			}
			break;
		case MainPlaneEvent.MOVE_RIGHT_EVENT:
			// Mirror of the left case: the move stops as soon as x is at or past touchX.
			if(touchX <= x){
				currstate = MainPlaneEvent.MOVE_NONE;
				setOrderframe(false,1);
			}else{
				x += speed;
				setOrderframe(false,2);
			}
			break;
		// Rises 10 per frame with no end condition in this code; gamewin enters this state.
		case MainPlaneEvent.MOVE_SPRINT:
			setOrderframe(false,1);
			nextp = MotionPath.longitudinalSport(x, y, 10, MotionPath.UP_DIRECTION);
			x = nextp.x;
			y = nextp.y;
			
			break;
		}
		
	}

	/**
	 * Inclusive box test that treats (x, y) as the top-left corner; for example, x 100 with fwidth
	 * 40 accepts 100 through 140.
	 */
	public boolean isClicked(Point _p){
		if(_p.x >= x && _p.x <= x + fwidth && _p.y >= y && _p.y <= y + fheight){
			return true;
		}
		return false;
	}

	public void onTouch(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN: // 鼠标或笔按下动作
			break;
		case MotionEvent.ACTION_MOVE: // 鼠标或笔拖动动作
			break;
		case MotionEvent.ACTION_UP: // 鼠标或笔抬起动作
			break;
		}
	}
	
	
	/**
	 * Ignored while paused after gamewin; only the target and state change here, and the movement
	 * itself happens in nextFrame.
	 */
	public void moveleft(float tx){
		if(!pause){
			touchX = tx;
			currstate = MainPlaneEvent.MOVE_LEFT_EVENT;
		}
		
	}
	public void moveright(float tx){
		if(!pause){
			touchX = tx;
			currstate = MainPlaneEvent.MOVE_RIGHT_EVENT;
		}
		
	}
	public void movestop(){
		if(!pause){
			currstate = MainPlaneEvent.MOVE_NONE;
		}
	}
	
	/**
	 * Not checked against pause, which is why gamewin can still start the sprint after pausing.
	 */
	public void movesprint(){
		currstate = MainPlaneEvent.MOVE_SPRINT;
	}

	//==================ICollision==========================
	@Override
	public void isCollision(ICollision _c){
		// Hit when both gaps between the centres are below half the sum of the frame sizes, e.g.
		// widths 60 and 40 need a gap under 50. Both sides are notified.
		if(Math.abs(x - _c.getX()) < (fwidth + _c.getFWidth()) / 2
				&& Math.abs(y - _c.getY()) < (fheight + _c.getFHeight()) / 2){
			collisionResult(_c);
			_c.collisionResult(this);

		}
	}
	@Override
	public void collisionResult(ICollision _c){
		// Only enemy bullets cost hp, by their attack value; collisions with any other type change
		// nothing.
		if(_c.getType() == TYPE_ENEMY_BULLET){
			this.setHp(this.hp - _c.getAttack());
		}
		
		
	}

	// 胜利动作
	public void gamewin() {
		// Guns are stopped and pause is set so that later move commands are ignored; the plane
		// then sprints upward.
		for(int i=0; i<glist.size(); i++){
			glist.get(i).sendOrder(Gun.ORDER_STOP);
		}
		pause = true;
		movesprint();
	}

	//失败动作
	public void gamelose() {
		// nextFrame has no case for GAME_OVER or DEAD, so in those states it only draws the guns
		// and the plane stays still.
		EventQueue.getInstance().put(
				new BombEvent(BombEvent.BOMB_BIG, this));
		currstate = MainPlaneEvent.GAME_OVER;
	}

	public ArrayList<ICollision> getAllBulletsColls() {
		// Builds a new list on each call, holding the bullets of every gun in glist order.
		ArrayList<ICollision> blist = new ArrayList<ICollision>();
		
		for(int i=0; i<glist.size(); i++){
			blist.addAll(glist.get(i).getColls());
		}
		
		return blist;
	}

	public void setHp(int _hp){
		this.hp = _hp;
		// An hp of exactly 0 still only reports a change, and only a negative value queues DEAD;
		// for example, 10 hp hit for 10 leaves 0. Hiding the plane is left to dead().
		if(this.hp >= 0){
			EventQueue.getInstance().put(new MainPlaneEvent(MainPlaneEvent.HP_CHANGE_EVENT, this));
		}else{
			EventQueue.getInstance().put(new MainPlaneEvent(MainPlaneEvent.DEAD, this));
		}
	}

	public void dead() {
		this.visible = false;
		this.currstate = MainPlaneEvent.DEAD;
		for(int i=0; i<glist.size(); i++){
			glist.get(i).sendOrder(Gun.ORDER_STOP);
		}
	}

	public void getItem(Item item) {
		// Money items add 100. The three weapon types go to getWeapon, and any other item type is
		// ignored.
		switch(item.getType()){
		case Item.ITEM_TYPE_MONEY :
			money +=100; 
			break;
		case Item.ITEM_TYPE_BOMBWEAPON :
			getWeapon(item);
			break;
		case Item.ITEM_TYPE_LASERWEAPON :
			getWeapon(item);
			break;
		case Item.ITEM_TYPE_ELECTRICITYWEAPON :
			getWeapon(item);
			break;
		}
		
	}



	private void getWeapon(Item item) {
		// 判断是否为现有
		for (int i = 0; i < glist.size(); i++) {
			// Guns are matched by item type, and an owned type only gains a level, with no new gun
			// and no toolbar event.
			if (glist.get(i).getItemtype() == item.getType()) {
				glist.get(i).addWeaponLevel();
				return;
			}

		}

		// 判断现有武器个数
		if (glist.size() < 5) {
			switch (item.getType()) {
			case Item.ITEM_TYPE_BOMBWEAPON:
				// Each new gun is initialised before it is added, then a toolbar event carrying
				// the item is queued.
				GunBomb gb = new GunBomb(this);
				gb.initAllParam();
				glist.add(gb);
				EventQueue.getInstance().put(
						new WeaponToolBarEvent(WeaponToolBarEvent.WTB_NEW_BOMBWEAPON,
								item));
				break;
			case Item.ITEM_TYPE_LASERWEAPON:
				GunLaser gl = new GunLaser(this);
				gl.initAllParam();
				glist.add(gl);
				EventQueue.getInstance().put(
						new WeaponToolBarEvent(WeaponToolBarEvent.WTB_NEW_LASERWEAPON,
								item));
				break;
			case Item.ITEM_TYPE_ELECTRICITYWEAPON:
				GunElectricity ge = new GunElectricity(this);
				ge.initAllParam();
				glist.add(ge);
				EventQueue.getInstance().put(
						new WeaponToolBarEvent(
								WeaponToolBarEvent.WTB_NEW_ELECTRICITYWEAPON, item));
				break;

			}

		}

	}

	@Override
	public int getHp() {
		return hp;
	}

	@Override
	public int getAttack() {
		return 0;
	}

	public int getSpriteType() {
		return this.type;
	}

	@Override
	public int getFHeight() {
		return fheight;
	}

	@Override
	public int getFWidth() {
		return fwidth;
	}

	public boolean getVisible() {
		return visible;
	}

	public short getCurrstate() {
		return currstate;
	}

	/**
	 * Adds 1, whereas a money item in getItem adds 100.
	 */
	public void addMoney() {
		money++;
	}

}
