/*
 * Holds up to 100 enemy bullets in a fixed slot array and builds each bullet type by id, giving it
 * a size plus the speed and attack from the tables. Each frame it moves the bullets, clears
 * finished ones and tests each against the gun's box. A hit takes 10 from the game HP and marks
 * the bullet destroyed. initData and initImage must run before create, update or renderUp, because
 * those index the bullet and image arrays. A bullet's id selects its image, so ids run from 0 to
 * 34 to match the 35 loaded files.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GameNBulletManager {

	/**
	 * Each null slot is free. create fills the lowest free index, and update sets a slot back to
	 * null once its bullet is destroyed.
	 */
	public GameBasicNBullet[] bullet;
	private Bitmap[] images;
	
	public void initData(){
		bullet = new GameBasicNBullet[100];
	}
	
	public void initImage(){
		images = new Bitmap[35];
		for(int i = 0; i < images.length; i++) {
			// Index i holds imMcBullet<i>.png, so a bullet's id is also its image index in
			// renderUp and create.
			images[i] = TOOL.readBitmapFromAssetFile("imGame/imMcBullet" + i + ".png");
		}
	}
	
	public void renderUp(Canvas g, Paint paint) {
		for(int i = 0; i < bullet.length; i++) {
			if(bullet[i] != null){
				// Each bullet gets the bitmap of its own id. Drawing follows slot order, so lower
				// slots are drawn first and appear beneath later ones.
				bullet[i].render(g, images[bullet[i].id], paint);
			}
		}
	}
	
	public void update(FaceGame game){
		int length = bullet.length;
		// create may be called during this loop, for example by a splitting type-9 bullet, and the
		// new bullet goes into the first free slot. If that slot is after i, the new bullet is
		// updated in this same pass; if it is before i, it waits for the next call.
		for(int i = 0; i < length; i++){
			if(bullet[i] != null){
				bullet[i].update();
				// This clears only the destroy flags set by update(). A bullet marked by the hit
				// test below is cleared at the start of the next call, after one more update().
				if(bullet[i].destroy) {
					bullet[i] = null;
				}
			}
		}
		for(int i = 0; i < length; i++){
			// The bullet box uses x, y as its top-left corner, but ids 5 and 9 draw their frame
			// centred on x, y, so their box is moved back by half its size. The gun box is fixed at
			// 50x50, from gunDX+70 to gunDX+120 and from y 600 to 650.
			int ox = 0, oy = 0;
			if(bullet[i] != null && (bullet[i].id == 5 || bullet[i].id == 9)) {
				ox = bullet[i].w / 2;
				oy = bullet[i].h / 2;
			}
			// The rect arrays are {left, top, right, bottom}. Example: an id 9 bullet at x 300, y
			// 610 with w 20, h 20 gives {290, 600, 310, 620}. With gunDX 200 the gun box is {270,
			// 600, 320, 650}.
			if(bullet[i] != null && MathUtils.IsRectCrossing(new int[]{ bullet[i].x - ox, bullet[i].y - oy, bullet[i].x - ox + bullet[i].w, bullet[i].y - oy + bullet[i].h }, new int[]{ Data.instance.Face.Game.mainUI.gunDX + 70, 600, Data.instance.Face.Game.mainUI.gunDX + 120, 650 })) {	
				Data.instance.Face.Game.mainUI.setGameHp(-10);
				bullet[i].destroy = true;
			}
		}
	}
	
	public void create(int id, int _x, int _y, float _angle, int _other){
		// If all 100 slots are taken, the loop ends without creating anything and the request is
		// dropped silently.
		for(int i = 0; i < bullet.length; i++) {
			if(bullet[i] == null) {
				// getSpeed and getActtact index 35-entry arrays, so an id outside 0 to 34 throws
				// ArrayIndexOutOfBoundsException here, before the switch is reached.
				int speed = getSpeed(id);
				int acttact = getActtact(id);
				// The width and height passed here become the box used by the hit test. Most ids
				// use the full image size. Id 9 divides the width by 5, id 28 by 4, and ids 12 and
				// 13 by 2. Id 3 halves the height, and ids 1, 2, 5 and 24 use fixed sizes.
				switch(id) {
					case 0:
						bullet[i] = new GameNBullet0(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 1:
						bullet[i] = new GameNBullet1(id, _x, _y, 65, 65, speed, acttact, _angle, _other);
						break;
					case 2:
						bullet[i] = new GameNBullet2(id, _x, _y, 45, 45, speed, acttact, _angle, _other);
						break;
					case 3:
						bullet[i] = new GameNBullet3(id, _x, _y, images[id].getWidth(), images[id].getHeight() / 2, speed, acttact, _angle, _other);
						break;
					case 4:
						bullet[i] = new GameNBullet4(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 5:
						bullet[i] = new GameNBullet5(id, _x, _y, 24, 102, speed, acttact, _angle, _other);
						break;
					case 6:
						bullet[i] = new GameNBullet6(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 7:
						bullet[i] = new GameNBullet7(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 8:
						bullet[i] = new GameNBullet8(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 9:
						bullet[i] = new GameNBullet9(id, _x, _y, images[id].getWidth() / 5, images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 10:
						bullet[i] = new GameNBullet10(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 11:
						bullet[i] = new GameNBullet11(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 12:
						bullet[i] = new GameNBullet12(id, _x, _y, images[id].getWidth() / 2, images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 13:
						bullet[i] = new GameNBullet13(id, _x, _y, images[id].getWidth() / 2, images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 14:
						bullet[i] = new GameNBullet14(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 15:
						bullet[i] = new GameNBullet15(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 16:
						bullet[i] = new GameNBullet16(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 17:
						bullet[i] = new GameNBullet17(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 18:
						bullet[i] = new GameNBullet18(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 19:
						bullet[i] = new GameNBullet19(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 20:
						bullet[i] = new GameNBullet20(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 21:
						bullet[i] = new GameNBullet21(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 22:
						bullet[i] = new GameNBullet22(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 23:
						bullet[i] = new GameNBullet23(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 24:
						bullet[i] = new GameNBullet24(id, _x, _y, 145, 100, speed, acttact, _angle, _other);
						break;
					case 25:
						bullet[i] = new GameNBullet25(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 26:
						bullet[i] = new GameNBullet26(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 27:
						bullet[i] = new GameNBullet27(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 28:
						bullet[i] = new GameNBullet28(id, _x, _y, images[id].getWidth() / 4, images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 29:
						bullet[i] = new GameNBullet29(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 30:
						bullet[i] = new GameNBullet30(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 31:
						bullet[i] = new GameNBullet31(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 32:
						bullet[i] = new GameNBullet32(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 33:
						bullet[i] = new GameNBullet33(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
					case 34:
						bullet[i] = new GameNBullet34(id, _x, _y, images[id].getWidth(), images[id].getHeight(), speed, acttact, _angle, _other);
						break;
				}
				// Returning after one slot is filled means a single call makes at most one bullet.
				return;
			}
		}
	}
	
	public int getSpeed(int id) {
		// There is one entry per id from 0 to 34, and every entry is 15. The array is rebuilt on
		// each call.
		int[] speedArr = { 
				15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 
				15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 
				15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 
				15, 15, 15, 15, 15 };
		return speedArr[id];
	}
	
	public int getActtact(int id) {
		// This is the attack value per id, every entry 10, and it is passed to each bullet's
		// constructor. The gun hit in update always applies its own -10.
		int[] acttactArr = { 
				10, 10, 10, 10, 10, 
				10, 10, 10, 10, 10,
				10, 10, 10, 10, 10, 
				10, 10, 10, 10, 10, 
				10, 10, 10, 10, 10, 
				10, 10, 10, 10, 10, 
				10, 10, 10, 10, 10 };
		return acttactArr[id];
	}
	
	public void freeImage(){
		// Releases the loaded bitmaps through TOOL.freeImgArr. renderUp and create read images, so
		// call initImage again before using them.
		TOOL.freeImgArr(images);
	}
}
