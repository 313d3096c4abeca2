/*
 * Holds the game's fixed catalogs and the state of the current run: tables of guns, achievement
 * titles, VIP values, skills and purchasable items, each read by index through small getters that
 * parse string columns with TOOL.strToInt. Prices come from payData, and getPayToken,
 * getPayWinShowText and getGunUplvPrice derive costs and prompt text from them. startPay clears
 * gameRefresh and hands the item name and price to SfPort. The outcome is applied by successPay,
 * which grants the reward through Data and the UI and then saves, or by cancelFun, which restores
 * screen state. Both set gameRefresh again. intiData resets the per-run counters.
 */
package com.hl.CommData;

import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;

import java.util.Random;

public class GameData {

	public static final String GAME_NAME = "魔兽终结者";

	/**
	 * Multiplier used by getPayToken; at 1 the token price equals the payData price.
	 */
	public static final int RMB_TO_TOKEN = 1;

	public static final String TOKEN_TYPE0_NAME = "元";

	public static final String TOKEN_TYPE1_NAME = "金币";

	public static final String TOKEN_TYPE2_NAME = "金币";

	public static final int TOKEN_TO_STONE = 10;

	/**
	 * Each PAY_ID value is a row index into payData, so the constants and the rows must stay in
	 * the same order; for example, row 6 is the item for gun 1.
	 */
	public static final int PAY_ID_PAY0 = 0;

	public static final int PAY_ID_PAY1 = 1;

	public static final int PAY_ID_PAY2 = 2;

	public static final int PAY_ID_PAY3 = 3;

	public static final int PAY_ID_PAY4 = 4;

	public static final int PAY_ID_PAY5 = 5;

	public static final int PAY_ID_GUN1 = 6;

	public static final int PAY_ID_GUN2 = 7;

	public static final int PAY_ID_GUN3 = 8;

	public static final int PAY_ID_GUN4 = 9;

	public static final int PAY_ID_GUN5 = 10;

	public static final int PAY_ID_GUN6 = 11;

	public static final int PAY_ID_GUN7 = 12;

	public static final int PAY_ID_GUN8 = 13;

	/**
	 * Ids 14..22 map to guns 0..8 by subtracting 14, and getGunUplvPrice relies on this by reading
	 * row id+14.
	 */
	public static final int PAY_ID_GUN0MAX = 14;

	public static final int PAY_ID_GUN1MAX = 15;

	public static final int PAY_ID_GUN2MAX = 16;

	public static final int PAY_ID_GUN3MAX = 17;

	public static final int PAY_ID_GUN4MAX = 18;

	public static final int PAY_ID_GUN5MAX = 19;

	public static final int PAY_ID_GUN6MAX = 20;

	public static final int PAY_ID_GUN7MAX = 21;

	public static final int PAY_ID_GUN8MAX = 22;

	public static final int PAY_ID_MODEL2 = 23;

	public static final int PAY_ID_RELIVE = 24;

	public static final int PAY_ID_PACKAGE_LOGIN = 25;

	public static final int PAY_ID_PACKAGE_BIG = 26;

	public static final int PAY_ID_PACKAGE_FIRST = 27;

	public static final int PAY_ID_LUCK1 = 28;

	public static final int PAY_ID_LUCK5 = 29;

	public static final int PAY_ID_JUMPLV0 = 30;

	public static final int PAY_ID_VIP = 31;

	public static final int PAY_ID_CLEAREBOX = 32;

	public static final int PAY_ID_CARD = 33;

	public static final int PAY_ID_SKILL1 = 34;

	public static final int PAY_ID_SKILL2 = 35;

	public static final int PAY_ID_SKILL3 = 36;

	public static final int PAY_ID_VIPMAX = 37;

	/**
	 * Ids 38..46 map to guns 0..8 by subtracting PAY_ID_UpStar0.
	 */
	public static final int PAY_ID_UpStar0 = 38;
	public static final int PAY_ID_UpStar1 = 39;
	public static final int PAY_ID_UpStar2 = 40;
	public static final int PAY_ID_UpStar3 = 41;
	public static final int PAY_ID_UpStar4 = 42;
	public static final int PAY_ID_UpStar5 = 43;
	public static final int PAY_ID_UpStar6 = 44;
	public static final int PAY_ID_UpStar7 = 45;
	public static final int PAY_ID_UpStar8 = 46;

	/**
	 * These ids come after the star block rather than next to PAY_ID_JUMPLV0, and successPay
	 * handles all four alike.
	 */
	public static final int PAY_ID_JUMPLV1 = 47;
	public static final int PAY_ID_JUMPLV2 = 48;
	public static final int PAY_ID_JUMPLV3 = 49;

