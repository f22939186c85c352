/*
 * Shared keys for the broadcast that carries a WeChat payment result.
 */
package com.selvolio.zhuyun.util;

public class Constant {
	/**
	 * 用于微信支付广播
	 */
	public final static String ACTION = "com.selvolio.zhuyun.wechatpay";
	/**
	 * 微信支付广播结果码字段
	 */
	public final static String RESULT = "result";

}
