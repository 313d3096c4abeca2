package com.xmxgame.pay;

import org.json.JSONObject;

/**
 * Stand-in for the TV payment SDK's order description: holds what SfPort sets and the order id
 * that the stand-in TVPayment gives it.
 */
public class PayInfo {

	private JSONObject customData;
	private String name;
	private int quantity;
	private int price;
	private String[] extras;
	String callbackOrderID;

	public void setCustomData(JSONObject customData) {
		this.customData = customData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setExtras(String... extras) {
		this.extras = extras;
	}

	public String getCallbackOrderID() {
		return callbackOrderID;
	}
}
