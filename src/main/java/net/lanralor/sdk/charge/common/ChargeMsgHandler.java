/*
 * Builds signed request beans for a billing API and turns its JSON replies into results. Each
 * create method except the two acknowledgement builders fills a RequestBean with an action code,
 * the billing URL and its parameters. It then adds a sign parameter: the MD5 of a key=value text
 * whose field order differs from request to request. The order requests share one parameter set
 * and one signing routine, and several create methods differ only in the param JSON they add
 * before signing. parseResponse later takes the same RequestBean back and picks a parser from its
 * action and, for orders, from its chargeType parameter; most parsers unpack a nested param string
 * into a flat string map.
 */
package net.lanralor.sdk.charge.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lanralor.sdk.R;
import net.lanralor.sdk.charge.vo.ChargeChannel;
import net.lanralor.sdk.common.Config;
import net.lanralor.sdk.exception.HttpAccessException;
import net.lanralor.sdk.net.MD5;
import net.lanralor.sdk.net.NormalResponseBean;
import net.lanralor.sdk.net.RequestBean;
import net.lanralor.sdk.util.CommonUtil;
import net.lanralor.sdk.util.LogUtil;
import net.lanralor.sdk.util.SPUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state and every member is static; a request built here is matched to its reply
 * only through the RequestBean the caller hands back to parseResponse, so that bean must not be
 * swapped or have its act or chargeType changed between sending and parsing.
 */
public class ChargeMsgHandler {
	/**
	 * Tag used only by the notify builder when it logs its signing text.
	 */
	private static final String TAG = ChargeMsgHandler.class.getSimpleName();
	/**
	 * Order action: set on every bean from getCommonChargeRequestBean, appended as a constant to
	 * the order signing text, and routed by parseResponse to parseOrderResponse.
	 */
	private static final int ACTION_ORDERS = 1002;
	/**
	 * Bill-list action; parseResponse has no case for it, so a reply to such a request parses to
	 * null and the caller has to read the JSON itself.
	 */
	private static final int ACTION_FIND_BILL_LIST = 1001;
	/**
	 * Channel-list action; parseResponse routes replies carrying it to
	 * parseFindBillChannelResponse, which yields a List of ChargeChannel.
	 */
	private static final int ACTION_FIND_BILL_CHANNEL = 1005;
	/**
	 * Client notify action; like the bill-list action it has no branch in parseResponse.
	 */
	private static final int ACTION_CODE_BILL_TENCENT_CLIEN_NOTIFY = 3001;
	
	/**
	 * Builds the bill-list query; processId is sent as decimal text, and param is sent and signed
	 * exactly as given.
	 */
	public static RequestBean createFindBillListRequest(int processId, String param) {
		RequestBean requestBean = new RequestBean();
		requestBean.setAct(ACTION_FIND_BILL_LIST);
		requestBean.addParam("processId", String.valueOf(processId));
		requestBean.addParam("param", param);
		// The signed text uses this order: publicKey, gameId, platformId, act, processId, param.
		// For processId 7 and param "a" it ends with "&act=1001&processId=7&param=a". A null param
		// is appended by StringBuilder as the four letters null.
		StringBuilder sb = new StringBuilder();
		sb.append("publicKey=").append(requestBean.getPublicKey());
		sb.append("&gameId=").append(requestBean.getGameId());
		sb.append("&platformId=").append(requestBean.getPlatformId());
		sb.append("&act=").append(ACTION_FIND_BILL_LIST);
		sb.append("&processId=").append(processId);
		sb.append("&param=").append(param);
		// The digest is taken over the text built above, not over the bean's parameter map, so a
		// field added to the bean stays unsigned unless it is also appended to the text.
		requestBean.addParam("sign", MD5.toMD5(sb.toString()));
		requestBean.setApiUrl(Config.API.getBillUrl());
		return requestBean;
	}
	
	/**
	 * Builds the channel-list query for one node and amount; a reply is parsed into ChargeChannel
	 * entries whose fields feed the order builders below.
	 */
	public static RequestBean createFindBillChannelRequest(int nodeId , double money, String param){
		RequestBean requestBean = new RequestBean();
		requestBean.setAct(ACTION_FIND_BILL_CHANNEL);
		requestBean.setApiUrl(Config.API.getBillUrl());
		requestBean.addParam("nodeId", String.valueOf(nodeId));
		// String.valueOf(double) and StringBuilder.append(double) format a double the same way, so
		// money 6 becomes "6.0" both here and in the signed text, and the two stay equal.
		requestBean.addParam("money", String.valueOf(money));
		requestBean.addParam("param", param);
		// This text has its own order, with platformId before gameId and act last: publicKey,
		// platformId, gameId, nodeId, money, param, act.
		StringBuilder sb = new StringBuilder();
		sb.append("publicKey=").append(requestBean.getPublicKey());
		sb.append("&platformId=").append(requestBean.getPlatformId());
		sb.append("&gameId=").append(requestBean.getGameId());
		sb.append("&nodeId=").append(nodeId);
		sb.append("&money=").append(money);
		sb.append("&param=").append(param);
		// Unlike the other builders, act is read back from the bean instead of from the constant,
		// so the signed value is whatever setAct stored above.
		sb.append("&act=").append(requestBean.getAct());
		requestBean.addParam("sign", MD5.toMD5(sb.toString()));
		return requestBean;
	}
	
	//获取第三方渠道的订单号
	public static RequestBean createThirdPartyOrderRequest(String accountId, ChargeChannel chargeChannel){
		// The common bean already holds the default param, and getSignStr reads param back from
		// the bean, so this variant signs that default.
		RequestBean requestBean = getCommonChargeRequestBean(accountId, chargeChannel);
		String signStr = getSignStr(requestBean, chargeChannel, accountId);
		// The sign parameter is added last, after every value it covers has been placed in the
		// bean.
		requestBean.addParam("sign", MD5.toMD5(signStr));
		return requestBean;
	}
	
	//获取第三方渠道的订单号
	public static RequestBean createThirdPartyOrderRequest(Context context, String accountId, ChargeChannel chargeChannel){
		// TextUtils.isEmpty treats null and "" alike; either is replaced by the stored UserId
		// preference, which itself falls back to "", so accountId can still end up empty.
		if(TextUtils.isEmpty(accountId)){
			accountId = SPUtil.get(context, "UserId", "");
		}
		// The possibly replaced accountId goes both into the bean and into getSignStr, so the
		// parameter and the signed text carry the same value.
		RequestBean requestBean = getCommonChargeRequestBean(accountId, chargeChannel);
		String signStr = getSignStr(requestBean, chargeChannel, accountId);
		requestBean.addParam("sign", MD5.toMD5(signStr));
		return requestBean;
	}
	
