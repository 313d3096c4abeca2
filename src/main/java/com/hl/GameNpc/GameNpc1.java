/*
 * Moves one enemy sprite through three states: it drops at its own speed to a random stopping
 * height, then plays an idle firing sequence, and every so often slides sideways to a new x before
 * idling again. update calls the inherited play() and then advances the current state, changing x,
 * y, state and time. draw, drawHp and getRect read those fields afterwards. The frame shown is
 * always fm[fs[state][fi]], so the fs rows must line up with the state numbers 1 to 3.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

//=====================================================================================//
//君舰
//=====================================================================================//
public class GameNpc1 extends GameBasicNpc
{
	private int stopY;		//暂停y坐标
	private int ranTime;	//鼠标控制时长
	private int ranX;		//随机x坐标
	private int left;		//随机方向
	private int ranVx;		//随机速度
	
	public GameNpc1(int _id, int _x, int _y, int _w, int _h, int _speed, int _hp, int _lv)
	{
		super(_id, _x, _y, _w, _h, _speed, _hp, _lv);
		//帧矩形数据
		fm = new int[][]{
				{7  , 35, 61, 71, -31, -71 },	//0出场
				{94, 36, 65, 70						, -33, -70 },	//1左移攻击1
				{183, 36, 66, 70				, -33, -70 },	//2左移攻击2
				{267, 37, 64, 74 				, -37, -74  },	//3左转攻击1
				{364, 37, 66, 74 				, -30, -74  },	//4左转攻击2
				{445, 0, 60, 106 				, -37, -106  },	//5右转攻击1
				{538, 35, 71, 71 				, -34, -71  },	//6右转攻击2
				{631, 42, 81, 105				, -29, -76  },	//7右移攻击1
				};
		//帧序列数据
		fs = new int[][]
		{
				//出场
				{0,0,1,1,2,2}, 
				//出场
				{2,2,3,3,2,2,4,4},
			 	//动画
			 	{0,0,1,1,2,2,5,5,5,6,6,6,7,7,7,0,0,1,1,2,2,0,0,1,1,2,2,0,0,1,1,2,2},
			 	//鼠标
			 	{2,2,3,3,2,2,4,4},
		};
		fi = 0;
		setState(1,0);
		
		//自身行动
		stopY = MathUtils.ranNumInt(width+50, 430);
		ranTime = MathUtils.ranNumInt(4, 8) * Global.FPS;
		ranX = x;
		left = 0;
		ranVx = MathUtils.ranNumInt(5, 12);
	}

	/**
	 * Each fm row is a source x, y, width and height in the sheet, followed by the offset from (x,
	 * y) to the drawing corner. Frame 0 with offsets -31 and -71 draws its 61 by 71 image from
	 * x-31 to x+30, with its bottom edge on y.
	 */
	public void draw(Canvas canvas, Bitmap image, Paint paint)
	{
		TOOL.paintImage(canvas, image, 
			x+fm[fs[state][fi]][4],
			y+fm[fs[state][fi]][5],
			fm[fs[state][fi]][0], 
			fm[fs[state][fi]][1], 
			fm[fs[state][fi]][2], 
			fm[fs[state][fi]][3], 
			paint);
	}

	public void drawHp(Canvas canvas, Bitmap image, Paint paint)
	{
		if(hp > 0)
		{
			//血条框
			TOOL.drawBitmap(canvas, Data.instance.Face.Game.npcM.imNpcHpS0, 
					x - Data.instance.Face.Game.npcM.imNpcHpS0.getWidth()/2, 
					y - height, 
					paint);
			//血
			TOOL.paintImage(canvas, Data.instance.Face.Game.npcM.imNpcHpS1, 
					x - Data.instance.Face.Game.npcM.imNpcHpS1.getWidth()/2, 
					y - height +2, 
					0,0, 
					TOOL.getCurHpWidth(hp, totalHp, Data.instance.Face.Game.npcM.imNpcHpS1.getWidth()), 
					Data.instance.Face.Game.npcM.imNpcHpS1.getHeight(), 
					paint);
		}
	}

	
	public void update(FaceGame game) 
	{
		//动画播放
		play();
		
		switch(state)
		{
		//=====================================================//
		//出场
		//=====================================================//
		case 1:
			y += speed;
			if(y > stopY)
			{
				y = stopY;
				setState(2,0);
			}
			break;
		//=====================================================//
		//动画
		//=====================================================//
		case 2:
			//子弹产生
			if(fi == 14)
			{
				// Index 14 of the state 2 sequence holds frame 7, so the shot is requested from
				// the sprite's own position whenever fi equals 14.
				game.nBulletM.create(1, x, y, 0, 0);
			}
			
			
			//行动
			time++;
			if(time > ranTime)
			{
				time = 0;
				ranX = MathUtils.ranNumInt(200, 1080);
				// Gives roughly a lv + 30 percent chance, capped at 50, of aiming at mainUI.gunDX
				// + 95 instead of the random x. At lv 10 the threshold is 40; at lv 25 it would be
				// 55, so it is held at 50.
				if(MathUtils.ranNumInt(0,100) < (lv+30> 50 ? 50:lv+30))
				{
					ranX = Data.instance.Face.Game.mainUI.gunDX + 95;
				}
				left = ranX > x?0:1;
				
				setState(3,0);
			}
			break;
			//=====================================================//
			//鼠标
			//=====================================================//
		case 3:
			if(left == 0)
			{
				x += ranVx;
				if(x > ranX)
				{
					x = ranX;
					setState(2,0);
				}
			}
			else
			{
				x -= ranVx;
				if(x < ranX)
				{
					x = ranX;
					setState(2,0);
				}
			}
			break;
		}
	}

	
	//=========================================================//
	//获取矩形
	public int[] getRect()
	{
		// Returns left, top, right, bottom, with x as the horizontal centre and y as the bottom.
		// width/2 truncates, so a width of 61 at x 400 spans 370 to 430.
		int []rect =
		{
			x - width/2, 	y - height,
			x + width/2, 	y
		};
		return rect;
	}
}
