/*
 * Builds signed authentication requests for the SDK's auth endpoint and turns the JSON replies
 * into result objects. Each create method fills a RequestBean with an action code, named
 * parameters, an MD5 sign over a fixed "key=value&..." string, and the auth URL from Config.API.
 * The many third-party login builders only pack their platform's credentials into a JSONObject and
 * hand it to createNormalLoginRequest, which does the signing. Once the request has been sent,
 * parseResponse takes that same RequestBean and the reply, and picks a parser from the bean's
 * action code, so the act set at build time decides how the reply is read. The email bind and
 * unbind builders read the password of GoodSDK.currentUser, so a user must already be set there.
 */
package net.lanralor.sdk.auth.common;

import android.content.Context;

import java.util.Date;

import net.lanralor.sdk.GoodSDK;
import net.lanralor.sdk.R;
import net.lanralor.sdk.auth.vo.UserInfo;
import net.lanralor.sdk.common.Config;
import net.lanralor.sdk.exception.HttpAccessException;
import net.lanralor.sdk.net.MD5;
import net.lanralor.sdk.net.NormalResponseBean;
import net.lanralor.sdk.net.RequestBean;
import net.lanralor.sdk.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述： SDk Auth请求信息的处理类.
 */
public class AuthMsgHandler {
	
	private static final String TAG = AuthMsgHandler.class.getSimpleName();
	
	/**
	 * 普通用户注册
	 */
	private static final int ACTION_PHONE_REGISTER_STEP1 = 0;
	
	/**
	 * 普通用户注册2
	 */
	private static final int ACTION_PHONE_REGISTER_STEP2 = 0;
	
	/**
	 * 普通用户注册3
	 */
	private static final int ACTION_PHONE_REGISTER_STEP3 = 0;
	
	/**
	 * 快速注册
	 */
	private static final int ACTION_QUICK_REGISTER_STEP1 = 2004;
	
	/**
	 * 确认快速注册
	 */
	private static final int ACTION_QUICK_REGISTER_STEP2 = 2005;
	
	/**
	 * 普通登录
	 */
	private static final int ACTION_LOGIN = 1001;
	
	/**
	 * 修改密码
	 */
	private static final int ACTION_UPDATE_PASSWORD = 3001;
	
	/**
	 * 邮件绑定
	 */
	private static final int ACTION_BIND_EMAIL = 3002;
	
	/**
	 * 邮件找回密码
	 */
	private static final int ACTION_EMAIL_BACK = 3005;
	
	/**
	 * 邮件解绑
	 */
	private static final int ACTION_UNBIND_EMAIL = 3011;
	
	/**
	 * 注册方式1：第三方<br>
	 * controller层调用
	 */
	public static final String REGISTER_TYPE_THIRD = "1";
	
	/**
	 * 注册方式2：手机<br>
	 * controller层调用
	 */
	public static final String REGISTER_TYPE_MOBILE = "2";
	
	/**
	 * 注册方式3：邮箱<br>
	 * controller层调用
	 */
	public static final String REGISTER_TYPE_EMAIL = "3";
	
	/**
	 * 注册方式4：用户手动注册（用户名或手机注册）<br>
	 * controller层调用
	 */
	public static final String REGISTER_TYPE_USER = "4";
	
	/**
	 * 注册方式5：系统自动生成（自动注册）
	 */
	public static final String REGISTER_TYPE_SYSTEM = "5";
	
	/**
	 * 快速注册步骤1
	 * @return
	 */
	public static RequestBean createQuickRegisterReqeust(){
		// Step 1 carries only the action code and auth URL, with no user fields and no sign.
		// parseResponse turns its reply into a UserInfo holding the name and password found in
		// that reply.
		RequestBean request = new RequestBean();
		request.setAct(ACTION_QUICK_REGISTER_STEP1);
		request.setApiUrl(Config.API.getAuthUrl());
		return request;
	}
	
	/**
	 * 快速注册步骤2
	 * @param userName 用户名
	 * @param password 密码
	 * @param mobilePhone 手机号
	 * @param realName 真实姓名
	 * @param idNum 身份证号码
	 * @param isGeneratedUser 是否系统自动生成的用户名
	 * @return
	 */
	public static RequestBean createConfirmQuickRegRequest(String userName, String password, String mobilePhone, 
			String realName, String idNum,
			boolean isGeneratedUser){
		// The password is hashed once, and the same hash is used both as the verifyInfo parameter
		// and inside the signed string, so the two always match.
		String md5Pass = MD5.toMD5(password);
		// IP and OS are read once into locals so the signed string and the parameters carry the
		// same values; the phone model is instead read twice, once for each use.
		String ip = CommonUtil.getLocalIpAddress();
		String os = CommonUtil.getMobileOS();
		String regType = null;
		// Example: isGeneratedUser true gives regType "5" (REGISTER_TYPE_SYSTEM), and false gives
		// "4" (REGISTER_TYPE_USER). No other value is produced.
		if(isGeneratedUser){
			regType = REGISTER_TYPE_SYSTEM;
		}else{
			regType = REGISTER_TYPE_USER;
		}
		// A null or empty ID number becomes "0" before signing, so the idCardNo parameter and the
		// signed text agree on the same value.
		if(idNum == null || "".equals(idNum)){
			idNum = "0";
		}
		
		RequestBean bean = new RequestBean();
		bean.setAct(ACTION_QUICK_REGISTER_STEP2);
		bean.addParam("username", userName);
		bean.addParam("verifyInfo", md5Pass);
		bean.addParam("mobilePhone", mobilePhone);
		// The sign string lists fields in a fixed order: publicKey, gameId, platformId, act,
		// username, verifyInfo, mobilePhone, ip, client, os, channel, childChannel, regType,
		// realName, idCardNo. publicKey, gameId and platformId are only read from the bean and are
		// not added with addParam here. Changing any value or the order changes the MD5, so this
		// string and the addParam calls must be edited together.
		StringBuilder sb = new StringBuilder();
		sb.append("publicKey=").append(bean.getPublicKey())
		.append("&gameId=").append(bean.getGameId())
		.append("&platformId=").append(bean.getPlatformId())
		.append("&act=").append(ACTION_QUICK_REGISTER_STEP2)
		.append("&username=").append(userName)
		.append("&verifyInfo=").append(md5Pass)
		.append("&mobilePhone=").append(mobilePhone)
		.append("&ip=").append(ip)
		.append("&client=").append(CommonUtil.getMobileModel())
		.append("&os=").append(os)
		.append("&channel=").append(bean.getChannel())
		.append("&childChannel=").append(bean.getChildChannel())
		.append("&regType=").append(regType)
		.append("&realName=").append(realName)
		.append("&idCardNo=").append(idNum);
		// Example: with regType "4" and an empty idNum, the signed text ends
		// "&regType=4&realName=<name>&idCardNo=0", and the MD5 of the whole text becomes the sign.
		bean.addParam("sign", MD5.toMD5(sb.toString()));
		bean.addParam("ip", ip);
		bean.addParam("client", CommonUtil.getMobileModel());
		bean.addParam("os", os);
		// The channel values go into the sign through StringBuilder.append and into the parameters
		// through String.valueOf. Both give the same text, so the sign and the sent values stay in
		// step.
		bean.addParam("channel", String.valueOf(bean.getChannel()));
		bean.addParam("childChannel", String.valueOf(bean.getChildChannel()));
		bean.addParam("regType", regType);
		bean.addParam("realName", realName);
		bean.addParam("idCardNo", idNum);
		// The URL is set last, after all parameters; every builder here points at the same auth
		// URL and differs only in act and parameters.
		bean.setApiUrl(Config.API.getAuthUrl());
		return bean;
	}

