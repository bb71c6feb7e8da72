/*
 * Binds a platform whose lifecycle, login, pay, logout and order hooks all have empty bodies, so
 * choosing it makes those SDK calls do nothing and never reach CallbackHandler.
 */
package net.lanralor.sdk.platform;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import net.lanralor.sdk.charge.vo.ChargeChannel;

public class ChongChongPlatform extends ThirdPartPlatform {

	@Override
	public void init(Activity activity, HashMap paramMap) {

	}

	@Override
	public void doLogin(boolean isWindow) {

	}

	@Override
	public void entryUserCenter() {

	}

	@Override
	public void entryBbs() {

	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	protected void parseOrderInfo(ChargeChannel chargeChannel,HashMap orderInfoMap) {

	}

	/**
	 * No order request is sent, so no charge success or failure callback fires for this platform.
	 */
	@Override
	public void doPay(Context context, String roleName, String gameName, double money, String gameServerParam, String productName, int rate) {

	}

	@Override
	public void logout(Context context) {

	}
}
