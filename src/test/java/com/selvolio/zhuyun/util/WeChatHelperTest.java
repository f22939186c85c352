/*
 * Fakes an installed WeChat app under Robolectric and drives WeChatHelper through registration, a
 * pay request and the handling of WeChat's reply, all in one test.
 */
package com.selvolio.zhuyun.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.selvolio.zhuyun.model.WechatPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatHelperTest {
	@Test
	public void registersPaysAndTakesWeChatsAnswer() throws Exception {
		var app = RuntimeEnvironment.getApplication();
		// Reads the SDK's own signature constant by reflection, so the fake package carries the
		// signature the SDK compares against.
		var signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
		signature.setAccessible(true);
		var info = new PackageInfo();
		info.packageName = "com.tencent.mm";
		info.signatures = new Signature[] {new Signature((String) signature.get(null))};
		var metaData = new Bundle();
		metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 570425345);
		metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.Pay");
		shadowOf(app.getPackageManager()).installPackage(info);
		// Set after installPackage, because a new PackageInfo has no applicationInfo until
		// installPackage fills it in; setting it earlier would dereference null.
		info.applicationInfo.metaData = metaData;
		// Building the helper registers the app, which appears as the first recorded broadcast.
		var helper = new WeChatHelper(app);
		assertEquals("weixin://registerapp?appid=wx0000000000000000",
				shadowOf(app).getBroadcastIntents().get(0).getStringExtra("_mmessage_content"));
		assertTrue(helper.isWXAppInstalled());
		assertTrue(helper.isPaySupported());

		// The "Sign=WXPay" package value checked below is not a field of WechatPay.
		helper.sendReq(helper.createPayReq(new WechatPay("wx0", "p", "prepay", "n", "1", "s")));
		var pay = shadowOf(app).getNextStartedActivity();
		assertEquals("prepay", pay.getStringExtra("_wxapi_payreq_prepayid"));
		assertEquals("Sign=WXPay", pay.getStringExtra("_wxapi_payreq_packagevalue"));

		// Reuses the started pay intent as the reply, adding the token key and an error code so
		// that handleIntent accepts it.
		pay.putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_wxapi_baseresp_errcode", -2);
		// One-slot array so the anonymous handler can hand the code back.
		int[] errCode = {0};
		helper.handleIntent(pay, new IWXAPIEventHandler() {
			public void onReq(BaseReq req) {
			}

			public void onResp(BaseResp resp) {
				errCode[0] = resp.errCode;
			}
		});
		// Passes only if the helper forwarded the reply to onResp with its code unchanged.
		assertEquals(-2, errCode[0]);
	}
}