	/**
	 * 普通登陆,渠道用户登陆请求
	 * @param version 版本号
	 * @param userName 用户名
	 * @param verifyJsonObj 验证信息
	 * @return
	 */
	public static RequestBean createNormalLoginRequest(String version,
			String userName, JSONObject verifyJsonObj) {
		// Every third-party login builder in this class ends here, passing only a version, a user
		// name (sometimes empty) and its own JSON of credentials.
		String ip = CommonUtil.getLocalIpAddress();
		String os = CommonUtil.getMobileOS();

		RequestBean reqBean = new RequestBean();
		reqBean.setAct(ACTION_LOGIN);
		reqBean.addParam("username", userName);
		// verifyJsonObj.toString() is called twice, once for the parameter and once for the signed
		// string, so the object must not change in between. A null verifyJsonObj throws
		// NullPointerException here.
		reqBean.addParam("verifyInfo", verifyJsonObj.toString());
		// Signed order: publicKey, gameId, platformId, act, username, verifyInfo, ip, client, os,
		// version, channel, childChannel. Example for user "u1" and an empty JSON:
		// "...&act=1001&username=u1&verifyInfo={}&ip=...".
		StringBuilder sb = new StringBuilder();
		sb.append("publicKey=").append(reqBean.getPublicKey())
				.append("&gameId=").append(reqBean.getGameId())
				.append("&platformId=").append(reqBean.getPlatformId())
				.append("&act=").append(ACTION_LOGIN).append("&username=")
				.append(userName).append("&verifyInfo=")
				.append(verifyJsonObj.toString()).append("&ip=").append(ip)
				.append("&client=").append(CommonUtil.getMobileModel())
				.append("&os=").append(os).append("&version=")
				.append(version).append("&channel=")
				.append(reqBean.getChannel()).append("&childChannel=")
				.append(reqBean.getChildChannel());
		// username and verifyInfo were added before the sign. The parameters after it complete the
		// set covered by the sign string, apart from publicKey, gameId and platformId, which are
		// only read from the bean.
		reqBean.addParam("sign", MD5.toMD5(sb.toString()));
		reqBean.addParam("ip", ip);
		reqBean.addParam("client", CommonUtil.getMobileModel());
		reqBean.addParam("os", os);
		reqBean.addParam("version", version);
		reqBean.addParam("channel", String.valueOf(reqBean.getChannel()));
		reqBean.addParam("childChannel",
				String.valueOf(reqBean.getChildChannel()));
		// Every login request uses act 1001, so parseResponse reads all of their replies with
		// parseLoginResponse, whatever the platform.
		reqBean.setApiUrl(Config.API.getAuthUrl());
		return reqBean;
	}

