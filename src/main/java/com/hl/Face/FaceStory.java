/*
 * Plays the opening story as three scenes built from 11 images. upData runs a step machine on
 * curStep: each step moves one image by speed pixels per tick, or grows image 2's scale. When the
 * target is reached, the value is clamped, sometimes held for a number of ticks, and then curStep
 * moves on. render chooses which scene to draw from curStep. After the last step holds for
 * Global.FPS*2 ticks, the menu screen opens.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

public class FaceStory extends FaceBase{

	private Bitmap[] imMc;
	/**
	 * One {x, y} row per image, indexed like imMc, starting off screen. upData changes the rows in
	 * place, and InitDatas rebuilds them on each visit.
	 */
	private int[][] position;
	
	@Override
	public void InitClass(byte stage) {
		
	}

	@Override
	public void InitDatas(byte stage) {
		switch (stage) {
			case 1:
				curStep = 0;
				// Moves are 60 px per tick; the vertical moves in steps 1, 4 and 10 use half of
				// that.
				speed = 60;
				position = new int[][]{
					{-291,0},//0
					{22,479},//1
					{338,192},//2
					{800,143},
					{395,-75},//4
					{-389,0},//5
					{-56,766},
					{800,113},//7
					{-340,0},//8
					{800,0},//9
					{21,480}//10
				};
				sf2 = 0;
				break;
		}
	}

	@Override
	public void InitImage(byte stage) {
		switch (stage) {
			case 2:
				imMc = new Bitmap[11];
				for (int i = 0; i < imMc.length; i++) {
					// Loads faceStory/imMc0.png through imMc10.png.
					imMc[i] = TOOL.readBitmapFromAssetFile("faceStory/imMc"+i+".png");
				}
			break;
		}
		
	}

	@Override
	public void FreeClass() {
		
	}

	@Override
	public void FreeDatas() {
		
	}

	@Override
	public void FreeImage() {
		TOOL.freeImgArr(imMc);
	}

	@Override
	public void render(Canvas g, Paint p, MC Mc) {
		p.setColor(0xff000000);
		g.drawRect(0, 0, Global.KF_SW, Global.KF_SH, p);
		// Steps 0 to 4 draw scene one, steps 5 to 7 scene two, and every later step scene three.
		// Image 2 is drawn through paintSF with scale sf2.
		if(curStep<5){
			TOOL.drawBitmap(g, imMc[0],position[0][0] , position[0][1], p);
			TOOL.drawBitmap(g, imMc[1],position[1][0] , position[1][1], p);
			TOOL.drawBitmap(g, imMc[3],position[3][0] , position[3][1], p);
			TOOL.drawBitmap(g, imMc[4],position[4][0] , position[4][1], p);
			TOOL.paintSF(imMc[2], g,position[2][0] , position[2][1], 132,31, sf2, p);
		}else if(curStep<8){
			TOOL.drawBitmap(g, imMc[7],position[7][0] , position[7][1], p);
			TOOL.drawBitmap(g, imMc[5],position[5][0] , position[5][1], p);
			TOOL.drawBitmap(g, imMc[6],position[6][0] , position[6][1], p);
		}else{
			TOOL.drawBitmap(g, imMc[8],position[8][0] , position[8][1], p);
			TOOL.drawBitmap(g, imMc[9],position[9][0] , position[9][1], p);
			TOOL.drawBitmap(g, imMc[10],position[10][0] , position[10][1], p);
		}
			
	}

	private int curStep;
	private int speed;
	private int time;
	private float sf2;

	@Override
	public void upData(MC Mc) {
		switch(curStep){
		case 0:
			// For example, x goes from -291 by +60 each tick; after 5 ticks it is 9, so it is
			// clamped to 0.
			position[0][0] += speed;
			if(position[0][0]>=0){
				position[0][0] = 0;
				curStep ++;
			}
			break;
		case 1:
			// y drops by 30 each tick from 479 and reaches 340 on the fifth tick. time then counts
			// from that tick, so the image rests for 5 ticks before the next step.
			position[1][1] -= speed/2;
			if(position[1][1]<=340){
				position[1][1] = 340;
				time ++;
				if(time>4){
					curStep++;
					time = 0;
				}
			}
			break;
		case 2:
			// The scale grows from 0 by 0.1 per tick and is clamped to 1, taking about ten ticks.
			sf2 += 0.1f;
			if(sf2>=1){
				sf2 = 1;
				curStep++;
				time = 0;
			}
			break;
		case 3:
			position[3][0] -= speed;
			if(position[3][0]<=319){
				position[3][0] = 319;
				curStep++;
				time = 0;
			}
			break;
		case 4:
			position[4][1] += speed/2;
			if(position[4][1]>=42){
				position[4][1] = 42;
				time++;
				// Holds the settled image for Global.FPS ticks before the second scene.
				if(time>=Global.FPS*1){
					time = 0;
					curStep++;
				}
			}
			break;
		case 5:
			position[5][0] += speed;
			if(position[5][0]>=-16){
				position[5][0] = -16;
				curStep++;
			}
			break;
		case 6:
			position[6][1] -= speed;
			if(position[6][1]<=190){
				position[6][1] = 190;
				curStep++;
			}
			break;
		case 7:
			position[7][0] -= speed;
			if(position[7][0]<=320){
				position[7][0] = 320;
				time++;
				if(time>=Global.FPS*1){
					time = 0;
					curStep++;
				}
			}
			break;
		case 8:
			position[8][0] += speed;
			if(position[8][0]>=0){
				position[8][0] = 0;
				curStep++;
			}
			break;
		case 9:
			position[9][0] -= speed;
			if(position[9][0]<=338){
				position[9][0] = 338;
				curStep++;
				time = 0;
			}
			break;
		case 10:
			position[10][1] -= speed/2;
			if(position[10][1]<=427){
				position[10][1] = 427;
				time++;
				// After Global.FPS*2 ticks curStep becomes 11, which matches no case, so upData
				// stops changing anything. render keeps drawing scene three while the menu is
				// opened.
				if(time>=Global.FPS*2){
					time = 0;
					curStep++;
					Data.instance.Face.Menu.ComeFace(Data.instance,0);
				}
			}
			break;
		}
			
	}

	@Override
	public void enterFun(int _option) {
		
	}
	
	@Override
	public void exitFun() {

	}

	/**
	 * 来到这个界面
	 */
	@Override
	public void ComeFace(MC Mc,int _intype) {
		Intype = _intype;
		// The common face switch is called with id Face_Story.
		Mc.Face.GotoFace(new int[] {1,1,1,2}, FaceManager.Face_Story);
	}

}
