/*
 * Twelve EnemyType1 fighters released every 800 ms with the mirror flag set. The flag flips their
 * turns at once, but their start x moves to the right-hand side only after the next initAllParam.
 */
package com.talnenia.android.game.speciamission.unit.enemy;

public class EnemyGroupPath2 extends EnemyGroup {
	
	public EnemyGroupPath2() {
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
			o.setMirrorSport(true);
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
