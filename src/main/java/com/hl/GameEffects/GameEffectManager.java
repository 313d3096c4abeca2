/*
 * Owns a fixed pool of effects and their bitmaps. Create places a new effect of the requested kind
 * in the first empty slot. Update advances every live effect and frees the slots of finished ones.
 * Render draws each effect with the bitmap indexed by its id. initData must run before create,
 * update or render, and initImage must run before render.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

public class GameEffectManager {
	public GameBasicEffect[] effect;
	public int effectNum;
	public Bitmap[] im;

	public void initData() {
		// The pool holds 50 slots, and effectNum counts the occupied ones.
		effect = new GameBasicEffect[50];
		effectNum = 0;
	}

	public void initImage() {
		// There is one bitmap per effect id, so each id from 0 to 20 loads imMcEffect plus that id
		// plus .png.
		im = new Bitmap[21];
		for (int i = 0; i < im.length; i++) {
			im[i] = TOOL.readBitmapFromAssetFile("imGame/imMcEffect" + i
					+ ".png");
		}
	}

	public void render(Canvas g, Paint paint) {
		for (int i = 0; i < effect.length; i++) {
			if (effect[i] != null) {
				// The effect's id selects its bitmap; for example, a GameEffect7 draws from im[7].
				effect[i].render(g, im[effect[i].id], paint);
			}
		}
	}

	public void update() {
		for (int i = 0; i < effect.length; i++) {
			if (effect[i] != null) {
				effect[i].update();
				// An effect gets its final update before this check, and then its slot is nulled
				// so create can reuse it.
				if (effect[i].destroy) {
					effect[i] = null;
					effectNum--;
				}
			}
		}
	}

	public void create(int _id, int _x, int _y, int _num) {
		for (int i = 0; i < effect.length; i++) {
			if (effect[i] == null) {
				effectNum++;
				// Ids 0 to 20 map to GameEffect0 through GameEffect20, and id 13 also plays the
				// boss-in sound.
				switch (_id) {
				case 0:
					effect[i] = new GameEffect0(_id, _x, _y, _num);
					break;
				case 1:
					effect[i] = new GameEffect1(_id, _x, _y, _num);
					break;
				case 2:
					effect[i] = new GameEffect2(_id, _x, _y, _num);
					break;
				case 3:
					effect[i] = new GameEffect3(_id, _x, _y, _num);
					break;
				case 4:
					effect[i] = new GameEffect4(_id, _x, _y, _num);
					break;
				case 5:
					effect[i] = new GameEffect5(_id, _x, _y, _num);
					break;
				case 6:
					effect[i] = new GameEffect6(_id, _x, _y, _num);
					break;
				case 7:
					effect[i] = new GameEffect7(_id, _x, _y, _num);
					break;
				case 8:
					effect[i] = new GameEffect8(_id, _x, _y, _num);
					break;
				case 9:
					effect[i] = new GameEffect9(_id, _x, _y, _num);
					break;
				case 10:
					effect[i] = new GameEffect10(_id, _x, _y, _num);
					break;
				case 11:
					effect[i] = new GameEffect11(_id, _x, _y, _num);
					break;
				case 12:
					effect[i] = new GameEffect12(_id, _x, _y, _num);
					break;
				case 13:
					effect[i] = new GameEffect13(_id, _x, _y, _num);
					
					SoundUtil.getDis().play(SoundUtil.sound_bossIn, 0, 0, 1);
					break;
				case 14:
					effect[i] = new GameEffect14(_id, _x, _y, _num);
					break;
				case 15:
					effect[i] = new GameEffect15(_id, _x, _y, _num);
					break;
				case 16:
					effect[i] = new GameEffect16(_id, _x, _y, _num);
					break;
				case 17:
					effect[i] = new GameEffect17(_id, _x, _y, _num);
					break;
				case 18:
					effect[i] = new GameEffect18(_id, _x, _y, _num);
					break;
				case 19:
					effect[i] = new GameEffect19(_id, _x, _y, _num);
					break;
				case 20:
					effect[i] = new GameEffect20(_id, _x, _y, _num);
					break;
				}
				// Stop after filling one slot; if all 50 slots are taken, the request is dropped.
				break;
			}
		}
	}

	public void freeImage() {
		TOOL.freeImgArr(im);
	}
}
