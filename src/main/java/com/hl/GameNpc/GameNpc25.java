/*
 * Runs one enemy as a per-tick state machine that descends to a random stopY, then alternates
 * between a stationary attack and a sideways move to a new x. Each attack fires a pair of type-25
 * bullets 15 pixels either side of x at height y. update() advances the animation with play()
 * before the state logic, and getRect() boxes the NPC upward from y, centred on x.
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

// 25 同时发射2个子弹
public class GameNpc25 extends GameBasicNpc
{
    /**
     * Random y, set in the constructor, where the descent of state 1 ends.
     */
    private int stopY;
    private int ranTime;
    private int ranX;
    /**
     * 0 while x is increasing toward ranX, 1 while decreasing.
     */
    private int left;
    private int ranVx;

    public GameNpc25(int _id, int _x, int _y, int _w, int _h, int _speed, int _hp, int _lv)
    {
        super(_id, _x, _y, _w, _h, _speed, _hp, _lv);

        // 帧矩形(x, y, w, h, 绘制偏移X, 绘制偏移Y)
        fm = new int[][] {
                {4, 0, 63, 90, -31, -60},
                {75, 0, 63, 90, -31, -59},
                {144, 0, 69, 90, -33, -60},
                {213, 0, 68, 90, -35, -60},

                {284, 0, 71, 70, -36, -56},
                {356, 0, 69, 71, -34, -57},
                {430, 0, 63, 79, -31, -60},
                {501, 0, 63, 90, -31, -60},
        };

        // 帧序列
        fs = new int[][] {
                {0}, // 站立
                {0, 0, 1, 1, 2, 2, 3, 3}, // 移动
                {6, 6, 7, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, // 打击
                {0, 0, 1, 1, 2, 2, 3, 3}, // 移动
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
     * Offsets here don't anchor the image's bottom at y: frame 0 is 90 tall with offset -60, so at
     * y 400 it covers 340 to 430.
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
            // The fill bar is drawn 2 pixels under the backing bar's top, cropped from source x 0
            // to the width TOOL.getCurHpWidth returns.
            TOOL.paintImage(g, Data.instance.Face.Game.npcM.imNpcHpS1, x - Data.instance.Face.Game.npcM.imNpcHpS1.getWidth() / 2, y - height + 2, 0, 0, TOOL.getCurHpWidth(hp, totalHp, Data.instance.Face.Game.npcM.imNpcHpS1.getWidth()), Data.instance.Face.Game.npcM.imNpcHpS1.getHeight(), pnt);
        }
    }

    @Override
    public void update(FaceGame gameF)
    {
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
                // fs[2][3] shows frame 7; the test runs each tick, so a pair is fired on every
                // tick where fi is 3.
                if (fi == 3)
                {
                    // 创建子弹: id + x + y + 角度 + 逻辑使用
                    gameF.nBulletM.create(25, x - 15, y, 0.0f , 0);
                    // Mirror of the bullet above: the pair sits 30 pixels apart.
                    gameF.nBulletM.create(25, x + 15, y, 0.0f , 0);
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
                        // Reached on a roll below min(lv + 30, 50): lv 0 gives 30, lv 25 caps at
                        // 50; the target becomes gunDX + 95.
                        ranX = Data.instance.Face.Game.mainUI.gunDX + 95;
                    }
                    left = (ranX > x ? 0 : 1);
                    setState(3, 0);
                }
                break;

            case 3:
                if (left == 0)
                {
                    x += ranVx;
                    // Clamps overshoot: from 500 toward 510 at ranVx 6, x goes 506, then 512 snaps
                    // to 510.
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
        // width / 2 truncates: width 63 at x 500 gives left 469 and right 531.
        int[] rect = new int[] { x - width / 2, y - height, x + width / 2, y };
        return rect;
    }
}
