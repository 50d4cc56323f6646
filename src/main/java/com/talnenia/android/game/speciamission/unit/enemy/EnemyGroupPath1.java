/*
 * Wave of twelve EnemyType1 fighters released every 800 ms, each given its own parking point.
 * initAllParam resets every fighter and restarts spawning from the first.
 */
package com.talnenia.android.game.speciamission.unit.enemy;

public class EnemyGroupPath1 extends EnemyGroup {
	
	public EnemyGroupPath1() {
		super(0, 0, 0);
		setInterval(800);
		this.enemylimit = 12;
		epp.setPositioncount(enemylimit);
		
		draws.clear();
		for(int i=0; i<enemylimit; i++){
			EnemyType1 o = new EnemyType1();
			draws.add(o);
			colls.add(o);
			o.setParkingpoint(epp.getNewPointAndParking());
		}
		sendOrder(EnemyGroup.ORDER_ATTACK);
	}

	@Override
	public void initAllParam() {
		for(int i=0; i<enemylimit; i++){
			((EnemyType1)draws.get(i)).initAllParam();
		}
		sendOrder(EnemyGroup.ORDER_ATTACK);
		enemyCounter = 0;
	}

}
