/*
 * Defines the common base for game screens: LoadFace calls InitClass, InitDatas and InitImage in
 * that order with the same stage number, and ExitFace hides the screen and then frees images, data
 * and class state. Buttons are rows of btnPositionData, four values each, passed unchanged to the
 * TOOL draw and hit-test calls, and btn_sf holds one draw scale per row. Keys move Option around
 * the rows with wraparound, and touch presses shrink the pressed button. A release on the same
 * button it was pressed on calls enterFun.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.KEY;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

public abstract class FaceBase {
	public void InitClass(byte time){}
	public abstract void InitDatas(byte time);
	public abstract void InitImage(byte time);
	public void FreeClass(){}
	public void FreeDatas(){}
	public abstract void FreeImage();
	public abstract void render(Canvas g, Paint p, MC Mc);
	public abstract void upData(MC Mc);
	public abstract void ComeFace(MC Mc, int _intype);
	public abstract void enterFun(int _option);
	public abstract void exitFun();
	public int Option;
	public int Intype;
	public boolean show = false;
	/**
	 * downOption is the row index under the current press, or -1 when the press hit no button.
	 */
	public int upOption, downOption;
	/**
	 * A free was asked for; the images are freed; the images are loaded and may be drawn; no frame
	 * is being drawn.
	 */
	public boolean isFreeStart, isFreeEnd, isRenderStart, isRenderEnd;
	public float[] btn_sf;
	public int[][] btnHitData, btnPositionData;
	public byte eFace;
	public FaceBase(){
		isRenderStart = isRenderEnd = isFreeStart = isFreeEnd = false;
	}
	public void LoadFace(byte time){
		InitClass(time);
		InitDatas(time);
		InitImage(time);
	}
	/**
	 * Allocates a new array with scale 1 for every button, which is how a touch release undoes the
	 * 0.9 set on press; when btnPositionData is null nothing happens and btn_sf keeps its old
	 * value.
	 */
	public void initSfArrData() {
		if (btnPositionData != null) {
			btn_sf = new float[btnPositionData.length];
			for (int i = 0; i < btn_sf.length; i++) {
				btn_sf[i] = 1f;
			}
		}
	}
	public void paintButton(Canvas g, Bitmap im, int index, Paint p){
		TOOL.drawBitmap(g, im, btnPositionData[index][0], btnPositionData[index][1], btnPositionData[index][2], btnPositionData[index][3], p);
	}
	public void paintButtonXy(Canvas g, Bitmap im, int index, int x, int y, Paint p){
		TOOL.drawBitmap(g, im, btnPositionData[index][0]+x, btnPositionData[index][1]+y, btnPositionData[index][2], btnPositionData[index][3], p);
	}
	/**
	 * Needs btn_sf to be allocated first, since the button's current scale is read from it; width
	 * and height are passed halved.
	 */
	public void paintButtonSf(Canvas g, Bitmap im, int index, Paint p){
		TOOL.paintSF(im, g, btnPositionData[index][0], btnPositionData[index][1], btnPositionData[index][2]/2, btnPositionData[index][3]/2, btn_sf[index], p);
	}
	/**
	 * Needs btnPositionData to be set; with five rows, UP from Option 0 gives 4 and DOWN from 4
	 * gives 0.
	 */
	public void keyPressed(int pkey, MC Mc) {
		switch (pkey) {
		case KEY.MY_KEY_ENTER: // confirm
			enterFun(Option);
			break;
		case KEY.MY_KEY_UP: // previous button
		case KEY.MY_KEY_LEFT:
			if (--Option < 0) {
				Option = btnPositionData.length - 1;
			}
			break;
		case KEY.MY_KEY_DOWN: // next button
		case KEY.MY_KEY_RIGHT:
			if (++Option > btnPositionData.length - 1) {
				Option = 0;
			}
			break;
		}
	}
	public void keyRelease(int key, MC Mc){}
	public void onTouchDown(float tx, float ty){
		// A press off every button is on none, so no release can click.
		downOption = -1;
		if(btnPositionData != null && btn_sf != null){
			for(int i=0; i<btnPositionData.length; i++){
				if(TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])){
					Option = i;
					btn_sf[Option] = 0.9f;
					SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
					downOption = Option;
					break;
				}
			}
		}
	}
	/**
	 * Scales are reset before the hit test, so the pressed button regrows even when the release
	 * lands elsewhere; pressing row 2 and releasing on row 3 sets Option to 3 but calls nothing.
	 */
	public void onTouchUp(float tx, float ty){
		if(btnPositionData != null && btn_sf != null){
			initSfArrData();
			for(int i=0; i<btnPositionData.length; i++){
				if(TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])){
					Option = i;
					if(downOption == Option){
						enterFun(Option);
					}
					break;
				}
			}
		}
	}
	public void onTouchMove(float tx, float ty){}
	/**
	 * Clears show before freeing so a screen whose free is put off stops drawing right away.
	 */
	public void ExitFace(MC Mc){
		show = false;
		FreeImage();
		FreeDatas();
		FreeClass();
	}
}
