/*
 * Shows the gold top-up screen: six priced gold packs, a back button and a VIP button, along with
 * the player's gold, VIP level and total paid. Packs are defined by parallel arrays indexed 0..5
 * (gold, icon type, reward, info text) that InitDatas builds alongside eight hit areas, where
 * indices 6 and 7 are the back and VIP buttons. ENTER on a pack calls TOOL.showTwosWindow with its
 * index. getPay credits a pack's gold, VIP bonus and ticket count and adds its price to the
 * running total. Bitmaps follow the same load, draw and deferred free steps as FacePause, and
 * exitFun returns to the face saved in eFace.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Util.KEY;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

public class FacePays extends FaceBase {
    private Bitmap imBtnBack;
    private Bitmap imIconGold;
    private Bitmap imIconTitle11;
    private Bitmap imMcBack;
    private Bitmap imMcGoldBack;
    private Bitmap imMcHand;
    private Bitmap imMcNum;
    private Bitmap imMcPayBack;
    private Bitmap imMcPayBtnVip;
    private Bitmap imMcPayGBack;
    private Bitmap imMcPayIconGold;
    private Bitmap[] imMcPayIconT;
    /**
     * Second line of each pack card. It is built once in InitDatas, so the price in entry 3 is
     * read from GameData at that time.
     */
    private String[] infoText;
    /**
     * Extra reward per pack: a count passed to setSaoDqNum for packs 0 and 2, and extra gold for
     * pack 1; getPay reads no other entry.
     */
    private int[] rewardArr;
    /**
     * Base gold for each of the six packs, shown on its card and credited by getPay.
     */
    private int[] stoneArr;
    /**
     * Index into imMcPayIconT for each pack, or -1 for no icon.
     */
    private int[] typeArr;

    public void InitClass(byte time) {
    }

    public void InitDatas(byte time) {
        switch (time) {
            case 1:
                this.Option = 0;
                // Eight areas: six pack cards in two columns and three rows, then the back button
                // at 6 and the VIP button at 7. Option indexes this table.
                this.btnPositionData = new int[][]{new int[]{419, 242, 363, 117}, new int[]{859, 242, 363, 117}, new int[]{419, 386, 363, 117}, new int[]{859, 386, 363, 117}, new int[]{419, 530, 363, 117}, new int[]{859, 530, 363, 117}, new int[]{58, 38, 91, 70}, new int[]{920, 128, 133, 42}};
                initSfArrData();
                this.stoneArr = new int[]{8000, 6000, 5000, 3000, 2000, 1000};
                this.typeArr = new int[]{0, 0, 1, 2, -1, -1};
                this.rewardArr = new int[]{4, 2000, 3, 666, 0, 0};
                this.infoText = new String[]{"赠送扫荡券X" + this.rewardArr[0], "赠送金币" + this.rewardArr[1],
                        "赠送扫荡券X" + this.rewardArr[2],
                        "原价" + (GameData.getPayRmb(3) + 3) + "元", "全价", "全价"};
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

    public void InitImage(byte time) {
        switch (time) {
            case 2:
                this.imMcBack = TOOL.readBitmapFromAssetFile("uiWaitGame/imMcBack.jpg");
                this.imMcPayBack = TOOL.readBitmapFromAssetFile("imTips/imMcPayBack.png");
                this.imMcPayBtnVip = TOOL.readBitmapFromAssetFile("imTips/imMcPayBtnVip.png");
                this.imMcPayGBack = TOOL.readBitmapFromAssetFile("imTips/imMcPayGBack.png");
                this.imMcPayIconGold = TOOL.readBitmapFromAssetFile("imTips/imMcPayIconGold.png");
                // Three type icons, matching the 0..2 values used in typeArr.
                this.imMcPayIconT = new Bitmap[3];
                this.imMcPayIconT[0] = TOOL.readBitmapFromAssetFile("imTips/imMcPayIconT0.png");
                this.imMcPayIconT[1] = TOOL.readBitmapFromAssetFile("imTips/imMcPayIconT1.png");
                this.imMcPayIconT[2] = TOOL.readBitmapFromAssetFile("imTips/imMcPayIconT2.png");
                this.imBtnBack = TOOL.readBitmapFromAssetFile("uiWaitGame/imBtnBack.png");
                this.imIconGold = TOOL.readBitmapFromAssetFile("uiWaitGame/imIconGold.png");
                this.imMcNum = TOOL.readBitmapFromAssetFile("uiWaitGame/imMcNum.png");
                this.imMcGoldBack = TOOL.readBitmapFromAssetFile("uiWaitGame/imMcGoldBack.png");
                this.imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
                this.imIconTitle11 = TOOL.readBitmapFromAssetFile("uiWaitGame/imIconTitle11.png");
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
     * Release runs only once a render pass has completed; isFreeStart marks it as asked for, so
     * upData retries it. isFreeEnd makes it run a single time.
     */
    public void FreeImage() {
        if (!this.isRenderEnd) {
            this.show = false;
            this.isFreeStart = true;
        } else if (!this.isFreeEnd) {
            this.isFreeStart = true;
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
            TOOL.freeImg(this.imMcBack);
            TOOL.freeImg(this.imIconTitle11);
            TOOL.freeImg(this.imMcPayBack);
            TOOL.freeImg(this.imMcPayBtnVip);
            TOOL.freeImg(this.imMcPayGBack);
            TOOL.freeImg(this.imMcPayIconGold);
            TOOL.freeImgArr(this.imMcPayIconT);
            TOOL.freeImg(this.imBtnBack);
            TOOL.freeImg(this.imIconGold);
            TOOL.freeImg(this.imMcNum);
            TOOL.freeImg(this.imMcGoldBack);
            TOOL.freeImg(this.imMcHand);
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
            this.isFreeEnd = true;
        }
    }

    public void render(Canvas g, Paint paint, MC Mc) {
        if (this.show && this.isRenderStart) {
            this.isRenderEnd = false;
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
            TOOL.drawBitmap(g, this.imMcBack, 0, 0, paint);
            TOOL.paintRect(g, 0, 0, Global.KF_SW, Global.KF_SH, Color.BLACK, 100, paint);
            TOOL.drawBitmap(g, this.imMcPayBack, 190, 103, paint);
            TOOL.drawBitmap(g, this.imBtnBack, 11, 2, paint);
            TOOL.drawBitmap(g, this.imMcGoldBack, 121, 12, paint);
            TOOL.drawBitmap(g, this.imIconGold, 139, 22, paint);
            TOOL.paintNums(g, this.imMcNum, Data.getStone(), 360, 41, (byte) 2, paint);
            TOOL.drawText(g, "当前VIP等级" + Data.VipLv + "；获得金币加成" + GameData.getVipData(Data.VipLv, 2) + "%", 320, 142, 30, Paint.Align.LEFT, Color.WHITE, 255, paint);
            TOOL.drawBitmap(g, this.imMcPayBtnVip, 853, 107, paint);
            TOOL.drawText(g, "累计充值100元获得称号", 259, 629, 25, Paint.Align.LEFT, Color.WHITE, 255, paint);
            TOOL.drawText(g, "当前累计充值" + Data.PayTotalNum + "元", 750, 629, 25, Paint.Align.LEFT, Color.WHITE, 255, paint);
            TOOL.drawBitmap(g, this.imIconTitle11, 580, 588, paint);
            // For pack i, the gold icon sits 121 left of the card's x, the texts 64 left, the type
            // icon 183 left and 60 up, and the price 159 right and 45 down. For example, pack 1 at
            // (859,242) gets its price at (1018,287).
            for (int i = 0; i < 6; i++) {
                TOOL.drawBitmap(g, this.imMcPayGBack, this.btnPositionData[i][0], this.btnPositionData[i][1], this.imMcPayGBack.getWidth(), this.imMcPayGBack.getHeight(), paint);
                TOOL.drawBitmap(g, this.imMcPayIconGold, this.btnPositionData[i][0] - 121, this.btnPositionData[i][1], this.imMcPayIconGold.getWidth(), this.imMcPayIconGold.getHeight(), paint);
                TOOL.drawText(g, String.valueOf(this.stoneArr[i]), this.btnPositionData[i][0] - 64, this.btnPositionData[i][1] - 26, 25, Paint.Align.LEFT, Color.YELLOW, 255, paint);
                TOOL.drawText(g, this.infoText[i], this.btnPositionData[i][0] - 64, this.btnPositionData[i][1], 25, Paint.Align.LEFT, Color.WHITE, 255, paint);
                if (this.typeArr[i] != -1) {
                    TOOL.drawBitmap(g, this.imMcPayIconT[this.typeArr[i]], this.btnPositionData[i][0] - 183, this.btnPositionData[i][1] - 60, paint);
                }
                TOOL.drawText(g, "仅需" + GameData.getPayToken(i + 0) + "元", this.btnPositionData[i][0] + 159, this.btnPositionData[i][1] + 45, 15, Paint.Align.RIGHT, Color.BLACK, 255, paint);
            }
            if (!(Data.instance.twosWindow.show || Data.instance.twosTips.show || Data.instance.twosCard.show || Data.instance.twosBuild.show || Data.instance.twosBox.show || Data.instance.twosLuck.show || Data.instance.twosLv.show || Data.instance.twosModel.show)) {
                // pay items get the hand shifted right; the back and VIP buttons do not
                int handShift = this.Option < 6 ? 150 : 0;
                TOOL.drawBitmap(g, this.imMcHand, (this.btnPositionData[this.Option][0] + handShift) + Data.instance.offsetY, this.btnPositionData[this.Option][1] + Data.instance.offsetY, paint);
            }
            TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
            this.isRenderEnd = true;
        }
    }

    public void upData(MC Mc) {
        if (this.isFreeStart) {
            this.isRenderEnd = true;
            FreeImage();
        }
    }

    public void ComeFace(MC Mc, int _inType) {
        this.Intype = _inType;
        this.eFace = FaceManager.CanvasIndex;
        Mc.Face.GotoFace(new int[]{1, 1, 1, 10}, FaceManager.Face_Pays);
    }

    public void getPay(int _option) {
        int sdNum;
        // The price is added to the total first. _option must be 0..5, because stoneArr has six
        // entries.
        Data.PayTotalNum += GameData.getPayToken(_option + 0);
        this.Option = _option;
        int stoneNum = this.stoneArr[this.Option];
        // Packs 0 and 2 give tickets from rewardArr, pack 1 adds its reward to the gold instead,
        // and packs 3 to 5 give gold only. For example, pack 1 gives 6000 + 2000 = 8000 gold.
        switch (this.Option) {
            case 0:
            case 2:
                sdNum = this.rewardArr[this.Option];
                break;
            case 1:
                stoneNum += this.rewardArr[this.Option];
                sdNum = 0;
                break;
            default:
                sdNum = 0;
                break;
        }
        // VIP bonus percentage, applied per whole hundred
        stoneNum += stoneNum / 100 * GameData.getVipData(Data.VipLv, 2);
        // With a bonus of 10, 8000 gold becomes 8000 + 80 * 10 = 8800. Integer division drops any
        // amount below a whole hundred before the multiply.
        Data.setStone(stoneNum);
        Data.setSaoDqNum(sdNum);
        // The reward popup lists tickets only when some were given.
        if (sdNum <= 0) {
            Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", new String[]{"金币" + stoneNum}, new String[]{"imTips/imIconPay0.png"});
        } else {
            Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", new String[]{"金币" + stoneNum, "扫荡券" + sdNum}, new String[]{"imTips/imIconPay0.png", "imTips/imIconSD.png"});
        }
    }

    /**
     * Option wraps over all eight areas, 0..7, so the back and VIP buttons are reached by the same
     * keys as the packs.
     */
    public void keyPressed(int _keyCode, MC Mc) {
        switch (_keyCode) {
            case KEY.MY_KEY_ENTER:
                enterFun(this.Option);
                return;
            case KEY.MY_KEY_UP:
            case KEY.MY_KEY_LEFT:
                this.Option--;
                if (this.Option < 0) {
                    this.Option = 7;
                    return;
                }
                return;
            case KEY.MY_KEY_DOWN:
            case KEY.MY_KEY_RIGHT:
                this.Option++;
                if (this.Option > 7) {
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
        switch (this.Option) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Each pack passes its own index as the first argument, and no gold is credited at
                // this point.
                TOOL.showTwosWindow(Option + 0, 0);
                return;
            case 6:
                exitFun();
                return;
            case 7:
                // The VIP button opens the twosCard popup.
                Data.instance.twosCard.ComeFace();
                return;
            default:
                return;
        }
    }

    /**
     * Returns to the face recorded in eFace. From the game, Intype 1 goes to the dialog face, and
     * any other Intype resumes the game with type 1.
     */
    public void exitFun() {
        switch (this.eFace) {
            case FaceManager.Face_ChooseLv:
                Data.instance.Face.ChooseLv.ComeFace(Data.instance, 0);
                return;
            case FaceManager.Face_Game:
                if (this.Intype == 1) {
                    Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
                    return;
                } else {
                    Data.instance.Face.Game.ComeFace(Data.instance, 1);
                    return;
                }
            case FaceManager.Face_Shop:
                Data.instance.Face.Shop.ComeFace(Data.instance, 0);
                return;
            case FaceManager.Face_DIALOG:
                Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
                return;
            // Any saved face not listed above returns to the menu.
            default:
                Data.instance.Face.Menu.ComeFace(Data.instance, 0);
                return;
        }
    }
}