	public static Random ran = new Random();

	public static final int maxStep = 4;

	/**
	 * cancelFun reads 0 and 1 here to pick the game state after a declined revive.
	 */
	public static int curMode = 0;

	public static int curLv = 1;

	/**
	 * Upper bound for Data.MaxLv when a level is skipped in successPay.
	 */
	public static final int gameLvMax = 40;

	/**
	 * -1 after intiData; PAY_ID_CARD treats 1 as the win screen and any other value as the lose
	 * screen.
	 */
	public static int gameResult = -1;

	public static byte guidState = 0;

	public static boolean hasGetAllCard = false;

	/**
	 * Resets only the per-run result and counters; gameRefresh, curMode, curLv and guidState keep
	 * their values.
	 */
	public static void intiData() {
		gameResult = -1;
		hasGetAllCard = false;
		curGameGetGold = 0;
		curGameKillNpc = 0;
		curGameTime = 0;
		curGameScore = 0;
	}

	/**
	 * False while a payment started by startPay is pending; successPay and cancelFun set it back
	 * to true.
	 */
	public static boolean gameRefresh = false;

	public static int curGameGetGold = 0;

	public static int curGameKillNpc = 0;

	public static int curGameTime = 0;

	public static int curGameScore = 0;

	/** 人民币换算成代币 * */
	public static int getPayToken(int id) {

		// Example: id 24 has price "10", so 10 * 1 = 10.
		return getPayRmb(id) * RMB_TO_TOKEN;
	}

	public static String getPayWinShowText(int id) {

		// Joins the token price, the TOKEN_TYPE0_NAME unit and the payData item name into the
		// purchase prompt.
		return "是否使用" + getPayToken(id) + "" + GameData.TOKEN_TYPE0_NAME
				+ "购买" + getPayName(id);
	}

	/**
	 * Columns are index, name, base damage, description and VIP flag; the row position is the gun
	 * id 0..8 used by every getter.
	 */
	private static final String[][] gunInfoData = {{"0","时空左轮","50","拥有时空之力的左轮手枪，攻击力一般。","0"},
		{"1","狂暴机枪","70","手枪中的王者，威力巨大，缺点是射速较慢","0"},
		{"2","钻石星辰","80","手枪中的王者，威力巨大，缺点是射速较慢","0"},
		{"3","苍蓝冰霜","90","手枪中的王者，威力巨大，缺点是射速较慢","1"},
		{"4","死亡杀戮","100","手枪中的王者，威力巨大，缺点是射速较慢","0"},
		{"5","暴风雷霆","120","手枪中的王者，威力巨大，缺点是射速较慢","1"},
		{"6","龙渊飞弹","150","手枪中的王者，威力巨大，缺点是射速较慢","0"},
		{"7","深渊烈火","80","可以喷射融化任何金属的火焰，伤害高，伤害范围大。","1"},
		{"8","地狱审判","200","威力巨大的星级战斗武器，移动性能差是其唯一的缺点。","1"}};

	public static String getGunName(int id) {

		return gunInfoData[id][1];
	}

	public static int getGunHurt(int id) {
		
		int value = TOOL.strToInt(gunInfoData[id][2]);
		
		// Each gun level adds a tenth of the base, using integer division: base 50 at level 3
		// gives 50 + 5*3 = 65.
		value = value + (value/10)*Data.getGunLvIndex(id);
		
		// The star count multiplies the result: star index 1 turns 65 into 130.
		value = value*(Data.getGunStarIndex(id)+1);
		
		return value;
	}

	public static String getGunInfo(int id) {

		return gunInfoData[id][3];
	}

	public static int getGunUplvPrice(int id) {
		
		// Adds half of the gun's one-key max price with integer arithmetic: price 8 gives
		// (80+40)/10 = 12, and price 5 gives 75/10 = 7.
		int value = (getPayToken(id+14)*10 + getPayToken(id+14)*10/2)/10;
		
		return value;
	}
	
