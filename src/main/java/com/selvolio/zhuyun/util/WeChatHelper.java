/*
 * Wraps one WeChat open SDK API object for in-app payment. The constructor reads the app id from
 * ProperTies, then creates and registers the IWXAPI, so every later call uses that instance.
 * Callers check that WeChat is installed and supports payment, build a PayReq from server fields,
 * send it, and pass callback intents to handleIntent.
 */
package com.selvolio.zhuyun.util;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvolio.zhuyun.login.ProperTies;
import com.selvolio.zhuyun.model.WechatPay;

/**
 * @Title: WeChatHelper.java
 * @Package com.selvolio.zhuyun.util
 * @Description: 微信支付帮助类
 */
public class WeChatHelper {
	private Context mContext = null;
	private IWXAPI mIWXAPI = null;
	private String customer_app_id;
	public static String orderType;
	public WeChatHelper(Context context) {
		mContext = context;
		// Both createWXAPI and registerApp take this id, so it must be set in the properties.
		customer_app_id = ProperTies.getProperties(context).getProperty("customer_app_id");
		initIwxApi();
	}

	/**
	 * 初始化IWXAPI
	 * 
	 * @return void
	 */
	private void initIwxApi() {
		mIWXAPI = WXAPIFactory.createWXAPI(mContext, customer_app_id);
		registerIwxApi();
	}

	public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (mIWXAPI != null) {
			// The SDK parses the intent and calls back the handler's onReq or onResp.
			mIWXAPI.handleIntent(intent, handler);
		}
	}

	/**
	 * 注册唤醒微信
	 * 
	 * @return void
	 */
	public void registerIwxApi() {
		if (mIWXAPI != null) {
		}
		mIWXAPI.registerApp(customer_app_id);
	}

	private void unRegisterIwxApi() {
		if (mIWXAPI != null) {
			mIWXAPI.unregisterApp();
		}
		mIWXAPI = null;
	}

	/**
	 * 判断微信版本是否支持支付
	 * 
	 * @return boolean
	 */
	public boolean isPaySupported() {
		// Compares the API level of the installed WeChat with the payment minimum the SDK defines.
		return mIWXAPI.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
	}

	/**
	 * 判断是否安装微信
	 * 
	 * @return boolean
	 */
	public boolean isWXAppInstalled() {
		return mIWXAPI.isWXAppInstalled();
	}

	/**
	 * 发送支付请求
	 * 
	 * @param req
	 * @return void
	 */
	public void sendReq(BaseReq req) {
		if (mIWXAPI != null) {
			mIWXAPI.sendReq(req);
		}
	}
	
	/**
	 * 根据服务器后返回的提取码覆制给payReq
	 * 
	 * @param wechatPay
	 * @return PayReq
	 */
	public PayReq createPayReq(WechatPay wechatPay) {
		PayReq payReq = new PayReq();
		payReq.appId = wechatPay.getAppid();
		payReq.partnerId = wechatPay.getPartnerid();
		payReq.prepayId = wechatPay.getPrepayid();
		// The fixed package value used for app payment; the other fields are copied unchanged from
		// the server's prepay data.
		payReq.packageValue = "Sign=WXPay";
		payReq.nonceStr = wechatPay.getNonceStr();
		payReq.timeStamp = wechatPay.getTimeStamp();
		payReq.sign = wechatPay.getSign();
		return payReq;
	}
}
