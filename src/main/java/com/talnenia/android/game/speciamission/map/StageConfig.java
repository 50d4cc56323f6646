/*
 * Maps a stage name to new enemy groups: battlefield1 gets both path types, battlefield2 and
 * battlefield3 get one each, and home or any other name gets an empty list.
 */
package com.talnenia.android.game.speciamission.map;

import com.talnenia.android.game.speciamission.unit.enemy.EnemyGroup;
import com.talnenia.android.game.speciamission.unit.enemy.EnemyGroupPath1;
import com.talnenia.android.game.speciamission.unit.enemy.EnemyGroupPath2;

import java.util.ArrayList;

public class StageConfig {

	public static ArrayList<EnemyGroup> EnemyGroupConfig(String _sname){
		ArrayList<EnemyGroup> retlist = new ArrayList<EnemyGroup>();
		if(_sname.equals("home")) {
			System.out.println("home");
		}else if(_sname.equals("battlefield1")) {
			retlist.add(new EnemyGroupPath1());
			retlist.add(new EnemyGroupPath2());
		}else if(_sname.equals("battlefield2")) {
			retlist.add(new EnemyGroupPath1());
		}else if(_sname.equals("battlefield3")) {
			retlist.add(new EnemyGroupPath2());
		}
		// New group instances are created on every call, so each battle starts from freshly built
		// groups.
		return retlist;
	}
}
