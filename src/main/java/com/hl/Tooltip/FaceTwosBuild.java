/*
 * A face whose lifecycle, drawing and input hooks are all empty; only its show flag changes.
 */
package com.hl.Tooltip;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Face.FaceBase;
import com.hl.mszjz_sf.MC;

public class FaceTwosBuild extends FaceBase {

	@Override
	public void InitClass(byte Types) {

	}

	@Override
	public void InitDatas(byte Types) {

	}

	@Override
	public void InitImage(byte Types) {

	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {

	}

	@Override
	public void FreeImage() {

	}

	@Override
	public void render(Canvas canvas, Paint paint, MC view) {

	}

	@Override
	public void upData(MC view) {

	}

	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	public boolean show;

	/**
	 * Loads through the no-op hooks and marks the face shown, with no guard against it already
	 * being shown.
	 */
	public void ComeFace() {
		LoadFace();
		show = true;
	}

	private void cancelFun() {

	}

	@Override
	public void keyPressed(int keyType, MC view) {

	}

	@Override
	public void enterFun(int option) {

	}

	@Override
	public void exitFun() {
		// Clears show before leaving the face; cancelFun does nothing.
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}

	@Override
	public void ComeFace(MC view, int menu) {

	}

}
