/*
 * Tests each visible item of _ss against each visible item of _os by calling its isCollision; what
 * a hit does is left to the ICollision implementations.
 */
package com.talnenia.android.game.speciamission.comm;

import java.util.ArrayList;

/**
 * @description:碰撞检测
 */
public class CollisionDetection {
	
	/**
	 * @description:精灵之间碰撞检测（精灵集合_ss和精灵集合_os)
	 * @param _ss
	 * @param _os
	 */
	public static void hitTest(ArrayList<ICollision> _ss,
							   ArrayList<ICollision> _os) {
		// Sizes are read once before looping, so the lists must not change size while isCollision
		// runs.
		int sslength = _ss.size();
		int oslength = _os.size();
		for(int i = 0;i<sslength;i++) {
			if(_ss.get(i).isVisible()) {				
				for(int j = 0;j<oslength;j++) {
					if(_os.get(j).isVisible()) {
						_ss.get(i).isCollision(_os.get(j));
					}
				}
			}			
		}	
	}
	
}
