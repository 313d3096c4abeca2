/*
 * Orders NPC drawing by y so NPCs lower on screen are painted later, over those above them. Each
 * row pairs an npc array index with that NPC's y. The value 2013 marks an empty slot, and Render
 * skips those rows. InitDatas must run before upData or Render, and upData refreshes the keys
 * before sorting them.
 */
package com.hl.GameMain;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;

public class GameZBuffer {
	private int[][] Zbuf;

	// 资源数据初始化
	public void InitDatas(FaceGame Game) {
		Zbuf = new int[Game.npcM.npc.length][2];
		for (int i = 0; i < Zbuf.length; i++) {
			Zbuf[i][0] = i;
			Zbuf[i][1] = 2013;
		}
	}

	public void FreeDatas() {
		Zbuf = null;
	}

	public void Render(Canvas g, FaceGame game,Paint p) {
		for (int i = 0; i < Zbuf.length; i++) {
			if (Zbuf[i][1] != 2013) {
				game.npcM.RenderZ(g, Zbuf[i][0], game,p);
			}
		}
	}

	public void upData(FaceGame Game) {
		upDataZzxy(Game);
		upDataSort();
	}

	private void upDataZzxy(FaceGame game) {
		for (int i = 0; i < Zbuf.length; i++) {
			// Rows have been permuted by earlier sorts, so the NPC is looked up by the stored
			// index in column 0, not by row position.
			if (game.npcM.npc[Zbuf[i][0]] != null) {
				Zbuf[i][1] = game.npcM.npc[Zbuf[i][0]].y;
			} else {
				Zbuf[i][1] = 2013;
			}
		}
	}

	private void upDataSort() {
		// Exchange sort, ascending by y with the index swapped along. It is O(n²) and may reorder
		// NPCs with equal y.
		for (int i = 0; i < Zbuf.length; i++) {
			for (int j = i + 1; j < Zbuf.length; j++) {
				if (Zbuf[i][1] > Zbuf[j][1]) {
					int TEMP = Zbuf[i][0];
					Zbuf[i][0] = Zbuf[j][0];
					Zbuf[j][0] = TEMP;

					TEMP = Zbuf[i][1];
					Zbuf[i][1] = Zbuf[j][1];
					Zbuf[j][1] = TEMP;
				}
			}
		}
	}

}
