/*
 * Runs one enemy as a per-tick state machine: it descends until it passes a random stopY, then
 * alternates between attacking, which fires one type-23 bullet, and sliding sideways to a new
 * target x. update() calls play() and then acts on state; draw() and getRect() both treat (x, y)
 * as the sprite's bottom centre.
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

// 23移动兵
public class GameNpc23 extends GameBasicNpc
{
    private int stopY;
    /**
     * Ticks to stay in state 2, counted by the inherited time field.
     */
    private int ranTime;
    private int ranX;
    /**
     * 0 moves right (x grows), 1 moves left.
     */
    private int left;
    private int ranVx;

    public GameNpc23(int _id, int _x, int _y, int _w, int _h, int _speed, int _hp, int _lv)
    {
        super(_id, _x, _y, _w, _h, _speed, _hp, _lv);

        // 帧矩形(x, y, w, h, 绘制偏移X, 绘制偏移Y)
        fm = new int[][] {
                {0, 3, 71, 77, -36, -77},
                {71, 6, 70, 74, -35, -74},
                {145, 10, 66, 70, -33, -70},

                {213, 3, 71, 77, -36, -77},
                {284, 3, 71, 77, -36, -77},
                {355, 3, 71, 77, -36, -77}
        };

        // 帧序列
        fs = new int[][] {
                {0, 0, 1, 1}, // 站立
                {2, 2, 3, 3}, // 移动
                {4, 4, 5, 5, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1}, // 攻击
                {2, 2, 3, 3}, // 移动
        };

        fi = 0;
        setState(1, 0);

        stopY = MathUtils.ranNumInt(width + 50, 430);
        ranTime = MathUtils.ranNumInt(4, 8) * Global.FPS;

        ranX = x;
        left = 0; // 0表示向右走，1表示向左走
        ranVx = MathUtils.ranNumInt(5, 12);
    }

    /**
     * Offsets anchor each frame at its bottom centre: frame 0 (71 by 77, offsets -36, -77) drawn
     * at (500, 400) covers x 464 to 535 and y 323 to 400.
     */
    @Override
    public void draw(Canvas g, Bitmap im, Paint pnt)
    {
        // 按当前状态的帧序列取出帧矩形：fi值
        TOOL.paintImage(g, im,
                x + fm[fs[state][fi]][4],
                y + fm[fs[state][fi]][5],
                fm[fs[state][fi]][0],
                fm[fs[state][fi]][1],
                fm[fs[state][fi]][2],
                fm[fs[state][fi]][3], pnt);
    }

    @Override
    public void drawHp(Canvas g, Bitmap im, Paint pnt)
    {
        if (hp > 0)
        {
            // 血条
            TOOL.drawBitmap(g, Data.instance.Face.Game.npcM.imNpcHpS0, x - Data.instance.Face.Game.npcM.imNpcHpS0.getWidth() / 2, y - height, pnt);
            TOOL.paintImage(g, Data.instance.Face.Game.npcM.imNpcHpS1, x - Data.instance.Face.Game.npcM.imNpcHpS1.getWidth() / 2, y - height + 2, 0, 0, TOOL.getCurHpWidth(hp, totalHp, Data.instance.Face.Game.npcM.imNpcHpS1.getWidth()), Data.instance.Face.Game.npcM.imNpcHpS1.getHeight(), pnt);
        }
    }

    @Override
    public void update(FaceGame gameF)
    {
        // Runs first, so state 2 tests the fi that play() leaves for this tick.
        play();

        switch (state)
        {
            case 1:
                y += speed;
                if (y > stopY)
                {
                    y = stopY;
                    setState(2, 0);
                }
                break;

            case 2:
                // fs[2][3] is frame 5, so the shot matches that point of the attack animation.
                if (fi == 3)
                {
                    // 创建子弹: id + x + y + 角度 + 逻辑使用
                    gameF.nBulletM.create(23, x + 5, y, 0.0f , 0);
                }

                time++;
                if (time > ranTime)
                {
                    time = 0;

                    // 随机产生一个坐标，做为移动目标位置
                    ranX = MathUtils.ranNumInt(200, 1080);
                    // 有概率必移动到主角的位置进行攻击（前面多高50概率移动到主角位置进行攻击）
                    if (MathUtils.ranNumInt(0, 100) < (lv + 30 > 50 ? 50 : lv + 30))
                    {
                        // Taken when ranNumInt(0, 100) is below min(lv + 30, 50): 35 for lv 5,
                        // capped at 50 from lv 20 up.
                        ranX = Data.instance.Face.Game.mainUI.gunDX + 95;
                    }
                    // If ranX equals x, left is 1; state 3 then steps past, clamps back to ranX
                    // and returns to state 2 in one tick.
                    left = (ranX > x ? 0 : 1);
                    setState(3, 0);
                }
                break;

            case 3:
                if (left == 0)
                {
                    x += ranVx;
                    // Clamps overshoot: from 300 toward 320 at ranVx 12, x goes 312, then 324
                    // snaps to 320.
                    if (x > ranX)
                    {
                        x = ranX;
                        setState(2, 0);
                    }
                }
                else
                {
                    x -= ranVx;
                    if (x < ranX)
                    {
                        x = ranX;
                        setState(2, 0);
                    }
                }
                break;
        }
    }

    @Override
    public int[] getRect()
    {
        // Returns {left, top, right, bottom}: width 70 and height 80 at (500, 400) give {465, 320,
        // 535, 400}.
        int[] rect = new int[] { x - width / 2, y - height, x + width / 2, y };
        return rect;
    }
}
