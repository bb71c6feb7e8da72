/*
 * Wraps the Downjoy SDK as a ThirdPartPlatform, and init must run first. It stores the activity
 * and the app id, key, merchant id and server sequence number from the parameter map, then creates
 * the Downjoy instance that every other method uses. Login opens Downjoy's dialog and, on success,
 * sends the returned token to the server through LoginHttpAsyncTask. Paying first sends an order
 * request through ThirdPartyOrderHttpAsyncTask; its result returns through parseOrderInfo, which
 * opens Downjoy's payment dialog. The lifecycle hooks forward to Downjoy only while the instance
 * is non-null.
 */
package net.lanralor.sdk.platform;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.InitListener;
import com.downjoy.LoginInfo;
import com.downjoy.LogoutListener;

import java.util.HashMap;

import net.lanralor.sdk.CallbackHandler;
import net.lanralor.sdk.GoodSDK;
import net.lanralor.sdk.auth.common.AuthMsgHandler;
import net.lanralor.sdk.charge.common.ChargeMsgHandler;
import net.lanralor.sdk.charge.vo.ChargeChannel;
import net.lanralor.sdk.net.RequestBean;

public class DangLePlatform extends ThirdPartPlatform {

	/**
	 * Set by init and used for the login, member-center and exit dialogs, for resume, and for
	 * finishing on exit.
	 */
	private Activity mActivity;
	/**
	 * the downjoy instance.
	 */
	private Downjoy downjoy;

	public void onCreate() {
	}

	private String mAppId;
	private String mAppKey;
	private String mMerchantId;
	private String mServerSeqNum;

	@Override
	public void init(Activity activity, HashMap paramMap) {
		mActivity = activity;
		// A missing key yields null, and a value that is not a String throws ClassCastException.
		mAppId = (String)paramMap.get("app_id");
		mAppKey = (String)paramMap.get("app_key");
		mMerchantId = (String)paramMap.get("merchant_id");
		mServerSeqNum = (String)paramMap.get("server_seq_num");

		// The init listener is empty, so the calls below run straight after getInstance without
		// waiting for initialisation to complete.
		downjoy = Downjoy.getInstance(activity, mMerchantId, mAppId, mServerSeqNum, mAppKey, new InitListener() {
			@Override
			public void onInitComplete() {

			}
		});
		System.out.println("当乐初始化，==========================================" + (downjoy != null));
		// 开启显示桌面图标
		downjoy.showDownjoyIconAfterLogined(true);
		// 图标试图靠右
		downjoy.setInitLocation(4);
		// 登出回调监听
		downjoy.setLogoutListener(listener);
	}

	@Override
	public void doLogin(boolean isWindow) {
		downjoy.openLoginDialog(mActivity, new CallbackListener<LoginInfo>() {
			@Override
			public void callback(int statusCode, LoginInfo loginInfo) {
				// Status 2000 counts as success here and in the payment and exit callbacks below.
				if (statusCode == 2000) {// 登录成功
					// A null LoginInfo on success does nothing, so no login callback fires at all.
					if (loginInfo != null) {
						// 当乐返回用户的ID。长度小于等于20。
						String memberId = loginInfo.getUmid();
						// 当乐返回的用户登录名, 若用户以昵称登录， 则为昵称。长度20以内。
						String username = loginInfo.getUserName();
						// 当乐返回的用户昵称，不可能为null。长度20以内。
						String nickname = loginInfo.getNickName();
						// 当乐返回的Token。长度24。
						String token = loginInfo.getToken();
						// create CreateDangLeLoginRequest
						RequestBean downJoyRequestLogin = AuthMsgHandler.createDangLeLoginRequest(username, token, memberId);
						// send downJoyRequestLogin
						new LoginHttpAsyncTask(mActivity).execute(downJoyRequestLogin);
						// Registers the same logout listener again after each login.
						downjoy.setLogoutListener(listener);
					}
				} else if (statusCode == 2001) {// 登出成功

				} else if (statusCode == 2002) {// 登录失败
					if (loginInfo != null) {
						// Failure is reported with code -2, and only when LoginInfo is present.
						CallbackHandler.onLoginFailure(-2, loginInfo.getMsg());
					}
				}
			}
		});
	}

