/*
 * Provides a screen with no content: every lifecycle, drawing and key hook is empty, and enterFun
 * only records the option. Touch down and up go to FaceBase, which does nothing while
 * btnPositionData is null.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.mszjz_sf.MC;

public class FaceChooseMode  extends FaceBase{
	public void InitClass(byte time){}
	public void InitDatas(byte time){}
	public void InitImage(byte time){}
	public void FreeClass(){}
	public void FreeDatas(){}
	public void FreeImage() {}
	public void render(Canvas g, Paint p, MC Mc) {}
	public void upData(MC Mc) {}
	public void ComeFace(MC Mc, int _intype) {}
	public void keyPressed(int pkey, MC Mc) {}
	public void enterFun(int _option) {
		Option = _option;
	}
	public void exitFun() {}
	public void onTouchMove(float tx, float ty) {}
}