	/***
	 * 91用户登陆接口
	 * @param userName
	 * @param uid
	 * @param accessToken
	 * @return
	 */
	public static RequestBean create91LoginRequest(String userName,
			String uid, String accessToken) {
		// Like the other platform builders, this packs credentials under fixed JSON key names and
		// delegates. A JSONException is only printed, and the request is still built from whatever
		// keys were added before it.
		JSONObject nineOneResultObj = new JSONObject();
		try {
			nineOneResultObj.put("uid", uid);
			nineOneResultObj.put("accessToken", accessToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Sent as VERSION_2 with the caller's user name; the version string also becomes part of
		// the signed text.
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_2, userName,
				nineOneResultObj);
	}
	
	/***
	 * UC用户登陆接口
	 * @param userName
	 * @param ucSiD
	 * @return
	 */
	public static RequestBean createUCLoginRequest(String userName,
			String ucSiD) {
		JSONObject ucResultObj = new JSONObject();
		try {
			// The UC session id is stored under the key "sid".
			ucResultObj.put("sid", ucSiD);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_2, userName,
				ucResultObj);
	}

	/***
	 * 优酷用户登陆接口
	 * @param appKey
	 * @param sessionId
	 * @return
	 */
	public static RequestBean createYoukuLoginRequest(String appKey,
			String sessionId) {
		JSONObject YouKuResultObj = new JSONObject();
		try {
			YouKuResultObj.put("appKey", appKey);
			YouKuResultObj.put("sessionid", sessionId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// No user name is passed. The username parameter and its slot in the sign are both empty,
		// and the account data travels only inside the JSON.
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "",
				YouKuResultObj);
	}
	
	/**
	 * 描述：360用户登陆接口
	 * @param userName
	 * @param token
	 * @return
	 */
	public static RequestBean create360LoginRequest(String userName,
			String token) {
		JSONObject qiHooResultObj = new JSONObject();
		try {
			// The token goes under "access_token", the same key used by the China Telecom, AiYouXi
			// and China Unicom builders.
			qiHooResultObj.put("access_token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_2, userName,
				qiHooResultObj);
	}
	
	
	/**
	 * Packs the OAuth token and its secret under "oauth_token" and "oauth_token_secret", and sends
	 * them as VERSION_1 with the given user name.
	 */
	public static RequestBean createOppoLoginRequest(String userName,
			String token, String secret) {
		JSONObject resultObj = new JSONObject();
		try {
			resultObj.put("oauth_token", token);
			resultObj.put("oauth_token_secret", secret);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				resultObj);
	}
	/**
	 * 描述：豌豆荚用户登陆接口
	 * @param userName
	 * @param uid
	 * @param token
	 * @return
	 */
	public static RequestBean createWanDouJiaLoginRequest(String userName,
			String uid, String token) {
		JSONObject wanDouJiaResultObj = new JSONObject();
		try {
			// Both values are stored as strings under "uid" and "token".
			wanDouJiaResultObj.put("uid", uid);
			wanDouJiaResultObj.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				wanDouJiaResultObj);
	}
	
	/**
	 * 百付宝登陆
	 * @param userName
	 * @param uid
	 * @return
	 */
	
	public static RequestBean createBaiFuBaoLoginRequest(String userName,
			String uid) {
		JSONObject baiFuBaoResultObj = new JSONObject();
		try {
			// The uid argument is stored under the key "code", not "uid".
			baiFuBaoResultObj.put("code", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				baiFuBaoResultObj);
	}
	
	/***
	 *哆酷通行证登陆接口
	 * @param userName
	 * @param uid
	 * @param accessToken
	 * @return
	 */
	public static RequestBean createDuoKuLoginRequest(String userName,
			String uid,String accessToken) {
		JSONObject duoKuResultObj = new JSONObject();
		try {
			duoKuResultObj.put("uid", uid);
			duoKuResultObj.put("accessToken", accessToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The same "uid"/"accessToken" layout as the 91 and Baidu builders, also sent as
		// VERSION_2.
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_2, userName,
				duoKuResultObj);
	}
	
	/***
	 * 当乐用户登陆接口
	 * @param userName
	 * @param token
	 * @param mid
	 * @return
	 */
	public static RequestBean createDangLeLoginRequest(String userName,
			String token, String mid) {
		JSONObject dangLeResultObj = new JSONObject();
		try {
			// token and mid are kept as separate keys, and the login is sent as VERSION_2.
			dangLeResultObj.put("token", token);
			dangLeResultObj.put("mid", mid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_2, userName,
				dangLeResultObj);
	}
	
	/**
	 * Sends the token as "access_token" with VERSION_2, unlike the AiYouXi and China Unicom
	 * builders, which use the same key with VERSION_1.
	 */
	public static RequestBean createChinaTelecomRequest(String username,
			String token) {
		JSONObject result = new JSONObject();
		try {
			result.put("access_token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_2, username,
				result);
	}
	
	/***
	 * 官网用户登陆接口
	 * @param ck
	 * @param userName
	 * @return
	 */
	public static RequestBean createEfunfunLoginRequest(String ck,
			String userName) {
		JSONObject ResultObj = new JSONObject();
		try {
			// userName is sent twice: as "userid" inside the JSON and as the outer username
			// parameter.
			ResultObj.put("ck", ck);
			ResultObj.put("userid", userName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				ResultObj);
	}
	
	/***
	 * 安锋用户登陆接口
	 * @param uid
	 * @param uuid
	 * @param ucid
	 * @return
	 */
	public static RequestBean createAnFengLoginRequest(String uid,
			String uuid, String ucid) {
		JSONObject resultObj = new JSONObject();
		try {
			// All three ids go into the JSON, and the outer username is empty.
			resultObj.put("uid", uid);
			resultObj.put("uuid", uuid);
			resultObj.put("ucid", ucid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "",
				resultObj);
	}
	/**
	 * 金山用户登陆接口
	 * @param userName
	 * @return
	 */
	public static RequestBean createKingSoftLoginRequest(String userName) {
		// No credentials are added, so verifyInfo is the text "{}". Only the user name and the
		// device and channel fields are sent.
		JSONObject kingSoftResultObj = new JSONObject();
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				kingSoftResultObj);
	}
	
	/**
	 * 小米用户登陆接口
	 * @param userName
	 * @param sessionId
	 * @param uId
	 * @return
	 */
	public static RequestBean createXiaoMiLoginRequest(String userName,
			String sessionId,String uId) {
		JSONObject xiaoMiResultObj = new JSONObject();
		try {
			// The keys keep the camel case of the argument names, "sessionId" and "uId".
			xiaoMiResultObj.put("sessionId", sessionId);
			xiaoMiResultObj.put("uId", uId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				xiaoMiResultObj);
	}
	/**
	 * 联想用户登陆接口
	 * @param userName
	 * @param token
	 * @return
	 */
	public static RequestBean createLenovoLoginRequest(String userName,
			String token) {
		JSONObject resultObj = new JSONObject();
		try {
			resultObj.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				resultObj);
	}
	/**
	 * 5gwan用户登陆接口
	 * @param userName
	 * @param token
	 * @return
	 */
	public static RequestBean create5gWanLoginRequest(String userName,
			String token) {
		JSONObject resultObj = new JSONObject();
		try {
			resultObj.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				resultObj);
	}
	
	/**
	 * 拇指玩用户登陆接口
	 * @param userName
	 * @param token
	 * @return
	 */
	public static RequestBean createMuZhiWanLoginRequest(String userName,
			String token) {
		JSONObject resultObj = new JSONObject();
		try {
			resultObj.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				resultObj);
	}
	
	/**
	 * 安智用户登陆接口
	 * @param userName
	 * @param uId
	 * @return
	 */
	public static RequestBean createAnZhiLoginRequest(String userName,
			String uId) {
		JSONObject resultObj = new JSONObject();
		try {
			// The uId argument is stored under "sid".
			resultObj.put("sid", uId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_2, userName,
				resultObj);
	}
	/**
	 * 应用汇用户登陆接口
	 * @param userName
	 * @param ticket
	 * @return
	 */
	public static RequestBean createAppChinaLoginRequest(String userName,
			String ticket) {
		JSONObject resultObj = new JSONObject();
		try {
			resultObj.put("ticket", ticket);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				resultObj);
	}
	/**
	 * 金立用户登陆接口
	 * @param userName
	 * @param amigoToken
	 * @return
	 */
	public static RequestBean createJinLiLoginRequest(String userName,
			String amigoToken) {
		JSONObject resultObj = new JSONObject();
		try {
			// The token goes under the key "amigoToken", matching the argument name.
			resultObj.put("amigoToken", amigoToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				resultObj);
	}
	/**
	 * 机锋用户登陆接口
	 * @param userName
	 * @param userId
	 * @param token
	 * @return
	 */
	public static RequestBean createGFanLoginRequest(String userName,
			long userId,String token) {
		JSONObject resultObj = new JSONObject();
		try {
			// userId is a long, so it is stored as a JSON number rather than a quoted string.
			resultObj.put("userId", userId);
			resultObj.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				resultObj);
	}
	
	/**
	 * 37基站用户登陆接口
	 * @param userName
	 * @param pId
	 * @param token
	 * @return
	 */
	public static RequestBean createMeiZu37LoginRequest(String userName,
			String pId,String token) {
		JSONObject resultObj = new JSONObject();
		try {
			// pId and token are stored as strings, and the login is sent as VERSION_2.
			resultObj.put("pId", pId);
			resultObj.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_2, userName,
				resultObj);
	}
	/**
	 * 魅族flyme用户登陆接口
	 * @param userName
	 * @param userId
	 * @param token
	 * @return
	 */
	public static RequestBean createMeiZuFlymeLoginRequest(String userName,
			String userId,String token) {
		JSONObject resultObj = new JSONObject();
		try {
			// The key names differ from the argument names: userId becomes "uid" and token becomes
			// "session_id".
			resultObj.put("uid", userId);
			resultObj.put("session_id", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				resultObj);
	}
	/**
	 * vivo用户登陆接口
	 * @param userName
	 * @param name
	 * @param token
	 * @return
	 */
	public static RequestBean createVivoLoginRequest(String userName,
			String name,String token) {
		JSONObject resultObj = new JSONObject();
		try {
			resultObj.put("name", name);
			// The token is sent under "authtoken".
			resultObj.put("authtoken", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				resultObj);
	}
	/**
	 * 搜狗用户登陆接口
	 * @param userName
	 * @param userId
	 * @param sessionKey
	 * @return
	 */
	public static RequestBean createSoGouLoginRequest(String userName,
			String userId,String sessionKey) {
		JSONObject resultObj = new JSONObject();
		try {
			// userId and sessionKey are both kept as strings under their own names.
			resultObj.put("userId", userId);
			resultObj.put("sessionKey", sessionKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				resultObj);
	}
	/**
	 * 易玩用户登陆接口
	 * @param userName
	 * @param openId
	 * @param token
	 * @return
	 */
	public static RequestBean createYiWanLoginRequest(String userName,
			String openId,String token) {
		JSONObject resultObj = new JSONObject();
		try {
			// openId is stored under the lower-case key "openid".
			resultObj.put("openid", openId);
			resultObj.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				resultObj);
	}
	
	/**
	 * 描述：华为第三方用户登陆接口
	 * @param userName
	 * @param access_token
	 * @param userID
	 * @return
	 */
	public static RequestBean createHWLoginRequest(String userName,
			String access_token,String userID) {
		JSONObject hwResultObj = new JSONObject();
		try {
			// The key keeps the capital "ID" in "userID", as given.
			hwResultObj.put("access_token", access_token);
			hwResultObj.put("userID", userID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				hwResultObj);
	}
	/**
	 * 描述：49游戏用户登陆接口
	 * @param result
	 * @param msg
	 * @param userName
	 * @param uid
	 * @param timeStamp
	 * @param sign
	 * @return
	 */
	public static RequestBean createFourNineGameLoginRequest(String result,
			String msg,String userName,String uid,String timeStamp,String sign) {
		JSONObject resultObj = new JSONObject();
		try {
			// All six values are packed unchanged, including the platform's own sign and
			// timestamp; userName also becomes the outer username.
			resultObj.put("result", result);
			resultObj.put("msg", msg);
			resultObj.put("userName", userName);
			resultObj.put("uid", uid);
			resultObj.put("timeStamp", timeStamp);
			resultObj.put("sign", sign);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1,  userName,
				resultObj);
	}
	
	/***
	 * title:悠米登陆接口
	 * @param userName
	 * @param sid
	 * @param sign
	 * @param timestamp
	 * @return
	 */
	public static RequestBean createUmiLoginRequest(String userName,
			String sid,String sign,String timestamp) {
		JSONObject umiResultObj = new JSONObject();
		try {
			// The platform's sid, sign and timestamp are passed through as strings.
			umiResultObj.put("sid", sid);
			umiResultObj.put("sign", sign);
			umiResultObj.put("timestamp", timestamp);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				umiResultObj);
	}
	
	/**
	 * 描述：腾讯第三方登陆接口
	 * @param userName
	 * @param openId
	 * @param openKey
	 * @param pf
	 * @param pfKey
	 * @param payToken
	 * @param platform
	 * @return
	 */
	public static RequestBean createTencentLoginRequest(String userName,
			String openId,String openKey,String pf,String pfKey,String payToken,String platform) {
		JSONObject tencentResultObj = new JSONObject();
		try {
			// The six Tencent values go under lower-case or snake-case keys such as "openid",
			// "pfkey" and "pay_token".
			tencentResultObj.put("openid", openId);
			tencentResultObj.put("openkey", openKey);
			tencentResultObj.put("pf", pf);
			tencentResultObj.put("pfkey", pfKey);
			tencentResultObj.put("pay_token", payToken);
			tencentResultObj.put("platform", platform);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				tencentResultObj);
	}
	
	/**
	 * 8868用户登陆接口
	 * @param userName
	 * @param sid
	 * @return
	 */
	public static RequestBean create8868LoginRequest(String userName,
			String sid) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("sid", sid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName, jsonObj);
	}
	
	/**
	 * 百度用户登陆接口
	 * @param _userName
	 * @param uid
	 * @param accessToken
	 * @return
	 */
	public static RequestBean createBaiduLoginRequest(String _userName,
			String uid,String accessToken) {
		JSONObject baiDuResultObj = new JSONObject();
		try {
			// The same "uid"/"accessToken" layout as the 91 and DuoKu builders; the leading
			// underscore of _userName has no effect on the call.
			baiDuResultObj.put("uid", uid);
			baiDuResultObj.put("accessToken", accessToken);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_2, _userName,
				baiDuResultObj);
	}
	
	/**
	 * 点点玩登陆接口
	 * @param userName
	 * @param sign
	 * @param loginTime
	 * @return
	 */
	public static RequestBean createDianDianWanLoginRequest(String userName,
			String sign, long loginTime) {
		JSONObject DianDianWanResultObj = new JSONObject();
		try {
			// userName is kept only inside the JSON, and the outer username is empty. loginTime is
			// a long, so it becomes a JSON number.
			DianDianWanResultObj.put("username", userName);
			DianDianWanResultObj.put("sign", sign);
			DianDianWanResultObj.put("logintime", loginTime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "",
				DianDianWanResultObj);
	}
	/**
	 * 蜗牛登陆接口
	 * @param sessionId
	 * @param uin
	 * @return
	 */
	public static RequestBean createWoNiuRequest(String sessionId,
			String uin) {
		JSONObject WoNiuResultObj = new JSONObject();
		try {
			// sessionId is stored under the lower-case key "sessionid", and the outer username is
			// empty.
			WoNiuResultObj.put("sessionid", sessionId);
			WoNiuResultObj.put("uin", uin);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "",
				WoNiuResultObj);
	}
	/**
	 * N多网登陆接口
	 * @param success
	 * @param userToken
	 * @return
	 */
	public static RequestBean createNDuoLoginRequest(boolean success,
			String userToken) {
		JSONObject nDuoResultObj = new JSONObject();
		try {
			// success is stored as a JSON boolean, so verifyInfo reads for example
			// {"success":true,"userToken":"..."}.
			nDuoResultObj.put("success", success);
			nDuoResultObj.put("userToken", userToken);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "",
				nDuoResultObj);
	}
	
	/**
	 * 禺龙游戏登陆接口
	 * @param userName
	 * @param token
	 * @return
	 */
	public static RequestBean createYouLongLoginRequest(String userName,
			String token) {
		JSONObject youLongResultObj = new JSONObject();
		try {
			// userName is sent both inside the JSON and as the outer username.
			youLongResultObj.put("userName", userName);
			youLongResultObj.put("token", token);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_2, userName,
				youLongResultObj);
	}
	
	/**
	 * 蛙爆游戏登陆接口
	 * @param loginName
	 * @param loginKey
	 * @return
	 */
	public static RequestBean createWaBaoLoginRequest(String loginName,
			String loginKey) {
		JSONObject waBaoResultObj = new JSONObject();
		try {
			// The login name goes only into the JSON, and the outer username is empty.
			waBaoResultObj.put("loginName", loginName);
			waBaoResultObj.put("loginKey", loginKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "",
				waBaoResultObj);
	}
	
	/**
	 * 首盟游戏登陆接口 
	 * @param userId 用户在首盟对应的id  
	 * @param loginAccount 用户首盟平台的用户名
	 * @param sessionId 会话id
	 * @param timeStamp 时间戳
	 * @param verify 校验密钥
	 * @return
	 */
	public static RequestBean createShouMengLoginRequest(int userId,
			String loginAccount,String sessionId,long timeStamp,String verify) {
		JSONObject shouMengResultObj = new JSONObject();
		try {
			// The int userId is stored under the key "username" as a JSON number; the outer
			// username is empty.
			shouMengResultObj.put("username", userId);
			shouMengResultObj.put("loginAccount", loginAccount);
			shouMengResultObj.put("sessionId", sessionId);
			shouMengResultObj.put("timeStamp", timeStamp);
			shouMengResultObj.put("verify", verify);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "",
				shouMengResultObj);
	}
	/**
	 * 皮拍用户登陆接口
	 * @param userName
	 * @param sid
	 * @param time
	 * @return
	 */
	public static RequestBean createPiPaLoginRequest(String userName,
			String sid, String time) {
		JSONObject piPaResultObj = new JSONObject();
		try {
			// userName goes only into the JSON as "userName", and the outer username is empty.
			piPaResultObj.put("userName", userName);
			piPaResultObj.put("sid", sid);
			piPaResultObj.put("time", time);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "",
				piPaResultObj);
	}
	
	/**
	 * 跑醮用户登陆接口
	 * @param token
	 * @param userId
	 * @return
	 */
	public static RequestBean createPaoJiaoRequest(String token,
			String userId) {
		JSONObject PaoJiaoResultObj = new JSONObject();
		try {
			// token and userId are kept as strings, with an empty outer username.
			PaoJiaoResultObj.put("token", token);
			PaoJiaoResultObj.put("userId", userId);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "",
				PaoJiaoResultObj);
	}
	/**
	 * PPTV用户登陆接口
	 * @param sessionId
	 * @param userId
	 * @param userName
	 * @return
	 */
	public static RequestBean createPPTVRequest(String sessionId,String userId,String userName) {
		JSONObject pptvResultObj = new JSONObject();
		try {
			// userName goes both into the JSON and into the outer username. The argument order
			// (sessionId, userId, userName) differs from the key order.
			pptvResultObj.put("sessionid", sessionId);
			pptvResultObj.put("username", userName);
			pptvResultObj.put("userid", userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				pptvResultObj);
	}
	/**
	 * 337用户登陆接口
	 * @param loginkey
	 * @param uid
	 * @param userName
	 * @return
	 */
	public static RequestBean create337Request(String loginkey,String uid,String userName) {
		JSONObject ssqResultObj = new JSONObject();
		try {
			// userName is not put into the JSON; it is only the outer username.
			ssqResultObj.put("loginkey", loginkey);
			ssqResultObj.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				ssqResultObj);
	}
	/**
	 * PPS用户登陆接口
	 * @param uid
	 * @param timestamp
	 * @param sign
	 * @return
	 */
	public static RequestBean createPPSLoginRequest(String uid,int timestamp,String sign) {
		JSONObject ppsResultObj = new JSONObject();
		try {
			ppsResultObj.put("uid", uid);
			// timestamp is an int and becomes a JSON number.
			ppsResultObj.put("timestamp", timestamp);
			ppsResultObj.put("sign", sign);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "",
				ppsResultObj);
	}
	
	/**
	 * bilibil用户登陆接口
	 * @param uid 
	 * @param uname 用户名  
	 * @param access_token
	 * @param expire_time
	 * @param refresh_token
	 * @return
	 */
	public static RequestBean createBilibiliLoginRequest(String uid,
			String uname,String access_token,String expire_time,String refresh_token) {
		JSONObject bilibiliResultObj = new JSONObject();
		try {
			bilibiliResultObj.put("uid", uid);
			// uname is stored as "userName" inside the JSON, while the outer username is empty.
			bilibiliResultObj.put("userName", uname);
			bilibiliResultObj.put("access_token", access_token);
			// The expire_time argument is stored under the plural key "expire_times".
			bilibiliResultObj.put("expire_times", expire_time);
			bilibiliResultObj.put("refresh_token", refresh_token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "",
				bilibiliResultObj);
	}
	/**
	 * GameView用户登陆接口
	 * @param memberIDN
	 * @param timestamp
	 * @param gameID
	 * @param loginToken
	 * @param balancePoint
	 * @return
	 */
	public static RequestBean createGameViewLoginRequest(String memberIDN,
			String timestamp,String gameID,String loginToken,String balancePoint) {
		JSONObject gameViewResultObj = new JSONObject();
		try {
			// All five values are strings passed through unchanged, and the outer username is
			// empty.
			gameViewResultObj.put("memberIDN", memberIDN);
			gameViewResultObj.put("timestamp", timestamp);
			gameViewResultObj.put("gameID", gameID);
			gameViewResultObj.put("loginToken", loginToken);
			gameViewResultObj.put("balancePoint", balancePoint);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "",
				gameViewResultObj);
	}
	/**
	 * Scoingame登陆接口
	 * @param userName
	 * @param userId
	 * @param accesstoken
	 * @return
	 */
	public static RequestBean createScoinGameLoginRequest(String userName,
			String userId, String accesstoken) {
		JSONObject scoinGameResultObj = new JSONObject();
		try {
			// The keys are "accountName", "accountId" and "accesstoken"; the outer username is
			// empty even though userName is given.
			scoinGameResultObj.put("accountName", userName);
			scoinGameResultObj.put("accountId", userId);
			scoinGameResultObj.put("accesstoken", accesstoken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "",
				scoinGameResultObj);
	}
	/**
	 * 博亚科诺登陆接口
	 * @param sid
	 * @return
	 */
	public static RequestBean createBoYaKeNuoLoginRequest(String sid) {
		JSONObject BoYaKeNuoResultObj = new JSONObject();
		try {
			// Only the sid is sent, with an empty outer username.
			BoYaKeNuoResultObj.put("sid", sid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "",
				BoYaKeNuoResultObj);
	}
	/**
	 * 嘭嘭
	 * @param session_id
	 * @param uid
	 * @param usecret
	 * @return
	 */
	public static RequestBean createTuiTuiLoginRequest(String session_id,
			String uid, String usecret) {
		JSONObject tuiTuiResultObj = new JSONObject();
		try {
			// All three values keep their argument names as keys, and the outer username is empty.
			tuiTuiResultObj.put("session_id", session_id);
			tuiTuiResultObj.put("uid", uid);
			tuiTuiResultObj.put("usecret", usecret);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "",
				tuiTuiResultObj);
	}
	
	
	/**
	 * 酷派用户登陆接口
	 * @param userName
	 * @param token
	 * @return
	 */
	public static RequestBean createCoolPadLoginRequest(String userName,
			String token) {
		JSONObject coolPadResultObj = new JSONObject();
		try {
			// This is a single-token layout like Lenovo's, but it is sent as VERSION_2.
			coolPadResultObj.put("token", token);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_2, userName,
				coolPadResultObj);
	}
	/**
	 *4399用户登陆接口
	 * @param uName
	 * @param uId
	 * @param uState
	 * @return
	 */
	public static RequestBean create4399LoginRequest(String uName,String uId,String uState) {
		JSONObject m4399ResultObj = new JSONObject();
		try {
			// uName is only the outer username; the JSON carries "uid" and "state".
			m4399ResultObj.put("uid", uId);
			m4399ResultObj.put("state", uState);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, uName, m4399ResultObj);
	}
	
	/**
	 * 离线版07073用户登陆接口
	 * @param userName 用户名
	 * @param token 用户的token
	 * @return
	 */
	public static RequestBean create07073LoginRequest(String userName,
			String token) {
		JSONObject sy07073ResultObj = new JSONObject();
		try {
			// userName is sent both inside the JSON and as the outer username.
			sy07073ResultObj.put("username", userName);
			sy07073ResultObj.put("token", token);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				sy07073ResultObj);
	}
	
	/**
	 * Google play 充值登陆接口
	 * @param token
	 * @return
	 */
	public static RequestBean createGooglePlayLoginRequest(String token) {
		JSONObject resultObj = new JSONObject();
		try {
			// Only the token is sent, with an empty outer username.
			resultObj.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "",
				resultObj);
	}
	
	/**
	 * iYuWan用户登陆接口
	 * @param nickName 昵称
	 * @param userKey 用户接入的时候有唯一标识
	 * @return
	 */
	public static RequestBean createIYuWanLoginRequest(String nickName,String userKey) {
		JSONObject ResultObj = new JSONObject();
		try {
			ResultObj.put("nickName", nickName);
			ResultObj.put("userKey", userKey);
			// The platform sign is the MD5 of nickName, userKey and the public key joined with no
			// separator, then lower-cased. A throwaway RequestBean is built only to read that
			// public key. Example: nickName "a", userKey "b" and key K hash the text "abK".
			String sign = nickName+userKey+new RequestBean().getPublicKey();
			ResultObj.put("sign", MD5.toMD5(sign).toLowerCase());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "", ResultObj);
	}
	
	/**
	 * 果盘用户登陆接口
	 * @param userName
	 * @param userUin
	 * @param token
	 * @return
	 */
	public static RequestBean createGuoPanLoginRequest(String userName,
			String userUin,String token) {
		JSONObject guoPanResultObj = new JSONObject();
		try {
			// userName appears both inside the JSON and as the outer username.
			guoPanResultObj.put("userName", userName);
			guoPanResultObj.put("userUin", userUin);
			guoPanResultObj.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName, guoPanResultObj);
	}

	/**
	 * 木蚂蚁用户登陆接口
	 * @param userName
	 * @param userId
	 * @param token
	 * @param session
	 * @return
	 */
	public static RequestBean createMuMaYiLoginRequest(String userName,String userId,String token,String session) {
		JSONObject muMaYiResultObj = new JSONObject();
		try {
			// Only "uid" and "token" go into the JSON; userName becomes the outer username.
			muMaYiResultObj.put("uid", userId);
			muMaYiResultObj.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName, muMaYiResultObj);
	}
	
	/**
	 * 酷狗用户登陆接口
	 * @param userName
	 * @param nickName 昵称
	 * @param token
	 * @return
	 */
	public static RequestBean createKuGouLoginRequest(String userName,String nickName,String token) {
		JSONObject kuGouResultObj = new JSONObject();
		try {
			// userName is also the outer username, while nickName stays inside the JSON.
			kuGouResultObj.put("userName", userName);
			kuGouResultObj.put("nickName", nickName);
			kuGouResultObj.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName, kuGouResultObj);
	}
	
	/**
	 * 乐视用户登陆接口
	 * @param nickName
	 * @param userId
	 * @param token
	 * @return
	 */
	public static RequestBean createLeShiLoginRequest(String nickName,String userId,String token) {
		JSONObject leShiResultObj = new JSONObject();
		try {
			// nickName is not put into the JSON; it is used as the outer username.
			leShiResultObj.put("userId", userId);
			leShiResultObj.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, nickName, leShiResultObj);
	}
	
	/***
	 * 爱游戏用户登陆接口
	 * @param userName
	 * @param token
	 * @return
	 */
	public static RequestBean createAiYouXicomRequest(String userName,
			String token) {
		JSONObject result = new JSONObject();
		try {
			result.put("access_token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName,
				result);
	}
	
	/**
	 * 联通沃游登陆接口
	 * @param userName
	 * @param token
	 * @return
	 */
	public static RequestBean createChinaUnicomLoginRequest(String userName,String token) {
		JSONObject result = new JSONObject();
		try {
			// The same "access_token" key as China Telecom, but sent as VERSION_1.
			result.put("access_token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, userName, result);
	}
	
	/**
	 * 娱酷乐迷登陆接口
	 * @param sid
	 * @return
	 */
	public static RequestBean createJiuDuLoginRequest(String sid) {
		JSONObject result = new JSONObject();
		try {
			// Only the sid is sent, with an empty outer username.
			result.put("sid", sid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "", result);
	}
	
	/**
	 * 移动基地登陆接口
	 * @param userId
	 * @return
	 */
	public static RequestBean createCmccBaseLoginRequest(String userId) {
		JSONObject result = new JSONObject();
		try {
			// Only the user id is sent, with an empty outer username.
			result.put("userId", userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return AuthMsgHandler.createNormalLoginRequest(Config.API.VERSION_1, "", result);
	}
	
	/**
	 * 修改密码请求<br>
	 * APP调用
	 * @param username 用户名
	 * @param oldPassword 原密码
	 * @param newPassword 新密码
	 * @return
	 */
	public static RequestBean createUpdatePswRequest(String username, String oldPassword, String newPassword){
		// Both passwords are MD5-hashed here: the old hash goes under verifyInfo and the new one
		// under newPassword.
		String md5OldPswd = MD5.toMD5(oldPassword);
		String md5NewPswd = MD5.toMD5(newPassword);
		
		RequestBean change_psw = new RequestBean();
		change_psw.setAct(ACTION_UPDATE_PASSWORD);
		change_psw.addParam("username", username);
		change_psw.addParam("verifyInfo", md5OldPswd);
		change_psw.addParam("newPassword", md5NewPswd);
		// This sign covers only publicKey, gameId, platformId, act, username, verifyInfo and
		// newPassword; no device or channel fields are sent for this action. Example:
		// "publicKey=K&gameId=G&platformId=P&act=3001&username=u1&verifyInfo=<old
		// hash>&newPassword=<new hash>".
		StringBuilder sb = new StringBuilder();
		sb.append("publicKey=").append(change_psw.getPublicKey())
			.append("&gameId=").append(change_psw.getGameId())
			.append("&platformId=").append(change_psw.getPlatformId())
			.append("&act=").append(ACTION_UPDATE_PASSWORD)
			.append("&username=").append(username)
			.append("&verifyInfo=").append(md5OldPswd)
			.append("&newPassword=").append(md5NewPswd);
		change_psw.addParam("sign", MD5.toMD5(sb.toString()));
		change_psw.setApiUrl(Config.API.getAuthUrl());
		return change_psw;
	}
	
	/**
	 * 邮件绑定请求<br>
	 * 基于已登录用户
	 * @param username
	 * @param email
	 * @return
	 */
	public static RequestBean createBindEmailRequest(String username, String email){
		RequestBean bindEmail = new RequestBean();
		bindEmail.setAct(ACTION_BIND_EMAIL);
		bindEmail.addParam("username", username);
		// verifyInfo is a JSON object holding the current user's stored password and the new
		// email. GoodSDK.currentUser must be set first: if it is null, a NullPointerException is
		// thrown, and the JSONException catch does not handle it.
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("password", GoodSDK.currentUser.getPassword());
			jsonObj.put("email", email);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		bindEmail.addParam("verifyInfo", jsonObj.toString());
		// The same jsonObj.toString() text goes into both the parameter and the signed string, so
		// the JSON must not change between those calls.
		StringBuilder sb = new StringBuilder();
		sb.append("publicKey=").append(bindEmail.getPublicKey())
			.append("&gameId=").append(bindEmail.getGameId())
			.append("&platformId=").append(bindEmail.getPlatformId())
			.append("&act=").append(ACTION_BIND_EMAIL)
			.append("&username=").append(username)
			.append("&verifyInfo=").append(jsonObj.toString());
		bindEmail.addParam("sign", MD5.toMD5(sb.toString()));
		bindEmail.setApiUrl(Config.API.getAuthUrl());
		return bindEmail;
	}
	
	/**
	 * 邮件解绑请求<br>
	 * 基于已登录用户
	 * @param username
	 * @param email
	 * @return
	 */
	public static RequestBean createUnBindEmailRequest(String username, String email){
		RequestBean unbindEmail = new RequestBean();
		unbindEmail.setAct(ACTION_UNBIND_EMAIL);
		unbindEmail.addParam("username", username);
		// The layout is the same as binding and differs only in action code 3011, so parseResponse
		// reads this reply with parseNormalResponse as well.
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("password", GoodSDK.currentUser.getPassword());
			jsonObj.put("email", email);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		unbindEmail.addParam("verifyInfo", jsonObj.toString());
		StringBuilder sb = new StringBuilder();
		sb.append("publicKey=").append(unbindEmail.getPublicKey())
			.append("&gameId=").append(unbindEmail.getGameId())
			.append("&platformId=").append(unbindEmail.getPlatformId())
			.append("&act=").append(ACTION_UNBIND_EMAIL)
			.append("&username=").append(username)
			.append("&verifyInfo=").append(jsonObj.toString());
		unbindEmail.addParam("sign", MD5.toMD5(sb.toString()));
		unbindEmail.setApiUrl(Config.API.getAuthUrl());
		return unbindEmail;
	}
	
	/**
	 * 邮箱找回密码请求<br>
	 * APP调用
	 * @param username 用户名
	 * @param email 邮箱
	 * @return
	 */
	public static RequestBean createPswBackByEmailRequest(String username, String email){
		RequestBean pswBackByEmail = new RequestBean();
		pswBackByEmail.setAct(ACTION_EMAIL_BACK);
		pswBackByEmail.addParam("username", username);
		// The email is sent as plain text under verifyInfo, not wrapped in JSON, and no password
		// is included.
		pswBackByEmail.addParam("verifyInfo", email);
		StringBuilder sb = new StringBuilder();
		// The signed fields are the same seven used by bind and unbind, with the raw email as
		// verifyInfo.
		sb.append("publicKey=").append(pswBackByEmail.getPublicKey())
			.append("&gameId=").append(pswBackByEmail.getGameId())
			.append("&platformId=").append(pswBackByEmail.getPlatformId())
			.append("&act=").append(ACTION_EMAIL_BACK)
			.append("&username=").append(username)
			.append("&verifyInfo=").append(email);
		pswBackByEmail.addParam("sign", MD5.toMD5(sb.toString()));
		pswBackByEmail.setApiUrl(Config.API.getAuthUrl());
		return pswBackByEmail;
	}
	
	/**
	 * 响应处理,根据请求响应
	 * @param context
	 * @param request
	 * @param jsonObject
	 * @return
	 * @throws HttpAccessException
	 */
	public static Object parseResponse(Context context, RequestBean request, JSONObject jsonObject) throws HttpAccessException {
		// A null reply gives null without looking at the request.
		if (jsonObject == null) {
			return null;
		}
		try {
			// The parser is chosen by the act set on the request at build time: 1001 gives a
			// UserInfo from parseLoginResponse, 2004 a UserInfo with the name and password from
			// the reply, and 2005, 3001, 3002, 3005 and 3011 give a NormalResponseBean.
			switch (request.getAct()) {
			case ACTION_LOGIN:
				return parseLoginResponse(request, jsonObject);
			case ACTION_QUICK_REGISTER_STEP1:
				return parseQuickRegResponse(jsonObject);
			case ACTION_QUICK_REGISTER_STEP2:
				return parseNormalResponse(jsonObject);
			case ACTION_UPDATE_PASSWORD:
			case ACTION_BIND_EMAIL:
			case ACTION_EMAIL_BACK:
			case ACTION_UNBIND_EMAIL:
				return parseNormalResponse(jsonObject);
			}
		} catch (JSONException e) {
			// Only a JSONException is turned into an HttpAccessException, with code -101 and a
			// localized message. A NumberFormatException from parseLoginResponse is not caught and
			// reaches the caller.
			e.printStackTrace();
			throw new HttpAccessException(-101, context.getString(R.string.goodsdk_json_error));
		}
		
		// Any act not listed in the switch returns null.
		return null;
	}
	
	/**
	 * 描述：解析注册快速接口
	 * @param jsonObject
	 * @return
	 * @throws JSONException
	 */
	private static UserInfo parseQuickRegResponse(JSONObject jsonObject) throws JSONException{
		// message is read as a string and parsed again as JSON, and so is its "user" field, so the
		// reply nests two JSON texts: message holds user, and user holds username and password. A
		// missing key at any level throws JSONException, which parseResponse converts.
		UserInfo userInfo = new UserInfo();
		String message = jsonObject.getString("message");
		JSONObject msgjsonObject = new JSONObject(message);
		String user = msgjsonObject.getString("user");
		JSONObject userJson = new JSONObject(user);
		String userName = userJson.getString("username");
		String password = userJson.getString("password");
		userInfo.setUserName(userName);
		// The password is stored as received, with no hashing here.
		userInfo.setPassword(password);
		return userInfo;
	}
	
	/**
	 * User登陆处理
	 * @param jsonObject
	 * @throws JSONException 
	 */
	private static UserInfo parseLoginResponse(RequestBean request, JSONObject jsonObject) throws JSONException {
		UserInfo userInfo = new UserInfo();
		
		//解析登陆基本参数
		userInfo.setUserName(request.getParam("username"));
		// Name and password start as the values sent in the request. For a third-party login,
		// verifyInfo is the platform JSON text, so that text becomes the password.
		userInfo.setPassword(request.getParam("verifyInfo"));
		
		//Token
		userInfo.setToken(jsonObject.getString("token"));
		
		// As in the quick-register reply, message is itself a JSON string and is parsed a second
		// time.
		String message = jsonObject.getString("message");
		JSONObject msgObject = new JSONObject(message);
		// bindMailBox is read as a string. Only a case-insensitive "true" makes the "email" key
		// required; any other text skips the email.
		boolean isBindEMail = Boolean.parseBoolean(msgObject.getString("bindMailBox"));
		if(isBindEMail){
			userInfo.setEmail(msgObject.getString("email"));
		}
		userInfo.setUserId(msgObject.getString("userId"));
		{
			// The channel ids are optional. optString yields an empty string for a missing key,
			// and an empty value leaves the field unset; a non-numeric value such as "abc" throws
			// NumberFormatException.
			String registerChannelId = msgObject.optString("registerChannelId");
			String registerChildChannelId = msgObject.optString("registerChildChannelId");
			if(registerChannelId != null && !"".equals(registerChannelId))
				userInfo.setRegisterChannelId(Integer.parseInt(registerChannelId));
			if(registerChildChannelId != null && !"".equals(registerChildChannelId))
				userInfo.setRegisterChildChannelId(Integer.parseInt(registerChildChannelId));
		}
		// registerTime must be present and hold milliseconds as a string. For example, "1500"
		// becomes a Date 1.5 seconds after the epoch, and a non-numeric value throws
		// NumberFormatException.
		Date registerTime = new Date(Long.parseLong(msgObject.getString("registerTime")));
		userInfo.setRegisterTime(registerTime);
		// telPhone is optional and becomes an empty string when it is missing.
		userInfo.setPhone(msgObject.optString("telPhone"));
		// The reply's username overwrites the one taken from the request, so the returned name is
		// always the reply's value.
		userInfo.setUserName(msgObject.getString("username"));
		return userInfo;
	}
	
	/**
	 * 描述：解析普通接口
	 * @param jsonObject
	 * @return
	 * @throws JSONException
	 */
	private static NormalResponseBean parseNormalResponse(JSONObject jsonObject) throws JSONException {
		// Reads only "result" as an int and "message" as a string; if either key is missing, a
		// JSONException is thrown.
		NormalResponseBean responseBean = new NormalResponseBean();
		responseBean.setResult(jsonObject.getInt("result"));
		responseBean.setMessage(jsonObject.getString("message"));
		return responseBean;
	}
}
