/*
 * Base class for drawable sprites with position, size, speed and a frame animation. The animation
 * pairs state with frame index fi: fs[state] lists frame ids in play order, and each row of fm
 * describes one frame. setState restarts the sequence, play steps fi and wraps it, and stop
 * freezes it. The render helpers draw either the whole bitmap, one cell of a horizontal strip, one
 * clip from fm, or a frame built from tilesData parts, all at x, y.
 */
package com.hl.Util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class MySprite {

    public int ID;
    public String name;
    public int x;
    public int y;
    public int width;
    public int height;
    public int speed;
    public int vx;
    public int vy;
    /**
     * fs[state][fi] gives a row index into fm, and what that row holds depends on which render
     * helper reads it.
     */
    public int[][] fm;
    public int[][] fs;
    /**
     * Each row holds a source clip as x, y, width, height, used by renderBodySplit.
     */
    public int[][] tilesData;
    public int state;
    public boolean release;
    public int fi;
    public boolean stopPlay;

    public MySprite() {
    }

    public abstract void update();

    public abstract void render(Canvas g, Paint paint);

    public abstract void render(Canvas g, Bitmap bitmap, Paint paint);

    public MySprite(int _id, String _name, int _x, int _y, int _width, int _height, int _state, int _speed, int _vx, int _vy) {
        ID = _id;
        name = _name;
        x = _x;
        y = _y;
        width = _width;
        height = _height;
        // Starting from -1 makes the next setState take effect for any non-negative state, so fi
        // is reset.
        state = -1;
        setState(_state);
        speed = _speed;
        vx = _vx;
        vy = _vy;
        release = false;
        fi = 0;
    }

    public int getState() {
        return state;
    }

    public void setState(int _state) {
        // Setting the same state again keeps the current frame, so an animation is not restarted
        // every tick.
        if (state != _state) {
            state = _state;
            fi = 0;
        }
    }

    public void renderBitmap(Canvas g, Bitmap bitmap, Paint paint) {
        TOOL.drawBitmap(g, bitmap, x, y, paint);
    }

    public void renderUniformBitmap(Canvas g, Bitmap bitmap, Paint paint) {
        // Frame fi is read from column width * fi. For example, width 32 and fi 3 take source x
        // 96.
        TOOL.paintImage(g, bitmap, x, y, width * fi, 0, width, height, paint);
    }

    public void renderMovieClip(Canvas g, Bitmap bitmap, Paint paint) {
        // frame = clip x | clip y | clip width | clip height | x | y
        TOOL.paintImage(g, bitmap, x + fm[fs[state][fi]][4], y + fm[fs[state][fi]][5],
                fm[fs[state][fi]][0], fm[fs[state][fi]][1],
                fm[fs[state][fi]][2], fm[fs[state][fi]][3], paint);
    }

    public void renderBodySplit(Canvas g, Bitmap bitmap, Paint paint) {
        // each part = sub image index | x | y | transform
        final int length = (fm[fs[state][fi]].length + 1) / 4;
        int angleType;
        for (byte i = 0; i < length; i++) {
            angleType = fm[fs[state][fi]][i * 4 + 3];
            // Only codes 0, 2, 5 and 6 draw anything. A part with any other code is skipped.
            switch (angleType) {
                case 0:
                    TOOL.paintImage(g, bitmap, fm[fs[state][fi]][i * 4 + 1] + x, fm[fs[state][fi]][i * 4 + 2] + y,
                            tilesData[fm[fs[state][fi]][i * 4]][0], tilesData[fm[fs[state][fi]][i * 4]][1],
                            tilesData[fm[fs[state][fi]][i * 4]][2], tilesData[fm[fs[state][fi]][i * 4]][3], paint);
                    break;

                case 2:
                    // Code 2 rotates 180 degrees, 5 rotates 90 and 6 rotates -90.
                    TOOL.paintBitmapClipRotate(g, bitmap, fm[fs[state][fi]][i * 4 + 1] + x, fm[fs[state][fi]][i * 4 + 2] + y,
                            tilesData[fm[fs[state][fi]][i * 4]][0], tilesData[fm[fs[state][fi]][i * 4]][1],
                            tilesData[fm[fs[state][fi]][i * 4]][2], tilesData[fm[fs[state][fi]][i * 4]][3], 180, paint);
                    break;
                case 5:
                    TOOL.paintBitmapClipRotate(g, bitmap, fm[fs[state][fi]][i * 4 + 1] + x, fm[fs[state][fi]][i * 4 + 2] + y,
                            tilesData[fm[fs[state][fi]][i * 4]][0], tilesData[fm[fs[state][fi]][i * 4]][1],
                            tilesData[fm[fs[state][fi]][i * 4]][2], tilesData[fm[fs[state][fi]][i * 4]][3], 90, paint);
                    break;
                case 6:
                    TOOL.paintBitmapClipRotate(g, bitmap, fm[fs[state][fi]][i * 4 + 1] + x, fm[fs[state][fi]][i * 4 + 2] + y,
                            tilesData[fm[fs[state][fi]][i * 4]][0], tilesData[fm[fs[state][fi]][i * 4]][1],
                            tilesData[fm[fs[state][fi]][i * 4]][2], tilesData[fm[fs[state][fi]][i * 4]][3], -90, paint);
                    break;
            }
        }
    }

    /**
     * Nothing in this class clears stopPlay, so after stop, play no longer advances the frame.
     */
    public void play() {
        if (!stopPlay) {
            fi++;
            // The index wraps to the start. For example, with 4 frames, fi goes 3 → 4 → 0.
            if (fi > fs[state].length - 1) {
                fi = 0;
            }
        }
    }

    public void stop() {
        stopPlay = true;
    }
}
