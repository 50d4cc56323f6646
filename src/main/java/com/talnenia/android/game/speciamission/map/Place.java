/*
 * A named map marker with an optional image, drawn centered on its point plus the map offset, or
 * as a small white circle when no image was loaded. A tap queues a GAME_START GameEvent with this
 * Place as target. setOffset must run before isInPlace so the hit area matches what is on screen.
 */
package com.talnenia.android.game.speciamission.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;

import com.talnenia.android.game.speciamission.comm.ContextParam;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.EventQueue;
import com.talnenia.android.game.speciamission.comm.IDraw;
import com.talnenia.android.game.speciamission.event.GameEvent;

public class Place implements IDraw,IMapChild{

	private String name = "";
	
	public int x = 0;
	public int y = 0;
	
	private int offsetx=0;
	private int offsety = 0;
	
	private boolean visible = false;
	
	private Bitmap img = null;
	
	/**
	 * An image id of 0 skips decoding, leaving img null so draw uses the circle.
	 */
	public Place(String _n, int _x, int _y, int _imgid, boolean _v) {
		this.name = _n;
		this.x = _x;
		this.y = _y;
		this.visible = _v;
		loadResource(ContextParam.getInstance().resources, _imgid);
	}

	@Override
	public void draw(DrawContext dc) {
		if(visible) {
			if(img == null) {
				dc.drawCircle(x+offsetx, y+offsety, 5, Color.WHITE);
			}else {
				// Example: point (180, 220), a 40x40 image and offset (-100, 0) draw at (60, 200).
				dc.drawImage(img, x-(img.getWidth()/2)+offsetx, y-(img.getHeight()/2)+offsety);
			}
		}
	}

	@Override
	public void loadResource(Resources res, int id) {
		if(id != 0) {
			img = BitmapFactory.decodeResource(res, id);
		}
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		// Only queues the event and always returns true; the queue is consumed by other code.
		EventQueue.getInstance().put(new GameEvent(GameEvent.GAME_START, this));
		return true;
	}

	@Override
	public boolean isInPlace(int _tx, int _ty) {
		// The bounds are strict, so a touch exactly on the image edge counts as outside; it uses
		// the same offset as draw.
		return _tx > (x+offsetx-(img.getWidth()/2)) && _tx < (x+offsetx+(img.getWidth()/2)) && 
				_ty > (y+offsety-(img.getHeight()/2)) && _ty < (y+offsety+(img.getHeight()/2));
	}
	
	@Override
	public void setOffset(int _ox, int _oy) {
		this.offsetx = _ox;
		this.offsety = _oy;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isVisible() {
		return visible;
	}
	
}
