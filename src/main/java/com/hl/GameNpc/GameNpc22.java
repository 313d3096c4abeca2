/*
 * Runs a tall enemy that falls to y=360, then alternates between firing volleys and walking to the
 * gun position. Firing follows a five-step cycle kept in actNum, so each volley's pattern depends
 * on how many came before. State 1 falls, state 2 fires and counts the pause, and state 3 walks at
 * ranVx until it passes ranX.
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

public class GameNpc22 extends GameBasicNpc {

    public GameNpc22(int id,int x,int y,int width,int height,int v,int hp,int lv){
        super(id, x, y, width, height, v, hp, lv);
        // Frames 5 and 6 start at the top row of the sheet and use a -317 vertical offset, 2 and 6
        // pixels more than their heights.
        fm=new int[][]{{0,43,125,313,-63,-313},
                {126,40,124,316,-62,-316},
                {250,38,125,318,-63,-318},
                {375,44,125,312,-63,-312},
                {500,45,124,311,-62,-311},
                {625,0,124,315,-62,-317},
                {749,0,126,311,-63,-317}};
        fs=new int[][]{{0,0,1,1,2,2},
                                   {2,2,3,3,2,2,4,4},
                                   {5,5,6,6,0,0,1,1,2,2,0,0,1,1,2,2},
                                   {2,2,3,3,2,2,4,4}};
        fi=0;
        setState(1,0);
        stopY=360;
        this.ranTime=MathUtils.ranNumInt(2, 3)*Global.FPS;
        this.ranX=this.x;
        left=0;
        ranVx=MathUtils.ranNumInt(5, 12);
        // The counter starts at 0, so the first three volleys use the spread pattern.
        actNum=0;
    }
    @Override
    public void draw(Canvas g,Bitmap im,Paint paint){
        TOOL.paintImage(g, im, x+fm[fs[state][fi]][4],
                y+fm[fs[state][fi]][5],
                fm[fs[state][fi]][0],fm[fs[state][fi]][1],
                fm[fs[state][fi]][2],fm[fs[state][fi]][3], paint);
    }
    @Override
    public void drawHp(Canvas g,Bitmap im,Paint paint){
        if(hp>0){
            TOOL.drawBitmap(g, Data.instance.Face.Game.npcM.imNpcHpB0,x-Data.instance.Face.Game.npcM.imNpcHpB0.getWidth()/2, y-height, paint);
            TOOL.paintImage(g, Data.instance.Face.Game.npcM.imNpcHpB1, x-Data.instance.Face.Game.npcM.imNpcHpB1.getWidth()/2, y-height+2, 0, 0,
                    TOOL.getCurHpWidth(hp, totalHp, Data.instance.Face.Game.npcM.imNpcHpB1.getWidth()),
                    Data.instance.Face.Game.npcM.imNpcHpB1.getHeight(), paint);
        }
    }
    @Override
    public void update(FaceGame game){
        play();
        switch(state){
            case 1:
                y+=speed;
                if(y>stopY){
                    y=stopY;
                    setState(2, 0);
                }
                break;
            case 2:
                // Volleys fire when fi is 3, which is frame 6 of row 2. actNum 0, 1 and 2 each
                // fire three bullets with last arguments 0, 1 and 2. actNum 3 fires the same three
                // positions with last argument 3. actNum 4 fires both sets and resets to 0, making
                // a cycle of five volleys.
                if(fi==3){
                    if(actNum<=2){
                        game.nBulletM.create(22, x, y, 0, 0);
                        // The side bullets start 30 pixels to either side of the centre one and 20
                        // pixels lower.
                        game.nBulletM.create(22, x-30, y+20, 0, 1);
                        game.nBulletM.create(22, x+30, y+20, 0, 2);
                        actNum++;
                    }else if(actNum<4){
                        game.nBulletM.create(22, x, y, 0, 3);
                        game.nBulletM.create(22, x-30, y+20, 0, 3);
                        game.nBulletM.create(22, x+30, y+20, 0, 3);
                        actNum++;
                    }else{
                        // Resetting here makes the next volley start the cycle again with the
                        // spread pattern.
                        actNum=0;
                        game.nBulletM.create(22, x, y, 0, 0);
                        game.nBulletM.create(22, x-30, y+20, 0, 1);
                        game.nBulletM.create(22, x+30, y+20, 0, 2);

                        game.nBulletM.create(22, x, y, 0, 3);
                        game.nBulletM.create(22, x-30, y+20, 0, 3);
                        game.nBulletM.create(22, x+30, y+20, 0, 3);
                    }
                }
                time++;
                if(time>ranTime){
                    time=0;
                    // There is no random target here. Each pause ends by heading for gunDX+95,
                    // read at this moment.
                    ranX=Data.instance.Face.Game.mainUI.gunDX+95;
                    left= ranX>x?0:1;
                    setState(3, 0);
                }
                break;
            case 3:
                if(left==0){
                    x+=ranVx;
                    if(x>ranX){
                        x=ranX;
                        setState(2, 0);
                    }
                }else{
                    x-=ranVx;
                    if(x<ranX){
                        x=ranX;
                        setState(2, 0);
                    }
                }
                break;
        }
    }
    //矩形框
    @Override
    public int[] getRect(){
        int[] rect={x-width/2,y-height,x+width/2,y};
        return rect;
    }
    private int stopY;//停止点
    private int ranTime;//随机时间
    private int ranX;
    private int left;
    private int ranVx;
    /**
     * The counter runs from 0 to 4. Values 3 and 4 choose the two later volley kinds.
     */
    private int actNum;//攻击次数
}
