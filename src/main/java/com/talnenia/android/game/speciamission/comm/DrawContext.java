/*
 * Wraps an Android Canvas and one reusable Paint so game objects can draw rectangles, lines,
 * circles, text and bitmaps through short calls. Setting a canvas also stores it in the shared
 * ContextParam, and color, stroke width and text size set on the Paint stay in effect for later
 * calls that use it.
 */
package com.talnenia.android.game.speciamission.comm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * @description:绘图辅助类
 */
public class DrawContext {
	
	private Canvas c = null;
	private Paint p = new Paint();
	
	/**
	 * Leaves the canvas null, so setCanvas must run before any draw call.
	 */
	public DrawContext() {
		
	}
	public DrawContext(Canvas _c) {
		this.c = _c;
		ContextParam.getInstance().canvas = this.c;
	} 
	public void setCanvas(Canvas _c) {
		this.c = _c;
		ContextParam.getInstance().canvas = this.c;
	}
	//设置颜色
	public void setRGB(int color) {
		p.setColor(color);
	}
	//设置线宽
	public void setSize(int s) {
		p.setStrokeWidth(s);
	}
	//填充方框
	public void fillRect(int l,int t ,int r,int b,int color) {
		p.setColor(color);
		this.c.drawRect(l, t, r, b, p);
	}
	//填充方框
	public void fillRect(int l,int t ,int r,int b,Paint p) {
		this.c.drawRect(l, t, r, b, p);
	}
	//画边框
	public void drawRect(int l,int t, int r,int b,int color){
		// Outlines the rectangle as four separate lines using the stroke width last set by
		// setSize.
		p.setColor(color);
		this.c.drawLine(l, t, r, t, p);
		this.c.drawLine(r, t, r, b, p);
		this.c.drawLine(l, b, r, b, p);
		this.c.drawLine(l, t, l, b, p);
	}
	//画线
	public void drawLine(int sx,int sy,int ex,int ey) {
		this.c.drawLine(sx, sy, ex, ey, p);
	}
	//画圆形
	public void drawCircle(int cx,int cy,int radius,int color){
		p.setColor(color);
		this.c.drawCircle(cx, cy, radius, p);
	}
	//画字体
	public void drawText(String t,float x,float y,int color,float ts){
		p.setColor(color);
		p.setTextSize(ts);
		c.drawText(t, x, y, p);
	}
	//画图片
	public void drawImage(Bitmap b,float x,float y ){
		c.drawBitmap(b, x, y, p);
	}
	
	/**
	 * Uses the caller's Paint, so the shared Paint's color and size are left as they were.
	 */
	public void drawImage(Bitmap b, float x,float y , Paint p) {
		c.drawBitmap(b, x, y, p);
	}
	
	public void drawImage(Bitmap b,Matrix m) {
		c.drawBitmap(b, m, null);
	}
	
	public void drawImage(Bitmap b,Rect src,Rect drc) {
		c.drawBitmap(b, src, drc, p);
	}
}
