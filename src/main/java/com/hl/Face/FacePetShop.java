/*
 * Has no behaviour of its own: every load, free, draw, update and input method is empty. ComeFace
 * only saves Intype and the current face index in eFace and asks the face manager to switch to
 * Face_PetShop, so nothing is loaded or drawn by this class after the switch.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.mszjz_sf.MC;

public class FacePetShop extends FaceBase {
    @Override
    public void InitClass(byte time) {
    }

    @Override
    public void InitDatas(byte time) {
    }

    @Override
    public void InitImage(byte time) {
    }

    @Override
    public void FreeClass() {
    }

    @Override
    public void FreeDatas() {
    }

    @Override
    public void FreeImage() {
    }

    @Override
    public void render(Canvas g, Paint p, MC Mc) {
    }

    @Override
    public void upData(MC Mc) {
    }

    /**
     * Only records the caller and previous face, then switches to Face_PetShop.
     */
    @Override
    public void ComeFace(MC Mc, int _inType) {
        this.Intype = _inType;
        this.eFace = FaceManager.CanvasIndex;
        Mc.Face.GotoFace(new int[]{1, 1, 1, 2}, FaceManager.Face_PetShop);
    }

    @Override
    public void enterFun(int _option) {
    }

    @Override
    public void exitFun() {
    }
}
