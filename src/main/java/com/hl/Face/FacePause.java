/*
 * Shows the in-game pause panel: a dimmed screen with a dialog that grows from 0.7 scale in
 * upData, then a title, three buttons and a pointing hand once it reaches full size. InitDatas
 * resets the option and the render and free flags. InitImage loads the bitmaps and only then
 * enables render, and FreeImage together with upData releases them once no draw pass is under way.
 * Keys move Option round the three buttons and ENTER acts on it. BACK, or ENTER on the first
 * button, sets the game state to 0 and leaves; the other two buttons open the game or dialog face
 * before leaving.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Util.KEY;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

public class FacePause extends FaceBase {
    private Bitmap imBtnPauseBack;
    private Bitmap imIconGoon;
    private Bitmap imIconMenu;
    private Bitmap imIconRestart;
    private Bitmap imMcHand;
    private Bitmap imMcTwosBack;
    /**
     * Scale of the dialog background. It is 0.7 after InitDatas, raised by 0.1 on each upData and
     * held at 1, and the title, buttons and hand are drawn only once it is at least 1.
     */
    private float backSf;

    @Override
    public void InitClass(byte time) {
    }

    /**
     * Only time 1 does anything. It puts the hand on the first button, sets three 136x140 hit
     * areas in a row, and clears every flag, so a reopened face waits for InitImage again before
     * drawing.
     */
    public void InitDatas(byte time) {
        switch (time) {
            case 1:
                this.Option = 0;
                this.btnPositionData = new int[][]{new int[]{488, 342, 136, 140}, new int[]{640, 342, 136, 140}, new int[]{793, 342, 136, 140}};
                initSfArrData();
                this.backSf = 0.7f;
                this.isFreeEnd = false;
                this.isFreeStart = false;
                this.isRenderEnd = false;
                this.isRenderStart = false;
                this.show = false;
                return;
            default:
                return;
        }
    }

    /**
     * With time 2 it loads the six bitmaps and only afterwards sets isRenderStart and show, so
     * render never draws before they exist.
     */
    public void InitImage(byte time) {
        switch (time) {
            case 2:
                this.imMcTwosBack = TOOL.readBitmapFromAssetFile("imTips/imMcTwosBack.png");
                this.imBtnPauseBack = TOOL.readBitmapFromAssetFile("uiGame/imBtnPauseBack.png");
                this.imIconGoon = TOOL.readBitmapFromAssetFile("uiGame/imIconGoon.png");
                this.imIconRestart = TOOL.readBitmapFromAssetFile("uiGame/imIconRestart.png");
                this.imIconMenu = TOOL.readBitmapFromAssetFile("uiGame/imIconMenu.png");
                this.imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
                this.isRenderStart = true;
                this.show = true;
                return;
            default:
                return;
        }
    }

    public void FreeClass() {
    }

    public void FreeDatas() {
    }

    /**
     * If a draw has not finished, this only hides the face. isFreeStart marks the free as asked
     * for, so upData frees once isRenderEnd is set, and isFreeEnd keeps the bitmaps from being freed
     * twice.
     */
    public void FreeImage() {
        if (!this.isRenderEnd) {
            this.show = false;
            this.isFreeStart = true;
        } else if (!this.isFreeEnd) {
            this.isFreeStart = true;
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
            TOOL.freeImg(this.imMcTwosBack);
            TOOL.freeImg(this.imIconGoon);
            TOOL.freeImg(this.imIconMenu);
            TOOL.freeImg(this.imIconRestart);
            TOOL.freeImg(this.imMcHand);
            TOOL.freeImg(this.imBtnPauseBack);
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
            this.isFreeEnd = true;
        }
    }

    public void render(Canvas g, Paint paint, MC Mc) {
        if (this.show && this.isRenderStart) {
            // isRenderEnd stays false for the length of the draw, and FreeImage reads it to hold
            // off freeing bitmaps that are in use.
            this.isRenderEnd = false;
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
            TOOL.paintRect(g, 0, 0, Global.KF_SW, Global.KF_SH, Color.BLACK, 180, paint);
            TOOL.paintSF(this.imMcTwosBack, g, (this.imMcTwosBack.getWidth() / 2) + 330, (this.imMcTwosBack.getHeight() / 2) + 144, this.imMcTwosBack.getWidth() / 2, this.imMcTwosBack.getHeight() / 2, this.backSf, paint);
            if (this.backSf >= 1.0f) {
                TOOL.drawText(g, "游戏暂停", 640, 182, 25, Paint.Align.CENTER, 0xff242323, 255, paint);
                TOOL.drawBitmap(g, this.imBtnPauseBack, 420, 272, paint);
                TOOL.drawBitmap(g, this.imBtnPauseBack, 573, 272, paint);
                TOOL.drawBitmap(g, this.imBtnPauseBack, 725, 272, paint);
                TOOL.drawBitmap(g, this.imIconGoon, 473, 286, paint);
                TOOL.drawBitmap(g, this.imIconRestart, 597, 286, paint);
                TOOL.drawBitmap(g, this.imIconMenu, 746, 296, paint);
                // The hand is left out while any of the listed popups is showing.
                if (!(Data.instance.twosWindow.show || Data.instance.twosTips.show || Data.instance.twosCard.show || Data.instance.twosBuild.show || Data.instance.twosBox.show || Data.instance.twosLuck.show || Data.instance.twosLv.show || Data.instance.twosModel.show)) {
                    // Option indexes btnPositionData, so it must stay within 0..2, which
                    // keyPressed keeps.
                    TOOL.drawBitmap(g, this.imMcHand, Data.instance.offsetY + this.btnPositionData[this.Option][0], Data.instance.offsetY + this.btnPositionData[this.Option][1], paint);
                }
            }
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
            this.isRenderEnd = true;
        }
    }

    public void upData(MC Mc) {
        // Adds 0.1 per update until 1 is reached or passed, and the else branch then pins it at
        // exactly 1. Starting from 0.7, this takes about three updates.
        if (this.backSf < 1.0f) {
            this.backSf += 0.1f;
        } else {
            this.backSf = 1.0f;
        }
        // After a free was asked for, show is false and render no longer runs, so isRenderEnd is
        // forced true here to let FreeImage release the bitmaps on this update.
        if (this.isFreeStart) {
            this.isRenderEnd = true;
            FreeImage();
        }
    }

    public void ComeFace(MC Mc, int _inType) {
        // Intype and eFace keep who opened the pause and which face was showing when it opened.
        this.Intype = _inType;
        this.eFace = FaceManager.CanvasIndex;
        Mc.Face.GotoFace(new int[]{1, 1, 1, 2}, FaceManager.Face_Pause);
    }

    /**
     * Option wraps around: UP or LEFT from 0 goes to 2, and DOWN or RIGHT from 2 goes back to 0.
     */
    public void keyPressed(int _keyCode, MC Mc) {
        switch (_keyCode) {
            case KEY.MY_KEY_ENTER:
                enterFun(this.Option);
                return;
            case KEY.MY_KEY_BACK:
                exitFun();
                return;
            case KEY.MY_KEY_UP:
            case KEY.MY_KEY_LEFT:
                this.Option--;
                if (this.Option < 0) {
                    this.Option = 2;
                    return;
                }
                return;
            case KEY.MY_KEY_DOWN:
            case KEY.MY_KEY_RIGHT:
                this.Option++;
                if (this.Option > 2) {
                    this.Option = 0;
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void enterFun(int _option) {
        this.Option = _option;
        // Index 0 continues through exitFun, 1 calls Game.ComeFace with 0, and 2 opens the dialog
        // face; every path ends in ExitFace.
        switch (this.Option) {
            case 0:
                exitFun();
                break;
            case 1:
                Data.instance.Face.Game.ComeFace(Data.instance, 0);
                break;
            case 2:
                Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
                break;
        }
        ExitFace(Data.instance);
    }

    public void exitFun() {
        // Both BACK and the first button come here, setting the game state to 0 before the pause
        // closes.
        Data.instance.Face.Game.setGameState(0);
        ExitFace(Data.instance);
    }
}
