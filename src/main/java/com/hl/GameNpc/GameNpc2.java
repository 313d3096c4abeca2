/*
 * Runs one enemy that falls from its spawn point to a random height, then switches between holding
 * still to fire and sliding sideways to a new x. update is a three-state machine: 1 falls, 2 fires
 * and counts the pause, and 3 moves. draw picks a sprite frame through fm and fs at the current
 * state and fi. Both the sprite offsets and getRect treat (x, y) as the bottom centre.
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

public class GameNpc2 extends GameBasicNpc {

    public GameNpc2(int id,int x,int y,int width,int height,int v,int hp,int lv){
        super(id, x, y, width, height, v, hp, lv);
        // Each fm row is one frame. Columns 4 and 5 are added to x and y to get the drawing
        // position, and columns 0 to 3 are passed on to paintImage. An offset of -58, -146 on a
        // 115 by 146 frame puts (x, y) at the frame's bottom centre.
        fm=new int[][]{{48,1,115,146,-58,-146},
                {266,4,108,143,-54,-143},
                {483,6,102,141,-51,-141},
                {686,4,107,155,-64,-138},
                {916,4,107,155,-45,-137},
                {1118,42,116,119,-58,-104},
                {1332,62,116,99,-58,-85},
                {1499,42,212,105,-106,-105},
                {1713,50,212,97,-106,-97}};
        // Rows are indexed by state and list fm frame numbers in order. Row 2 has 40 entries, and
        // its entry 8 is frame 5, where the shot is fired.
        fs=new int[][]{{0,0,1,1,2,2},
                                   {2,2,3,3,2,2,4,4},
                                   {0,0,1,1,2,2, 5,5,5,5,6,6,6,6,7,7,7,7,8,8,8,8,
                                           0,0,1,1,2,2, 0,0,1,1,2,2, 0,0,1,1,2,2},
                                   {2,2,3,3,2,2,4,4}};
        fi=0;
        setState(1,0);
        // The lower bound grows with width, so a wider NPC stops lower at the least.
        stopY=MathUtils.ranNumInt(this.width+50, 430);
        // The pause in state 2 is counted in update calls: 4 to 8 seconds' worth, for example
        // 6*FPS.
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
                // Fires whenever fi equals 8 in the holding row. The bullet starts 40 pixels above
                // y.
                if(fi==8){
                    game.nBulletM.create(2, x, y-40, 0, 0);
                }
                time++;
                if(time>ranTime){
                    time=0;
                    ranX=MathUtils.ranNumInt(200, 1080);
                    // The chance to aim at the gun position is lv+30 percent, capped at 50. Level
                    // 5 gives 35, and level 20 or higher gives 50. Otherwise the random ranX
                    // stands.
                    if(MathUtils.ranNumInt(0, 100)<((this.lv+30)>50?50:(this.lv+30))){
                        ranX=Data.instance.Face.Game.mainUI.gunDX+95;
                    }
                    // When ranX equals x, left becomes 1. The first step in state 3 passes below
                    // ranX and snaps back, so the NPC returns to state 2 after one update.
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
        // Order is left, top, right, bottom. For x=300, y=200, width=100, height=120 it gives
        // {250, 80, 350, 200}.
        int[] rect={x-width/2,y-height,x+width/2,y};
        return rect;
    }
    private int stopY;//停止点
    private int ranTime;//随机时间
    private int ranX;
    private int left;
    private int ranVx;
}
