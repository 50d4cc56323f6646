/*
 * World map screen: a large background image that can be dragged within the screen, with Place
 * markers drawn on top at the drag offset. Touch down records where the finger sits relative to
 * the image origin, move pans while clamping to the image edges, and lift forwards the touch to
 * each Place under the finger. draw hands the current image position to every child before drawing
 * it, so Place hit tests use the same offset.
 */
package com.talnenia.android.game.speciamission.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;

import com.talnenia.android.game.speciamission.R;
import com.talnenia.android.game.speciamission.comm.ContextParam;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.IDraw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class Map implements IDraw{

	private Bitmap bg = null;
	private int x = 0;
	private int y = 0;
	
	private int sheight = ContextParam.getInstance().screenHeight;
	private int swidth = ContextParam.getInstance().screenWidth;
	
	private boolean visible = false;
	/**
	 * Places keyed by name; fplace and tplace are filled pairwise, so entries with the same index
	 * belong together.
	 */
	private HashMap<String, Place> plist = new HashMap<String, Place>();
	private ArrayList<Place> fplace = new ArrayList<Place>();
	private ArrayList<Place> tplace = new ArrayList<Place>();
	
	private ArrayList<IMapChild> childNodes = new ArrayList<IMapChild>();
	
	private int offsetx;
	private int offsety = 0;
	
	public Map() {
		loadResource(ContextParam.getInstance().resources, R.drawable.map);
		initPlace();
	}

	private void initPlace() {
		plist.put("battlefield1", new Place("battlefield1", 180, 220, R.drawable.p_place1, true));
		plist.put("battlefield2", new Place("battlefield2", 85, 323, R.drawable.p_place2, true));
		plist.put("battlefield3", new Place("battlefield3", 253, 376, R.drawable.p_place3, true));
	
		fplace.add(plist.get("home"));
		tplace.add(plist.get("battlefield1"));
		fplace.add(plist.get("battlefield1"));
		tplace.add(plist.get("battlefield2"));
		fplace.add(plist.get("battlefield2"));
		tplace.add(plist.get("battlefield3"));
	
		// Children come from the HashMap values, so their draw and hit-test order does not follow
		// insertion order.
		Iterator<Place> ip = plist.values().iterator();
		while(ip.hasNext()) {
			Place p = ip.next();
			childNodes.add(p);
		}
	}


	public void draw(DrawContext dc) {
		
		if(visible) {
		
			dc.drawImage(bg, x, y);
			
			Iterator<IMapChild> iimc = childNodes.iterator();
			while(iimc.hasNext()) {
				IMapChild imc = iimc.next();
				imc.setOffset(x, y);
				imc.draw(dc);
			}
		}
		
	}


	public void loadResource(Resources res, int id) {
		bg = BitmapFactory.decodeResource(res, id);		
	}
	
	private void initBGPosition() {
		this.x = 0;
		this.y = this.sheight - bg.getWidth();
	}

	public void onTouch(MotionEvent event) {
		
		int action = event.getAction();
		int ex = (int)event.getX();
		int ey = (int)event.getY();
		
		Iterator<IMapChild> imci = childNodes.iterator();

		switch(action) {
		case MotionEvent.ACTION_DOWN:
			// Remembers where inside the image the finger landed, so later moves keep that point
			// under the finger.
			offsetx = ex - x;
			offsety = ey - y;
		break;
		case MotionEvent.ACTION_MOVE:
			// When the image is wider than the screen, x stays between swidth minus the image
			// width and 0; example: an 800-wide image on a 480 screen allows x from -320 to 0. y
			// is clamped the same way.
			x=ex-offsetx;
			if(x>=0) {
				x=0;
			}else if(x < swidth - bg.getWidth()){
				x = swidth - bg.getWidth();
			}
			y=ey-offsety;
			if(y>=0) {
				y=0;
			}else if(y < sheight - bg.getHeight()){
				y = sheight - bg.getHeight();
			}						
		break;
		case MotionEvent.ACTION_UP:
			// Every child under the lift point gets the event, so overlapping Places each post.
			while(imci.hasNext()) {
				IMapChild imc = imci.next();
				if(imc.isInPlace(ex, ey)) {
					imc.onTouch(event);
				}
			}
		break;
		}
	}

	/**
	 * draw does nothing until this is set to true.
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
}
