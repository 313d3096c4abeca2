/*
 * Hosts the game: the activity opens a fullscreen landscape window, records the real screen size
 * in Global.SJ_SW and SJ_SH, then creates the MC view that scales frames and touches by it. Key
 * presses go to the first showing story or popup, otherwise to the current screen. Pausing,
 * stopping or a call-state change saves FaceManager.CanvasIndex in id and sets Data.canvasIndex to
 * 70. Resuming turns game updates back on and, when that marker is 70, restarts background music
 * chosen by the saved id. Destroying the activity releases media and sound and ends the process.
 */
package com.hl.mszjz_sf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.CommData.SfPort;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosStory;
import com.hl.Util.KEY;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;

public class MID extends Activity {

	/**
	 * Static references that let other classes reach the view and this activity; mid is set in the
	 * constructor, before onCreate runs.
	 */
	public static MC mc;
	public static MID mid;
	/**
	 * The FaceManager.CanvasIndex value saved at the last pause, stop or call-state change.
	 */
	public int id;

	public MID() {
		mid = this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置屏幕无标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置屏幕全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 设置屏幕横屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// The real screen size must be stored before mc is created, because the loop thread that
		// MC starts scales every frame by it.
		DisplayMetrics wh = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(wh);
		Global.SJ_SW = wh.widthPixels;
		Global.SJ_SH = wh.heightPixels;
		TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
		// Call-state changes go to TeleListener, which saves the current screen in the same way
		// onPause does.
		mTelephonyMgr.listen(new TeleListener(),
				PhoneStateListener.LISTEN_CALL_STATE);
		mc = new MC(this);
		setContentView(mc);
		SfPort.getInstance().init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Lets MC's loop resume updating game state.
		GameData.gameRefresh = true;
		// Music restarts only after the pause marker 70 was set. Face_Gaps gets no music,
		// Face_Game loops the game track, and every other screen loops MEDIA_ID_BACK0.
		if (Data.canvasIndex == 70) {
			switch (id) {
			case FaceManager.Face_Gaps:
				break;
			case FaceManager.Face_Game:
				MediaUtil.getDis().play(MediaUtil.music_gameback, true);
				break;
			default:
				MediaUtil.getDis().play(MediaUtil.MEDIA_ID_BACK0, true);
				break;
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The current screen is captured before the marker overwrites Data.canvasIndex.
		id = FaceManager.CanvasIndex;
		Data.canvasIndex = 70;
		GameData.gameRefresh = false;
		MediaUtil.getDis().pauseAll();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// onStop repeats the onPause steps, so the state is the same whichever of the two runs
		// last.
		id = FaceManager.CanvasIndex;
		Data.canvasIndex = 70;
		GameData.gameRefresh = false;
		MediaUtil.getDis().pauseAll();
	}

	@Override
	public boolean onKeyDown(int pkey, KeyEvent keyevent) {
		// Keys 3, menu and 26 are swallowed with true so the system never acts on them.
		boolean uped = true;
		// Key codes are converted by KEY.keyTransform, and it is the converted code, not pkey,
		// that is passed on to super.
		int key = KEY.keyTransform(pkey);
		switch (key) {
		case 3:
		case KEY.MY_KEY_MENU:
		case 26:
			break;
		// Back is ignored while the story shows. Otherwise it closes the first showing popup, or
		// calls exitFun on the current screen; screens not listed here do nothing. It returns
		// true, so the system never acts on Back.
		case KEY.MY_KEY_BACK:
			if (!FaceTwosStory.getDis().show) {
				if (mc.twosEffect.show) {
					mc.twosEffect.exitFun();
				} else if (mc.twosTips.show) {
					mc.twosTips.exitFun();
				} else if (mc.twosWindow.show) {
					mc.twosWindow.exitFun();
				} else if (mc.twosCard.show) {
					mc.twosCard.exitFun();
				} else if (mc.twosBuild.show) {
					mc.twosBuild.exitFun();
				} else if (mc.twosBox.show) {
					mc.twosBox.exitFun();
				} else if (mc.twosLuck.show) {
					mc.twosLuck.exitFun();
				} else if (mc.twosLv.show) {
					mc.twosLv.exitFun();
				} else if (mc.twosModel.show) {
					mc.twosModel.exitFun();
				} else {
					switch (FaceManager.CanvasIndex) {
					case FaceManager.Face_Menu:
						mc.Face.Menu.exitFun();
						break;
					case FaceManager.Face_Shop:
						mc.Face.Shop.exitFun();
						break;
					case FaceManager.Face_Help:
						mc.Face.Help.exitFun();
						break;
					case FaceManager.Face_Rank:
						mc.Face.Rank.exitFun();
						break;
					case FaceManager.Face_Select:
						mc.Face.select.exitFun();
						break;
					case FaceManager.Face_ChooseLv:
						mc.Face.ChooseLv.exitFun();
						break;
					case FaceManager.Face_Game:
						mc.Face.Game.exitFun();
						break;
					case FaceManager.Face_DIALOG:
						mc.Face.Dialog.exitFun();
						break;
					case FaceManager.Face_Pays:
						mc.Face.Pays.exitFun();
						break;
					case FaceManager.Face_PetShop:
						mc.Face.PetShop.exitFun();
						break;
					}
				}
			}
			break;
		// Other keys go to the first showing layer. Face_Help gets Back but is not listed here, so
		// it receives no other key. The super result is what gets returned.
		default:
			if (FaceTwosStory.getDis().show) {
				FaceTwosStory.getDis().keyPressed(key);
				uped = super.onKeyDown(key, keyevent);
			} else if (mc.twosEffect.show) {
				mc.twosEffect.keyPressed(key, mc);
				uped = super.onKeyDown(key, keyevent);
			} else if (mc.twosTips.show) {
				mc.twosTips.keyPressed(key, mc);
				uped = super.onKeyDown(key, keyevent);
			} else if (mc.twosWindow.show) {
				mc.twosWindow.keyPressed(key, mc);
				uped = super.onKeyDown(key, keyevent);
			} else if (mc.twosCard.show) {
				mc.twosCard.keyPressed(key, mc);
				uped = super.onKeyDown(key, keyevent);
			} else if (mc.twosBuild.show) {
				mc.twosBuild.keyPressed(key, mc);
				uped = super.onKeyDown(key, keyevent);
			} else if (mc.twosBox.show) {
				mc.twosBox.keyPressed(key, mc);
				uped = super.onKeyDown(key, keyevent);
			} else if (mc.twosLuck.show) {
				mc.twosLuck.keyPressed(key, mc);
				uped = super.onKeyDown(key, keyevent);
			} else if (mc.twosLv.show) {
				mc.twosLv.keyPressed(key, mc);
				uped = super.onKeyDown(key, keyevent);
			} else if (mc.twosModel.show) {
				mc.twosModel.keyPressed(key, mc);
				uped = super.onKeyDown(key, keyevent);
			} else {
				switch (FaceManager.CanvasIndex) {
				case FaceManager.Face_Menu:
					mc.Face.Menu.keyPressed(key, mc);
					break;
				case FaceManager.Face_Shop:
					mc.Face.Shop.keyPressed(key, mc);
					break;
				case FaceManager.Face_Rank:
					mc.Face.Rank.keyPressed(key, mc);
					break;
				case FaceManager.Face_Select:
					mc.Face.select.keyPressed(key, mc);
					break;
				case FaceManager.Face_ChooseLv:
					mc.Face.ChooseLv.keyPressed(key, mc);
					break;
				case FaceManager.Face_Game:
					mc.Face.Game.keyPressed(key, mc);
					break;
				case FaceManager.Face_DIALOG:
					mc.Face.Dialog.keyPressed(key, mc);
					break;
				case FaceManager.Face_Pays:
					mc.Face.Pays.keyPressed(key, mc);
					break;
				case FaceManager.Face_PetShop:
					mc.Face.PetShop.keyPressed(key, mc);
					break;
				}
				uped = super.onKeyDown(key, keyevent);
			}
			break;
		}
		return uped;
	}

	@Override
	public boolean onKeyUp(int pkey, KeyEvent keyEvent) {
		boolean uped = true;
		int key = KEY.keyTransform(pkey);
		if (FaceTwosStory.getDis().show) {
			uped = super.onKeyUp(key, keyEvent);
		} else if (mc.twosEffect.show) {
			mc.twosEffect.keyRelease(key, mc);
			uped = super.onKeyUp(key, keyEvent);
		} else if (mc.twosTips.show) {
			mc.twosTips.keyRelease(key, mc);
			uped = super.onKeyUp(key, keyEvent);
		} else if (mc.twosWindow.show) {
			mc.twosWindow.keyRelease(key, mc);
			uped = super.onKeyUp(key, keyEvent);
		} else if (mc.twosCard.show) {
			mc.twosCard.keyRelease(key, mc);
			uped = super.onKeyUp(key, keyEvent);
		} else if (mc.twosBuild.show) {
			mc.twosBuild.keyRelease(key, mc);
			uped = super.onKeyUp(key, keyEvent);
		} else if (mc.twosBox.show) {
			mc.twosBox.keyRelease(key, mc);
			uped = super.onKeyUp(key, keyEvent);
		} else if (mc.twosLuck.show) {
			mc.twosLuck.keyRelease(key, mc);
			uped = super.onKeyUp(key, keyEvent);
		} else if (mc.twosLv.show) {
			mc.twosLv.keyRelease(key, mc);
			uped = super.onKeyUp(key, keyEvent);
		} else if (mc.twosModel.show) {
			mc.twosModel.keyRelease(key, mc);
			uped = super.onKeyUp(key, keyEvent);
		} else {
			switch (FaceManager.CanvasIndex) {
			case FaceManager.Face_Game:
				mc.Face.Game.keyRelease(key, mc);
				break;
			}
			uped = super.onKeyUp(key, keyEvent);
		}

		return uped;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		GameData.gameRefresh = false;
		MediaUtil.getDis().releaseAll();
		SoundUtil.getDis().release();
		System.exit(0);
	}

	/**
	 * Asks whether to quit. The neutral button releases media and sound and calls onDestroy
	 * directly; the positive button only closes the dialog.
	 */
	public void exitTs() {
		AlertDialog.Builder builder = new AlertDialog.Builder(Data.context);
		builder.setTitle("友情提示！！！");
		builder.setIcon(R.drawable.ic_launcher);
		builder.setMessage("是否决定退出游戏？");
		builder.setNeutralButton("残忍退出",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						MediaUtil.getDis().releaseAll();
						SoundUtil.getDis().release();
						dialog.dismiss();
						mid.onDestroy();
					}
				});
		builder.setPositiveButton("继续游戏",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create();
		builder.show();
	}

	/**
	 * The idle, off-hook and ringing states all save the current screen and set the marker to 70.
	 * Any other state restores the saved id into Data.canvasIndex, but only while the marker is
	 * still 70.
	 */
	class TeleListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:
			case TelephonyManager.CALL_STATE_OFFHOOK:
			case TelephonyManager.CALL_STATE_RINGING: {
				id = FaceManager.CanvasIndex;
				Data.canvasIndex = 70;
			}
				break;
			default:
				if (Data.canvasIndex == 70) {
					Data.canvasIndex = id;
				}
				break;
			}
		}
	}
}
