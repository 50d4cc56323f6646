/*
 * Holds one lazily created shared object with the screen size, resources, the current canvas, the
 * Dazzling context and the main view; the fields start empty and must be filled before readers
 * such as GameStart or Sprite are constructed.
 */
package com.talnenia.android.game.speciamission.comm;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.talnenia.android.game.speciamission.Dazzling;
import com.talnenia.android.game.speciamission.GameMainView;

/**
 * @description:参数类
 */
public class ContextParam {
	private static ContextParam instance = null;
	//屏幕宽度
	public int screenWidth = 0;
	//屏幕长度
	public int screenHeight = 0;
	
	//主界面中访问系统变量
	public Dazzling context = null;
	//系统资源
	public Resources resources = null;
	public Canvas canvas = null;
	
	public GameMainView view = null;
	
	private ContextParam() {
		
	}
	
	public static ContextParam getInstance() {
		if(instance == null) {
			instance = new ContextParam();
		}
		return instance;
	}
}
