/*
 * Defines the base every platform extends. Abstract methods cover init, login, pay, logout, user
 * center, forum and the main lifecycle hooks, and optional hooks default to empty bodies or
 * null/false returns. Two inner HttpAsyncTask subclasses carry the shared server flows:
 * LoginHttpAsyncTask stores the verified user and reports login, and ThirdPartyOrderHttpAsyncTask
 * hands the server's order map to the subclass's parseOrderInfo, which starts the platform's own
 * payment.
 */
package net.lanralor.sdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import net.lanralor.sdk.CallbackHandler;
import net.lanralor.sdk.GoodSDK;
import net.lanralor.sdk.auth.vo.UserInfo;
import net.lanralor.sdk.charge.vo.ChargeChannel;
import net.lanralor.sdk.net.HttpAsyncTask;
import net.lanralor.sdk.util.LogUtil;
import net.lanralor.sdk.util.SPUtil;

/**
 * 第三方平台的抽象类，各平台根据需要实现自己的业务
 */
public abstract class ThirdPartPlatform {
	public abstract void init(Activity activity, HashMap paramMap);

	/**
	 * 用于登录验证
	 * @param isRotateScreen
	 */
	public abstract void doLogin(boolean isRotateScreen);

	/**
	 * 用于充值附属参数
	 * @param context
	 * @param roleName
	 * @param gameName
	 * @param money
	 * @param gameServerParam
	 * @param productName
	 * @param rate
	 */
	public abstract void doPay(Context context, String roleName, String gameName, double money, String gameServerParam, String productName, int rate);

	/**
	 * 退出登录 logout
	 */
	public abstract void logout(Context context);

	/**
	 * 退出应用 exit
	 */
	public void exit(Context context) {
	};

	public abstract void entryUserCenter();

	public abstract void entryBbs();

	public void sendGameData(String eventId) {
		
	}

	/**
	 * 显示SDK的更多游戏功能列表
	 */
	public void more(Context context) {
		
	}

	public abstract void onCreate();

	public void onPause() {
		
	};

	public abstract void onResume();

	public abstract void onStop();

	public abstract void onDestroy();

	public void onNewIntent(Intent intent) {
		
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	/**
	 * Receives the server order map only when the order request returned non-null, and
	 * implementations read their own keys from it.
	 */
	protected abstract void parseOrderInfo(ChargeChannel chargeChannel, HashMap orderInfoMap);

	protected class LoginHttpAsyncTask extends HttpAsyncTask<UserInfo> {
		/**
		 * Holds the same context passed to the parent and uses it to save the user id.
		 */
		private Context mContext;

		public LoginHttpAsyncTask(Context context) {
			super(context);
			this.mContext = context;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(UserInfo result) {
			// super runs first, so the error toast appears before the login callback.
			super.onPostExecute(result);

			LogUtil.iT("用户登陆sdk验证结果result", "" + result);

			// A null result covers network failure, cancellation and an unmatched URL; the code
			// and message come from HttpAsyncTask.
			if (null == result) {
				CallbackHandler.onLoginFailure(getErrorCode(), getErrorMsg());
			} else {
				// Sets the shared current user that later doPay calls read, then stores the user
				// id under "UserId".
				GoodSDK.currentUser = result;
				SPUtil.set(mContext, "UserId", result.getUserId());
				CallbackHandler.onLoginSuccess(result.getUserId(), result.getUserName(), result.getToken());
			}
		}
	}

	protected class ThirdPartyOrderHttpAsyncTask extends HttpAsyncTask<HashMap> {
		/**
		 * The channel built in doPay, passed back unchanged to parseOrderInfo.
		 */
		private final ChargeChannel mChargeChannel;

		public ThirdPartyOrderHttpAsyncTask(final Context context, final ChargeChannel chargeChannel) {
			super(context);
			this.mChargeChannel = chargeChannel;
		}

		@Override
		protected void onPostExecute(HashMap result) {
			super.onPostExecute(result);
			// A null order result ends the payment with onChargeFailure, so parseOrderInfo never
			// sees a null map.
			if (null == result) {
				CallbackHandler.onChargeFailure(getErrorCode(), getErrorMsg());
			} else {
				System.out.println("resultHashMap:");
				Iterator mapIterator = result.keySet().iterator();
				while (mapIterator.hasNext()) {
					Object str = mapIterator.next();
					System.out.println("resultHashMap=" + str.toString());
				}
				System.out.println("requestHashMaporderId=" + result.get("orderId"));
				System.out.println("requestHashMapappId=" + result.get("appId"));

				// Runs only after the keys, orderId and appId have been printed.
				parseOrderInfo(mChargeChannel, result);
			}
		}

	}

	public void setAlias(String alias) {
	}

	public void setTagsAndAlias(String alias, Set<String> tags) {
	}

	public String getRegisterId() {
		// Returns null unless a platform overrides it, so callers must handle null.
		return null;
	}

	public String getAppId() {
		return null;
    }

	public void CSCenter() {
	}

	public void share(String s) {
	}

	public void bindGuestUser() {

	}

	public void changeService(CallbackHandler.onChangeServiceSucessListener changeServicelistener) {
	}

	public void checkServiceState(CallbackHandler.onCheckedResultListener checkedResultListener) {
	}

	public boolean isBind() {
		// Returns false unless a platform overrides it.
		return false;
	}

	public void setOnBindAccountSucessListener(final CallbackHandler.OnBindAccountSucessListener listener) {

	}
}
