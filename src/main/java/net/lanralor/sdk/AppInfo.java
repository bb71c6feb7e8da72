/*
 * Holds the configuration that an app hands to the SDK: a few numeric ids (platform, game,
 * channel, child channel, language), a public key, help text, and an open map of string extras.
 * The string constants name configuration entries, and the game-type constants give their values
 * as strings. Instances are plain mutable holders with no validation. GoodSDK.init keeps the
 * instance it is given in shared static state and passes it on to platform initialisation, so
 * later changes to the same object stay visible through GoodSDK.getAppInfo.
 */
package net.lanralor.sdk;

import java.util.HashMap;

public class AppInfo
{
    /**
     * Entry names are plain strings used exactly as spelled; most are snake_case, but
     * languageType, privateKey, publicKey and sandboxApiKey are camelCase, so match each one
     * character for character.
     */
    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_APP_KEY = "app_key";
    public static final String EXTRA_APP_SECRET = "app_secret";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_CHILD_CHINNEL_ID = "child_channel_id";
    public static final String EXTRA_DEV_PUB_KEY = "dev_pub_key";
    public static final String EXTRA_DEV_PRI_KEY = "dev_pri_key";
    public static final String EXTRA_NOTIFY_URL = "notify_url";
    public static final String EXTRA_LOGIN_KEY = "login_key";
    public static final String EXTRA_CP_ID = "cp_id";
    public static final String EXTRA_GAME_ID = "game_id";
    public static final String EXTRA_LOGIN_URL = "login_url";
    public static final String RSA_ALIPAY_PUBLIC = "alipay_rsa";
    public static final String EXTRA_BUOY_PRIVATEKEY = "buoy_privatekey";
    public static final String EXTRA_MERCHANT_ID = "merchant_id";
    public static final String EXTRA_MERCHANT_APP_ID = "merchant_app_id";
    public static final String EXTRA_PAY_ID = "pay_id";
    public static final String EXTRA_PAY_KEY = "pay_key";
    public static final String EXTRA_GAME_NAME = "game_name";
    public static final String EXTRA_MSG = "extra_msg";
    public static final String EXTRA_PRODUCT_ID = "product_id";
    public static final String EXTRA_UESR_ID = "user_id";
    public static final String APPFLYER_ID = "appflyerid";
    public static final String FB_ID = "fbid";
    public static final String EXTRA_COMPANY_NAME = "company_name";
    public static final String EXTRA_SERVICE_PHONE = "service_phone";
    public static final String EXTRA_ENVIRONMENT = "environment";
    public static final String EXTRA_QUDAO_ID = "qudao_id";
    public static final String EXTRA_CP_CODE = "cp_code";
    public static final String EXTRA_SERVER_SEQ_NUM = "server_seq_num";
    public static final String EXTRA_SERVER_NAME = "server_name";
    public static final String EXTRA_SERVER_ID = "server_id";
    public static final String EXTRA_PLATFORM_ID = "platform_id";
    public static final String EXTRA_GAME_TYPE = "game_type";
    public static final String EXTRA_LANGUAGE_TYPE = "languageType";
    public static final String EXTRA_PRIVATE_KEY = "privateKey";
    public static final String EXTRA_PUBLIC_KEY = "publicKey";
    public static final String EXTRA_SANDBOX_APIKEY = "sandboxApiKey";
    
    /**
     * 微信
     */
    public static final String WX_APP_ID = "wx_appId";
    public static final String WX_APP_KEY = "wx_appKey";

    /**
     * 单机游戏
     */
    public static final String GAME_TYPE_OFFLINE_GAME = "0";
    /**
     * 网络游戏
     */
    public static final String GAME_TYPE_ONLINE_GAME = "1";

    public static final String EXTRA_PACKET_ID = "packet_id";

    /** 渠道标识 */
    private int platformId = 0;
    /** 游戏标识 */
    private int gameId = 0;
    /** 渠道ID */
    private int channel = 0;
    /** 子渠道ID */
    private int childChannel = 0;
    /** 支付公钥 */
    private String publicKey = "";
    /** 帮助信息网页地址 */
    private String helpPage;
    /**
     * Stays null until set, like helpPage; by contrast platformId, gameId, channel and
     * childChannel start at 0 and publicKey starts as an empty string.
     */
    private String helpStr;

    /**
     * Has no initializer, so it reads 0 until setLanguageType is called.
     */
    private int languageType;
    /**
     * Leaves every field at its default; callers fill in what they need through the setters and
     * putExtraParam.
     */
    public AppInfo()
    {

    }

    public int getPlatformId()
    {
        return platformId;
    }

    public void setPlatformId(int platformId)
    {
        this.platformId = platformId;
    }

    public int getGameId()
    {
        return gameId;
    }

    public void setGameId(int gameId)
    {
        this.gameId = gameId;
    }

    public int getChannel()
    {
        return channel;
    }

    public void setChannel(int channel)
    {
        this.channel = channel;
    }

    public int getChildChannel()
    {
        return childChannel;
    }

    public void setChildChannel(int childChannel)
    {
        this.childChannel = childChannel;
    }

    /**
     * Returns an empty string rather than null if never set, unless setPublicKey was given null.
     */
    public String getPublicKey()
    {
        return publicKey;
    }

    public void setPublicKey(String publicKey)
    {
        this.publicKey = publicKey;
    }

    public String getHelpPage()
    {
        return helpPage;
    }

    public void setHelpPage(String helpPage)
    {
        this.helpPage = helpPage;
    }

    public void setHelpStr(String helpStr)
    {
        this.helpStr = helpStr;
    }

    public String getHelpStr(){
        return helpStr;
    }

    public int getLanguageType(){
        return languageType;
    }

    public void  setLanguageType(int languageType){
        this.languageType = languageType;
    }

    /**
     * One map per instance, created with the object and never replaced; as a HashMap it keeps no
     * insertion order, accepts null keys and values, and is not synchronized.
     */
    private final HashMap<String,String> extraParamMap = new HashMap<String, String>();

    /**
     * A repeated key replaces the earlier value, e.g. putting "game_id" with "5" and then with "7"
     * leaves only "7".
     */
    public void putExtraParam(String key,String value){
        extraParamMap.put(key,value);
    }

    /**
     * Hands out the live map, not a copy, so any change the caller makes shows up in this AppInfo
     * and in anything else holding it.
     */
    public HashMap<String, String> getExtraParamMap() {
        return extraParamMap;
    }
}
