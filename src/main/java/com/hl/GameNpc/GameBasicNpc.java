/*
 * Shared base for enemies. It holds position, size, HP and level, and runs frame animation through
 * fi, fm and fs. It also keeps frame-count timers for slow, burn, shock, speed-up, protection and
 * speech. Subclasses supply the frame tables, movement, drawing and hit box. Each set method
 * starts an effect, and its matching update method, called once per frame, counts it down. render
 * applies alpha, draws the body, then draws the HP bar only while hp is above 0.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;

public abstract class GameBasicNpc {
	
	public int id;
	
	public String name;
	public int x;
	public int y;
	public int width;
	public int height;
	public int totalHp;
	public int hp;
	public int lv;
	public int state;
	public int speed;
	private int baseSpeed;
	public int time;
	public int alpha;
	public boolean destroy;
	
	public int fi; //记录当前播放的第几帧
	public int[][] fm;
	public int[][] fs;
	
	private int speedTiem; //低速状态停留的时间
	public int dianTime; //被电的时间
	private int dianActValue;
	public int fireTime; //被火烧的时间
	private int fireActValue;
	public int speedAddTime; //加速的时间
	public int saveTime; //不被攻击的时间
	public int talkTime; //开口说话的时间
	public int talkId; //说的话的ID

	public GameBasicNpc(int _id, int _x, int _y, int _w, int _h, int _speed, int _hp, int _lv){
		id = _id;
		x = _x;
		y = _y;
		width = _w;
		height = _h;
		hp = _hp;
		totalHp = _hp;
		lv = _lv;
		speed = _speed;
		baseSpeed = speed;
		state = 0;
		time = 0;
		alpha = 255;
	}
	
	public void render(Canvas g, Bitmap im, Paint paint) {
		paint.setAlpha(alpha);
		draw(g, im, paint);
		
		if(hp > 0) {
			drawHp(g, im, paint);
		}

		// Resetting the paint stops the alpha set above from carrying over to later draws that
		// share this Paint.
		paint.reset();
	}
	
	/**
	 * 动画状态修改
	 * @param _state
	 * @param _ets
	 */
	public void setState(int _state, int _ets) {
		// fi restarts only on a real change of state, so passing the current state every frame
		// does not restart the animation.
		if(state != _state) {
			state = _state;
			fi = 0;
		}
	}
	
	/**
	 * 血量增减
	 * @param num
	 */
	public void setHp(int num) {
		// An NPC with hp 0 or less ignores all changes. Example: hp 30 and setHp(-50) shows a
		// damage figure of 50, adds 1 through setLjNum and makes hp -20, which is then clamped to
		// 0 with destroy set.
		if(hp > 0) {
			hp += num;
			if(num < 0) {
				Data.instance.Face.Game.effectM.create(4, x, y - height, Math.abs(num));
				Data.instance.Face.Game.mainUI.setLjNum(1);
			}
			if(hp > totalHp) {
				hp = totalHp;
			}
			else if (hp <= 0) {
				hp = 0;
				destroy = true;
			}
		}
	}
	
	/**
	 * 动画播放
	 */
	public void play() {
		fi ++;
		// fi wraps to 0 after the last entry of the current state's sequence, so fs[state] must
		// not be empty.
		if(fi > fs[state].length - 1) {
			fi = 0;
		}
	}
	
	public abstract int[] getRect();
	
	public void setSlowSpeed() {
		speedTiem = Global.FPS * 1;
		// This uses integer halving from the current speed: 3 becomes 1, and 1 becomes 0, which is
		// then raised back to 1.
		speed /= 2;
		if(speed < 1){
			speed = 1;
		}
	}
	
	public void updateSlowSpeed() {
		if(speedTiem > 0) {
			speedTiem --;
		}
		else {
			// Once the timer is 0, this runs on every call, so speed is set back to baseSpeed each
			// frame after a slow ends.
			speed = baseSpeed;
		}
	}
	
	public void setFire(int _fireAct) {
		if(saveTime <= 0) {
			fireTime = Global.FPS * 5;
			fireActValue = _fireAct;
		}
	}
	
	public void updateFire() {
		if(fireTime > 0 && hp > 0) {
			fireTime --;
			// Damage lands when the remaining count is a multiple of 10. For example, a 150-frame
			// timer hits at 140, 130 and so on down to 0, which is 15 hits of the stored value
			// plus ranNumInt(-5, 5). updateDian follows the same rule.
			if(fireTime % 10 == 0){
				setHp(-(fireActValue + MathUtils.ranNumInt(-5, 5)));
			}
		}
	}
	
	public void setDian(int _dianAct) {
		if(saveTime <= 0) {
			dianTime = Global.FPS * 5;
			dianActValue = _dianAct;
		}
	}
	
	public void updateDian() {
		if(dianTime > 0 && hp > 0) {
			dianTime --;
			if(dianTime % 10 == 0){
				setHp(-(dianActValue + MathUtils.ranNumInt(-5, 5)));
			}
		}
	}
	
	public void setSpeedAdd() {
		speedAddTime = Global.FPS * 5;
		speed += 2;
	}
	
	public void updateSpeedAdd() {
		// Using >= lets the counter step from 0 to -1 and then stop. The -2 applies only on the
		// step that reaches exactly 0. On a fresh NPC, where speedAddTime starts at 0, the first
		// call just moves it to -1 and leaves speed unchanged.
		if(speedAddTime >= 0) {
			speedAddTime --;
			if(speedAddTime == 0) {
				speed -= 2;
				if(speed < 1){
					speed = 1;
				}
			}
		}
	}
	
	public void setSave() {
		// This clears burn and shock. While saveTime stays above 0, setFire and setDian have no
		// effect.
		saveTime = Global.FPS * 4;
		dianTime = 0;
		fireTime = 0;
	}
	
	public void updateSave() {
		if(saveTime > 0) {
			saveTime --;
		}
	}
	
	public void setTalk(int id) {
		talkTime = Global.FPS * 3;
		talkId = id;
	}
	
	public void updateTalk() {
		if(talkTime > 0) {
			talkTime --;
		}
	}
	
	public int getStopY() {
		int _y = MathUtils.ranNumInt(200, 1080);
		int ran = MathUtils.ranNumInt(0, 100);
		// The threshold is drawn anew between 30 and 50 on each call. So there is roughly a 30 to
		// 50 percent chance of returning gunDX + 95 instead of a random value from 200 to 1080.
		if(ran < MathUtils.ranNumInt(30, 50)) {
			_y = Data.instance.Face.Game.mainUI.gunDX + 95;
		}
		return _y;
	}
	
	public abstract void update(FaceGame game);
	public abstract void draw(Canvas g, Bitmap im, Paint paint);
	public abstract void drawHp(Canvas g, Bitmap im, Paint paint);
}