	/**
	 * Fills the parameters every order request shares; all order builders start here, then may
	 * replace param, and sign last.
	 */
	private static RequestBean getCommonChargeRequestBean(String accountId, ChargeChannel chargeChannel) {
		RequestBean requestBean = new RequestBean();
		requestBean.setAct(ACTION_ORDERS);
		requestBean.setApiUrl(Config.API.getBillUrl());
		requestBean.addParam("accountId", accountId);
		// chargeType is stored as text and later read back with Integer.parseInt in
		// parseOrderResponse to choose the reply parser, so an order bean built without this
		// method cannot be parsed.
		requestBean.addParam("chargeType", String.valueOf(chargeChannel.getChargeType()));
		// Default param; builders that need a different one add param again before calling
		// getSignStr, because the signature reads param back from the bean.
		requestBean.addParam("param", "{\"os\":\"1\"}");
		// gameServerParam comes from the channel entry, which parseFindBillChannelResponse fills
		// from that entry's own param field.
		requestBean.addParam("gameServerParam", chargeChannel.getGameServerParam());
		requestBean.addParam("payType", String.valueOf(chargeChannel.getPayType()));
		// money and payType are sent, but only payType is part of the order signing text; money is
		// not appended there.
		requestBean.addParam("money", String.valueOf(chargeChannel.getMoney()));
		// channel and childChannel are read from the bean's own values, and getSignStr reads the
		// same getters, so the sent and the signed values agree.
		requestBean.addParam("channel", String.valueOf(requestBean.getChannel()));
		requestBean.addParam("childChannel", String.valueOf(requestBean.getChildChannel()));
		return requestBean;
	}

	/**
	 * Builds the order signing text in this order: publicKey, gameId, platformId, accountId,
	 * chargeType, payType, param, gameServerParam, act, channel, childChannel. With chargeType 3,
	 * payType 0 and the default param it contains "&chargeType=3&payType=0&param={"os":"1"}".
	 * accountId is passed in rather than read from the bean, so callers must pass the value they
	 * gave getCommonChargeRequestBean.
	 */
	private static String getSignStr(RequestBean requestBean,
			ChargeChannel chargeChannel, String accountId) {
		StringBuilder sb = new StringBuilder();
		sb.append("publicKey=").append(requestBean.getPublicKey());
		sb.append("&gameId=").append(requestBean.getGameId());
		sb.append("&platformId=").append(requestBean.getPlatformId());
		sb.append("&accountId=").append(accountId);
		sb.append("&chargeType=").append(chargeChannel.getChargeType());
		sb.append("&payType=").append(chargeChannel.getPayType());
		// param is read from the bean at call time, so whichever param the caller added last is
		// what gets signed.
		sb.append("&param=").append(requestBean.getParam("param"));
		// gameServerParam is appended from the channel object directly; a null value is appended
		// as the text null.
		sb.append("&gameServerParam=").append(chargeChannel.getGameServerParam());
		// act is appended as the constant, matching the value getCommonChargeRequestBean set on
		// the bean.
		sb.append("&act=").append(ACTION_ORDERS);
		sb.append("&channel=").append(requestBean.getChannel());
		sb.append("&childChannel=").append(requestBean.getChildChannel());
		return sb.toString();
	}
	
