/*
 * Runs the enemy population of one game session: it spawns enemies in timed waves, updates and
 * draws them, and removes dead ones while paying out gold, score and MP. initData must run before
 * update, and initImage before render or RenderZ. Each frame, update first advances every live NPC
 * and clears destroyed ones, then checks contact damage, then lets updateWaveTime spawn a new
 * wave. Level-1 mode (GameData.curMode 0) reads 40-entry tables indexed by GameData.curLv, while
 * mode 1 grows stats from curWave. Skill methods at the end apply area damage, stuns, heals and
 * buffs to the live NPCs.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Tooltip.FaceTwosStory;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GameNpcManager {
	/**
	 * Fixed pool of 30 slots; a null slot is free, and create fills the lowest free one.
	 */
	public GameBasicNpc[] npc;
	/**
	 * Count of live NPCs; create raises it and update lowers it when a destroyed NPC is removed.
	 * Wave spawning and level clearing both read it.
	 */
	public int npcNum;
	/**
	 * Live boss count; only mode 1 reads it, so that it never spawns a boss while one is alive.
	 */
	public int bossNum;
	private int curWave;
	private int totalWave;
	private int waveTime;
	private int curTime;
	/**
	 * True once the wave timer has expired; updateWaveTime then waits until few enemies remain
	 * before spawning.
	 */
	private boolean canCreateWave;

	/**
	 * Sprite per NPC id, so imMcNpc[id] must exist for every id 0–34 that create can build.
	 */
	public Bitmap[] imMcNpc;
	public Bitmap imNpcHpS0,imNpcHpS1,imNpcHpB0,imNpcHpB1;
	
	public Bitmap imNpcIconBoss,imNpcBossHpBack,imNpcBossHpup0,imNpcBossHpup1,imNpcBossHpup2;

	public void initData() {
		npc = new GameBasicNpc[30];
		npcNum = 0;
		bossNum=0;
		curWave = 0;

		int[] tempTotalWave = new int[] { 3, 3, 3, 4, 4, 5, 5, 5, 6, 7, 
				6, 6, 7, 7, 8, 7, 7, 8, 8, 10,
				10, 10, 11, 11, 12, 11, 11, 12, 12, 13, 
				13, 13, 14, 14, 15, 14, 14, 15, 15, 18 };
		// GameData.curLv must be 1..40 even in mode 1, because this table is read in both modes.
		// For example, level 1 gives 3 + 3 = 6 waves.
		totalWave = tempTotalWave[GameData.curLv - 1] + 3;

		waveTime = 5 * Global.FPS;
		// Starting one second short of waveTime makes the first wave appear after about one second
		// instead of five.
		curTime = waveTime - Global.FPS;
		canCreateWave = false;
	}

	public void initImage() {
		// 35 images, loaded as imMcNpc0.png to imMcNpc34.png to match NPC ids.
		imMcNpc=new Bitmap[35];
		for(int i=0;i<imMcNpc.length;i++){
			imMcNpc[i]=TOOL.readBitmapFromAssetFile("imGame/imMcNpc"+i+".png");
		}
		imNpcHpS0=TOOL.readBitmapFromAssetFile("imGame/imNpcHpS0.png");
		imNpcHpS1=TOOL.readBitmapFromAssetFile("imGame/imNpcHpS1.png");
		imNpcHpB0=TOOL.readBitmapFromAssetFile("imGame/imNpcHpB0.png");
		imNpcHpB1=TOOL.readBitmapFromAssetFile("imGame/imNpcHpB1.png");
		imNpcIconBoss=TOOL.readBitmapFromAssetFile("imGame/imNpcIconBoss.png");
		imNpcBossHpBack=TOOL.readBitmapFromAssetFile("imGame/imNpcBossHpBack.png");
		imNpcBossHpup0=TOOL.readBitmapFromAssetFile("imGame/imNpcBossHpup0.png");
		imNpcBossHpup1=TOOL.readBitmapFromAssetFile("imGame/imNpcBossHpup1.png");
		imNpcBossHpup2=TOOL.readBitmapFromAssetFile("imGame/imNpcBossHpup2.png");
		
	}

	/**
	 * Draws only the NPCs whose id is in the isFly list. RenderZ draws the others one slot at a
	 * time, so each live NPC is drawn by exactly one of the two.
	 */
	public void render(Canvas g, Paint paint) {
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] != null && isFly(npc[i].id)) {
				npc[i].render(g, imMcNpc[npc[i].id], paint);
			}
		}
	}
	private boolean isFly(int _id){
		int []arr ={6,7,8,9,10,23,27,28,33,31,32,34};
		for(int i=0;i<arr.length;i++){
			if(_id==arr[i]){
				return true;
			}
		}
		return false;
	}

	/**
	 * id is a slot index into npc, not an NPC type id. The caller picks the slot and therefore the
	 * draw order of the NPCs not in the isFly list.
	 */
	public void RenderZ(Canvas g, int id, FaceGame game, Paint paint) {
		if (npc[id] != null&&!isFly(npc[id].id)) {

			npc[id].render(g, imMcNpc[npc[id].id], paint);
		}
	}
	public void update(FaceGame game) {
		for (int i = 0; i < npc.length; i++) {// 更新每个NPC状态
			if (npc[i] != null) {
				npc[i].update(game);
				// A destroyed NPC is counted out whether it died or not. Gold, kill count and MP
				// are only awarded when its hp reached 0.
				if (npc[i].destroy) {// 销毁,处理
					npcNum--;
					if (npc[i].hp <= 0) {
						// Gold is lv + 5 from getStoneValue plus the flat 10 below. For example, a
						// level-3 kill gives 8 + 10 = 18 gold.
						GameData.curGameGetGold += getStoneValue(npc[i].lv);
						GameData.curGameKillNpc++;
						if (isBossId(npc[i].id)) {
							// A boss kill passes the full total MP if it left no NPC alive,
							// otherwise a fifth of it. An ordinary kill passes a twentieth.
							Data.instance.Face.Game.mainUI.setGameMp(Data.instance.Face.Game.mainUI.getTotalMp()/ (npcNum == 0 ? 1 : 5));
							bossNum--;
						} else {
							Data.instance.Face.Game.mainUI.setGameMp(Data.instance.Face.Game.mainUI.getTotalMp()/20);
						}

						GameData.curGameGetGold += 10;
					}

					if (GameData.curMode == 1) {
						// Mode 1 scores every removed NPC, including ones destroyed by the contact
						// check, at 42 × lv for a boss and 7 × lv otherwise. For example, a
						// level-10 boss scores 420.
						GameData.curGameScore += (isBossId(npc[i].id) ? 42 : 7)
								* npc[i].lv;
					}

					npc[i] = null;
					// In mode 0 the level is cleared only when the field is empty and every wave
					// has been spawned. Mode 1 never ends here.
					if (npcNum <= 0) {
						switch (GameData.curMode) {
						case 0:

							if (curWave >= totalWave) {
								// 设置游戏过关
								game.mainUI.setGameState(1);
							}
							break;
						case 1:

							break;
						default:
							break;
						}
					}
				}
			}

		}
		// NPC撞击状态监测
		
		for (int i = 0; i < npc.length; i++) {
			// Only ids 4 and 16 deal contact damage.
			if(npc[i]!=null&&(npc[i].id==4||npc[i].id==16)){
				// The rectangle is built as left, top, right, bottom, with x as the horizontal
				// centre and y as the bottom edge.
				int []rect=new int[]{npc[i].x-npc[i].width/2,npc[i].y-npc[i].height,npc[i].x+npc[i].width/2,npc[i].y};
				// The player box is 50 by 50, spanning 70–120 by 600–650, and is shifted sideways
				// by gunDX.
				int []heroRect=new int[]{70+Data.instance.Face.Game.mainUI.gunDX,600,120+Data.instance.Face.Game.mainUI.gunDX,650};
				if(MathUtils.IsRectCrossing(rect, heroRect)){
					Data.instance.Face.Game.mainUI.setGameHp(-10);
					game.effectM.create(0, 95+Data.instance.Face.Game.mainUI.gunDX, 625, 0);
					game.effectM.create(2, npc[i].x, npc[i].y, 0);
					// Marking destroy here does not remove the NPC now. The first loop of the next
					// update does, and because hp is still above 0 that removal gives no gold.
					npc[i].destroy=true;
				}
			}
		}
		// Runs after the removals above, so npcNum already reflects this frame's deaths when the
		// wave check reads it.
		updateWaveTime();
	}

	/**
	 * Two-stage gate: first waveTime frames must pass, then the next wave waits until at most 6
	 * NPCs remain. Once the timer has fired, curTime stays at 0 until a wave is actually spawned.
	 */
	private void updateWaveTime() {
		if (!canCreateWave) {
			curTime++;
			if (curTime >= waveTime) {
				curTime = 0;
				canCreateWave = true;
			}
		}

		if (canCreateWave && npcNum <= 6) {// 剩余NPC不多时生成下一波
			curTime = 0;
			canCreateWave = true;
			switch (GameData.curMode) {
			case 0:
				if (curWave < totalWave) {
					// 生成BOSS和仙兽
					// 教程关卡
					if (GameData.curLv == 1
							&& curWave == 1
							&& Data.NewGuidStep == 3) {
						FaceTwosStory.getDis().ShowView(3);
						// Returning here skips the reset of canCreateWave, so the check repeats
						// every frame until the guide step changes.
						return;
					}
					// 生成仙兽
					if (curWave == 0
							&& (GameData.curLv == 10 || GameData.curLv == 40
									|| GameData.curLv == 30 || GameData.curLv == 20)) {
						// Levels 10, 20, 30 and 40 map to index curLv / 10 − 1. For example, level
						// 20 gives index 1, which is id 32 at level 300.
						int npcId = new int[] { 31, 32, 33, 34 }[GameData.curLv / 10 - 1];
						this.create(npcId, 640, -250,
								new int[] { 120, 300, 480, 700 }[GameData.curLv
										/ 10 - 1]);
						Data.instance.Face.Game.effectM.create(
								13, 640, 360,
								0);// 召唤效果
					}
					// 随机生成
					if ((GameData.curLv == 40 || GameData.curLv == 30 || GameData.curLv == 20)
							&& curWave > 0 && curWave % 5 == 0) {
						int ranNumInt = MathUtils.ranNumInt(0, 10);
						int npcId = new int[] { 14, 15, 21, 22, 28, 29, 30, 31, 32, 33, 34 }[ranNumInt];
						this.create(npcId, 640, 0, 700);
					}
					// 生成小怪
					createNpcWave();
					// 生成BOSS
					if (curWave == totalWave) {
						createBossWave();
					}

				}
				break;
			case 1:
				createNpcWave();
				// Tested after createNpcWave has incremented curWave, so a boss comes with waves
				// 5, 10, 15 and so on, but only when bossNum is 0.
				if (curWave % 5 == 0) {
					if(bossNum==0){
						createBossWave();
					}
				}
				break;
			default:
				break;
			}

			canCreateWave = false;
		}

	}

	/**
	 * Spawns getCuWaveNum NPCs, each of a random type from the current level's pool, at a random x
	 * in 250–1030. Each one is created at y −250, which create clamps to 0, and curWave is then
	 * advanced by one.
	 */
	private void createNpcWave() {
		TOOL.OutPut("生成一波NPC");
		int curWaveNum = getCuWaveNum();
		int curLv = 1;
		switch (GameData.curMode) {
		case 0:
			// Mode 0 level is the table entry plus curWave. For example, on game level 5 the
			// fourth wave (curWave 3) spawns at level 8 + 3 = 11. Game level 1 is fixed at 3
			// instead.
			curLv = new int[] { 2, 2, 2, 4, 8, 
					11, 13, 15, 17, 19, 
					21, 23, 25, 27, 29, 
					31, 33, 35, 37, 39, 
					41, 43, 45, 49, 51, 
					53, 55, 57, 59, 61,
					63, 65, 67, 69, 71, 73, 75, 77, 79, 81 }[GameData.curLv - 1]
					+ curWave;
			if (GameData.curLv == 1)
				curLv = 3;
			break;
		case 1:
			// In mode 1, wave 0 spawns level-5 enemies and each later wave is one level higher.
			curLv = curWave + 5;
			break;
		default:
			break;
		}
		for (int i = 0; i < curWaveNum; i++) {
			int npcIdArr[] = getCurLvNpcIdArr();
			this.create(
					npcIdArr[MathUtils.ranNumInt(0, getCurLvNpcIdArr().length - 1)],
					MathUtils.ranNumInt(250, 1030), -250, curLv);
		}
		curWave++;
	}

	/**
	 * Chooses one boss type and level for the current mode, spawns it, then plays effect 13 at the
	 * screen centre.
	 */
	private void createBossWave() {
		int curId;
		int curLv;
		switch (GameData.curMode) {
		case 0:
			curId = new int[] { 	14, 30, 14, 30, 15,
					29, 15, 14, 22, 15,
					29, 30, 14, 15, 22,
					30, 14, 29, 22, 15,
					28, 14, 15, 28, 14, 
					15, 28, 14, 15, 28,
					21, 30, 29, 15, 14,
					30, 29, 22, 15, 29 }[GameData.curLv - 1];
			curLv = new int[] { 10, 15, 20, 20, 25, 
					30, 35, 40, 50, 60,
					60, 70, 80, 100, 120,
					90, 100, 120, 150, 180,
					120, 130, 160, 200, 240, 
					150, 160, 200, 250, 300, 
					180, 190, 240, 300, 360,
					210, 220, 280, 350, 420 }[GameData.curLv - 1];
			if (GameData.curLv > 5) {
				// Above game level 5 the boss gains about 20% through integer math. For example,
				// 30 becomes 30 + 30 / 10 × 2 = 36, while 25 becomes 25 + 2 × 2 = 29.
				curLv += curLv / 10 * 2;
			}
			this.create(curId, MathUtils.ranNumInt(250, 1030), -250, curLv);
			break;
		case 1:
			int[] bossArr = { 14, 15, 21, 22, 28, 29, 30 };
			curId = bossArr[MathUtils.ranNumInt(0, bossArr.length - 1)];
			// Mode 1 boss level grows by 10 per wave. For example, curWave 5 gives level 60.
			curLv = 10 + curWave * 10;
			// After wave 3, a roughly even random roll swaps in one of ids 31–34, spawned at the
			// horizontal centre.
			if (curWave > 3 && MathUtils.ranNumInt(0, 100) > 50) {
				curId = new int[] { 31, 32, 33, 34 }[MathUtils.ranNumInt(0, 3)];
				this.create(curId, 640, 0, curLv);
			} else {
				this.create(curId, MathUtils.ranNumInt(250, 1030), -250, curLv);
			}
			break;
		default:
			break;
		}
		Data.instance.Face.Game.effectM.create(
				13, 640, 360, 0);// 召唤效果
	}

	/**
	 * Number of NPCs per wave. In mode 0 it comes from a per-level table. In mode 1 it is curWave
	 * / 3 + 3, capped at 10; for example, curWave 9 gives 6, and curWave 21 or more gives 10.
	 */
	public int getCuWaveNum() {
		int curWaveNum = 5;
		switch (GameData.curMode) {
		case 0:
			curWaveNum = new int[] { 5, 5, 5, 5, 8, 
					6, 6, 6, 6, 10, 
					5, 5, 6, 6, 10, 
					5, 5, 6, 6, 10, 
					6, 6, 7, 7, 10, 
					7, 7, 8, 8, 10, 
					7, 7, 8, 8, 10,
					10, 10, 10, 10, 10 }[GameData.curLv - 1];
			break;
		case 1:
			curWaveNum = curWave / 3 + 3;
			if (curWaveNum > 10)
				curWaveNum = 10;
			break;
		default:
			break;
		}
		return curWaveNum;
	}

	/**
	 * Candidate type ids for ordinary waves. Mode 0 uses one list per block of ten levels, and
	 * mode 1 uses a single pool that leaves out the ids isBossId treats as bosses. The default {0,
	 * 1, 2} is kept only if curLv is outside 1–40.
	 */
	private int[] getCurLvNpcIdArr() {

		int[] curLvNpcIdArr = new int[] { 0, 1, 2 };
		if (GameData.curMode == 0) {
			switch (GameData.curLv - 1) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				curLvNpcIdArr = new int[] { 0, 1, 4, 11, 12, 13, 18, 19 };
				break;
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
				curLvNpcIdArr = new int[] { 0, 1, 3, 16, 18, 19, 26 };
				break;
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
				curLvNpcIdArr = new int[] { 6, 10, 7, 27, 9, 8 };
				break;
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
				curLvNpcIdArr = new int[] { 24, 5, 23, 25, 17, 2 };
				break;
			default:
				break;
			}
		}else{
			curLvNpcIdArr = new int[] { 0,1,2,3,4,5,6,7,8,9,10,11,12,13,16,17,18,19,20,23,24,25,26,27 };
		}
		
		return curLvNpcIdArr;
	}

	/**
	 * Eleven ids count as bosses. This decides boss HP scaling, the MP reward on a kill, the score
	 * weight and bossNum bookkeeping.
	 */
	public boolean isBossId(int id) {
		int[] bossArr = { 14, 15, 21, 22, 28, 29, 30, 31, 32, 33, 34 };
		for (int i = 0; i < bossArr.length; i++) {
			if (id == bossArr[i]) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds the concrete NPC class for _id in the first free slot, with size, speed and HP looked
	 * up from the tables below. If all 30 slots are full, nothing is created and the counters stay
	 * unchanged. A negative _y is raised to 0.
	 */
	public void create(int _id, int _x, int _y, int _lv) {
		int npcX = _x;
		int npcY = _y;
		if (npcY < 0) {
			npcY = 0;
		}
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] == null) {
				npcNum++;

				if (isBossId(_id)) {
					bossNum++;
				}

				switch (_id) {
				case 0:
					npc[i] = new GameNpc0(_id, npcX, npcY, getWH(_id)[0], getWH(_id)[1],
							getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 1:
					npc[i] = new GameNpc1(_id, npcX, npcY, getWH(_id)[0], getWH(_id)[1],
							getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 2:
					npc[i] = new GameNpc2(_id, npcX, npcY, getWH(_id)[0], getWH(_id)[1],
							getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 3:
					npc[i] = new GameNpc3(_id, npcX, npcY, getWH(_id)[0], getWH(_id)[1],
							getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 4:
					npc[i] = new GameNpc4(_id, npcX, npcY, getWH(_id)[0], getWH(_id)[1],
							getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 5:
					npc[i] = new GameNpc5(_id, npcX, npcY, getWH(_id)[0], getWH(_id)[1],
							getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 6:
					npc[i] = new GameNpc6(_id, npcX, npcY, getWH(_id)[0], getWH(_id)[1],
							getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 7:
					npc[i] = new GameNpc7(_id, npcX, npcY, getWH(_id)[0], getWH(_id)[1],
							getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 8:
					npc[i] = new GameNpc8(_id, npcX, npcY, getWH(_id)[0], getWH(_id)[1],
							getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 9:
					npc[i] = new GameNpc9(_id, npcX, npcY, getWH(_id)[0], getWH(_id)[1],
							getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 10:
					npc[i] = new GameNpc10(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 11:
					npc[i] = new GameNpc11(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 12:
					npc[i] = new GameNpc12(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 13:
					npc[i] = new GameNpc13(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 14:
					npc[i] = new GameNpc14(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 15:
					npc[i] = new GameNpc15(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 16:
					npc[i] = new GameNpc16(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 17:
					npc[i] = new GameNpc17(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 18:
					npc[i] = new GameNpc18(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 19:
					npc[i] = new GameNpc19(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 20:
					npc[i] = new GameNpc20(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 21:
					npc[i] = new GameNpc21(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 22:
					npc[i] = new GameNpc22(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 23:
					npc[i] = new GameNpc23(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 24:
					npc[i] = new GameNpc24(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 25:
					npc[i] = new GameNpc25(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 26:
					npc[i] = new GameNpc26(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 27:
					npc[i] = new GameNpc27(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 28:
					npc[i] = new GameNpc28(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 29:
					npc[i] = new GameNpc29(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 30:
					npc[i] = new GameNpc30(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 31:
					npc[i] = new GameNpc31(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 32:
					npc[i] = new GameNpc32(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 33:
					npc[i] = new GameNpc33(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				case 34:
					npc[i] = new GameNpc34(_id, npcX, npcY, getWH(_id)[0],
							getWH(_id)[1], getSpeed(_id), getCurHp(_id, _lv), _lv);
					break;
				}
				// Stops after filling one slot, so each call adds at most one NPC.
				break;
			}
		}
	}

	/**
	 * Hits every live NPC with the negative of its current hp. Ordinary NPCs lose it all, while
	 * bosses lose only a third of it.
	 */
	public void npcHurMore() {
		int length = npc.length;
		for (int i = 0; i < length; i++) {
			if (npc[i] != null) {
				if (isBossId(npc[i].id)) {
					npc[i].setHp(-npc[i].hp / 3);
				} else {
					npc[i].setHp(-npc[i].hp);
				}

			}
		}
	}

	/**
	 * Stuns NPCs whose id is below 22 and whose position lies within r of (x, y), calling
	 * setState(3, 3 × FPS), which asks for state 3 for three seconds. Distance is Euclidean; for
	 * example, offsets of 30 and 40 give 50.
	 */
	public void stopMoreNpc(int x, int y, int r, int act, FaceGame game) {
		int length = npc.length;
		for (int i = 0; i < length; i++) {
			if (game.npcM.npc[i] != null && game.npcM.npc[i].id < 22) {
				int wid = Math.abs(game.npcM.npc[i].x - x);
				int hei = Math.abs(game.npcM.npc[i].y - y);
				if (MathUtils.sqrt(wid * wid + hei * hei) <= r) {
					game.npcM.npc[i].setState(3, 3
							* Global.FPS);
				}
			}
		}
	}

	/**
	 * Every live NPC within radius r of (x, y), bosses included, receives setHp(−act), with the
	 * same distance test as stopMoreNpc.
	 */
	public void hurtMoreNpc(int x, int y, int r, int act, FaceGame game) {
		int length = game.npcM.npc.length;
		for (int i = 0; i < length; i++) {
			if (game.npcM.npc[i] != null) {
				int wid = Math.abs(game.npcM.npc[i].x - x);
				int hei = Math.abs(game.npcM.npc[i].y - y);
				if (MathUtils.sqrt(wid * wid + hei * hei) <= r) {
					game.npcM.npc[i].setHp(-act);
				}
			}
		}
	}

	/**
	 * Gives each NPC with id below 22 a third of its totalHp and plays effects 5 and 7 at its
	 * position.
	 */
	public void restoreNpc(FaceGame game) {
		int length = game.npcM.npc.length;
		for (int i = 0; i < length; i++) {
			if (game.npcM.npc[i] != null && game.npcM.npc[i].id < 22) {
				game.npcM.npc[i].setHp(game.npcM.npc[i].totalHp / 3);
				game.effectM.create(5,
						game.npcM.npc[i].x, game.npcM.npc[i].y, 0);
				game.effectM.create(7,
						game.npcM.npc[i].x, game.npcM.npc[i].y, 0);
			}
		}
	}

	public void speedAddNpc(FaceGame game) {
		int length = game.npcM.npc.length;
		for (int i = 0; i < length; i++) {
			if (game.npcM.npc[i] != null && game.npcM.npc[i].id < 22) {
				game.npcM.npc[i].setSpeedAdd();
			}
		}
	}

	public void saveNpc(FaceGame game) {
		int length = game.npcM.npc.length;
		for (int i = 0; i < length; i++) {
			if (game.npcM.npc[i] != null && game.npcM.npc[i].id < 22) {
				game.npcM.npc[i].setSave();
			}
		}
	}

	/**
	 * Width and height per NPC id 0–34, passed to the NPC and used by the contact check in update.
	 */
	private int[] getWH(int id) {
		return new int[][] { { 59, 87 }, { 60, 70 }, { 77, 97 }, { 42, 94 },
				{ 65, 65 }, { 78, 110 }, { 110, 70 }, { 80, 80 }, { 66, 105 },
				{ 64, 68 }, { 86, 76 }, { 57, 71 }, { 83, 88 }, { 87, 84 },
				{ 402, 241 }, { 345, 255 }, { 49, 82 }, { 134, 73 },
				{ 54, 86 }, { 74, 87 }, { 84, 91 },
				{ 220, 220 }, { 121, 307 }, { 72, 80 }, { 146, 258 },
				{ 68, 89 }, { 52, 128 }, { 200, 68 }, { 400, 120 },
				{ 221, 220 }, { 270, 190 }, { 487, 376 }, { 462, 325 },
				{ 454, 351 }, { 355, 346 }, }[id];
	}

	private int getSpeed(int id) {
		return new int[] { 6, 6, 6, 6, 10, 4, 4, 6, 6, 6, 6, 6, 6, 6, 8, 8, 6,
				6, 6, 6, 6, 8, 6, 8, 6, 6, 6, 6, 10, 10, 10, 10, 10, 10, 10 }[id];
	}

	/**
	 * Mode 0 multiplies lv by a factor for the level's block of ten. For example, game level 25
	 * uses index 2, giving 110 × lv, or 600 × lv for a boss. Mode 1 grows the factor with curWave.
	 * Any id above 30 then has its HP tripled.
	 */
	public int getCurHp(int _id, int lv) {
		int hp = 50 * lv;

		if (GameData.curMode == 0) {
			hp = new int[] { 50, 80, 110, 150 }[(GameData.curLv - 1) / 10]
					* lv;
			if (isBossId(_id)) {
				hp = new int[] { 200, 400, 600, 800 }[(GameData.curLv - 1) / 10]
						* lv;
			}
		} else {
			if (isBossId(_id)) {
				hp = (200 + curWave * 20) * lv;
			} else {
				hp = (50 + 2 * curWave) * lv;
			}
		}
		if (_id > 30)
			hp *= 3;
		return hp;
	}

	public int getStoneValue(int lv) {
		int stoneValue = 0;
		stoneValue += lv + 5;
		return stoneValue;
	}

	public void freeClass() {

	}

	public void freeData() {

	}

	/**
	 * Releases every bitmap that initImage loaded, so initImage must run again before the next
	 * render.
	 */
	public void freeImage() {
		TOOL.freeImgArr(imMcNpc);
		TOOL.freeImg(imNpcHpB0);
		TOOL.freeImg(imNpcHpB1);
		TOOL.freeImg(imNpcHpS0);
		TOOL.freeImg(imNpcHpS1);
		TOOL.freeImg(imNpcIconBoss);
		TOOL.freeImg(imNpcBossHpBack);
		TOOL.freeImg(imNpcBossHpup0);
		TOOL.freeImg(imNpcBossHpup1);
		TOOL.freeImg(imNpcBossHpup2);
	}

}
