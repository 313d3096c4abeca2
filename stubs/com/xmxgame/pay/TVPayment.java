package com.xmxgame.pay;

import android.content.Context;

/**
 * Stand-in for the TV payment SDK, a billing service that cannot be had here. It takes no money:
 * every order is created (status 1) and then answered as not paid (status 12). Only a test's own
 * call may set {@link #paid}, so that orders are answered as paid (status 11).
 */
public class TVPayment {

	public static boolean paid = false;

	private static int orders = 0;

	public interface Callback {
		void onStatusChanged(int status, PayInfo info);
	}

	public static void init(Context context, String appId, String appSecret) {
	}

	public static void create(PayInfo info, Callback callback) {
		orders++;
		info.callbackOrderID = "order" + System.currentTimeMillis() + "-" + orders;
		callback.onStatusChanged(1, info);
		callback.onStatusChanged(paid ? 11 : 12, info);
	}
}
