/*
 * Immutable holder for the six values of a WeChat payment request: app id, partner id, prepay id,
 * nonce, timestamp and signature, set once in the constructor and only read afterwards.
 */
package com.selvolio.zhuyun.model;

public class WechatPay {
	private String appid;
	private String partnerid;
	private String prepayid;
	private String nonceStr;
	/**
	 * Held as a String, like the other fields, so it is passed on exactly as given.
	 */
	private String timeStamp;
	private String sign;

	/**
	 * No argument is checked; null or empty values are stored as they come.
	 */
	public WechatPay(String appid, String partnerid, String prepayid, String nonceStr, String timeStamp, String sign) {
		this.appid = appid;
		this.partnerid = partnerid;
		this.prepayid = prepayid;
		this.nonceStr = nonceStr;
		this.timeStamp = timeStamp;
		this.sign = sign;
	}

	public String getAppid() {
		return appid;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public String getSign() {
		return sign;
	}
}
