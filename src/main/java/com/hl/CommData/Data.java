/*
 * Holds the player's saved progress as static fields shared by the whole game, and turns it into
 * one pipe-separated string stored through TOOL, and back again. SaveData writes sixteen scalars,
 * then eleven arrays in a fixed order, then Gold, so each value has a fixed position from 0 to
 * 139. LoadData reads the same positions back, so the two methods must change together. The
 * currency and counter setters add a delta and clamp at zero. LoadData needs context set first,
 * and it also resets the daily counters when the stored day differs from today.
 */
package com.hl.CommData;

import android.content.Context;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

public class Data {
	public static Context context;
	public static MC instance;
	public static int PlayerLoginGameTime = 0;// 系统时间
	/**
	 * Compared as a string with MathUtils.getCurrentDate() at the end of LoadData; any mismatch,
	 * including this initial value, resets SignInVipTime and openLuckyBoxTimes and stores today's
	 * date.
	 */
	public static String loginTimePerDay = "11112233";// 用来判断游戏是新的一天
	public static String SignInDate = "11112233";// 签到日期
	public static int SignInTime = 0;
	public static int SignInVipTime = 0;
	/**
	 * Starting balance for a fresh save; after that it changes only through setStone's delta or
	 * LoadData.
	 */
	private static int Stone = 2000;
	private static int Gold = 0;
	public static int MaxLv = 1;
	public static int NewGuidStep = 0;
	public static int isMusic = 1;
	public static int isSound = 1;
	public static int canvasIndex;
	public static int openLuckyBoxTimes = 0;

	// 所有强化枪的状态
	private static int[] GunLockData = { 1, 0, 0, 0, 0, 0, 0, 0, 0 }; // 强化枪的锁数据
	/**
	 * Each gun array has nine entries, one per gun id; that length is built into the save
	 * positions 16-42, so resizing one shifts every later field.
	 */
	private static int[] GunLvData = { 1, 1, 1, 1, 1, 1, 1, 1, 1 }; // 强化枪的等级数据
	private static int[] GunStarData = new int[9]; // 强化枪的星数数据
	public static int ModelTwoLock = 0; // 模式2锁状态
	/** 枪的解锁数据 **/
	public static int[] getGunLockData() {
		return GunLockData;
	}

	/** 解锁枪 **/
	public static void setGunLockData(int index, int value) {
		// Overwrites the value, unlike the level and star setters, which add to it.
		GunLockData[index] = value;
	}

	/** 获取是否解锁枪 **/
	public static int getGunLockIndex(int _gunID) {
		return GunLockData[_gunID];
	}

	/** 枪的等级 **/
	public static int[] getGunLvData() {
		return GunLvData;
	}

	/** 记录枪的等级 **/
	public static void setGunLvData(int index, int value) {
		// value is a delta, not a new level: a level-1 gun given 3 becomes 4, and adding 12 more
		// would reach 16 and be clamped to 10.
		GunLvData[index] += value;
		if (GunLvData[index] > 10) {
			GunLvData[index] = 10;
		}
	}

	/** 获取枪的等级 **/
	public static int getGunLvIndex(int _gunID) {
		return GunLvData[_gunID];
	}

	/** 枪的星数 **/
	public static int[] getGunStarData() {
		return GunStarData;
	}

	/** 记录枪的星数 **/
	public static void setGunStarData(int index, int value) {
		// Adds the delta with no upper cap.
		GunStarData[index] += value;
	}

	/** 获取枪的星数 **/
	public static int getGunStarIndex(int _gunID) {
		return GunStarData[_gunID];
	}

	/** 穿的枪的下标 **/
	private static int[] GunBagData = { -1, -2, -2, -2, -2, -2 };

	/** 穿的枪的下标 **/
	public static int[] getGunBagData() {
		return GunBagData;
	}

	/** 穿的枪 **/
	public static void setGunBagData(int index, int value) {
		// A negative value clears the slot unconditionally, while a gun id is written only if no
		// slot already holds it, so one gun never fills two slots; otherwise the call does
		// nothing.
		if (value < 0) {
			GunBagData[index] = value;
		} else {
			if (getGunEquipState(value) != 1) {
				GunBagData[index] = value;
			}
		}
	}

	/** 获取装备枪的id **/
	public static int getGunBagIndex(int _equipID) {
		return GunBagData[_equipID];
	}

	/**
	 * 0为未装备，1为已装备
	 * 
	 * @param _gunID
	 * @return
	 */
	public static int getGunEquipState(int _gunID) {
		// Linear scan of all six slots; it compares raw values, so a negative id such as -2 also
		// reports 1 whenever an empty slot holds it.
		for (int index = 0; index < GunBagData.length; index++) {
			if (GunBagData[index] == _gunID) {
				return 1;
			}
		}
		return 0;
	}

