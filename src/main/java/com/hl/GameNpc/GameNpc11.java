/*
 * Animates one enemy that descends to a random stopping height, then alternates between an idle
 * state and horizontal moves toward a random x or toward mainUI.gunDX + 95. While idling it calls
 * nBulletM.create with 11 twice, 20 pixels either side of x. update owns all movement and state
 * changes. draw takes the current frame from fm and fs, drawHp places a bar over the sprite's box,
 * and getRect reports that box centred on x with its bottom on y.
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
//布金
//=====================================================================================//
public class GameNpc11 extends GameBasicNpc
{
	private int stopY;		//暂停y坐标
	private int ranTime;	//鼠标控制时长
	private int ranX;		//随机x坐标
	private int left;		//随机方向
	private int ranVx;		//随机速度
	
	public GameNpc11(int _id, int _x, int _y, int _w, int _h, int _speed, int _hp, int _lv)
	{
		super(_id, _x, _y, _w, _h, _speed, _hp, _lv);
		//帧矩形数据
		fm = new int[][]{
				{  0,  0, 57, 71, -29, -71 },	//0
				{  57, 0, 57, 71, -29, -71 },	//1
				};
		//帧序列数据
		fs = new int[][]
		{
				//左出场
				{0,0,1,1}, 
				//右出场
				{0,0,1,1}, 
			 	//左动画
			 	{0,0,1,1,0,0,1,1,0,0,1,1,0,0,1,1},
			 	//右鼠标
			 	{0,0,1,1}, 
		};
		fi = 0;
		setState(1,0);
		
		//自身行动
		stopY = MathUtils.ranNumInt(width+50, 430);
		// Random seconds times FPS gives frames; for example, 5 seconds at 20 FPS is 100 frames.
		ranTime = MathUtils.ranNumInt(4, 8) * Global.FPS;
		ranX = x;
		left = 0;
		ranVx = MathUtils.ranNumInt(5, 12);
	}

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
		// The bar frame goes at y - height, the top of the getRect box, and the fill goes 2 pixels
		// lower. The fill is cut from the left edge of its image, to the width TOOL.getCurHpWidth
		// gives for hp, totalHp and the full image width.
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
		
		// play() runs first, so the fi tested in state 2 is whatever play() left for this update.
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
			if(fi == 3)
			{
				// Index 3 of the idle sequence is frame 1. The two shots leave level with y, 20
				// pixels either side of x.
				game.nBulletM.create(11, x - 20, y, 0, 0);
				game.nBulletM.create(11, x + 20, y, 0, 0);
			}
			
			
			//行动
			time++;
			if(time > ranTime)
			{
				time = 0;
				ranX = MathUtils.ranNumInt(200, 1080);
				if(MathUtils.ranNumInt(0,100) < (lv+30> 50 ? 50:lv+30))
				{
					ranX = Data.instance.Face.Game.mainUI.gunDX + 95;
				}
				// left 0 means x grows. When ranX equals x, left is 1, so the first state 3 step
				// takes x below ranX; it snaps back and the move ends at once.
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
		int []rect =
		{
			x - width/2, 	y - height,
			x + width/2, 	y
		};
		return rect;
	}
}
