/*
 * Splits text into pages of lines sized to fit a window's inner area, using the font size as a
 * rough per-character width and as the line height. The constructor derives characters per line
 * and lines per page from the window size minus Window.BORDER_SPACE on each side.
 */
package com.talnenia.android.game.speciamission.comm;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:字符串处理类
 */
public class TextUtil {
	
	private int pwidth = 0;
	private int pheight = 0;
	
	private float fontsize = Window.FONT_SIZE_MEDIUM;
	
	//每一行宽度
	private float linewidth = 0;
	//每一行含有的字符数量
	private int linecharcount = 0;
	//每一页上包含的行数,从0开始计算
	private int pagerowcount = 0;
	
	public TextUtil(int _pw,int _ph,float _fs) {
		pwidth = _pw;
		pheight = _ph;
		fontsize = _fs;
		linewidth = pwidth - Window.BORDER_SPACE*2;
		// For a 200-wide window with font 15, (200-6)/15 gives 12 characters per line.
		linecharcount = (int)(linewidth/fontsize);
		pagerowcount = (int)((pheight - Window.BORDER_SPACE*2) / fontsize);
	}
	
	public void setFontSize(float fs) {
		fontsize = fs;
		// Only the line length is recomputed; the page row count keeps the value set in the
		// constructor.
		linecharcount = (int)(linewidth / fontsize);
	}
	
	public List<List<String>> buildString(String text) {
		
		List<List<String>> ltext = new ArrayList<List<String>>();
		//行开始(包括)
		int linestart = 0;
		//页
		int currpage = 0;
		//行
		int currrow = 0;
		
		for(int i = 0;i<text.length();i++){
			if(i==0) {
				ltext.add(new ArrayList<String>());
				//只有一个字符时，直接作为一行
				if(text.length() == 1) {
					ltext.get(0).add(text);
				}
				continue;
			}
			// A line ends at a newline, when it reaches linecharcount characters, or at the last
			// character of the text, which is kept in the final substring.
			if(text.charAt(i) == '\n'||
			   (i-linestart)>=linecharcount||
			   //判断是否在末尾(为了加入下面的这行语句,仅程序执行的需要)
			   i == (text.length()-1)) {
				//行尾包括，结束包括
				if(i==(text.length()-1)) {
					ltext.get(currpage).add(text.substring(linestart,i+1));
				}
				else {
					ltext.get(currpage).add(text.substring(linestart,i));
				}
				currrow++;
				//解决正好换行的情况下，避免在下面一页才开始有数据
				if((i-linestart)>=linecharcount) {
					linestart = i;
				}
				else {
					linestart = i+1;
				}
			}
			else if(text.charAt(i) == '\f'
					//换页后，第一页的内容一定不要忽略，下面也就是i+1
					|| currrow > pagerowcount) {
				ltext.add(new ArrayList<String>());
				currpage++;
				// After a full page, linestart already holds where the last line end left it.
				if(currrow <= pagerowcount) {
					linestart = i+1;
				}
				currrow = 0;
			}
		}
		return ltext;
	}
}