	/**
	 * 枪所在装备栏的下标
	 * 
	 * @param gunIndex
	 * @return
	 */
	public static int getGunInBagIndex(int gunIndex) {
		// Returns the first slot holding the id, or -1 when no slot does.
		if (getGunEquipState(gunIndex) == 1) {
			for (int i = 0; i < GunBagData.length; i++) {
				if (GunBagData[i] == gunIndex) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * 获取金币值
	 * 
	 * @return
	 */
	public static int getGold() {
		return Gold;
	}

	/**
	 * 设置金币
	 * 
	 * @param num
	 */
	public static void setGold(int num) {
		// num is a delta; the result is clamped at zero, so 50 gold plus -80 gives 0.
		Gold += num;
		if (Gold <= 0) {
			Gold = 0;
		}
	}

	/**
	 * 获取钻石值
	 * 
	 * @return
	 */
	public static int getStone() {
		return Stone;
	}

	/**
	 * 设置砖石
	 * 
	 * @param _num
	 */
	public static void setStone(int _num) {
		Stone += _num;
		if (Stone <= 0) {
			Stone = 0;
		}
	}

	/**
	 * Counter with the same add-and-clamp-at-zero rule as Gold and Stone, saved at position 9.
	 */
	private static int SaoDqNum = 0;

	public static int getSaoDqNum() {
		return SaoDqNum;
	}

	public static void setSaoDqNum(int _num) {
		SaoDqNum += _num;
		if (SaoDqNum <= 0) {
			SaoDqNum = 0;
		}
	}

	/**
	 * 获取当前枪最大索引
	 * 
	 * @return
	 */
	public static int getCurGunMaxIndex() {
		int index = 0;
		// Counts filled slots from slot 1 onward, skipping slot 0: a bag of {-1,3,5,-2,-2,-2}
		// returns 2.
		for (int i = 1; i < GunBagData.length; i++) {
			if (GunBagData[i] >= 0) {
				index++;
			}
		}
		return index;
	}

	/**
	 * 获取当枪第一个有效下标
	 * 
	 * @return
	 */
	public static int getCurGunIndexFirst() {
		for (int i = 0; i < GunBagData.length; i++) {
			// Only -1 is skipped here, so a -2 slot counts as valid; the default bag returns 1.
			if (GunBagData[i] != -1) {
				return i;
			}
		}
		// Reached only when all six slots hold -1.
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>Data current gun index is error");
		return -1;
	}

	public static int VipLv = 0; // 玩家VIP等级
	public static int PayTotalNum = 0; // 玩家充值总金额
	public static int IphoneExchangeNum = 0; // Iphone兑换券
	public static int LuckTime = 0; // 已转次数

	// 大招索引及次数
	public static int[] SkillLockData = new int[3];
	public static int[] SkillNumData = new int[] { 1, 1, 1 };
	// 星级数据
	public static int[] starLv = new int[40];
	// 称号
	public static int[] titleReward = new int[12];
	public static int[] titleState = { 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0 };
	public static int curTitleID = 4;
	// 排行榜信息
	public static int RankPackage = 0; // 排行榜礼包领取状态
	public static int RankScoreData[] = new int[10];
	public static int RankTimeData[] = new int[10];

	/**
	 * 记录排行分数：先填入第一个空位，没有空位时替换第一个比它小的分数
	 * 
	 * @param score
	 * @param time
	 */
	public static boolean setRankScoreIndex(int score, int time) {
		// A score of 0 counts as an empty slot, so the first pass fills the first zero entry.
		for (int i = 0; i < RankScoreData.length; i++) {
			if (RankScoreData[i] == 0) {
				RankScoreData[i] = score;
				RankTimeData[i] = time;
				return true;
			}
		}
		for (int i = 0; i < Data.RankScoreData.length; i++) {
			// The list is not sorted, so this replaces the first smaller score, not the smallest:
			// with {30,10,...} full, a new 20 replaces the 10 at index 1. It returns false when
			// the score beats no stored entry.
			if (score > RankScoreData[i]) {
				Data.RankScoreData[i] = score;
				Data.RankTimeData[i] = time;
				return true;
			}
		}
		return false;
	}

	/**
	 * 加载
	 */
	public static void LoadData() {
		String data = TOOL.readString(context);

		TOOL.OutPut("Data.loadData is" + data);
		// An empty or one-character save is treated as no save, and the defaults stay.
		if (data.length() > 1) {
			try {
				String[] DataInfo = TOOL.splitString(data, "|");
				PlayerLoginGameTime = TOOL.strToInt(DataInfo[0]);
				loginTimePerDay = DataInfo[1];
				Stone = TOOL.strToInt(DataInfo[2]);
				MaxLv = TOOL.strToInt(DataInfo[3]);
				NewGuidStep = TOOL.strToInt(DataInfo[4]);
				// A guide step of 4 or more sets GameData.guidState to 1 on load.
				if (NewGuidStep >= 4) {
					GameData.guidState = 1;
				}
				isMusic = TOOL.strToInt(DataInfo[5]);
				isSound = TOOL.strToInt(DataInfo[6]);
				openLuckyBoxTimes = TOOL.strToInt(DataInfo[7]);
				ModelTwoLock = TOOL.strToInt(DataInfo[8]);
				SaoDqNum = TOOL.strToInt(DataInfo[9]);
				VipLv = TOOL.strToInt(DataInfo[10]);
				PayTotalNum = TOOL.strToInt(DataInfo[11]);
				IphoneExchangeNum = TOOL.strToInt(DataInfo[12]);
				LuckTime = TOOL.strToInt(DataInfo[13]);
				curTitleID = TOOL.strToInt(DataInfo[14]);
				RankPackage = TOOL.strToInt(DataInfo[15]);
				// Offsets follow the array lengths: 16+9=25, +9=34, +9=43, +6=49, +3=52, +3=55,
				// +40=95, +12=107, +12=119, +10=129, +10=139.
				for (int i = 0; i < GunLockData.length; i++) {
					GunLockData[i] = TOOL.strToInt(DataInfo[i + 16]);
				}
				for (int i = 0; i < GunLvData.length; i++) {
					GunLvData[i] = TOOL.strToInt(DataInfo[i + 25]);
				}
				for (int i = 0; i < GunStarData.length; i++) {
					GunStarData[i] = TOOL.strToInt(DataInfo[i + 34]);
				}
				for (int i = 0; i < GunBagData.length; i++) {
					GunBagData[i] = TOOL.strToInt(DataInfo[i + 43]);
				}
				for (int i = 0; i < SkillLockData.length; i++) {
					SkillLockData[i] = TOOL.strToInt(DataInfo[i + 49]);
				}
				for (int i = 0; i < SkillNumData.length; i++) {
					SkillNumData[i] = TOOL.strToInt(DataInfo[i + 52]);
				}
				for (int i = 0; i < starLv.length; i++) {
					starLv[i] = TOOL.strToInt(DataInfo[i + 55]);
				}
				for (int i = 0; i < titleReward.length; i++) {
					titleReward[i] = TOOL.strToInt(DataInfo[i + 95]);
				}
				for (int i = 0; i < titleState.length; i++) {
					titleState[i] = TOOL.strToInt(DataInfo[i + 107]);
				}
				for (int i = 0; i < RankScoreData.length; i++) {
					RankScoreData[i] = TOOL.strToInt(DataInfo[i + 119]);
				}
				for (int i = 0; i < RankTimeData.length; i++) {
					RankTimeData[i] = TOOL.strToInt(DataInfo[i + 129]);
				}
				Gold = TOOL.strToInt(DataInfo[139]);
			} catch (Exception e) {
				TOOL.OutPut("Data loadData happend error :" + e.getMessage());
			}
		}
		// Runs even when there was no save, so the first launch also stamps today's date.
		if (!TOOL.equalString(loginTimePerDay,
				MathUtils.getCurrentDate())) {
			loginTimePerDay = MathUtils.getCurrentDate();
			SignInVipTime = 0;
			openLuckyBoxTimes = 0;
		}
	}

	/**
	 * 保存
	 */
	public static String SaveData() {
		// The sixteen scalars each end with '|' and fill positions 0-15, matching the reads at the
		// top of LoadData.
		String gamedata = PlayerLoginGameTime + "|"+loginTimePerDay+"|" + Stone + "|" + MaxLv + "|"
				+ NewGuidStep + "|" + isMusic + "|" + isSound + "|"+openLuckyBoxTimes +"|"+ModelTwoLock+"|"
				+ SaoDqNum+"|" + VipLv+"|"+PayTotalNum+"|"+IphoneExchangeNum+"|"+LuckTime+"|"+curTitleID+"|"+RankPackage+"|";
		gamedata += TOOL.arrToStr(GunLockData, "|"); // 16-24
		gamedata += TOOL.arrToStr(GunLvData, "|"); // 25-33
		gamedata += TOOL.arrToStr(GunStarData, "|"); // 34-42
		gamedata += TOOL.arrToStr(GunBagData, "|"); // 43-48
		gamedata += TOOL.arrToStr(SkillLockData, "|"); // 49-51
		gamedata += TOOL.arrToStr(SkillNumData, "|");// 52-54
		gamedata += TOOL.arrToStr(starLv, "|");// 55-94
		gamedata += TOOL.arrToStr(titleReward, "|");// 95-106
		gamedata += TOOL.arrToStr(titleState, "|");// 107-118
		gamedata += TOOL.arrToStr(RankScoreData, "|");// 119-128
		gamedata += TOOL.arrToStr(RankTimeData, "|");// 129-138
		// Gold is last, at position 139, after the rank time array.
		gamedata += Gold + "|";// 139
		TOOL.OutPut("Data saveData is :" + gamedata);
		// Written through TOOL.SaveStr with the shared context, and also returned to the caller.
		TOOL.SaveStr(gamedata, context);
		return gamedata;
	}

}
