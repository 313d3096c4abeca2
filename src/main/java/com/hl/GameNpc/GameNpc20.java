/*
 * Runs a small enemy through the fall, hold-and-fire and side-step cycle, with a three-frame
 * sprite and a five-bullet volley. update falls to stopY in state 1, fires and counts time in
 * state 2, and slides to ranX in state 3. draw picks the frame through fs[state][fi].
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

public class GameNpc20 extends GameBasicNpc {

    public GameNpc20(int id,int x,int y,int width,int height,int v,int hp,int lv){
        super(id, x, y, width, height, v, hp, lv);
        // Frames 1 and 2 are 95 high but offset by only -90, so they reach 5 pixels below y.
        fm=new int[][]{{0,0,83,90,-42,-90},{83,0,83,95,-42,-90},{166,0,83,95,-42,-90}};
        // Row 2 repeats frame 0 sixteen times, so the NPC holds one pose while waiting. The fi==3
        // check in update is the fourth of these entries.
        fs=new int[][]{{0},{1,1,2,2},{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},{1,1,2,2}};
        fi=0;
        setState(1,0);
        stopY=MathUtils.ranNumInt(this.width+50, 430);
        this.ranTime=MathUtils.ranNumInt(4, 8)*Global.FPS;
        this.ranX=this.x;
        left=0;
        ranVx=MathUtils.ranNumInt(5, 12);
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
        // The bar is skipped when hp is zero or below. The back image is centred on x at y-height.
        // The fill is drawn 2 pixels lower, cropped to the width getCurHpWidth derives from hp and
        // totalHp.
        if(hp>0){
            TOOL.drawBitmap(g, Data.instance.Face.Game.npcM.imNpcHpS0,x-Data.instance.Face.Game.npcM.imNpcHpS0.getWidth()/2, y-height, paint);
            TOOL.paintImage(g, Data.instance.Face.Game.npcM.imNpcHpS1, x-Data.instance.Face.Game.npcM.imNpcHpS1.getWidth()/2, y-height+2, 0, 0,
                    TOOL.getCurHpWidth(hp, totalHp, Data.instance.Face.Game.npcM.imNpcHpS1.getWidth()),
                    Data.instance.Face.Game.npcM.imNpcHpS1.getHeight(), paint);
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
                // One volley of five type-20 bullets, all from 10 pixels above y, differing only
                // in the last argument, 0 to 4.
                if(fi==3){
                    game.nBulletM.create(20, x, y-10, 0, 0);
                    game.nBulletM.create(20, x, y-10, 0, 1);
                    game.nBulletM.create(20, x, y-10, 0, 2);
                    game.nBulletM.create(20, x, y-10, 0, 3);
                    game.nBulletM.create(20, x, y-10, 0, 4);
                }
                time++;
                if(time>ranTime){
                    time=0;
                    // ranX is first drawn between 200 and 1080. It is then replaced by gunDX+95
                    // with the capped lv+30 percent chance.
                    ranX=MathUtils.ranNumInt(200, 1080);
                    if(MathUtils.ranNumInt(0, 100)<((this.lv+30)>50?50:(this.lv+30))){
                        ranX=Data.instance.Face.Game.mainUI.gunDX+95;
                    }
                    left= ranX>x?0:1;
                    setState(3, 0);
                }
                break;
            case 3:
                // left 0 means moving right by ranVx each update. Arrival is detected once x
                // passes ranX, and x is then clamped to it.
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
}
