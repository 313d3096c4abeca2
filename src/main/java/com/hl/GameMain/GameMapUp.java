/*
 * A layer with the same lifecycle methods as the background map, where every method does nothing.
 */
package com.hl.GameMain;

import android.graphics.Canvas;
import android.graphics.Paint;

public class GameMapUp {
	public void initData(){
		
	}
	
	public void initImage(){
		
	}
	
	public void render(Canvas g,Paint p) {
		
	}

	public void update() {
		
	}
	
	public void freeImage(){
		
	}
}
