/*
 * Sound settings screen with empty hooks: it draws nothing and ignores keys and touches. LoadFace
 * runs the class, data and image setup steps for a stage, and ExitFace releases them in reverse
 * order. ComeFace hands over to the face manager, and enterFun only stores the option.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.mszjz_sf.MC;

public class FaceSetSound extends FaceBase{

	

	
	@Override
	public void InitClass(byte stage) {
	
	}

	@Override
	public void InitDatas(byte stage) {
		
	}

	@Override
	public void InitImage(byte stage) {
		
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
	public void render(Canvas g, Paint p, MC Mc) {
		
	}

	@Override
	public void LoadFace(byte stage) {
		// Setup order is class, then data, then images. ExitFace below undoes them in the opposite
		// order.
		InitClass(stage);
		InitDatas(stage);
		InitImage(stage);
	}
	
	@Override
	public void ComeFace(MC Mc,int _intype) {
		Intype = _intype;
		eFace = FaceManager.CanvasIndex ;
		// The common face switch is called with id Face_SetSound.
		Mc.Face.GotoFace(new int[] { 1, 1, 1,2 }, FaceManager.Face_SetSound);
	}

	@Override
	public void ExitFace(MC Mc) {
		FreeImage();	
		FreeDatas();
		FreeClass();
	}

	@Override
	public void keyPressed(int pkey,MC Mc) {
		
	}

	@Override
	public void upData(MC Mc) {
		
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		
	}

	@Override
	public void onTouchUp(float tx, float ty) {
		
	}

	@Override
	public void onTouchMove(float tx, float ty) {
		
	}

	@Override
	public void enterFun(int _option) {
		Option = _option;
		
	}

	@Override
	public void exitFun() {
		
	}
	
}