	/**
	 * Order request whose param also carries Config.API.VERSION_2 next to the os field; most
	 * per-channel builders below delegate here.
	 */
	public static RequestBean createVersion2OrderQuest(String accountId, ChargeChannel chargeChannel){
		RequestBean requestBean = getCommonChargeRequestBean(accountId, chargeChannel);
		JSONObject paramJObj = new JSONObject();
		// put throws JSONException only for a null key or a non-finite number, so with these
		// literal keys the catch is not expected to run; had it run, param would simply lack the
		// failed field.
		try {
			paramJObj.put("os", "1");
			paramJObj.put("version", Config.API.VERSION_2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Replaces the default param before signing; getSignStr reads this same string back, so
		// the sent and signed param are identical text whatever key order toString produces.
		requestBean.addParam("param", paramJObj.toString());
		
		String signStr = getSignStr(requestBean, chargeChannel, accountId);
		requestBean.addParam("sign", MD5.toMD5(signStr));
		return requestBean;
	}
	
	/**
	 * Context overload of the version-2 order request; it differs only in resolving an empty
	 * accountId first.
	 */
	public static RequestBean createVersion2OrderQuest(Context context, String accountId, ChargeChannel chargeChannel){
		if(TextUtils.isEmpty(accountId)){
			// The fallback has to happen before getCommonChargeRequestBean and getSignStr so that
			// both receive the resolved id.
			accountId = SPUtil.get(context, "UserId", "");
		}
		RequestBean requestBean = getCommonChargeRequestBean(accountId, chargeChannel);
		JSONObject paramJObj = new JSONObject();
		try {
			paramJObj.put("os", "1");
			paramJObj.put("version", Config.API.VERSION_2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestBean.addParam("param", paramJObj.toString());
		
		String signStr = getSignStr(requestBean, chargeChannel, accountId);
		requestBean.addParam("sign", MD5.toMD5(signStr));
		return requestBean;
	}
	
	/**
	 * Order request whose param carries device data: local IP, MAC, IMEI and the app version code,
	 * gathered through CommonUtil.
	 */
	public static RequestBean createChinaUnicomOrderRequest(Context context, String accountId, ChargeChannel chargeChannel) {
		if(TextUtils.isEmpty(accountId)){
			accountId = SPUtil.get(context, "UserId", "");
		}
		RequestBean requestBean = getCommonChargeRequestBean(accountId, chargeChannel);
		// Fallback used when the package lookup fails; any exception there is swallowed and leaves
		// this value.
		String appVersion = "1.0";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// versionCode is an integer, so an app with code 42 sends "42", not a version name
			// such as "1.0".
			appVersion = String.valueOf(info.versionCode);
		} catch(Exception e) {
		}
		// The JSON is built by string concatenation, with each value placed between quotes exactly
		// as the helpers return it; this string is also what getSignStr signs.
		String param = "{\"ip\":\""+CommonUtil.getLocalIpAddress()+"\",\"mac\":\""+CommonUtil.getLocalMacAddressFromIp()+"\",\"imei\":\""+CommonUtil.getIMEI(context)+"\",\"appversion\":\""+appVersion+"\"}";
		// Replaces the default param; this must come before getSignStr, which reads param back.
		requestBean.addParam("param", param);
		String signStr = getSignStr(requestBean, chargeChannel, accountId);
		requestBean.addParam("sign", MD5.toMD5(signStr));
		return requestBean;
	}
	
	/**
	 * Delegates unchanged to the version-2 order request; the other one-line channel builders
	 * below do the same and differ only in name.
	 */
	public static RequestBean createDangLeOrderRequest(String accountId, ChargeChannel chargeChannel){
		return createVersion2OrderQuest(accountId, chargeChannel);
	}
	
	public static RequestBean createQiHooOrderRequest(String accountId, ChargeChannel chargeChannel){
		return createVersion2OrderQuest(accountId, chargeChannel);
	}

	/**
	 * Card order: the account is used as accountId, and the card number and password go into the
	 * param JSON under cardNo and password.
	 */
	public static RequestBean createShenZhouOrderRequest(String account, String sequence,
			String password, ChargeChannel chargeChannel) {
		RequestBean requestBean = getCommonChargeRequestBean(account, chargeChannel);
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("cardNo", sequence);
			jsonObj.put("password", password);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The card JSON replaces the default param before signing, so the card fields are covered
		// by the signature through param.
		requestBean.addParam("param", jsonObj.toString());
		String signStr = getSignStr(requestBean,chargeChannel,account);
		requestBean.addParam("sign", MD5.toMD5(signStr));
		return requestBean;
	}

	public static RequestBean createBaiDuOrderRequest(String userId,
			ChargeChannel chargeChannel) {
		return createVersion2OrderQuest(userId, chargeChannel);
	}
	
	public static RequestBean createDuoKuOrderRequest(String userId,
			ChargeChannel chargeChannel) {
		return createVersion2OrderQuest(userId, chargeChannel);
	}
	
	public static RequestBean createNineOneOrderRequest(String userId,
			ChargeChannel chargeChannel) {
		return createVersion2OrderQuest(userId, chargeChannel);
	}
	
	/**
	 * The only channel delegate that passes a Context, so an empty userId here falls back to the
	 * stored UserId.
	 */
	public static RequestBean createMeiZuOrderRequest(Context context, String userId, ChargeChannel chargeChannel) {
		return createVersion2OrderQuest(context, userId, chargeChannel);
	}

	public static RequestBean createCoolPadOrderRequest(String userId,
			ChargeChannel chargeChannel) {
		return createVersion2OrderQuest(userId,chargeChannel);
	}
	
	/**
	 * Dispatches a reply on the action stored in the request bean; a null JSON object returns null
	 * before any parsing.
	 */
	public static Object parseResponse(Context context, RequestBean requestBean, JSONObject jsonObj) throws HttpAccessException{
		Object result = null;
		if(jsonObj == null){
			return result;
		}
		
		try {
			// Only the order and channel-list actions have cases; any other act, including the
			// bill-list and notify actions, leaves result null.
			switch(requestBean.getAct()){
			case ACTION_ORDERS:
				result = parseOrderResponse(requestBean, jsonObj);
				break;
			case ACTION_FIND_BILL_CHANNEL:
				result = parseFindBillChannelResponse(jsonObj);
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// The code -101 and a localized message from the SDK resources replace the JSON error,
			// so callers see one error type for any missing or malformed field.
			throw new HttpAccessException(-101, context.getString(R.string.goodsdk_json_error));
		}
		return result;
	}
	
	/**
	 * Turns the channel-list reply into ChargeChannel objects, one per goodsList entry, keeping
	 * their order; an empty goodsList gives an empty list.
	 */
	private static List<ChargeChannel> parseFindBillChannelResponse(
			JSONObject jsonObj) throws JSONException {
		// The top-level message is taken as a phone value and copied onto every entry; optString
		// yields "" when message is absent.
		String phone = jsonObj.optString("message");
		if(phone==null)phone="";
		// goodsList is required; reading it as text and parsing it again accepts the list either
		// as a nested array or as a string holding array text.
		JSONArray goodsListArr = new JSONArray(jsonObj.getString("goodsList"));
		List<ChargeChannel> billList = new ArrayList<ChargeChannel>();
		for(int i = 0;i < goodsListArr.length(); i++) {
			ChargeChannel chargeChannel = new ChargeChannel();
			// Each element is re-parsed from its text, so every element must be a JSON object or
			// the whole parse fails.
			JSONObject chargeJObj = new JSONObject(goodsListArr.get(i).toString());
			// nodeId and name are required through getInt and getString; every other field is
			// optional and defaults to 0 or "".
			chargeChannel.setNodeId(chargeJObj.getInt("nodeId"));
			chargeChannel.setIcon(chargeJObj.optInt("iconId"));
			chargeChannel.setRemark(chargeJObj.optString("remark"));
			chargeChannel.setName(chargeJObj.getString("name"));
			chargeChannel.setChargeType(chargeJObj.optInt("chargeType"));
			chargeChannel.setInfo(chargeJObj.optString("info"));
			chargeChannel.setPayType(chargeJObj.optInt("payType"));
			// The entry's param field becomes gameServerParam, which the order builders later send
			// and sign under that name.
			chargeChannel.setGameServerParam(chargeJObj.optString("param"));
			// The reply key is lowercase isleaf.
			chargeChannel.setIsLeaf(chargeJObj.optInt("isleaf"));
			chargeChannel.setPhone(phone);
			billList.add(chargeChannel);
		}
		return billList;
	}

	/**
	 * Picks a reply parser from the chargeType parameter that getCommonChargeRequestBean stored on
	 * the request, not from anything in the reply.
	 */
	private static Object parseOrderResponse(RequestBean requestBean, JSONObject jsonObj) throws JSONException{
		String chargeType = requestBean.getParam("chargeType");
		Object result = null;
		// Integer.parseInt throws NumberFormatException when chargeType is missing or not a
		// number.
		switch(Integer.parseInt(chargeType)){
		// Only this first branch returns a NormalResponseBean built from the top-level result and
		// message; the other named branches return string maps.
		case ChargeChannel.SHENZHOU:
			result = parseNormalResponse(jsonObj);
			break;
		case ChargeChannel.FG_PAY:
			result = parseFgPayResponse(jsonObj);
			break;
		case ChargeChannel.YIWAN_PAY:
			result = parseYiWanPayResponse(jsonObj);
			break;
		case ChargeChannel.YOU49_PAY:
			result = parse49YouPayResponse(jsonObj);
			break;
		case ChargeChannel.YOUMI_PAY:
			result = parseUmiPayResponse(jsonObj);
			break;
		case ChargeChannel.TENCENT_PAY:
			result = parseTencentPayResponse(jsonObj);
			break;
		case ChargeChannel.WONIU_PAY:
			result = parseWoNiuResponse(jsonObj);
			break;
		case ChargeChannel.BAIDUMOBILE_PAY:
			result = parseBaiDuPayResponse(jsonObj);
			break;
		case ChargeChannel.NDUO_PAY:
			result = parseNDuoResponse(jsonObj);
			break;
		case ChargeChannel.QIHOO_PAY:
			result = parseQiHooResponse(jsonObj);
			break;
		case ChargeChannel.MO9_PAY:
			result = parseMo9Response(jsonObj);
			break;
		case ChargeChannel.UC_PAY:
			result = parseUCResponse(jsonObj);
			break;
		case ChargeChannel.BAI_FU_BAO:
			result = parseBaiFuBaoResponse(jsonObj);
			break;
		case ChargeChannel.DUO_KU_PAY:
			result = parseDuoKuResponse(jsonObj);
			break;
		case ChargeChannel.YOUKU_PAY:
			result = parseYouKuResponse(jsonObj);
			break;
		case ChargeChannel.NINE_ONE_PAY:
			result = parseNineOneResponse(jsonObj);
			break;
		case ChargeChannel.DANG_LE_PAY:
			result = parseDangLeResponse(jsonObj);
			break;
		case ChargeChannel.GOOGLE_PAY:
			result = parseGoogleResponse(jsonObj);
			break;
		case ChargeChannel.APP_CHINA_PAY:
			result = parseAppChinaResponse(jsonObj);
			break;
		case ChargeChannel.XIAOMI_PAY:
			result = parseXiaoMiResponse(jsonObj);
			break;
		case ChargeChannel.MUZHIWAN_PAY:
			result = parseMuZhiWanResponse(jsonObj);
			break;
		// This case matches the literal 19; switch labels must be distinct, so a named constant
		// equal to 19 added as another case would not compile.
		case 19:
			result = parseBoYaKeNuoResponse(jsonObj);
			break;
		case ChargeChannel.AN_ZHI_PAY:
			result = parseAnZhiResponse(jsonObj);
			break;
		case ChargeChannel.WAN_DOU_JIA_PAY:
			result = parseWanDouJiaResponse(jsonObj);
			break;
		case ChargeChannel.KINGSOFT_PAY:
			result = parseKingSoftResponse(jsonObj);
			break;
		case ChargeChannel.HUAWEI_PAY:
			result = parseHuaWeiPayReponse(jsonObj);
			break;
		case ChargeChannel.GFAN_PAY:
			result = parseGFanPayResponse(jsonObj);
			break;
		case ChargeChannel.LENOVO_PAY:
			result = parseLenovoPayResponse(jsonObj);
			break;
		case ChargeChannel.GIONEE_PAY:
			result = parseJinLiPayResponse(jsonObj);
			break;
		case ChargeChannel.VIVO_PAY:
			result = parseVivoPayResponse(jsonObj);
			break;
		case ChargeChannel.SOUGOU_PAY:
			result = parseSoGouPayResponse(jsonObj);
			break;
		case ChargeChannel.OPPO_PAY:
			result = parseOppoResponse(jsonObj);
			break;
		case ChargeChannel.COOLPAD_PAY:
			result = parseCoolPadPayResponse(jsonObj);
			break;
		case ChargeChannel.SHUIZHU_PAY:
			result = parseShuiZhuPayResponse(jsonObj);
			break;
		case ChargeChannel.YOULONG_PAY:
			result = parseYouLongResponse(jsonObj);
			break;
		case ChargeChannel.WABAO_PAY:
			result = parseWaBaoResponse(jsonObj);
			break;
		case ChargeChannel.SHOUMENG_PAY:
			result = parseShouMengResponse(jsonObj);
			break;
		case ChargeChannel.PIPA_PAY:
			result = parsePiPaResponse(jsonObj);
			break;
		case ChargeChannel.PAOJIAO_PAY:
			result = parsePaojiaoResponse(jsonObj);
			break;
		case ChargeChannel.PPTV_PAY:
			result = parsePptvResponse(jsonObj);
			break;
		case ChargeChannel.PPS_PAY:
			result = parsePPSResponse(jsonObj);
			break;
		case ChargeChannel.SSQ_PAY:
			result = parseSsqResponse(jsonObj);
			break;
		case ChargeChannel.GAMEVIEW_PAY:
			result = parseGameViewResponse(jsonObj);
			break;
		case ChargeChannel.SCOINGAME_PAY:
			result = parseScoinGameResponse(jsonObj);
			break;
		case ChargeChannel.TUITUI_PAY:
			result = parseTuiTuiResponse(jsonObj);
			break;
		// Two charge types share one parser, so both replies must carry the same param fields.
		case ChargeChannel.Bilibili_PAY:
		case ChargeChannel.SHAREJOY_PAY:
			result = parseBilibiliResponse(jsonObj);
			break;
		case ChargeChannel.EFUNFUN_PAY:
			result = parseEfunfunResponse(jsonObj);
			break;
		case ChargeChannel.M4399_PAY:
			result = parse4399Response(jsonObj);
			break;
		case ChargeChannel.IAPPPAY_PAY:
			result = parseIappPayResponse(jsonObj);
			break;
		case ChargeChannel.CHINA_MOBILE_MM_PAY:
			result = parseChinaMobileMMResponse(jsonObj);
			break;
		case ChargeChannel.CHINA_TELECOM_PAY:
			result = parseChinaTelecomResponse(jsonObj);
			break;
		case ChargeChannel.CHINA_UNICOM_PAY:
			result = parseChinaUnicomResponse(jsonObj);
			break;
		case ChargeChannel.MEIZU_PAY:
			result = parseMeiZuPayResponse(jsonObj);
			break;
		// Unlisted charge types wrap the whole reply JSON in a ChargeResponseBean instead of
		// unpacking param.
		default:
			result = new ChargeResponseBean(jsonObj);
			break;
		}
		return result;
	}
	
	/**
	 * Returns the param fields productName, orderId and money under the same names.
	 */
	private static HashMap<String, String> parseMuZhiWanResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String,String>();
		// The value is discarded, but getString throws when message is missing, and parseResponse
		// turns that into the -101 error; parsers without this call accept a reply that lacks
		// message.
		jsonObj.getString("message");
		// param holds JSON as a string, parsed again here; every field read with getString below
		// must be present or the whole parse fails.
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("productName", paramObj.getString("productName"));
		result.put("orderId", paramObj.getString("orderId"));
		result.put("money", paramObj.getString("money"));
		return result;
	}

	/**
	 * Renames two fields for the caller: cpOrderId becomes orderid and totalPriceCent becomes
	 * totalPrice; two other parsers in this class use the same mapping. No top-level message is
	 * required.
	 */
	private static HashMap<String, String> parseNineOneResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("productName", paramObj.getString("productName"));
		result.put("orderid",paramObj.getString("cpOrderId"));
		result.put("totalPrice", paramObj.getString("totalPriceCent"));
		result.put("ratio", paramObj.getString("ratio"));
		result.put("extInfo", paramObj.getString("extInfo"));
		return result;
	}

	/**
	 * Copies money, message, result and orderId from param; message here is the nested one,
	 * separate from the top-level message checked first.
	 */
	private static HashMap<String, String> parseUCResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		jsonObj.getString("message");
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("money", paramObj.getString("money"));
		result.put("message", paramObj.getString("message"));
		result.put("result", paramObj.getString("result"));
		result.put("orderId",paramObj.getString("orderId"));
		return result;
	}

	/**
	 * All fields are required except ext1 and ext2, which optString turns into "" when absent, so
	 * the map always has all eleven keys.
	 */
	private static HashMap<String, String> parseQiHooResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		jsonObj.getString("message");
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("amount", paramObj.getString("amount"));
		result.put("appName", paramObj.getString("appName"));
		result.put("message", paramObj.getString("message"));
		result.put("rate",paramObj.getString("rate"));
		result.put("notifyUri",paramObj.getString("notifyUri"));
		result.put("apporderid",paramObj.getString("apporderid"));
		result.put("productName",paramObj.getString("productName"));
		result.put("productId",paramObj.getString("productId"));
		result.put("ext1",paramObj.optString("ext1"));
		result.put("ext2",paramObj.optString("ext2"));
		result.put("qihooUserId",paramObj.getString("qihooUserId"));
		return result;
	}

