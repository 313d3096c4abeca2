/*
 * Wraps the TV payment SDK: init registers the app with TVPayment, and pay builds a
 * single-quantity PayInfo and reports the outcome to GameData through a status callback.
 * getInstance creates the singleton lazily. The item id and conversion value of the latest pay
 * call are kept in static fields so the callback can pass them on, so overlapping purchases share
 * them.
 */
package com.hl.CommData;

import android.content.Context;

import com.xmxgame.pay.PayInfo;
import com.xmxgame.pay.TVPayment;

import org.json.JSONException;
import org.json.JSONObject;

public class SfPort {
	
	
	private static SfPort instance;
	public static SfPort getInstance()
	{
		if(instance == null)
			instance = new SfPort();
		return instance;
		
	}
	/**
	 * 平台初始化
	 * @param context
	 */
	public  void  init( Context context){
		TVPayment.init(context, "YOUR_APP_ID", "YOUR_APP_SECRET");
	}
	
	/**
	 * Overwritten by each pay call and read later by the asynchronous callback.
	 */
	private static int id = 0;
	private static int ets = 0;
	
	/**
	 * 个平台调用充值
	 * @param _id 物品id
	 * @param _ets 换算
	 * @param _name 物品名
	 * @param _price 物品单价
	 */
	public  void pay(int _id,int _ets,String _name,int _price){
		
		id  = _id;
		ets = _ets;
		System.out.println("_id = "+_id+" _name = "+_name+"_price = "+_price);
		PayInfo info = new PayInfo();
		JSONObject object=new JSONObject();
		try {
			// Custom data tags the order with the item id, e.g. id 3 gives "id3".
			object.put("name", "id" + _id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		info.setCustomData(object);
		info.setName(_name);
		info.setQuantity(1);
		info.setPrice(_price);
		info.setExtras("收款信息：沙发管家", "QQ群：123456789", "电话：021-12345678");
		TVPayment.create(info, new TVPayment.Callback() {
		    @Override
		    public void onStatusChanged(int status, PayInfo info) {
		    	 // Statuses 2, 12 and -1 call cancelFun with the stored id, 11 calls successPay
		    	 // with id and ets, 1 only logs, and other codes are ignored.
		    	 switch (status) {
				    case 1: //订单创建成功
				    	System.out.println("订单创建成功 "+info.getCallbackOrderID());
				        break;
				    case 2: //订单创建失败
				        System.out.println("订单创建失败");
				        GameData.cancelFun(id);
				        break;
				    case 11: //支付成功
				        System.out.println("支付成功 订单号"+info.getCallbackOrderID());
				        GameData.successPay(id,ets);
				        break;
				    case 12: //支付失败
				        System.out.println("支付失败 订单号 "+info.getCallbackOrderID());
				        GameData.cancelFun(id);
				        break;
				    case -1: //订单取消
				    	System.out.println("订单取消: 订单号 "+info.getCallbackOrderID());
				        GameData.cancelFun(id);
				        break;
    			}
    			
    		}
    	});
	
	}
	

}
