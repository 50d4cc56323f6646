/*
 * Read access to the experience and score values an object awards.
 */
package com.talnenia.android.game.speciamission.unit.enemy;

public interface IReward {
	public int getExp();
	public int getScore();
}