	/**
	 * Copies desc, subject, money and orderId from param under the same names.
	 */
	private static HashMap<String, String> parseWanDouJiaResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		jsonObj.getString("message");
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("desc", paramObj.getString("desc"));
		result.put("subject", paramObj.getString("subject"));
		result.put("money", paramObj.getString("money"));
		result.put("orderId",paramObj.getString("orderId"));
		return result;
	}

	/**
	 * Copies fourteen param fields under their own names, keeping the mo9_ prefix on those that
	 * have it.
	 */
	private static HashMap<String, String> parseMo9Response(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		jsonObj.getString("message");
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("result", paramObj.getString("result"));
		result.put("mo9_sign", paramObj.getString("mo9_sign"));
		result.put("mo9_version", paramObj.getString("mo9_version"));
		result.put("mo9_address", paramObj.getString("mo9_address"));
		result.put("mo9_app_id", paramObj.getString("mo9_app_id"));
		result.put("mo9_amount", paramObj.getString("mo9_amount"));
		result.put("mo9_payer_id", paramObj.getString("mo9_payer_id"));
		result.put("message", paramObj.getString("message"));
		result.put("mo9_item_name", paramObj.getString("mo9_item_name"));
		result.put("mo9_currency", paramObj.getString("mo9_currency"));
		result.put("mo9_notify_url", paramObj.getString("mo9_notify_url"));
		result.put("mo9_url", paramObj.getString("mo9_url"));
		result.put("mo9_lc", paramObj.getString("mo9_lc"));
		result.put("mo9_pay_to_email", paramObj.getString("mo9_pay_to_email"));
		return result;
	}
	
	/**
	 * Copies seven param fields under their own names, including cpprivateinfo and exorderno.
	 */
	private static HashMap<String, String> parseBaiFuBaoResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		jsonObj.getString("message");
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("result", paramObj.getString("result"));
		result.put("message", paramObj.getString("message"));
		result.put("price", paramObj.getString("price"));
		result.put("notifyurl", paramObj.getString("notifyurl"));
		result.put("waresid", paramObj.getString("waresid"));
		result.put("cpprivateinfo", paramObj.getString("cpprivateinfo"));
		result.put("exorderno",paramObj.getString("exorderno"));
		return result;
	}
	
	/**
	 * Same field mapping as the parser above that renames cpOrderId and totalPriceCent; no
	 * top-level message is required.
	 */
	private static HashMap<String, String> parseDuoKuResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("productName", paramObj.getString("productName"));
		result.put("orderid",paramObj.getString("cpOrderId"));
		result.put("totalPrice", paramObj.getString("totalPriceCent"));
		result.put("ratio", paramObj.getString("ratio"));
		result.put("extInfo", paramObj.getString("extInfo"));
		return result;
	}
	
	/**
	 * Copies seven param fields under their own names; unlike the parsers that check message, this
	 * one requires only param.
	 */
	private static HashMap<String, String> parseYouKuResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("result", paramObj.getString("result"));
		result.put("money", paramObj.getString("money"));
		result.put("url", paramObj.getString("url"));
		result.put("orderid", paramObj.getString("orderid"));
		result.put("cpId", paramObj.getString("cpId"));
		result.put("cpName", paramObj.getString("cpName"));
		result.put("passthrough", paramObj.getString("passthrough"));
		
		return result;
	}

	/**
	 * Copies result, message, money, orderid and paydesc; orderid keeps its lowercase spelling.
	 */
	private static HashMap<String, String> parseAnZhiResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		jsonObj.getString("message");
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("result", paramObj.getString("result"));
		result.put("message", paramObj.getString("message"));
		result.put("money", paramObj.getString("money"));
		result.put("orderid", paramObj.getString("orderid"));
		result.put("paydesc", paramObj.getString("paydesc"));
		return result;
	}
	
	/**
	 * Copies six param fields under their own names, including body and transNo.
	 */
	private static HashMap<String, String> parseDangLeResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		jsonObj.getString("message");
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("result", paramObj.getString("result"));
		result.put("message", paramObj.getString("message"));
		result.put("money", paramObj.getString("money"));
		result.put("productName", paramObj.getString("productName"));
		result.put("body", paramObj.getString("body"));
		result.put("transNo", paramObj.getString("transNo"));
		return result;
	}
	
	/**
	 * Copies result, message, money, extInfo and productName under their own names.
	 */
	private static HashMap<String, String> parseKingSoftResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		jsonObj.getString("message");
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("result", paramObj.getString("result"));
		result.put("message", paramObj.getString("message"));
		result.put("money", paramObj.getString("money"));
		result.put("extInfo", paramObj.getString("extInfo"));
		result.put("productName", paramObj.getString("productName"));
		return result;
	}
	
	/**
	 * Copies result, money and orderId under their own names.
	 */
	private static HashMap<String, String> parseXiaoMiResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		jsonObj.getString("message");
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("result", paramObj.getString("result"));
		result.put("money", paramObj.getString("money"));
		result.put("orderId", paramObj.getString("orderId"));
		return result;
	}
	
	/**
	 * Copies nine param fields; Quantity keeps its capital letter, so callers must look it up with
	 * that spelling.
	 */
	private static HashMap<String, String> parseAppChinaResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		jsonObj.getString("message");
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("result", paramObj.getString("result"));
		result.put("price", paramObj.getString("price"));
		result.put("Quantity", paramObj.getString("Quantity"));
		result.put("notifyurl", paramObj.getString("notifyurl"));
		result.put("appid",paramObj.getString("appid"));
		result.put("waresid",paramObj.getString("waresid"));
		result.put("cpprivateinfo",paramObj.getString("cpprivateinfo"));
		result.put("exorderno",paramObj.getString("exorderno"));
		result.put("appKey",paramObj.getString("appKey"));
		return result;
	}
	
	/**
	 * Strips the telecom_ prefix: telecom_money becomes money and telecom_serialNo becomes
	 * serialNo; the other three keys keep their names.
	 */
	private static HashMap<String, String> parseChinaTelecomResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		jsonObj.getString("message");
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("result", paramObj.getString("result"));
		result.put("money", paramObj.getString("telecom_money"));
		result.put("serialNo", paramObj.getString("telecom_serialNo"));
		result.put("otherPay", paramObj.getString("otherPay"));
		result.put("productDesc", paramObj.getString("productDesc"));
		return result;
	}
	
	/**
	 * Strips the mm_ prefix from paycode, orderCount and data, and keeps result as is.
	 */
	private static HashMap<String, String> parseChinaMobileMMResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		jsonObj.getString("message");
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("result", paramObj.getString("result"));
		result.put("paycode", paramObj.getString("mm_paycode"));
		result.put("orderCount", paramObj.getString("mm_orderCount"));
		result.put("data", paramObj.getString("mm_data"));
		return result;
	}
	
	/**
	 * Renames the unipay_ fields: vacCode, customCode, props from unipay_buyStr, money, and url
	 * from unipay_postURL; orderId, uid and result keep their names.
	 */
	private static HashMap<String, String> parseChinaUnicomResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		jsonObj.getString("message");
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("result", paramObj.getString("result"));
		result.put("vacCode", paramObj.getString("unipay_vacCode"));
		result.put("customCode", paramObj.getString("unipay_CustomCode"));
		result.put("props", paramObj.getString("unipay_buyStr"));
		result.put("money", paramObj.getString("unipay_money"));
		result.put("orderId", paramObj.getString("orderId"));
		result.put("uid", paramObj.getString("uid"));
		result.put("url", paramObj.getString("unipay_postURL"));
		return result;
	}	
	
	/**
	 * Two keys differ from the reply: productDescs is stored as productDest and callbackUrl as
	 * callBackUrl, and callers must use the stored names.
	 */
	private static HashMap<String, String> parseOppoResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		jsonObj.getString("message");
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("result", paramObj.getString("result"));
		result.put("partnerOrder", paramObj.getString("partnerOrder"));
		result.put("attach", paramObj.getString("attach"));
		result.put("count", paramObj.getString("count"));
		result.put("price", paramObj.getString("price"));
		result.put("productName", paramObj.getString("productName"));
		result.put("productDest", paramObj.getString("productDescs"));
		result.put("callBackUrl", paramObj.getString("callbackUrl"));
		return result;
	}	
	
	/**
	 * Copies sid, money, object and productName under their own names.
	 */
	private static HashMap<String, String> parseFgPayResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		jsonObj.getString("message");
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("sid", paramObj.getString("sid"));
		result.put("money", paramObj.getString("money"));
		result.put("object", paramObj.getString("object"));
		result.put("productName", paramObj.getString("productName"));
		return result;
	}
	
	
	/**
	 * Copies ten param fields under their own names, key values included, into the returned map.
	 */
	private static HashMap<String, String> parseHuaWeiPayReponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		jsonObj.getString("message");
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("amount", paramObj.getString("amount"));
		result.put("productDesc", paramObj.getString("productDesc"));
		result.put("requestId", paramObj.getString("requestId"));
		result.put("productName", paramObj.getString("productName"));
		result.put("notifyUrl", paramObj.getString("notifyUrl"));
		result.put("payId", paramObj.getString("payId"));
		result.put("buoyPrivateKey", paramObj.getString("buoyPrivateKey"));
		result.put("cpId", paramObj.getString("cpId"));
		result.put("rsaPublicKey", paramObj.getString("rsaPublicKey"));
		result.put("rsaPrivateKey", paramObj.getString("rsaPrivateKey"));
		return result;
	}
	
	/**
	 * Copies the lenovo_-prefixed fields with their prefixes kept, plus appKey.
	 */
	private static HashMap<String, String> parseLenovoPayResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		jsonObj.getString("message");
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("lenovo_price", paramObj.getString("lenovo_price"));
		result.put("lenovo_cpprivateinfo", paramObj.getString("lenovo_cpprivateinfo"));
		result.put("lenovo_notifyurl", paramObj.getString("lenovo_notifyurl"));
		result.put("lenovo_exorderno", paramObj.getString("lenovo_exorderno"));
		result.put("lenovo_waresid", paramObj.getString("lenovo_waresid"));
		result.put("appKey", paramObj.getString("appKey"));
		return result;
	}
	
	/**
	 * Copies money, orderId, name and desc under their own names.
	 */
	private static HashMap<String, String> parseGFanPayResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		jsonObj.getString("message");
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("money", paramObj.getString("money"));
		result.put("orderId", paramObj.getString("orderId"));
		result.put("name", paramObj.getString("name"));
		result.put("desc", paramObj.getString("desc"));
		return result;
	}	
	
	/**
	 * Requires only param, with orderNo, api_key and submit_time; no top-level message.
	 */
	private static HashMap<String, String> parseJinLiPayResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("orderNo", paramObj.getString("orderNo"));
		result.put("api_key", paramObj.getString("api_key"));
		result.put("submit_time", paramObj.getString("submit_time"));
		return result;
	}	
	
	
	/**
	 * Maps the d-prefixed reply keys to readable ones: doid to orderId, dpt to goodsName, dcn to
	 * coinName, dext to ext, dmoney to money and dradio to radio.
	 */
	private static HashMap<String, String> parseMeiZuPayResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("orderId", paramObj.getString("doid"));
		result.put("goodsName", paramObj.getString("dpt"));
		result.put("coinName", paramObj.getString("dcn"));
		result.put("ext", paramObj.getString("dext"));
		result.put("money", paramObj.getString("dmoney"));
		result.put("radio", paramObj.getString("dradio"));
		return result;
	}
	
	/**
	 * Copies six param fields under their own names, including accessKey and appId.
	 */
	private static HashMap<String, String> parseVivoPayResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("productDesc", paramObj.getString("productDesc"));
		result.put("transNo", paramObj.getString("transNo"));
		result.put("price", paramObj.getString("price"));
		result.put("productName", paramObj.getString("productName"));
		result.put("accessKey", paramObj.getString("accessKey"));
		result.put("appId", paramObj.getString("appId"));
		return result;
	}
	
	/**
	 * Copies currency, rate, amount, app_data and product_name under their own names.
	 */
	private static HashMap<String, String> parseSoGouPayResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("currency", paramObj.getString("currency"));
		result.put("rate", paramObj.getString("rate"));
		result.put("amount", paramObj.getString("amount"));
		result.put("app_data", paramObj.getString("app_data"));
		result.put("product_name", paramObj.getString("product_name"));
		return result;
	}

	/**
	 * Copies seven param fields under their own names, including openID and accessToken.
	 */
	private static HashMap<String, String> parseCoolPadPayResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("privateInfo", paramObj.getString("privateInfo"));
		result.put("price", paramObj.getString("price"));
		result.put("openID", paramObj.getString("openID"));
		result.put("accessToken", paramObj.getString("accessToken"));
		result.put("notifyurl", paramObj.getString("notifyurl"));
		result.put("waresid", paramObj.getString("waresid"));
		result.put("exorderno", paramObj.getString("exorderno"));
		return result;
	}	
	
	/**
	 * Copies charge, productTitle, serverId and customInfo under their own names.
	 */
	private static HashMap<String, String> parseYiWanPayResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("charge", paramObj.getString("charge"));
		result.put("productTitle", paramObj.getString("productTitle"));
		result.put("serverId", paramObj.getString("serverId"));
		result.put("customInfo", paramObj.getString("customInfo"));
		return result;
	}
	
	/**
	 * Copies eight param fields; isTest and multiple stay text, so callers convert them if they
	 * need numbers.
	 */
	private static HashMap<String, String> parse49YouPayResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("amount", paramObj.getString("amount"));
		result.put("uid", paramObj.getString("uid"));
		result.put("gameMoney", paramObj.getString("gameMoney"));
		result.put("billNo", paramObj.getString("billNo"));
		result.put("subject", paramObj.getString("subject"));
		result.put("extraInfo", paramObj.getString("extraInfo"));
		result.put("isTest", paramObj.getString("isTest"));
		result.put("multiple", paramObj.getString("multiple"));
		return result;
	}	

	/**
	 * Copies name, money, customInfo and serverId under their own names.
	 */
	private static HashMap<String, String> parseUmiPayResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("name", paramObj.getString("name"));
		result.put("money", paramObj.getString("money"));
		result.put("customInfo", paramObj.getString("customInfo"));
		result.put("serverId", paramObj.getString("serverId"));
		return result;
	}

	/**
	 * Copies thirteen param fields under their own names; saveValue and isCanChange stay text.
	 */
	private static HashMap<String, String> parseTencentPayResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("userId", paramObj.getString("userId"));
		result.put("userKey", paramObj.getString("userKey"));
		result.put("sessionId", paramObj.getString("sessionId"));
		result.put("sessionType", paramObj.getString("sessionType"));
		result.put("zoneId", paramObj.getString("zoneId"));
		result.put("pf", paramObj.getString("pf"));
		result.put("pfKey", paramObj.getString("pfKey"));
		result.put("acctType", paramObj.getString("acctType"));
		result.put("saveValue", paramObj.getString("saveValue"));
		result.put("isCanChange", paramObj.getString("isCanChange"));
		result.put("orderId", paramObj.getString("orderId"));
		result.put("appid", paramObj.getString("appid"));
		result.put("secretKey", paramObj.getString("secretKey"));
		return result;
	}
	
	/**
	 * Shared by two charge types; copies eight fields under their own names, including total_fee
	 * and out_trade_no.
	 */
	private static HashMap<String, String> parseBilibiliResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("uid", paramObj.getString("uid"));
		result.put("username", paramObj.getString("username"));
		result.put("total_fee", paramObj.getString("total_fee"));
		result.put("game_money", paramObj.getString("game_money"));
		result.put("out_trade_no", paramObj.getString("out_trade_no"));
		result.put("subject", paramObj.getString("subject"));
		result.put("body", paramObj.getString("body"));
		result.put("extension_info", paramObj.getString("extension_info"));
		return result;
	}
	
	/**
	 * Copies money, payInfo, orderId, roleId and serverId under their own names.
	 */
	private static HashMap<String, String> parseShuiZhuPayResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("money", paramObj.getString("money"));
		result.put("payInfo", paramObj.getString("payInfo"));
		result.put("orderId", paramObj.getString("orderId"));
		result.put("roleId", paramObj.getString("roleId"));
		result.put("serverId", paramObj.getString("serverId"));
		return result;
	}
	/**
	 * Same rename as the other two parsers with this mapping: cpOrderId to orderid, totalPriceCent
	 * to totalPrice.
	 */
	private static HashMap<String, String> parseBaiDuPayResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("productName", paramObj.getString("productName"));
		result.put("orderid",paramObj.getString("cpOrderId"));
		result.put("totalPrice", paramObj.getString("totalPriceCent"));
		result.put("ratio", paramObj.getString("ratio"));
		result.put("extInfo", paramObj.getString("extInfo"));
		return result;
	}

	/**
	 * Copies serial, productId, productName, productPrice and description under their own names.
	 */
	private static HashMap<String, String> parseWoNiuResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("serial", paramObj.getString("serial"));
		result.put("productId", paramObj.getString("productId"));
		result.put("productName", paramObj.getString("productName"));
		result.put("productPrice", paramObj.getString("productPrice"));
		result.put("description", paramObj.getString("description"));
		return result;
	}
	
	/**
	 * Copies six param fields under their own names, including appTradeNo and serverName.
	 */
	private static HashMap<String, String> parseNDuoResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("appTradeNo", paramObj.getString("appTradeNo"));
		result.put("server", paramObj.getString("server"));
		result.put("serverName", paramObj.getString("serverName"));
		result.put("subject", paramObj.getString("subject"));
		result.put("amount", paramObj.getString("amount"));
		result.put("body", paramObj.getString("body"));
		return result;
	}
	
	/**
	 * Lower-cases two keys: ServerNum is stored as serverNum and Amount as amount.
	 */
	private static HashMap<String, String> parseYouLongResponse(JSONObject jsonObj) throws JSONException {
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		HashMap<String, String> result = new HashMap<>();
		result.put("serverNum", paramObj.getString("ServerNum"));
		result.put("orderId", paramObj.getString("orderId"));
		result.put("amount", paramObj.getString("Amount"));
		result.put("extra", paramObj.getString("extra"));
		return result;
	}
	
	/**
	 * Copies seven param fields under their own names; times and unit stay text.
	 */
	private static HashMap<String, String> parseWaBaoResponse(JSONObject jsonObj) throws JSONException {
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		HashMap<String, String> result = new HashMap<>();
		result.put("serverId", paramObj.getString("serverId"));
		result.put("subject",paramObj.getString("subject"));
		result.put("body", paramObj.getString("body"));
		result.put("times", paramObj.getString("times"));
		result.put("amount", paramObj.getString("amount"));
		result.put("unit", paramObj.getString("unit"));
		result.put("cpInfos", paramObj.getString("cpInfos"));
		return result;
	}
	
	/**
	 * Copies six fields; isAmountSelectable stays text rather than a boolean.
	 */
	private static HashMap<String, String> parseShouMengResponse(JSONObject jsonObj) throws JSONException {
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		HashMap<String, String> result = new HashMap<>();
		result.put("serverId", paramObj.getString("serverId"));
		result.put("cpOrderId", paramObj.getString("cpOrderId"));
		result.put("requestAmount",paramObj.getString("requestAmount"));
		result.put("ratio", paramObj.getString("ratio"));
		result.put("coinName", paramObj.getString("coinName"));
		result.put("isAmountSelectable", paramObj.getString("isAmountSelectable"));
		return result;
	}
	
	/**
	 * Copies six fields under their own names, including merchantSign.
	 */
	private static HashMap<String, String> parsePiPaResponse(JSONObject jsonObj) throws JSONException {
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		HashMap<String, String> result = new HashMap<>();
		result.put("payerId", paramObj.getString("payerId"));
		result.put("exOrderNo", paramObj.getString("exOrderNo"));
		result.put("subject", paramObj.getString("subject"));
		result.put("price", paramObj.getString("price"));
		result.put("extraParam", paramObj.getString("extraParam"));
		result.put("merchantSign", paramObj.getString("merchantSign"));
		return result;
	}
	
	/**
	 * Copies money, roleId, serverId and userData under their own names.
	 */
	private static HashMap<String, String> parsePPSResponse(JSONObject jsonObj) throws JSONException {
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		HashMap<String, String> result = new HashMap<>();
		result.put("money", paramObj.getString("money"));
		result.put("roleId", paramObj.getString("roleId"));
		result.put("serverId", paramObj.getString("serverId"));
		result.put("userData", paramObj.getString("userData"));
		return result;
	}
	
	/**
	 * Copies productName, price and orderId under their own names.
	 */
	private static HashMap<String, String> parsePaojiaoResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("productName", paramObj.getString("productName"));
		result.put("price", paramObj.getString("price"));
		result.put("orderId",paramObj.getString("orderId"));
		return result;
	}
	
	/**
	 * Copies five fields under their own names, including notifyUrlVersion.
	 */
	private static HashMap<String, String> parsePptvResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("serverId", paramObj.getString("serverId"));
		result.put("roleId", paramObj.getString("roleId"));
		result.put("extra", paramObj.getString("extra"));
		result.put("notifyUrlVersion",paramObj.getString("notifyUrlVersion"));
		result.put("amount",paramObj.getString("amount"));
		return result;
	}
	
	private static HashMap<String, String> parseSsqResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		// The raw param text is logged before parsing, so it is logged even when the JSON below
		// turns out to be malformed.
		LogUtil.iT("parseSsqResponse", paramStr);
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("productId", paramObj.getString("productId"));
		result.put("currency", paramObj.getString("currency"));
		result.put("customData", paramObj.getString("customData"));
		return result;
	}
	
	private static HashMap<String, String> parseGoogleResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<String, String>();
		String paramStr = jsonObj.getString("param");
		// As in the parser above, param is logged before it is parsed.
		LogUtil.iT("parseGoogleResponse", paramStr);
		JSONObject paramObj = new JSONObject(paramStr);
		result.put("productId", paramObj.getString("productId"));
		result.put("order", paramObj.getString("order"));
		result.put("callBack", paramObj.getString("callBack"));
		return result;
	}
	

	/**
	 * Declared to return Object, but returns a string map like the typed parsers.
	 */
	private static Object parseGameViewResponse(JSONObject jsonObj) throws JSONException {
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		HashMap<String, String> result = new HashMap<>();
		result.put("zoneId", paramObj.getString("zoneId"));
		result.put("roleId", paramObj.getString("roleId"));
		result.put("pdid", paramObj.getString("pdid"));
		result.put("currency", paramObj.getString("currency"));
		result.put("extraparam1", paramObj.getString("extraparam1"));
		return result;
	}
	
	/**
	 * Only orderId is read from param.
	 */
	private static Object parseScoinGameResponse(JSONObject jsonObj) throws JSONException {
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		HashMap<String, String> result = new HashMap<>();
		result.put("orderId", paramObj.getString("orderId"));
		return result;
	}
	

	/**
	 * Returns a new empty map without reading the reply, so no field is required and no
	 * JSONException can come from here.
	 */
	private static Object parseEfunfunResponse(JSONObject jsonObj) throws JSONException {
		HashMap<String, String> result = new HashMap<>();
		return result;
	}
	
	/**
	 * Copies merchant, merchantdesc, notifyurl and amount under their own names.
	 */
	private static Object parseBoYaKeNuoResponse(JSONObject jsonObj) throws JSONException {
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		HashMap<String, String> result = new HashMap<>();
		result.put("merchant", paramObj.getString("merchant"));
		result.put("merchantdesc", paramObj.getString("merchantdesc"));
		result.put("notifyurl", paramObj.getString("notifyurl"));
		result.put("amount", paramObj.getString("amount"));
		return result;
	}
	
	/**
	 * Passes on the single field params as one string for the caller to interpret.
	 */
	private static Object parseTuiTuiResponse(JSONObject jsonObj) throws JSONException {
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		HashMap<String, String> result = new HashMap<>();
		result.put("params", paramObj.getString("params"));
		return result;
	}

	/**
	 * Copies iappayData and priKey under their own names.
	 */
	private static Object parseIappPayResponse(JSONObject jsonObj) throws JSONException {
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		HashMap<String, String> result = new HashMap<>();
		result.put("iappayData", paramObj.getString("iappayData"));
		result.put("priKey", paramObj.getString("priKey"));
		return result;
	}
	
	/**
	 * Copies je, mark and productName under their own names.
	 */
	private static Object parse4399Response(JSONObject jsonObj) throws JSONException {
		String paramStr = jsonObj.getString("param");
		JSONObject paramObj = new JSONObject(paramStr);
		HashMap<String, String> result = new HashMap<>();
		result.put("je",paramObj.getString("je"));
		result.put("mark",paramObj.getString("mark"));
		result.put("productName",paramObj.getString("productName"));
		return result;
	}
	
	/**
	 * Reads the top-level result and message rather than a nested param; result must be
	 * convertible to an int.
	 */
	private static NormalResponseBean parseNormalResponse(JSONObject jsonObj) throws JSONException {
		NormalResponseBean norResponse = new NormalResponseBean(); 
		norResponse.setResult(jsonObj.getInt("result"));
		norResponse.setMessage(jsonObj.getString("message"));
		return norResponse;
	}
	
	/**
	 * 腾讯支付完成通知(包括支付取消)
	 * @param orderId
	 * @param money
	 * @return
	 */
	public static RequestBean createTencentChargeNotifyRequest(String orderId, String money) {
		// Notify request with act 3001; orderId and money are sent and signed exactly as the
		// caller passes them.
		RequestBean requestBean = new RequestBean();
		requestBean.setAct(ACTION_CODE_BILL_TENCENT_CLIEN_NOTIFY);
		requestBean.setApiUrl(Config.API.getBillUrl());
		requestBean.addParam("orderId", orderId);
		requestBean.addParam("money", money);
		// Signing order here: publicKey, act, platformId, gameId, orderId, money. With orderId
		// "A1" and money "6" the text ends "&orderId=A1&money=6".
		StringBuilder sb = new StringBuilder();
		sb.append("publicKey=").append(requestBean.getPublicKey());
		sb.append("&act=").append(ACTION_CODE_BILL_TENCENT_CLIEN_NOTIFY);
		sb.append("&platformId=").append(requestBean.getPlatformId());
		sb.append("&gameId=").append(requestBean.getGameId());
		sb.append("&orderId=").append(orderId);
		sb.append("&money=").append(money);
		String signStr = sb.toString();
		// The full signing text is logged before it is hashed.
		LogUtil.i(TAG, "createTencentChargeNotifyRequest, sign: " + signStr); 
		requestBean.addParam("sign", MD5.toMD5(signStr));
		return requestBean;
	}
	
	/**
	 * google play确认订单完成
	 * @param orderId
	 * @param signdata
	 * @param signature
	 * @param callbackUrl
	 * @return
	 */
	public static RequestBean createGooglePayAckRequest(String orderId, String signdata, String signature, String callbackUrl) {
		// Posts to the caller's URL with no act and no sign; the three values are sent as given.
		RequestBean requestBean = new RequestBean();
		requestBean.setApiUrl(callbackUrl);
		requestBean.addParam("orderId", orderId);
		requestBean.addParam("signdata", signdata);
		requestBean.addParam("signature", signature);
		return requestBean;
	}

	/**
	 * Tstore支付确认订单完成
	 * @param mOrderId
	 * @param money
	 * @param receipt
	 * @param status
	 * @param notifilyUrl
	 * @param cpOrderID
	 * @return
	 */
	public static RequestBean createTStorePayAckRequest(String mOrderId, String money, String receipt,
			String status, String notifilyUrl, String cpOrderID) {
		// Posts to the caller's URL with no act and no sign, mapping mOrderId to txid and receipt
		// to signdata.
		RequestBean requestBean =  new RequestBean();
		requestBean.setApiUrl(notifilyUrl);
		requestBean.addParam("txid", mOrderId);
		requestBean.addParam("money", money);
	    requestBean.addParam("status", status);
	    requestBean.addParam("signdata", receipt);
	    requestBean.addParam("cpOrderID", cpOrderID);
	    // Logs the whole request as JSON, receipt included, with Android Log under the tag TSTORE.
	    Log.i("TSTORE", "request.toJson()" + requestBean.toJson());
		return requestBean;
	}

}
