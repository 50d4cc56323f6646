/*
 * Draws a bordered, filled box that shows one page of wrapped text. setText runs the content
 * through a TextUtil built for the window's size and keeps the resulting pages; draw fills the
 * background, outlines the border and writes each line of the current page in white. The window
 * starts hidden until setVisible(true) is called.
 */
package com.talnenia.android.game.speciamission.comm;

import android.content.res.Resources;
import android.graphics.Color;

import java.util.List;

/**
 * @description:支持加载多行字符的浮动窗口
 */
public class Window implements IDraw {
	
	public static final int BORDER_SPACE = 3;
	//标示最大的字体，用于大标题提示
	public static final float FONT_SIZE_LARGE = 20;
	//标示一般大小的字体
	public static final float FONT_SIZE_MEDIUM = 15;
	//标示小字体
	public static final float FONT_SIZE_SMALL = 10;
	
	//窗口位于场景中左上角坐标，从哪个点开始出现
	private int x = 0;
	private int y = 0;
	//窗口宽度、高度
	private int width = 0;
	private int height = 0;
	//边框颜色
	private int bordercolor = Color.WHITE;
	//面板背景颜色
	private int backgroundcolor = Color.BLUE;
	//显示的内容
	private String content = "";
	//字体大小
	private float fontsize = FONT_SIZE_MEDIUM;
	//分页
	private TextUtil tu = null;
	//一以页为单位的文字
	private List<List<String>> lltext = null;
	//当前页
	private int currpage = 0;
	//显示 or 隐藏
	private boolean visible = false;
	
	public Window(int _x,int _y,int _w,int _h,int bc,int bgc) {
		this.x = _x;
		this.y = _y;
		this.width = _w;
		this.height = _h;
		this.bordercolor = bc;
		this.backgroundcolor = bgc;
		// This constructor does not call setText, so lltext stays null and draw shows only the box
		// until text is set.
		this.tu = new TextUtil(_w,_h,this.fontsize);
	}
	
	public Window(int _x,int _y,int _w,int _h) {
		this(_x,_y,_w,_h,Color.WHITE,Color.BLUE);
		this.setText("");
	}
	
	public Window(int _x,int _y,int _w,int _h,String cont) {
		this(_x,_y,_w,_h);
		this.setText(cont);
	}
	
	public void draw(DrawContext dc) {
		if(visible) {
			dc.fillRect(x, y, x + width, y + height, backgroundcolor);
			dc.drawRect(x, y, x + width, y + height, bordercolor);
			if(lltext != null && !lltext.isEmpty()) {
				for(int j = 0;j<lltext.get(this.currpage).size();j++) {
					String s = lltext.get(this.currpage).get(j);
					dc.drawText(s, x+BORDER_SPACE, y+BORDER_SPACE+fontsize+j*fontsize, Color.WHITE, fontsize);
				}
			}
		}
	}
	public void setBorderColor(int c) {
		this.bordercolor = c;
	}
	public void setBackgroundColor(int c) {
		this.backgroundcolor = c;
	}
	
	public void setText(String _c){
		this.content = _c;
		lltext = tu.buildString(content);
	}
	
	public void loadResource(Resources res, int id) {
		
	}
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
