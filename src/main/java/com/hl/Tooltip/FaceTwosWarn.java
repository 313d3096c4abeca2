/*
 * Shows a timed message banner. ComeFace sets the text, position and colour, starts a countdown of
 * Global.FPS times the given seconds, and loads one bitmap. upData counts down once per tick and
 * exits when the count drops below zero, while render draws the bitmap with centred text. Freeing
 * uses the same deferral as the other panels: if a frame is unfinished, FreeImage only sets
 * isFreeStart and upData completes the release.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Global;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

/**
 * 提示面板
 */
public class FaceTwosWarn {
	public String Warn_Info = "";
	private Bitmap imMcWarn;
	/**
	 * Static, so every instance shares one countdown.
	 */
	private static int Warn_Time = 0; // 显示时间
	private int x, y, ty, tx;// x,y为提示框面板坐标，tx,ty为文字坐标
	private int tStartIndex, tTotalNum, tEndIndex;
	private String showText = "";
	private int textColor = 0xffffffff;
	private int textSize = 20;

	public boolean show = false;
	public boolean isRenderStart = false;
	public boolean isRenderEnd = false;
	public boolean isFreeStart = false;
	public boolean isFreeEnd = false;

	/**
	 * 初始化数据
	 */
	private void InitData() {
		x = 413;
		tx = 640;
		// ty depends on y, which ComeFace sets before calling InitData; in the other order the
		// text would follow the previous y.
		ty = y + 30;
		tStartIndex = 0;
		tTotalNum = 15;
		tEndIndex = 1;
		showText = "";

		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		// InitData leaves show false, and InitImage together with ComeFace's own assignment turn
		// it back on.
		show = false;
	}

	/**
	 * 加载初始化图片
	 */
	private void InitImage() {
		imMcWarn = TOOL.readBitmapFromAssetFile("imTips/imMcWarn.png");

		isRenderStart = true;
		show = true;
	}

	/**
	 * 渲染显示
	 * 
	 * @param g
	 * @param paint
	 */
	public void render(Canvas g, Paint paint) {
		if (show && isRenderStart) {
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			// 绘制面板
			TOOL.drawBitmap(g, imMcWarn, x, y, paint);

			// 绘制文字
			TOOL.drawText(g, Warn_Info, tx, ty, textSize, Paint.Align.CENTER,
					textColor, 255, paint);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			isRenderEnd = true;

		}

	}

	/**
	 * 游戏逻辑循环
	 */
	public void upData() {
		if (show) {
			// 隐藏时间
			Warn_Time--;
			// With _time of 2, the count starts at 2*FPS and the banner exits on the tick where it
			// would reach -1, i.e. after 2*FPS+1 ticks.
			if (Warn_Time < 0) {
				Warn_Time = 0;
				ExitFace();
			}
		}

		if (isFreeStart) {
			isRenderEnd = true;
			FreeImage();
		}
	}

	/**
	 * 显示面板
	 * 
	 * @param _info
	 *            显示的文字
	 * @param _time
	 *            显示时间
	 * @param _y
	 *            面板y坐标，为0时使用默认位置
	 * @param _color
	 *            文字颜色，为0时使用白色
	 */
	public void ComeFace(String _info, int _time, int _y, int _color) {
		if (!show) {
			Warn_Info = _info;
			// 隐藏时间
			Warn_Time = Global.FPS * _time;

			// Zero stands for the defaults: y 18 and white text.
			if (_y != 0) {
				y = _y;
			} else {
				y = 18;
			}

			if (_color != 0) {
				textColor = _color;
			} else {
				textColor = 0xffffffff;
			}

			InitData();
			InitImage();
			show = true;
		}
	}

	/**
	 * 退出界面
	 */
	public void ExitFace() {
		Warn_Info = "";
		show = false;
		FreeImage();
	}

	/**
	 * 释放图片
	 */
	private void FreeImage() {
		if (!isRenderEnd) {
			show = false;
			isFreeStart = true;
			return;
		}
		if (!isFreeEnd) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(imMcWarn);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;

		}
	}

	/** 按键处理 */
	public void keyPressed(int pkey, MC Mc) {

	}

	public void onTouchDown(float tx, float ty) {

	}
}
