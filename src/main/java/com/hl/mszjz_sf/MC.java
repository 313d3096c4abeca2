/*
 * Runs the game's update and drawing loop on its own thread and sends each touch to whichever
 * screen or popup is showing. The constructor sets up the surface and an off-screen bitmap at the
 * virtual resolution. It then loads data, builds the screen manager and the popups, and starts
 * media and sound. Only after that does it start the loop thread, so every field the loop reads is
 * already set. Each pass updates the screen and popups while GameData.gameRefresh is true, always
 * updates the story layer, paints everything into the off-screen bitmap and stretches it onto the
 * real screen.
 */
package com.hl.mszjz_sf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosBox;
import com.hl.Tooltip.FaceTwosBuild;
import com.hl.Tooltip.FaceTwosEffect;
import com.hl.Tooltip.FaceTwosLuck;
import com.hl.Tooltip.FaceTwosLvInfo;
import com.hl.Tooltip.FaceTwosModel;
import com.hl.Tooltip.FaceTwosStory;
import com.hl.Tooltip.FaceTwosTips;
import com.hl.Tooltip.FaceTwosVip;
import com.hl.Tooltip.FaceTwosWarn;
import com.hl.Tooltip.FaceTwosWindow;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;

public class MC extends SurfaceView implements Runnable {
	public static MID mid;
	private SurfaceHolder holder;
	private Canvas canvas;
	private Bitmap buf;
	private Canvas buf_g;
	/**
	 * Frame counter for updateHand; it is reset to 0 once it reaches Global.FPS.
	 */
	public int interval;
	/**
	 * Bobbing offset that rises during the first half of each interval cycle and falls during the
	 * second half.
	 */
	public int offsetY;
	int tempCanvasIndex;
	public FaceManager Face;
	public FaceTwosEffect twosEffect;
	public FaceTwosWindow twosWindow;
	public FaceTwosVip twosCard;
	public FaceTwosBuild twosBuild;
	public FaceTwosTips twosTips;
	public FaceTwosBox twosBox;
	public FaceTwosLuck twosLuck;
	public FaceTwosLvInfo twosLv;
	public FaceTwosModel twosModel;
	public FaceTwosWarn twosWarn;
	/**
	 * First pointer position, already converted into virtual coordinates by updatePoint.
	 */
	private float pointX1;
	private float pointY1;
	/**
	 * Second pointer position; it is only written while exactly two pointers are down.
	 */
	private float pointX2;
	private float pointY2;
	public int timeIndex;
	/**
	 * Countdown of frames until the next System.gc call. It runs from 40 down past 0, so a
	 * collection is requested every 41 frames.
	 */
	private byte Gc_Time = 40;

	public MC(Context _context) {
		super(_context);
		initAndroid(_context);
		Data.LoadData();
		InitClass();
		InitDatas();
		InitImage();
		MediaUtil.getDis().initMedia();
		SoundUtil.getDis().initSound();
		// The loop thread is started last, after the holder, buffer and every popup have been
		// assigned.
		new Thread(this).start();
	}

	/* 初始化类 */
	public void InitClass() {
		Face = new FaceManager();
		twosEffect = new FaceTwosEffect();
		twosWindow = new FaceTwosWindow();
		twosCard = new FaceTwosVip();
		twosBuild = new FaceTwosBuild();
		twosTips = new FaceTwosTips();
		twosBox = new FaceTwosBox();
		twosLuck = new FaceTwosLuck();
		twosLv = new FaceTwosLvInfo();
		twosModel = new FaceTwosModel();
		twosWarn = new FaceTwosWarn();
		// Face is initialised after every popup field has been assigned.
		Face.InitClass(this);
	}

	/* 初始化数据 */
	public void InitDatas() {
		timeIndex = 20;
	}

	/* 初始化图片 */
	public void InitImage() {
	}

	/* 初始化安卓 */
	private void initAndroid(Context _context) {
		// Stored statically so other classes can reach this view and the context; exitTs in MID
		// builds its dialog on Data.context.
		Data.instance = this;
		Data.context = _context;
		holder = this.getHolder();
		setFocusable(true);
		this.setKeepScreenOn(true);
		// All painting goes into this virtual-size buffer, and run scales it to the real screen
		// size each frame.
		buf = Bitmap.createBitmap(Global.KF_SW, Global.KF_SH, Bitmap.Config.ARGB_8888);
		buf_g = new Canvas(buf);
	}