	public static int getGunBuyIsVip(int id) {

		// Returns the parsed last column, which is 0 or 1 in every row.
		int value = TOOL.strToInt(gunInfoData[id][4]);
		
		return value;
	}
	
	
	
	
	/**
	 * Columns are title name, condition text, reward and level bonus; the last two are parsed as
	 * ints by getTitleReward and getTitleLvAdd.
	 */
	private static final String[][] achievementData = {{"枪灵","获得2把武器","1000","2"},
													{"枪王","获得5把武器","3000","10"},
													{"枪魔","获得7把武器","5000","20"},
													{"枪神","获得9把武器","10000","25"},
													{"斗士","勇士无条件获得","1000","2"},
													{"圣斗士","获得第10关的胜利","5000","10"},
													{"胜利之师","获得第20关的胜利","10000","15"},
													{"百胜之师","获得第30关的胜利","20000","20"},
													{"斗神","获得第40关的胜利","30000","25"},
													{"魅力达人","累计充值10元","5000","5"},
													{"万人迷","累计充值50元","15000","15"},
													{"本是土豪","累计充值100元以上","30000","30"},};
	
	public static String getTitleName(int id){
		
		return achievementData[id][0];
	}

	public static String getTitleInfo(int id) {

		return achievementData[id][1];
	}
	
	public static int getTitleReward(int id){
		
		return TOOL.strToInt(achievementData[id][2]);
	}
	
	public static int getTitleLvAdd(int id){
		
		return TOOL.strToInt(achievementData[id][3]);
	}
	
	
	/**
	 * Has one row for each VIP level 0..10, matching the cap of 10 applied in successPay, and four
	 * equal columns per row.
	 */
	private static int[][] vipdata = {{0,0,0,0},{5,5,5,5},{10,10,10,10},{13,13,13,13},{16,16,16,16},{20,20,20,20},
										{24,24,24,24},{28,28,28,28},{33,33,33,33},{36,36,36,36},{40,40,40,40}};
	
	
	public static int getVipData(int _lv,int _index){

		return vipdata[_lv][_index];
	}
	
	
	
	
	/**
	 * Columns are name, description and use price; rows 0..2 match PAY_ID_SKILL1..3 through
	 * SkillLockData.
	 */
	private static String[][] skillData = {{"远程治疗","地洞远程治疗进行生命值的恢复","50"},
			{"绝对防御","启动防护盾一定时间内防御任何攻击","80"},
			{"空中支援","呼叫远程战机对敌人进行空中打击","150"}};
	
	
	public static String getSkillName(int id) {

		return skillData[id][0];
	}
	
	public static String getSkillInfo(int id) {

		return skillData[id][1];
	}
	
	public static int getSkillUsePrice(int id) {

		return TOOL.strToInt(skillData[id][2]);
	}
	
	
	
	
	
	/**
	 * Static fields are initialized in textual order, and these rows call getGunName and
	 * getSkillName, so gunInfoData and skillData must stay declared above this array or they would
	 * still be null here. Column 1 holds the price in yuan.
	 */
	private static String[][] payData = {{"19000金币","19"},{"15000金币","15"},{"10000金币","10"},{"8000金币","5"},{"6000金币","6"},{"3000金币","3"},
										{getGunName(1),"10"},{getGunName(2),"13"},{getGunName(3),"15"},{getGunName(4),"15"},{getGunName(5),"19"},{getGunName(6),"19"},{getGunName(7),"15"},{getGunName(8),"19"},
										{getGunName(0)+"一键满级","5"},{getGunName(1)+"一键满级","8"},{getGunName(2)+"一键满级","8"},{getGunName(3)+"一键满级","10"},{getGunName(4)+"一键满级","15"},
										{getGunName(5)+"一键满级","19"},{getGunName(6)+"一键满级","19"},{getGunName(7)+"一键满级","15"},{getGunName(8)+"一键满级","19"},
										{"解锁终结者模式","2"},{"复活","10"},{"登录礼包","5"},{"超值礼包","8"},{"首充礼包","7"},{"幸运抽奖1次","10"},{"幸运抽奖5次","30"},{"军事基地跳过本关","3"},{"VIP升级","5"},{"解锁装备栏","5"},{"宝箱全开","20"},{"解锁"+getSkillName(0),"10"},{"解锁"+getSkillName(1),"10"},{"解锁"+getSkillName(2),"10"},{"VIP满级","18"},
										{getGunName(0)+"升星","3"},{getGunName(1)+"升星","5"},{getGunName(2)+"升星","5"},{getGunName(3)+"升星","8"},{getGunName(4)+"升星","10"},{getGunName(5)+"升星","10"},{getGunName(6)+"升星","10"},{getGunName(7)+"升星","15"},{getGunName(8)+"升星","15"},
										{"恐怖实验室跳过本关","6"},{"宇宙空间跳过本关","8"},{"荒芜星球跳过本关","10"},
										};
	
	
	public static String getPayName(int id) {

		return payData[id][0];
	}
	
