/*
 * Provides empty setup, image, drawing and touch hooks; every method here has an empty body, so
 * calling any of them does nothing.
 */
package com.hl.mszjz_sf;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Contrl {

	public void initClass(){

	}

	public void initData(){

	}

	public void initImage(){

	}
	public void freeImage(){

	}

	public void render(Canvas g,Paint paint){

	}
	

	public void onTouchDown(float pX,float pY){

	}
	public void onTouchUp(float pX,float pY){

	}
	public void onTouchMove(float pX,float pY){

	}

}
