/*
 * Contract for objects that load a resource by id and draw through a DrawContext.
 */
package com.talnenia.android.game.speciamission.comm;

import android.content.res.Resources;

public interface IDraw {

	public void loadResource(Resources res,int id);
	
	public void draw(DrawContext dc);
	
}
