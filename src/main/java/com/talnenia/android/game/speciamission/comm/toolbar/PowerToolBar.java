/*
 * Draws the power gauge as a gradient bar centred at the bottom of the screen, with its value
 * printed after it. setPower sets a target, and each draw moves the shown value one step toward
 * it, so changes animate over frames instead of jumping.
 */
package com.talnenia.android.game.speciamission.comm.toolbar;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.talnenia.android.game.speciamission.comm.ContextParam;
import com.talnenia.android.game.speciamission.comm.DrawContext;
import com.talnenia.android.game.speciamission.comm.IDraw;

/**
 * PowerToolBar
 */
public class PowerToolBar implements IDraw{
	
	private static final int POWER_MAX = 200;
	private static final int POWER_MIN = 0;
	
	public static final int height = 10;
	
	private int power = 0;
	/**
	 * Target that draw moves power toward; it starts full, so after each reset the bar grows from
	 * 0 to 200 one pixel per frame.
	 */
	private int objpower = POWER_MAX;
	private int x = 0;
	private int y = 0;
	
	private int speed = 1;
	
	private int sheight = ContextParam.getInstance().screenHeight;
	private int swidth = ContextParam.getInstance().screenWidth;
	
	//边框
	private int bottomborder = 2;
	private int space = 3;
	
	//画笔
	private Paint paint = new Paint();
	
	/**
	 * The red-to-yellow gradient, built in initAllParam once the bar is placed, so that it spans
	 * the bar.
	 */
	private LinearGradient lg = null;
	
	public PowerToolBar(){
		initAllParam();
	}

	@Override
	public void draw(DrawContext dc) {
		if(objpower < power){
			power -= speed;
		}else if(objpower > power){
			power += speed;
		}
		dc.fillRect(x, y, x + power, y + height, paint);
		// The text follows the bar's end, so it moves along with the shown value.
		dc.drawText(String.valueOf(power), x + power + space, y + height, Color.WHITE, 12);
	}

	@Override
	public void loadResource(Resources res, int id) {
	}
	
	public void setPower(int _p){
		// Values outside 0 to 200 are ignored and the old target is kept.
		if(_p >= POWER_MIN && _p <= POWER_MAX){
			this.objpower = _p;
		}
	}
	
	/**
	 * 初始参数
	 */
	public void initAllParam(){
		power = 0;
		objpower = POWER_MAX;
		// The bar is POWER_MAX pixels wide when full, so on a 480-wide screen it starts at x 140.
		x = (swidth - POWER_MAX) / 2;
		y = sheight - height - bottomborder;
		// Because the gradient is fixed to the full width, a partly filled bar shows only its red
		// end.
		lg = new LinearGradient(x, y, x + POWER_MAX, y + height, 0xFFFF0000, 0xFFFFFF00, Shader.TileMode.CLAMP);
		paint.setShader(lg);
	}

}
