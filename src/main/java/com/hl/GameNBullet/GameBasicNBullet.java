/*
 * Base state for enemy bullets: position, size, speed, damage, direction, and a two-level frame
 * table. Subclasses set their motion in the constructor and in update, call play for animation,
 * and end with release. release marks the bullet for removal once its position leaves the screen.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Global;

public abstract class GameBasicNBullet {
	public int x;
	public int y;
	public int w;
	public int h;
	public int vx;
	public int vy;
	public int speed;
	public int actVal;
	public boolean destroy;
	public float angle;
	public int id;
	/**
	 * Frame table: each row is source x, source y, width, height, then x and y draw offsets added
	 * to the position.
	 */
	public int[][] fm;
	/**
	 * Frame sequence: each entry is a row of fm, and fi is the current position in it.
	 */
	public int[] fs;
	public int fi;
	public int other;
	public boolean isHurt;
	public int state;
	public int time;
	public boolean canHurt;
	
	public GameBasicNBullet(int _id,int _x, int _y,int _w,int _h,int _speed,int _actVal,float _angle,int _other) {
		id = _id;
		x = _x;
		y = _y;
		w = _w;
		h = _h;
		speed = _speed;
		actVal = _actVal;
		angle = _angle;
		other = _other;
		destroy = false;
		isHurt = true;
		canHurt = true;
	}
	
	/**
	 * Advances the animation and loops back to the first entry. fs must already be set.
	 */
	public void play() {
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
		}
	}
	
	/**
	 * Only the x,y point is tested, so a bullet is kept until that point itself leaves 0..KF_SW or
	 * 0..KF_SH.
	 */
	public void release(){
		if(x > Global.KF_SW){
			destroy = true;
		}else if(x < 0){
			destroy = true;
		}else if( y < 0){
			destroy = true;
		}else if( y > Global.KF_SH){
			destroy = true;
		}
	}
	
	/**
	 * Changes isHurt only while it is false; once it is true, this method leaves it true.
	 */
	public void setIshurt(boolean _isHurt){
		if(!isHurt){
			this.isHurt = _isHurt;
		}
	}
	
	public void setState(int _state){
		if(state != _state){
			state = _state;
		}
	}

	public abstract void render(Canvas g, Bitmap im,Paint p);

	public abstract void update();
}
