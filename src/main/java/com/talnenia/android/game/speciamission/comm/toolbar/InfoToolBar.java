/*
 * Shows a centred game-over image that fades in, holds, fades out and then asks the game to return
 * to the menu. draw advances the fade through setInfoAlpha, so every timing counts frames drawn
 * while visible. initAllParam resets the state, hold time and alpha, and setVisible starts the
 * sequence.
 */
package com.talnenia.android.game.speciamission.comm.toolbar;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;

import com.talnenia.android.game.speciamission.R;
import com.talnenia.android.game.speciamission.comm.ContextParam;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.EventQueue;
import com.talnenia.android.game.speciamission.comm.IDraw;
import com.talnenia.android.game.speciamission.event.GameEvent;

/**
 * InfoToolBar 展示游戏pass gameover提示的显示效果
 */
public class InfoToolBar implements IDraw{
	
	//状态
	private enum animstate{up, top, down, end};
	private animstate as = animstate.up;
	
	//资源
	private Bitmap img = null;
	private boolean visible = false;
	private Paint paint = new Paint();
	private int speed = 8;
	
	//位置
	private int x = 0;
	private int y = 0;
	private int time = 0;

	public InfoToolBar(){
		loadResource(ContextParam.getInstance().resources, R.drawable.gameover);
		x = (ContextParam.getInstance().screenWidth - this.img.getWidth()) / 2;
		y = (ContextParam.getInstance().screenHeight - this.img.getHeight()) / 2;
	}
	
	public void initAllParam(){
		visible = false;
		as = animstate.up;
		time = 0;
		paint.setAlpha(0);
	}

	@Override
	public void draw(DrawContext dc) {
		if(visible){
			setInfoAlpha();
			dc.drawImage(img, x, y, paint);
		}
	}

	@Override
	public void loadResource(Resources res, int id) {
		img = BitmapFactory.decodeResource(res, id);
	}
	
	private void setInfoAlpha(){
		int a = paint.getAlpha();
		// Fading in by 8 per frame from 0 reaches 248 after 31 frames, which passes the 247 limit.
		if(as == animstate.up){
			a += speed;
			paint.setAlpha(a);
			if(a >= 247){
				as = animstate.top;
			}
		}else if(as == animstate.top){
			// Holds at full strength for 80 drawn frames before fading out.
			time++;
			if(time >= 80){
				as = animstate.down;
			}
		}else if(as == animstate.down){
			// Fading out from 248 in steps of 8 lands exactly on 0.
			a -= speed;
			paint.setAlpha(a);
			if(a <= 0){
				as = animstate.end;
			}
		}else if(as == animstate.end){
			//发消息给总控
			EventQueue.getInstance().put(new GameEvent(GameEvent.GAME_MENU, this));
			this.setVisible(false);
		}
	}
	
	public void setVisible(boolean _v){
		this.visible = _v;
	}

}