	public static int getPayRmb(int id) {

		return TOOL.strToInt(payData[id][1]);
	}
	
	
	/**
	 * Applies the reward chosen by id; _ets is read only by PAY_ID_CLEAREBOX. Every id from 0 to
	 * 49 has a case, and any other id only sets gameRefresh and saves.
	 */
	public static void successPay(int id,int _ets) {

		gameRefresh = true;

		switch (id) {
		case PAY_ID_PAY0:
		case PAY_ID_PAY1:
		case PAY_ID_PAY2:
		case PAY_ID_PAY3:
		case PAY_ID_PAY4:
		case PAY_ID_PAY5:

			// The six coin packs pass their own id on to Pays.getPay.
			Data.instance.Face.Pays.getPay(id);

			break;

		case PAY_ID_MODEL2:

			Data.ModelTwoLock = 1;

			Data.instance.twosEffect.ComeFace(0, "恭喜您成功解锁终结者模式",
					new String[] { getPayName(id) },
					new String[] { "imTips/imIconPay"
							+ PAY_ID_MODEL2 + ".png"});

			break;

		case PAY_ID_RELIVE:

			// A revive refills HP to the total, sets stone to 888 and grants one more use each of
			// skills 0 and 2.
			Data.instance.Face.Game.mainUI.setGameHp(Data.instance.Face.Game.mainUI.getTotalHp());
			
			Data.setStone(888);

			Data.SkillNumData[0]++;

			Data.SkillNumData[2]++;

			Data.instance.Face.Game.effectM.create(15, 0, 0, 0);

			break;

		case PAY_ID_PACKAGE_BIG:
		case PAY_ID_PACKAGE_FIRST:
		case PAY_ID_PACKAGE_LOGIN:

			Data.instance.twosBox.getReward();

			break;

		case PAY_ID_CLEAREBOX:

			Data.instance.Face.Shop.uoLockBag(_ets);

			break;

		case PAY_ID_CARD:

			if (gameResult == 1) {

				Data.instance.Face.Game.win.getAllBox();

			} else {

				Data.instance.Face.Game.lose.getAllBox();
			}

			break;
		case PAY_ID_LUCK1:

				Data.instance.twosLuck.startZhuan();

			break;
		case PAY_ID_LUCK5:

			Data.instance.twosLuck.getFiveReward();

			break;

		case PAY_ID_JUMPLV0:
		case PAY_ID_JUMPLV1:
		case PAY_ID_JUMPLV2:
		case PAY_ID_JUMPLV3:

			// MaxLv is 1-based and starLv is 0-based, so this marks the current highest level as
			// three stars before unlocking the next one. At MaxLv 40, starLv[39] becomes 3 and
			// MaxLv goes to 41, then is clamped back to 40.
			Data.starLv[Data.MaxLv-1] = 3;
			Data.MaxLv++;

			if (Data.MaxLv > GameData.gameLvMax) {
				Data.MaxLv = GameData.gameLvMax;
			}

			Data.instance.twosLv.showJump = 0;

			Data.instance.twosTips.ComeFace("系统提示","恭喜您成功跳过本关，并获得三星评价；使用扫荡券可以对本关卡进行扫荡来获得奖励",0);
			
			break;

		case PAY_ID_VIP:

			// Clamped at 10; the message differs depending on whether the level reached 10.
			Data.VipLv++;
			
			if(Data.VipLv> 10){

				Data.VipLv = 10;
			}
			
			if(Data.VipLv<10){
			
				Data.instance.twosEffect.ComeFace(0, "恭喜您成功升级VIP等级",
						new String[] { getPayName(id) },
						new String[] { "imTips/imIconPay"
								+ id + ".png"});
			
			}else{
				
				Data.instance.twosEffect.ComeFace(0, "恭喜您VIP等级升至满级",
						new String[] { getPayName(id) },
						new String[] { "imTips/imIconPay"
								+ id + ".png"});
				
			}
			
			break;

		case PAY_ID_UpStar0:
		case PAY_ID_UpStar1:
		case PAY_ID_UpStar2:
		case PAY_ID_UpStar3:
		case PAY_ID_UpStar4:
		case PAY_ID_UpStar5:
		case PAY_ID_UpStar6:
		case PAY_ID_UpStar7:
		case PAY_ID_UpStar8:

			// Id 38 gives gun 0 and id 46 gives gun 8.
			Data.setGunStarData(id - PAY_ID_UpStar0, 1);
			Data.instance.twosEffect.ComeFace(0, "恭喜您武器升星成功",
					new String[] { getPayName(id) },
					new String[] { "imTips/imIconPay"
							+ id + ".png"});

			break;
			
		case PAY_ID_GUN0MAX:

			// Ids 15..22 below use the same index as this case: for example, 15 - 15 + 1 gives gun
			// 1.
			Data.setGunLvData(id - PAY_ID_GUN0MAX,10);

			
			Data.instance.twosEffect.ComeFace(0, "恭喜您升级武器成功",
					new String[] { getPayName(id) },
					new String[] { "imTips/imIconPay"
							+ id + ".png"});
			
			break;

		case PAY_ID_GUN1MAX:
		case PAY_ID_GUN2MAX:
		case PAY_ID_GUN3MAX:
		case PAY_ID_GUN4MAX:
		case PAY_ID_GUN5MAX:
		case PAY_ID_GUN6MAX:
		case PAY_ID_GUN7MAX:
		case PAY_ID_GUN8MAX:

			Data.setGunLvData(id - PAY_ID_GUN1MAX+1,10);

			
			Data.instance.twosEffect.ComeFace(0, "恭喜您升级武器成功",
					new String[] { getPayName(id) },
					new String[] { "imTips/imIconPay"
							+ id + ".png"});
			
			break;

		case PAY_ID_GUN1:
		case PAY_ID_GUN2:
		case PAY_ID_GUN3:
		case PAY_ID_GUN4:
		case PAY_ID_GUN5:
		case PAY_ID_GUN6:
		case PAY_ID_GUN7:
		case PAY_ID_GUN8:

			// Ids 6..13 unlock guns 1..8; gun 0 has no purchase item.
			Data.setGunLockData(id - PAY_ID_GUN1 + 1, 1);
			Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品",
					new String[] { getGunName(id - PAY_ID_GUN1 + 1) },
					new String[] { "imTips/imIconPay"
							+ id + ".png"});

			// The gun goes into the first bag slot holding -1; if no slot is empty, it is unlocked
			// but not placed.
			for (int i = 0; i < Data.getGunBagData().length; i++) {

				if (Data.getGunBagIndex(i) == -1) {

					Data.setGunBagData(i, id - PAY_ID_GUN1 + 1);
					break;
				}
			}

			break;
			
		case PAY_ID_VIPMAX:

			Data.VipLv = 10;
			
			Data.instance.twosEffect.ComeFace(0, "恭喜您VIP等级升至满级",
					new String[] { getPayName(id) },
					new String[] { "imTips/imIconPay"
							+ id + ".png"});

			break;

		case PAY_ID_SKILL1:
		case PAY_ID_SKILL2:
		case PAY_ID_SKILL3:

			// Ids 34..36 set SkillLockData entries 0..2.
			Data.SkillLockData[id - PAY_ID_SKILL1] = 1;
			
			Data.instance.twosEffect.ComeFace(0, "恭喜您成功解锁新道具",
					new String[] { getPayName(id) },
					new String[] { "imTips/imIconPay"
							+ id + ".png"});

			break;

		}