	/* 绘图 */
	public void Panit(Canvas g) {
		// A fresh anti-aliased, dithered Paint is made for each frame and reset once drawing is
		// done.
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		// Draw order sets stacking: Face is drawn at the bottom, then the popups, story and
		// warning, with the effect layer drawn last on top.
		Face.render(g, paint, this);
		twosLv.render(g, paint, this);
		twosCard.render(g, paint, this);
		twosBuild.render(g, paint, this);
		twosBox.render(g, paint, this);
		twosLuck.render(g, paint, this);
		twosModel.render(g, paint, this);

		twosWindow.render(g, paint, this);
		twosTips.render(g, paint, this);

		FaceTwosStory.getDis().render(g, paint);

		twosWarn.render(g, paint);

		twosEffect.render(g, paint, this);
		paint.reset();
	}

	@Override
	public void run() {
		// The loop never exits on its own; it ends only when the process does, for example through
		// System.exit in MID.onDestroy.
		while (true) {
			if (holder != null) {
				long st = System.currentTimeMillis();
				clearing();
				// While gameRefresh is false (MID sets it so on pause or stop), game state
				// freezes, but frames are still painted and the story layer still updates.
				if (GameData.gameRefresh) {
					Face.upData(this);
					twosCard.upData(this);
					twosBuild.upData(this);
					twosBox.upData(this);
					twosLuck.upData(this);
					twosLv.upData(this);
					twosModel.upData(this);
					twosWindow.upData(this);
					twosTips.upData(this);
					twosEffect.upData(this);
					twosWarn.upData();
					updateHand();
				}
				FaceTwosStory.getDis().update();
				try {
					Panit(buf_g);
					// lockCanvas returns null while the surface is not ready. In that case the
					// painted buffer is simply not shown this frame.
					canvas = holder.lockCanvas();
					if (canvas != null) {
						// A null source rect draws the whole buffer scaled into the real screen
						// rectangle.
						canvas.drawBitmap(buf, null, new Rect(0, 0, Global.SJ_SW,
								Global.SJ_SH), new Paint());
						holder.unlockCanvasAndPost(canvas);
					}
					long et = System.currentTimeMillis();
					// Frame pacing: if WHITING_TIME were 50 and the frame took 12 ms, the thread
					// sleeps for the remaining 38 ms.
					if (et - st < Global.WHITING_TIME) {
						Thread.sleep(Global.WHITING_TIME - et + st);
					}
				} catch (Exception e) {
					System.out.println("Mc happened error" + e.getMessage());
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Touches are acted on only when the device type is 0; otherwise they are ignored but
		// still consumed.
		if (Global.getDeviceType() == 0) {

			updatePoint(e);
			// ACTION_MASK strips the pointer-index bits so that the POINTER_DOWN and POINTER_UP
			// cases can match.
			switch (e.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// Only the first showing layer in this order receives the press: story, effect,
				// tips, window, card, build, box, luck, lv, model, and otherwise Face.
				if (FaceTwosStory.getDis().show) {
					FaceTwosStory.getDis().onTouchDown(pointX1, pointY1);
				} else if (twosEffect.show) {
					twosEffect.onTouchDown(pointX1, pointY1);
				} else if (twosTips.show) {
					twosTips.onTouchDown(pointX1, pointY1);
				} else if (twosWindow.show) {
					twosWindow.onTouchDown(pointX1, pointY1);
				} else if (twosCard.show) {
					twosCard.onTouchDown(pointX1, pointY1);
				} else if (twosBuild.show) {
					twosBuild.onTouchDown(pointX1, pointY1);
				} else if (twosBox.show) {
					twosBox.onTouchDown(pointX1, pointY1);
				} else if (twosLuck.show) {
					twosLuck.onTouchDown(pointX1, pointY1);
				} else if (twosLv.show) {
					twosLv.onTouchDown(pointX1, pointY1);
				} else if (twosModel.show) {
					twosModel.onTouchDown(pointX1, pointY1);
				} else {
					Face.onTouchDown(pointX1, pointY1);
				}
				break;
			case MotionEvent.ACTION_UP:
				// While the story layer is showing, it swallows the release.
				if (FaceTwosStory.getDis().show) {
				} else if (twosEffect.show) {
					twosEffect.onTouchUp(pointX1, pointY1);
				} else if (twosTips.show) {
					twosTips.onTouchUp(pointX1, pointY1);
				} else if (twosWindow.show) {
					twosWindow.onTouchUp(pointX1, pointY1);
				} else if (twosCard.show) {
					twosCard.onTouchUp(pointX1, pointY1);
				} else if (twosBuild.show) {
					twosBuild.onTouchUp(pointX1, pointY1);
				} else if (twosBox.show) {
					twosBox.onTouchUp(pointX1, pointY1);
				} else if (twosLuck.show) {
					twosLuck.onTouchUp(pointX1, pointY1);
				} else if (twosLv.show) {
					twosLv.onTouchUp(pointX1, pointY1);
				} else if (twosModel.show) {
					twosModel.onTouchUp(pointX1, pointY1);
				} else {
					Face.onTouchUp(pointX1, pointY1);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Only the card popup, the model popup and Face act on moves. Any other showing
				// layer swallows the move without acting on it.
				if (FaceTwosStory.getDis().show) {
				} else if (twosEffect.show) {
				} else if (twosTips.show) {
				} else if (twosWindow.show) {
				} else if (twosCard.show) {
					twosCard.onTouchMove(pointX1, pointY1);
				} else if (twosBuild.show) {
				} else if (twosBox.show) {
				} else if (twosLuck.show) {
				} else if (twosLv.show) {
				} else if (twosModel.show) {
					twosModel.onTouchMove(pointX1, pointY1);
				} else {
					Face.onTouchMove(pointX1, pointY1);
				}
				break;
			// A second finger is passed on only to Face, and only when no story or popup is
			// showing.
			case MotionEvent.ACTION_POINTER_DOWN:
				if (FaceTwosStory.getDis().show) {
				} else if (twosEffect.show) {
				} else if (twosTips.show) {
				} else if (twosWindow.show) {
				} else if (twosCard.show) {
				} else if (twosBuild.show) {
				} else if (twosBox.show) {
				} else if (twosLuck.show) {
				} else if (twosLv.show) {
				} else if (twosModel.show) {
				} else {
					Face.onTouchDown(pointX2, pointY2);
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
				if (FaceTwosStory.getDis().show) {
				} else if (twosEffect.show) {
				} else if (twosTips.show) {
				} else if (twosCard.show) {
				} else if (twosBuild.show) {
				} else if (twosWindow.show) {
				} else if (twosBox.show) {
				} else if (twosLuck.show) {
				} else if (twosLv.show) {
				} else if (twosModel.show) {
				} else {
					Face.onTouchUp(pointX2, pointY2);
				}
				break;
			}
		}
		// Always true, so this view keeps receiving the later events of each gesture.
		return true;
	}

	/**
	 * Both pairs are read from the action index, the pointer that changed. With exactly two
	 * pointers down, the first and second pairs therefore hold the same point. Scaling example: on
	 * a 1280-wide screen with KF_SW of 800, x 640 becomes 400.
	 */
	private void updatePoint(MotionEvent e) {
		int index = e.getActionIndex();
		if (e.getPointerCount() == 2) {
			pointX2 = (e.getX(index));
			pointY2 = (e.getY(index));
			// 将实际坐标转换为虚拟坐标
			pointX2 = (pointX2 * Global.KF_SW / Global.SJ_SW);
			pointY2 = (pointY2 * Global.KF_SH / Global.SJ_SH);
		}
		pointX1 = (e.getX(index));
		pointY1 = (e.getY(index));
		// 将实际坐标转换为虚拟坐标
		pointX1 = (pointX1 * Global.KF_SW / Global.SJ_SW);
		pointY1 = (pointY1 * Global.KF_SH / Global.SJ_SH);
	}

	/**
	 * Called once per frame. Gc_Time goes 40, 39, …, 0, -1, then resets to 40 and requests a
	 * collection.
	 */
	private void clearing() {
		Gc_Time--;
		if (Gc_Time < 0) {
			Gc_Time = 40;
			System.gc();
		}
	}

	/**
	 * With FPS of 20, interval 1–10 raises offsetY ten times and 11–20 lowers it ten times. The
	 * counter then resets, so offsetY returns to its start each cycle.
	 */
	private void updateHand() {
		interval++;
		if (interval <= Global.FPS / 2) {
			offsetY++;
		} else {
			offsetY--;
		}
		if (interval >= Global.FPS) {
			interval = 0;
		}

	}
}
