/*
 * Shared state and helpers for player bullets: each subclass sets its velocity from other in its
 * constructor, moves itself in update, then calls release to flag itself once it leaves the play
 * area.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Global;

public abstract class GameBasicPBullet {
	public int id;//子弹id
	public int x;
	public int y;
	public int w;
	public int h;
	public float angle;//角度
	public int speed;//速度
	public int vx;
	public int vy;
	public int[][] fm;//帧数据
	public int[] fs;//播放顺序
	public int fi;//播放帧
	public int other;//其它数据，如子类型数据
	public int actVal;//攻击值
	public int state;//状态
	public int time;//时间
	public boolean isHurt;//是否可以伤害对象
	/**
	 * 是否可以销毁，true是可以
	 */
	public boolean destroy;//是否可以
	public boolean canHurt;
	public GameBasicPBullet(int _id, int _x, int _y, int _w, int _h,int _speed,
			int _actVal, float _angle,int _other) {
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
	public abstract void update();
	public abstract void render(Canvas g,Bitmap im,Paint pt);
	/**
	 * 设置帧
	 */
	public void play(){
		fi ++;
		// Wraps fi back to 0 after the last index of fs, so with four entries fi cycles 0, 1, 2,
		// 3, 0.
		if(fi>(fs.length-1)){
			fi =0;
		}
	}
	/**
	 * 释放子弹
	 */
	public void release(){
		// Sets destroy once x leaves 0..Global.KF_SW or y leaves 0..820. The bounds themselves
		// still count as inside, and destroy is never cleared here.
		if(x>Global.KF_SW){
			destroy =true;
		}else if(x<0){
			destroy = true;
		}else if(y<0){
			destroy = true;
		}else if(y>820){
			destroy = true;
		}
	}
	/**
	 * Only takes effect while isHurt is false, so once isHurt is true this method cannot clear it;
	 * the constructor starts it as true.
	 */
	public void setIshurt(boolean _isHurt){
		if(!isHurt){//如果子弹里没有设置不能进行伤害，就用设置的参数
			isHurt = _isHurt;
		}
	}
	public void setState(int _state){
		if(state !=_state){
			state = _state;
		}
	}
	public int getX(){
		return x;
	}
	public int getY(){
		return y;
	}
	public int[] getRect() {
		// Integer halving drops odd pixels: x=100 with w=21 gives left 90 and right 110.
		int[] rect= {x-w/2,y-h/2,x+w/2,y+h/2};
		return rect;
	}
}
