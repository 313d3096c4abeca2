/*
 * Runs a large enemy that falls to a fixed y of 270, then pauses to fire and walks toward the gun
 * position, over and over. Unlike the random-target enemies, each pause ends by heading for
 * gunDX+95, and the pause lasts only 2 to 3 seconds. It draws the large HP bar images B0 and B1
 * above its top edge.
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

public class GameNpc21 extends GameBasicNpc {

    public GameNpc21(int id,int x,int y,int width,int height,int v,int hp,int lv){
        super(id, x, y, width, height, v, hp, lv);
        fm=new int[][]{{0,60,228,222,-114,-222},
                {232,61,220,221,-110,-221},
                {464,62,212,220,-106,-220},
                {689,61,212,240,-114,-200},
                {921,61,212,240,-102,-199},
                {1161,0,186,282,-93,-282},
                {1389,60,186,222,-93,-222},
                {1620,60,181,222,-90,-222}};
        // Row 2 opens with frames 5, 6 and 7 before the idle frames. Its entry 4 is frame 7, when
        // the single bullet is fired.
        fs=new int[][]{{0,0,1,1,2,2},
                                   {2,2,3,3,2,2,4,4},
                                   {5,5,6,6,7,7,0,0,1,1,2,2,0,0,1,1,2,2},
                                   {2,2,3,3,2,2,4,4}};
        fi=0;
        setState(1,0);
        // The fall ends on the first update where y passes 270, and y is then clamped back to 270.
        stopY=270;
        this.ranTime=MathUtils.ranNumInt(2, 3)*Global.FPS;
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
                if(fi==4){
                    // The bullet starts at the NPC's feet, (x, y), with both trailing arguments 0.
                    game.nBulletM.create(21, x, y, 0, 0);
                }
                time++;
                if(time>ranTime){
                    time=0;
                    // The gun position is read once when the pause ends. The NPC walks to that
                    // spot even if the gun moves while it walks.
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
        // The top edge, y-height, is the same line the HP bar is drawn on.
        int[] rect={x-width/2,y-height,x+width/2,y};
        return rect;
    }
    private int stopY;//停止点
    private int ranTime;//随机时间
    private int ranX;
    private int left;
    private int ranVx;
}