		// Runs after every id, including ids with no case.
		Data.SaveData();
	}

	/**
	 * Cleared here and set again by successPay or cancelFun when the order ends. The price passed
	 * on is the yuan value from payData.
	 */
	public static void startPay(int _id,int _ets) {
		
		gameRefresh = false;
		
		
		String [] itemData = payData[_id];

		// The price is parsed with Integer.parseInt here rather than TOOL.strToInt, and _ets is
		// forwarded along with the id.
		SfPort.getInstance().pay(_id ,_ets, itemData[0], Integer.parseInt(itemData[1]));

	}

	/**
	 * Only the revive and equipment-slot purchases need to undo anything; every other id just sets
	 * gameRefresh.
	 */
	public static void cancelFun(int payid) {

		gameRefresh = true;

		switch (payid) {
		
		case PAY_ID_RELIVE:

			// Applies only when CanvasIndex is 6: mode 0 sets game state 2, mode 1 sets state 1,
			// and any other mode leaves the state unchanged.
			if (FaceManager.CanvasIndex == 6) {

				switch (curMode) {
				case 0:
					Data.instance.Face.Game.mainUI.setGameState(2);
					break;
				case 1:

					Data.instance.Face.Game.mainUI.setGameState(1);
					break;

				default:
					break;
				}
			}

			break;
		case PAY_ID_CLEAREBOX:

			// On success the same purchase instead passes _ets to uoLockBag; on cancel,
			// curWantEGun is reset to -1.
			Data.instance.Face.Shop.curWantEGun = -1;

			break;
		
		default:
			break;
		}
	}
}
