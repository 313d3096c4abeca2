/*
 * Runs one enemy as a per-tick state machine: it falls by speed each tick to a random stopY, then
 * cycles between attacking in place and moving sideways to a new target x. Each attack releases
 * three type-24 bullets from (x, y) that differ only in their last argument, 0, 1 and 2. update()
 * calls play() before acting on state, and drawing and the hit box both anchor at (x, y) as the
 * bottom centre.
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

// 24 3个大炸弹
public class GameNpc24 extends GameBasicNpc
{
    private int stopY;
    private int ranTime;
    private int ranX;
    private int left;
    private int ranVx;

    public GameNpc24(int _id, int _x, int _y, int _w, int _h, int _speed, int _hp, int _lv)
    {
        super(_id, _x, _y, _w, _h, _speed, _hp, _lv);

        // 帧矩形(x, y, w, h, 绘制偏移X, 绘制偏移Y)
        fm = new int[][] {
                {74, 0, 190, 315, -95, -308},
                {420, 0, 184, 315, -92, -308},
                {763, 0, 181, 315, -91, -308},

                {1098, 0, 188, 317, -98, -308},
                {1447, 0, 188, 317, -91, -308},
                {1782, 0, 196, 308, -98, -308},

                {2053, 0, 341, 394, -169, -356}
        };

        // 帧序列
        fs = new int[][] {
                {0, 0, 1, 1, 2, 2}, // 站立
                {3, 3, 4, 4}, // 移动
                {5, 5, 5, 6, 6, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, // 攻击
                {3, 3, 4, 4}, // 移动
        };

        fi = 0;
        setState(1, 0);

        stopY = MathUtils.ranNumInt(width + 50, 430);
        // A tick count of 4 to 8 multiples of Global.FPS.
        ranTime = MathUtils.ranNumInt(4, 8) * Global.FPS;

        ranX = x;
        left = 0; // 0表示向右走，1表示向左走
        ranVx = MathUtils.ranNumInt(5, 12);
    }

    /**
     * Offsets put most frames' bottom edge at y; frame 6 is 394 tall with offset -356, so it
     * reaches 38 pixels below y.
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
        // Nothing is drawn once hp is 0 or below; the fill width comes from TOOL.getCurHpWidth(hp,
        // totalHp, fill image width).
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
                // fs[2][3] is frame 6, the largest rectangle, so the volley matches that frame.
                if (fi == 3)
                {
                    // 创建子弹: id + x + y + 角度 + 逻辑使用
                    gameF.nBulletM.create(24, x, y, 0.0f , 0);
                    // Same spot and angle; only the last argument separates the three bullets.
                    gameF.nBulletM.create(24, x, y, 0.0f , 1);
                    gameF.nBulletM.create(24, x, y, 0.0f , 2);
                }

                time++;
                // Strictly greater, so the stay lasts ranTime + 1 increments before time resets.
                if (time > ranTime)
                {
                    time = 0;

                    // 随机产生一个坐标，做为移动目标位置
                    ranX = MathUtils.ranNumInt(200, 1080);
                    // 有概率必移动到主角的位置进行攻击（前面多高50概率移动到主角位置进行攻击）
                    if (MathUtils.ranNumInt(0, 100) < (lv + 30 > 50 ? 50 : lv + 30))
                    {
                        // Taken when ranNumInt(0, 100) falls below min(lv + 30, 50): for lv 10
                        // that is 40.
                        ranX = Data.instance.Face.Game.mainUI.gunDX + 95;
                    }
                    // Direction is fixed now; a target exactly at x counts as left.
                    left = (ranX > x ? 0 : 1);
                    setState(3, 0);
                }
                break;

            case 3:
                if (left == 0)
                {
                    x += ranVx;
                    if (x > ranX)
                    {
                        x = ranX;
                        setState(2, 0);
                    }
                }
                else
                {
                    x -= ranVx;
                    // From 800 toward 790 at ranVx 7, x goes 793, then 786 snaps to 790 and state
                    // 2 resumes.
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
        // The box is width by height standing on y, centred on x.
        int[] rect = new int[] { x - width / 2, y - height, x + width / 2, y };
        return rect;
    }
}
