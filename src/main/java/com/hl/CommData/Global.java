/*
 * Holds compile-time flags, the 1280x720 design resolution, the actual screen size and the frame
 * timing shared across the game.
 */
package com.hl.CommData;

public class Global {
	public static final String VERSION = "Ver:1.14";
	public static final boolean debug = false;
	public static final boolean textDraw = false;
	public static final int KF_SW = 1280;
	public static final int KF_SH = 720;
	private static int DeviceType = 0;// 0为720分辨率 1,为1080分辨率

	public static void setDeviceType(int type) {
		DeviceType = type;
	}

	public static int getDeviceType() {
		return DeviceType;
	}

	public static byte WHITING_TIME = 50; // 帧等待时间
	/**
	 * Computed once when the class loads: 1000/50 gives 20, and changing WHITING_TIME later leaves
	 * FPS unchanged.
	 */
	public static final byte FPS = (byte) (1000 / WHITING_TIME);// 帧数
	public static int SJ_SW = 1280;// 实际宽
	public static int SJ_SH = 720;// 实际高

}
