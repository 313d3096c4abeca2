/*
 * Drives the player's gun sprite: it builds the list of owned guns, sets up per-gun frame tables
 * and bitmaps, switches guns, draws the gun with its hands, and spawns bullets. InitData must run
 * before InitImage, because InitData sets ID from the gun bag and InitImage picks file names by
 * ID. ChangeGun moves ID through either the bag list or a fixed tutorial list, then calls
 * resetGunData to rebuild the frame tables and reload images for the new ID. Each update pins x to
 * the main UI's gunDX, advances the animation, and fires a per-gun volley through pBulletM when fi
 * reaches shootFrame. render layers hand bitmaps behind and in front of the gun body, with a fire
 * effect under everything for gun 7.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Util.MySprite;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

public class GameGun extends MySprite
{
	public Bitmap imGun;
	public Bitmap[] imMcHand;
	
	public Bitmap imMcFire;
	
	/**
	 * Each fmFire row holds six values: the first four go to TOOL.paintImage as its last four
	 * numbers, and the last two are added to x and to y - 20. fsFire lists which rows play, and
	 * fiFire is the position in fsFire.
	 */
	private int[][] fmFire;
	private int[] fsFire;
	private int fiFire;
	
	/**
	 * The value of fi at which update fires a volley. InitCurGunData sets it to 2 for every gun.
	 */
	public int shootFrame;
	
	/**
	 * Gun IDs taken from bag slots whose index is zero or more, kept in slot order. curUseIndex is
	 * the position of the current ID in this array outside the tutorial.
	 */
	private int[] curUseGunData;
	private int curUseIndex;
	
	/**
	 *new guid
	 */
	private int[] guidGunData;
	/**
	 * Position in guidGunData, the three-gun cycle that ChangeGun uses during the tutorial.
	 */
	private int guidGunIndex;
	
	/**
	 * Leaves every array null, so InitData and InitImage must run before update or render.
	 */
	public GameGun()
	{
		
	}
	
	public GameGun(int _id, String _name, int _x, int _y, int _width,
			int _height, int _state, int _speed, int _vx, int _vy)
	{
		super(_id, _name, _x, _y, _width, _height, _state, _speed, _vx, _vy);
	}
	
	public void InitData()
	{
		// Six 96-wide rows stepping 96 across the image, of which fsFire uses only the first
		// three. The offsets -48 and -644 equal half the width and the full height, so each frame
		// spans x - 48 to x + 48 horizontally and ends at y - 20.
		fmFire = new int[][]
		{
			{ 96 * 0, 0, 96, 644, -48, -644 },
			{ 96 * 1, 0, 96, 644, -48, -644 },
			{ 96 * 2, 0, 96, 644, -48, -644 },
			{ 96 * 3, 0, 96, 644, -48, -644 },
			{ 96 * 4, 0, 96, 644, -48, -644 },
			{ 96 * 5, 0, 96, 644, -48, -644 } };
		fsFire = new int[]
		{ 0, 1, 2 };
		
		fiFire = 0;
		
		// Two passes are made, one to count and one to fill, so the array has exact size. For
		// example, bag indices {3, -1, 0} give {3, 0}. At least one slot must be zero or more, or
		// reading element 0 below throws.
		int iGunNum = 0;
		for (int i = 0; i < Data.getGunBagData().length; i++)
		{
			if (Data.getGunBagIndex(i) >= 0)
			{
				iGunNum++;
			}
		}
		curUseGunData = new int[iGunNum];
		int iIndex = 0;
		for (int i = 0; i < Data.getGunBagData().length; i++)
		{
			if (Data.getGunBagIndex(i) >= 0)
			{
				curUseGunData[iIndex] = Data.getGunBagIndex(i);
				iIndex++;
			}
		}
		
		curUseIndex = 0;
		// ID must be set before InitCurGunData, which indexes its y and shoot tables by ID.
		ID = curUseGunData[curUseIndex];

		InitCurGunData();
		
		// The tutorial cycle starts on the first bag gun, which matches the current ID, then goes
		// to guns 6 and 7.
		guidGunData = new int[]{curUseGunData[0],6,7};
		guidGunIndex = 0;

	}
	
	public void InitImage()
	{
		// The file name comes from ID; for example, ID 4 loads "imGun/imMcGun4.png". All five hand
		// images load whatever gun is in use.
		imGun = TOOL.readBitmapFromAssetFile("imGun/imMcGun" + ID + ".png");
		imMcFire = TOOL.readBitmapFromAssetFile("imGun/imMcFire.png");
		imMcHand = new Bitmap[5];
		for (int i = 0; i < imMcHand.length; i++)
		{
			imMcHand[i] = TOOL
					.readBitmapFromAssetFile("imGun/imMcGunHand" + i + ".png");
		}
	}
	
	public void freeImage()
	{
		TOOL.freeImg(imGun);
		TOOL.freeImg(imMcFire);
		TOOL.freeImgArr(imMcHand);
	}
	
	/**
	 * Tables, y and fi are reset first, then the bitmaps for the new ID load.
	 */
	public void resetGunData()
	{
		InitCurGunData();
		InitImage();
	}
	
	public void ChangeGun()
	{
		// In the tutorial (mode 0, level 1, MaxLv 1), switching works only while NewGuidStep is 4
		// or less and then does nothing. The index goes 0, 1, 2 and wraps to 0, which gives the
		// first bag gun, 6, 7, then the first bag gun again.
		if(GameData.curMode == 0 && GameData.curLv == 1 && Data.MaxLv == 1)
		{
			if(Data.NewGuidStep <= 4)
			{
				guidGunIndex ++;
				if (guidGunIndex > guidGunData.length - 1)
				{
					guidGunIndex = 0;
				}
				ID = guidGunData[guidGunIndex];
				resetGunData();
				
				SoundUtil.getDis().play(SoundUtil.sound_changeGun, 0, 0, 1);
			}
		}
		else
		{
			// With one owned gun there is nothing to cycle to, so it returns with no reload and no
			// sound.
			if(curUseGunData.length == 1)
			{
				return;
			}
			// The index wraps at the end; for example, bag {3, 0} alternates ID between 3 and 0.
			curUseIndex ++;
			
			if(curUseIndex >= curUseGunData.length)
			{
				curUseIndex = 0;
			}
			ID = curUseGunData[curUseIndex];
			resetGunData();
			
			SoundUtil.getDis().play(SoundUtil.sound_changeGun, 0, 0, 1);
		}
	}
	
	@Override
	public void render(Canvas c, Paint p)
	{
		// The fire effect for gun 7 is drawn first, so the gun and hands cover it.
		if (ID == 7)
		{
			TOOL.paintImage(
					c,
					imMcFire,
					x + fmFire[fsFire[fiFire]][4],
					y - 20 + fmFire[fsFire[fiFire]][5],
					fmFire[fsFire[fiFire]][0],
					fmFire[fsFire[fiFire]][1],
					fmFire[fsFire[fiFire]][2],
					fmFire[fsFire[fiFire]][3],
					p);
		}
		
		// Hands in this switch are drawn before renderBodySplit and appear behind the gun; the
		// second switch draws the hands that go in front.
		switch (ID)
		{
			case 0:
				break;
			case 1:
				TOOL.drawBitmap(c, imMcHand[1], x - 70, y - 30, p);
				break;
			case 2:
				TOOL.drawBitmap(c, imMcHand[1], x - 70, y - 30, p);
				break;
			case 3:
				// The offset list is indexed straight by fs[state][fi]. Gun 3's fs values run from
				// 0 to 2, which fits the three entries; for example, value 1 adds 5, giving y -
				// 25.
				TOOL.drawBitmap(c,
						imMcHand[1],
						x - 70,
						y - 30 + new int[]
						{
								0, 5, 3 }[fs[state][fi]],
						p);
				break;
			case 4:
				break;
			case 5:
				TOOL.drawBitmap(c, imMcHand[1], x - 60, y - 30, p);
				TOOL.drawBitmap(c, imMcHand[2], x - 10, y + 20, p);
				break;
			case 6:
				// Here the index is fs[state][fi] - 1, so gun 6's state-1 values 1 to 4 map onto
				// the four entries; for example, value 3 picks 5, giving y - 35.
				TOOL.drawBitmap(c,
						imMcHand[1],
						x - 80,
						y - 40 + new int[]
						{
								0, 3, 5, 5 }[fs[state][fi] - 1],
						p);
				break;
			case 7:
				break;
			case 8:
				break;
		}
		
		renderBodySplit(c, imGun, p);
		
		switch (ID)
		{
			case 0:
				// Gun 0's state-1 values 1 to 5 become indices 0 to 4. Frame 1 leaves the hand at
				// y + 10, and frames 2 to 5 raise it 5 pixels.
				TOOL.drawBitmap(c,
						imMcHand[0],
						x - 20,
						y + 10 + new int[]
						{
								0, -5, -5, -5, -5 }[fs[state][fi] - 1],
						p);
				break;
			case 1:
				TOOL.drawBitmap(c, imMcHand[2], x - 15, y + 40, p);
				break;
			case 2:
				TOOL.drawBitmap(c, imMcHand[2], x - 15, y, p);
				break;
			case 3:
				TOOL.drawBitmap(c,
						imMcHand[2],
						x - 15,
						y + 10 + new int[]
						{
								0, 5, 3 }[fs[state][fi]],
						p);
				break;
			case 4:
				TOOL.drawBitmap(c, imMcHand[3], x - 40, y - 58, p);
				break;
			case 5:
				break;
			case 6:
				TOOL.drawBitmap(c,
						imMcHand[2],
						x - 15,
						y + 30 + new int[]
						{
								0, 3, 5, 5 }[fs[state][fi] - 1],
						p);
				break;
			case 7:
				TOOL.drawBitmap(c, imMcHand[4], x - 90, y, p);
				break;
			case 8:
				break;
		}
		
	}

	@Override
	public void render(Canvas c, Bitmap im, Paint p)
	{
		
	}

	@Override
	public void update()
	{
		// x follows the UI's gunDX plus 95 on every update. y is not changed here; it stays as set
		// per gun in InitCurGunData.
		x = Data.instance.Face.Game.mainUI.gunDX + 95;
		
		// The shoot test below uses fi as left by play().
		play();
		
		// Bullets spawn on the update where fi equals shootFrame. The last argument to create
		// numbers the bullets within a volley.
		if (fi == shootFrame)
		{
			switch (ID)
			{
				case 0:
					// At gun level 10 or higher gun 0 fires five bullets, numbered 0 to 4, instead
					// of three.
					if(Data.getGunLvIndex(ID)>=10)
					{
						Data.instance.Face.Game.pBulletM.create(ID, x, y - 117, 0f,0);
						Data.instance.Face.Game.pBulletM.create(ID, x, y - 117, 0f,1);
						Data.instance.Face.Game.pBulletM.create(ID, x, y - 117, 0f,2);
						Data.instance.Face.Game.pBulletM.create(ID, x, y - 117, 0f,3);
						Data.instance.Face.Game.pBulletM.create(ID, x, y - 117, 0f,4);
					}
					else
					{
						Data.instance.Face.Game.pBulletM.create(ID, x, y - 117, 0f,0);
						Data.instance.Face.Game.pBulletM.create(ID, x, y - 117, 0f,1);
						Data.instance.Face.Game.pBulletM.create(ID, x, y - 117, 0f,2);
					}
					SoundUtil.getDis().play(SoundUtil.sound_gun0, 0, 0, 1);
					break;
				case 1:
					// Gun 1 fires a centre bullet 10 pixels higher than the rest, two at x - 20
					// and two at x + 20. Only the last passes 2f instead of 0f.
					Data.instance.Face.Game.pBulletM.create(ID, x, y - 127, 0f,0);
					
					Data.instance.Face.Game.pBulletM.create(ID, x - 20, y - 117, 0f,1);
					Data.instance.Face.Game.pBulletM.create(ID, x - 20, y - 117, 0f,2);
					Data.instance.Face.Game.pBulletM.create(ID, x + 20, y - 117, 0f,3);
					Data.instance.Face.Game.pBulletM.create(ID, x + 20, y - 117, 2f,4);
					
					SoundUtil.getDis().play(SoundUtil.sound_gun1, 0, 0, 1);
					break;
				case 2:
					Data.instance.Face.Game.pBulletM.create(ID, x, y - 117, 0f,0);
					Data.instance.Face.Game.pBulletM.create(ID, x, y - 117, 0f,1);
					Data.instance.Face.Game.pBulletM.create(ID, x, y - 117, 0f,2);
					Data.instance.Face.Game.pBulletM.create(ID, x, y - 117, 0f,3);
					Data.instance.Face.Game.pBulletM.create(ID, x, y - 117, 0f,4);
					SoundUtil.getDis().play(SoundUtil.sound_gun2, 0, 0, 1);
					break;
				case 3:
					Data.instance.Face.Game.pBulletM.create(ID, x, y - 117, 0f,0);
					SoundUtil.getDis().play(SoundUtil.sound_gun3, 0, 0, 1);
					break;
				case 4:
					// Gun 4 fires three bullets, all numbered 0: one centred and 30 pixels higher,
					// and two at x - 18 and x + 18.
					Data.instance.Face.Game.pBulletM.create(ID, x, y - 147, 0f,0);
					Data.instance.Face.Game.pBulletM.create(ID, x-18, y - 117, 0f,0);
					Data.instance.Face.Game.pBulletM.create(ID, x+18, y - 117, 0f,0);
					SoundUtil.getDis().play(SoundUtil.sound_gun4, 0, 0, 1);
					break;
				case 5:
					Data.instance.Face.Game.pBulletM.create(ID, x, y - 117, 0f,0);
					SoundUtil.getDis().play(SoundUtil.sound_gun5, 0, 0, 1);
					break;
				case 6:
					Data.instance.Face.Game.pBulletM.create(ID, x-20, y - 117, 0f,0);
					Data.instance.Face.Game.pBulletM.create(ID, x+20, y - 117, 0f,0);
					
					SoundUtil.getDis().play(SoundUtil.sound_gun6, 0, 0, 1);
					break;
				case 7:
					Data.instance.Face.Game.pBulletM.create(ID, x, y - 110, 0f,0);
					SoundUtil.getDis().play(SoundUtil.sound_gun7, 0, 0, 1);
					break;
				case 8:
					Data.instance.Face.Game.pBulletM.create(ID, x+15, y - 117, 0f,0);
					Data.instance.Face.Game.pBulletM.create(ID, x+15, y - 117, 0f,1);
					Data.instance.Face.Game.pBulletM.create(ID, x+15, y - 117, 0f,2);
					Data.instance.Face.Game.pBulletM.create(ID, x+15, y - 117, 0f,3);
					Data.instance.Face.Game.pBulletM.create(ID, x+15, y - 117, 0f,4);
					
					SoundUtil.getDis().play(SoundUtil.sound_gun8, 0, 0, 1);
					break;
			}
		}
		
		// The fire effect advances on every update, apart from the shoot-frame check.
		playFire();
	}
	
	/**
	 * For gun 7 only, fiFire steps 0, 1, 2 and back to 0. For other guns it stays where it was, so
	 * returning to gun 7 resumes from that frame.
	 */
	public void playFire()
	{
		if (ID == 7)
		{
			fiFire++;
			if (fiFire > fsFire.length - 1)
			{
				fiFire = 0;
			}
		}
	}
	
	private void InitCurGunData()
	{
		// Base y per gun, indexed by ID 0 to 8; for example, gun 7 sits at 620. Any ID outside 0
		// to 8 throws here.
		int[] tmpY =
		{
				655, 655, 670, 660, 665, 650, 650, 620, 670 };
		y = tmpY[ID];
		
		// fi goes back to 0 so that it is valid for the new, possibly shorter, fs rows.
		fi = 0;
		
		// Each case replaces tilesData, fm and fs. render reads fs[state], so row 0 serves state 0
		// and row 1 serves state 1. Every fs value stays below the fm row count, and fm rows hold
		// groups of four values whose first value stays below the tilesData row count.
		switch (ID)
		{
			case 0:
			{
				this.tilesData = new int[][]
				{
					/**0 gun*/
					{ 15, 4, 28, 61 },
					
					/**1 hand1*/
					{ 53, 24, 13, 37 },
					{ 67, 31, 31, 29 },
					{ 100, 37, 34, 25 },
					{ 137, 31, 27, 33 },
					{ 165, 38, 36, 20 },
					
					/**6 hand0*/
					{ 0, 67, 69, 183 },
					{ 69, 67, 70, 183 },
					{ 139, 67, 70, 183 },
				};
				
				fm = new int[][]
				{
					{ 8, -34, -117, 0 },
					
					{ 0, -14, -166, 0, 6, -34, -109, 0, 1, 20, -39, 0 },
					
					{ 7, -35, -117, 0, 2, 45, -36, 0 },
					{ 7, -35, -117, 0, 3, 66, -27, 0 },
					{ 8, -34, -117, 0, 4, 95, -8, 0 },
					{ 8, -34, -117, 0, 5, 95, 18, 0 },
					
				};
				
				// Each state-1 frame appears twice, so every pose holds for two steps, and fi 2
				// (the shoot frame) lands on the second pose.
				fs = new int[][]
				{
					{ 0 },
					{ 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 }, };
				
			}
				break;
			case 1:
			{
				
				this.tilesData = new int[][]
				{
					/**0 gun*/
					{ 0, 0, 88, 134 },
					
					/**1 hand1*/
					{ 88, 0, 84, 134 },
					{ 173, 0, 80, 132 },
					
					/**3 hand0*/
					{ 2, 138, 42, 100 },
					{ 47, 143, 41, 93 },
					{ 90, 144, 42, 92 },
					{ 133, 144, 41, 92 },
					
					{ 174, 135, 85, 131 },
					
					{ 4, 240, 57, 27 },
					
				};
				
				fm = new int[][]
				{
					{ 0, -44, -115, 0, 4, -20, -2, 0 },
					
					{ 8, -14, -158, 6, 0, -44, -115, 0, 3, -21, -9, 0 },
					
					{ 1, -42, -114, 0, 5, -20, 0, 0 },
					{ 2, -37, -114, 0, 5, -20, 0, 0 },
					{ 7, -41, -111, 0, 5, -20, 0, 0 },
				};
				
				// Shooting at fi 2 shows fm row 4 for gun 1.
				this.fs = new int[][]
				{
					{ 0 },
					{ 2, 3, 4, 1 }, };
			}
				break;
			case 2:
			{
				this.tilesData = new int[][]
				{
					/**0 gun*/
					{ 3, 3, 65, 206 },
					{ 69, 2, 65, 211 },
					
					/**2 hand1*/
					{ 136, 3, 25, 42 },
					{ 137, 45, 27, 42 },
					{ 138, 88, 24, 43 },
					{ 139, 131, 25, 41 },
					{ 137, 173, 26, 43 },
					
					/**7 hand2*/
					{ 6, 215, 36, 17 },
					{ 43, 215, 31, 15 },
					{ 37, 235, 26, 43 },
					
					{ 75, 222, 94, 58 },
					
				};
				
				fm = new int[][]
				{
					{ 1, -32, -156, 0, 2, 22, -101, 0, 2, 22, -82, 0, 2, -48, -100, 2, 2, -47, -83, 2, 2, -47, -64, 2, 2, 22, -63, 0, 7, -17, -72, 0 },
					
					{ 1, -32, -156, 0, 3, 21, -101, 0, 3, 21, -82, 0, 3, 21, -63, 0, 3, -49, -100, 2, 3, -48, -83, 2, 3, -48, -63, 2, 8, -15, -71, 0 },
					
					{ 1, -32, -156, 0, 7, -17, -72, 0, 4, 22, -101, 0, 4, 22, -82, 0, 4, 22, -63, 0, 4, -47, -100, 2, 4, -46, -83, 2, 4, -46, -64, 2 },
					
					{ 1, -32, -156, 0, 5, 22, -100, 0, 5, 22, -81, 0, 5, 22, -62, 0, 5, -48, -99, 2, 5, -47, -82, 2, 5, -47, -63, 2, 8, -15, -71, 0 },
					
					{ 1, -32, -156, 0, 7, -17, -72, 0, 6, 21, -100, 0, 6, 21, -81, 0, 6, 21, -62, 0, 6, -48, -99, 2, 6, -47, -82, 2, 6, -47, -63, 2 },
					
					{ 10, -28, -228, 5, 0, -32, -151, 0, 8, -15, -70, 0, 9, 21, -100, 0, 9, 22, -81, 0, 9, 21, -62, 0, 9, -47, -98, 2, 9, -47, -80, 2, 9, -47, -62, 2 },
					
					{ 1, -32, -156, 0, 7, -17, -72, 0, 9, 21, -101, 0, 9, 21, -82, 0, 9, 21, -63, 0, 9, -47, -99, 2, 9, -47, -81, 2, 9, -47, -63, 2 },
				};
				
				fs = new int[][]
				{
					{ 0,1 },
					{ 2,3, 4, 5, 6 }, };
			}
				break;
			case 3:
			{
				this.tilesData = new int[][]
				{
					/**0 gun*/
					{ 3, 0, 83, 198 },
					
					/**1 hand1*/
					{ 7, 199, 70, 47 },
					{ 3, 249, 20, 20 },
					{ 25, 250, 17, 19 },
					{ 44, 249, 30, 19 },
					
				};
				
				fm = new int[][]
				{
					{ 0, -42, -133, 0, 4, -54, -87, 0, 4, -54, -65, 0, 4, -53, -42, 0, 4, 21, -87, 2, 4, 22, -65, 2, 4, 22, -42, 2 },
					
					{ 1, -36, -162, 0, 0, -42, -125, 0, 3, -40, -79, 0, 3, -40, -57, 0, 3, -39, -34, 0, 3, 20, -79, 2, 3, 21, -57, 2, 3, 21, -34, 2 },
					
					{ 0, -42, -133, 0, 2, -44, -88, 0, 2, -44, -66, 0, 2, -43, -43, 0, 2, 21, -88, 2, 2, 22, -66, 2, 2, 22, -43, 2 }, };
				
				fs = new int[][]
				{
					{ 0 },
					{ 0, 1, 2 } };
			}
				break;
			case 4:
			{
				this.tilesData = new int[][]
				{
					/**0 gun*/
					{ 2, 0, 42, 117 },
					{ 45, 1, 42, 117 },
					{ 87, 1, 43, 116 },
					{ 132, 0, 42, 116 },
					{ 177, 3, 56, 66 },
					
					/**5 hand1*/
					{ 1, 121, 65, 85 },
					{ 69, 121, 55, 59 },
					{ 132, 121, 28, 45 },
					{ 68, 184, 12, 33 },
					{ 80, 187, 27, 28 },
					
					{ 109, 184, 28, 27 },
					{ 138, 176, 23, 28 },
					
					{ 174, 75, 71, 128 },
					
				};
				
				fm = new int[][]
				{
					{ 0, -20, -147, 0, 5, -32, -60, 0, 4, 18, -57, 0, 6, -26, 3, 0, 7, -54, -41, 0 },
					
					{ 12, -34, -247, 0, 0, -20, -141, 0, 5, -32, -60, 0, 4, 18, -57, 0, 6, -26, 3, 0, 7, -54, -41, 0, 8, 17, -56, 0 },
					
					{ 1, -20, -146, 0, 5, -32, -60, 0, 4, 18, -57, 0, 6, -26, 3, 0, 7, -54, -41, 0, 9, 38, -59, 0 },
					
					{ 2, -21, -145, 0, 5, -32, -60, 0, 4, 18, -57, 0, 6, -26, 3, 0, 7, -54, -41, 0, 10, 65, -41, 0 },
					
					{ 3, -20, -145, 0, 5, -32, -60, 0, 4, 18, -57, 0, 6, -26, 3, 0, 7, -54, -41, 0, 11, 79, -6, 0 } };
				
				this.fs = new int[][]
				{
					{ 0 },
					{ 1, 2, 3, 4 } };
				
			}
				break;
			case 5:
			{
				
				this.tilesData = new int[][]
				{
					/**0 gun*/
					{ 2, 0, 91, 182 },
					{ 93, 0, 91, 174 },
					{ 184, 0, 90, 177 },
					
					/**3 hand1*/
					{ 6, 187, 24, 80 },
					{ 32, 188, 24, 79 },
					{ 59, 188, 25, 81 },
					{ 86, 188, 23, 78 },
					{ 111, 189, 22, 76 },
					{ 147, 189, 46, 61 }, };
				
				this.fm = new int[][]
				{
					{ 0, -45, -107, 0, 3, -37, -59, 0, 7, 19, -57, 0 },
					
					{ 0, -45, -107, 0, 4, -38, -60, 0, 6, 20, -59, 0 },
					
					{ 0, -45, -107, 0, 5, -38, -61, 0, 5, 17, -60, 0 },
					
					{ 0, -45, -107, 0, 6, -36, -60, 0, 4, 17, -61, 0 },
					
					{ 0, -45, -107, 0, 3, 16, -61, 0, 7, -39, -58, 0 },
					
					{ 8, -22, -144, 0, 1, -45, -100, 0, 4, -38, -59, 0, 6, 19, -57, 0 },
					
					{ 2, -45, -102, 0, 7, -37, -57, 0, 4, 17, -58, 0 },

				};
				
				// For gun 5 state 0 loops through five poses rather than one; state 1 begins on
				// the pose that state 0 ends on.
				this.fs = new int[][]
				{
					{ 0, 1, 2, 3, 4 },
					{ 4, 5, 6, } };
			}
				break;
			case 6:
				this.tilesData = new int[][]
				{
					/**0 gun*/
					{ 1, 1, 105, 165 },
					
					/**1 hand1*/
					{ 0, 168, 49, 52 },
					
					/**2 hand0*/
					{ 49, 167, 24, 26 },
					{ 75, 170, 25, 26 },
					{ 53, 203, 11, 16 },
					{ 64, 200, 36, 20 }, };
				
				this.fm = new int[][]
				{
					{ 0, -53, -90, 0 },
					
					{ 4, 47, -19, 0, 4, -59, -19, 2, 4, -59, -34, 2, 4, 47, -34, 0, 1, -25, -122, 0, 0, -53, -80, 0 },
					
					{ 5, -79, -42, 2, 5, -79, -27, 2, 5, 44, -42, 0, 5, 44, -27, 0, 0, -53, -87, 0 },
					
					{ 0, -53, -90, 0, 3, 66, -53, 0, 3, 67, -29, 0, 3, -92, -55, 2, 3, -91, -29, 2 },
					
					{ 0, -53, -90, 0, 2, 76, -56, 0, 2, 78, -30, 0, 2, -101, -56, 2, 2, -100, -29, 2 },
				};

				this.fs = new int[][]
				{
					{ 0 },
					{ 1, 2, 3, 4 } };
				
				break;
			case 7:
			{
				
				this.tilesData = new int[][]
				{
					{ 0, 0, 74, 245 }, };
				
				this.fm = new int[][]
				{
					{ 0, -37, -141, 0, } };
				
				// Gun 7 keeps one pose in both states; its motion comes from the fmFire effect.
				this.fs = new int[][]
				{
					{ 0 },
					{ 0, 0, 0, 0, 0, 0 } };
			}
				break;
			case 8:
			{
				
				this.tilesData = new int[][]
				{
					/**0 gun*/
					{ 3, 3, 81, 178 },
					{ 97, 2, 19, 19 },
					{ 124, 0, 28, 27 },

					{ 91, 30, 39, 40 },
					{ 132, 30, 40, 38 },
					{ 92, 73, 82, 92 }, };
				
				this.fm = new int[][]
				{
					{ 0, -41, -123, 0 },
					
					{ 5, -41, -188, 0, 0, -41, -123, 0, 1, -28, -23, 0, 1, 15, -32, 0, 1, 15, -16, 0, },
					
					{ 0, -41, -123, 0,
							2, -39, -33, 0,
							2, 12, -41, 0,
							2, 12, -16, 0, },
					
					{ 0, -41, -123, 0,
							3, -53, -42, 0,
							3, 19, -50, 0,
							3, 21, -18, 0, },
					
					{ 0, -41, -123, 0,
							4, -56, -41, 0,
							4, 22, -51, 0,
							4, 23, -13, 0, }, };
				
				// The fifteen trailing zeros keep gun 8 on its rest pose after frames 1 to 4,
				// lengthening each state-1 cycle to 19 steps.
				this.fs = new int[][]
				{
					{ 0 },
					{ 1, 2, 3, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 } };
				
			}
				break;
		}
		
		// Indexed by ID, with one entry for each of the nine guns. Every gun fires at frame 2.
		int[] shoot =
		{
				2, 2, 2, 2, 2, 2, 2, 2, 2, };
		
		this.shootFrame = shoot[ID];
	}
}