	/**
	 * Field initialisers run before init is called, so the listener already exists when init
	 * registers it.
	 */
	private LogoutListener listener = new LogoutListener() {
		@Override
		public void onLogoutSuccess() {
			System.out.println("当乐onLogoutSuccess--------");
			// Routes Downjoy's logout to CallbackHandler, while the error path only prints a line.
			CallbackHandler.onLogoutSuccess();
		}

		@Override
		public void onLogoutError(String s) {
			System.out.println("当乐onLogoutError--------");
		}
	};

	// 用于充值
	public void doPay(Activity activity, final ChargeChannel chargeChannel, HashMap orderInfoMap) {
		// The map's money value must be a String that parses as a float, so "6.00" becomes 6.0f;
		// anything unparseable throws NumberFormatException.
		float amount = Float.parseFloat((String)orderInfoMap.get("money"));
		String productName = (String)orderInfoMap.get("productName");
		String productDesc = (String)orderInfoMap.get("body");
		// The server order's transNo becomes Downjoy's item number, which links the payment to
		// that order.
		final String itemNo = (String)orderInfoMap.get("transNo");
		downjoy.openPaymentDialog(activity, amount, productName, productDesc, itemNo, "", "", new CallbackListener<String>() {
			@Override
			public void callback(int statusCode, String error) {
				if (statusCode == 2000) {
					// Success reports the ChargeChannel captured from doPay; any other status
					// passes the status and error text to onChargeFailure.
					CallbackHandler.onChargeSuccess(chargeChannel);
				} else {
					CallbackHandler.onChargeFailure(statusCode, error);
				}
			}

		});
	}

	@Override
	public void entryUserCenter() {
		downjoy.openMemberCenterDialog(mActivity);
	}

	@Override
	public void entryBbs() {
	}

	@Override
	public void onResume() {
		if (downjoy != null) {
			System.out.println("当乐onResume---------");
			downjoy.resume(mActivity);
		}
	}

	@Override
	public void onStop() {
		if (downjoy != null) {
			downjoy.pause();
		}
	}

	@Override
	public void onDestroy() {
		// Nulling the instance after destroy makes the later lifecycle hooks skip their work, but
		// entryUserCenter, logout and exit do not check for null.
		if (downjoy != null) {
			System.out.println("当乐ondestroy ==========================================");
			downjoy.destroy();
			downjoy = null;
		}
	}

	@Override
	public void onPause() {
		if (downjoy != null) {
			System.out.println("当乐onPause---------");
			downjoy.pause();
		}
	}

	@Override
	protected void parseOrderInfo(ChargeChannel chargeChannel, HashMap orderInfoMap) {
		// Called by ThirdPartyOrderHttpAsyncTask with the server's order map, and it opens payment
		// on the activity stored by init.
		doPay(mActivity, chargeChannel, orderInfoMap);
	}

	@Override
	public void doPay(Context context, String roleName, String gameName, double money, String gameServerParam, String productName, int rate) {
		ChargeChannel chargeChannel = new ChargeChannel();
		chargeChannel.setGameServerParam(gameServerParam);
		chargeChannel.setMoney(money);
		chargeChannel.setChargeType(ChargeChannel.DANG_LE_PAY);
		// Marks the channel as Dang Le with the fixed pay type 15 before the order request is
		// built from it.
		chargeChannel.setPayType(15);
		// create DangLeOrderRequest
		RequestBean request = ChargeMsgHandler.createDangLeOrderRequest(GoodSDK.currentUser.getUserId(), chargeChannel);
		// sent request
		new ThirdPartyOrderHttpAsyncTask(context, chargeChannel).execute(request);
	}

	@Override
	public void logout(Context context) {
		downjoy.logout(mActivity);
		// Reports logout success right after asking Downjoy to log out, independently of the
		// logout listener.
		CallbackHandler.onLogoutSuccess();
	}

	/**
	 * 退出游戏
	 * 
	 * @param context
	 */
	@Override
	public void exit(Context context) {
		// Posting to the main looper opens the exit dialog on the UI thread, whatever thread calls
		// exit.
		Handler uiHandler = new Handler(Looper.getMainLooper());
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				downjoy.openExitDialog(mActivity, new CallbackListener<String>() {
					@Override
					public void callback(int statusCode, String error) {
						if (2000 == statusCode) {
							// When the user confirms, Downjoy is destroyed, the activity finished
							// and the process killed; any other status leaves the app running.
							onDestroy();
							mActivity.finish();
							android.os.Process.killProcess(android.os.Process.myPid());
						}
					}
				});
			}
		});
	}
}
