/*
 * Base for the game's timed sprite effects: each subclass fills its frame tables and implements
 * update and render, and the owner removes an effect once destroy is set.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 特效基装
 */
public abstract class GameBasicEffect {
    public int id;
    public int x, y;
    public int fi;//画中帧
    public int[] fs;//画中帧行走过程
    public int time;
    public boolean destroy;
    public int[][] fm;//特效画示地区：{x0,y0,w,h,offX,offY}
    public int num;
    public GameBasicEffect(int _id, int _x, int _y, int _num) {
        id = _id;
        x = _x;
        y = _y;
        num = _num;
        fi = 0;
        time = 0;
    }

    /**
     * Steps fi to the next entry of fs and, after the last entry, wraps it to 0 and sets destroy,
     * so a sequence of n entries lasts n calls; fs must be assigned before the first call.
     */
    public void play() {
        fi++;
        if (fi > fs.length - 1) {
            fi = 0;
            destroy = true;
        }
    }

    public abstract void render(Canvas g, Bitmap im, Paint paint);

    public abstract void update();
}
