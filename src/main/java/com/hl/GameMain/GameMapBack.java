/*
 * Draws and scrolls the game background, with a bottom strip drawn over it, and adds a short
 * vertical shake when asked. initImage picks the map number: from the level in mode 0, at random
 * otherwise. It then loads the matching map and strip images. update advances the scroll, which
 * runs only for map 2, and counts down the shake. render draws the current offsets. freeImage
 * releases both bitmaps.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GameMapBack {
	private int y;	
	private int offerY = 0;
	private int offerTime = 0;
	
	/**
	 * 初始化游戏数据
	 * 
	 */
	public void initData(){
		y = 0;
	}
	
	/**
	 * 设置屏幕震动
	 * 
	 */
	public void setScreenShank(){
		// A new shake starts only when none is running, so repeated calls during a shake don't
		// lengthen it.
		if(offerTime <= 0){
			offerY = 4;
			offerTime = 10;
		}
	}
	
	private Bitmap imMcMap;
	private Bitmap imMcUnder;
	private int mapID = 0;
	
	public void initImage(){
		if(GameData.curMode == 0){
			// Each block of ten levels shares one map: levels 1 to 10 give 0, and levels 11 to 20
			// give 1.
			mapID = (GameData.curLv-1)/10;
		}else{
			mapID = MathUtils.ranNumInt(0, 3);
		}
		
		imMcMap = TOOL.readBitmapFromAssetFile("imGame/imMcMap" + mapID + ".jpg");
		imMcUnder = TOOL.readBitmapFromAssetFile("imGame/imMcUnder" + mapID + ".png");
	}
	
	/**
	 * 游戏地图绘制
	 * 
	 * @param g  绘图Canvas
	 * 
	 */
	public void render(Canvas g,Paint p) {
		// 地图2为纵向滚动背景，需拼接两张
		if(mapID == 2)
		{
			// The second copy sits one screen height above the first, so the two tile seamlessly
			// as y grows.
			TOOL.drawBitmap(g, imMcMap, 0, y - Global.KF_SH + offerY, p);
			TOOL.drawBitmap(g, imMcMap, 0, y + offerY, p);
		}else{
			TOOL.drawBitmap(g, imMcMap, 0, offerY, p);
		}
		
		TOOL.drawBitmap(g, imMcUnder, 0, Global.KF_SH-imMcUnder.getHeight() + offerY, p);
	}

	public void update() {
		if(mapID == 2)
		{
			y += 2;
			// Wrapping at one screen height keeps y in 0 to KF_SH-1, which lets the two copies
			// cover the screen.
			if (y >= Global.KF_SH) {
				y = 0;
			}
		}
		
		if (offerTime > 0) {
			offerTime--;
			// After setScreenShank, the remaining count goes 9, 8, …, 0, so offerY alternates 4,
			// 0, 4, … for ten frames.
			if (offerTime % 2 == 0) {
				offerY = 0;
			}else{
				offerY = 4;
			}
		}else{
			offerY = 0;
			offerTime = 0 ;
		}
	}
	
	public void freeImage(){
		TOOL.freeImg(imMcMap);
		TOOL.freeImg(imMcUnder);
	}
}
