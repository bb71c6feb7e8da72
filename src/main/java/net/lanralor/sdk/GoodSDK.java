/*
 * Static entry point that connects a host app to the SDK. init stores the AppInfo and host
 * Activity, starts device-info collection and crash handling, initialises JPush push with the
 * device IMEI as alias, then hands the init callback and AppInfo to PlatformInitor. The host's
 * lifecycle calls are forwarded to the current ThirdPartPlatform when one is set, and onCreate,
 * onResume and onDestroy also drive a LocalActivityManager. All state is static and shared
 * process-wide: appInfo, sActivity, currentUser, platform, screenOrientation, initStatus and
 * localActivityManager. Call order matters: init before the no-argument onCreate, and an onCreate
 * before onResume or onDestroy.
 */
package net.lanralor.sdk;

import android.app.Activity;
import android.app.LocalActivityManager;

import cn.jpush.android.api.JPushInterface;

import net.lanralor.sdk.auth.vo.UserInfo;
import net.lanralor.sdk.collect.logic.ClientInfoManager;
import net.lanralor.sdk.common.Config;
import net.lanralor.sdk.platform.ThirdPartPlatform;
import net.lanralor.sdk.util.CommonUtil;
import net.lanralor.sdk.util.CrashHandler;
import net.lanralor.sdk.util.LogUtil;

/**
 * The PLATFORM_ ids are neither contiguous nor declared in order (6 and 15 are skipped, 102 is the
 * largest), and no value is repeated, so a new id must be checked against every existing one.
 */
public class GoodSDK
{
    /**
     * 本机标示
     */
    public static final int PLATFORM_GOOD = 1;
    /**
     * 腾讯游戏
     */
    public static final int PLATFORM_TENCENT = 2;
    /**
     * UC 
     */
    public static final int PLATFORM_UC = 3;
    /**
     * 91助手PC端
     */
    public static final int PLATFORM_NINE_ONE = 4;
    /**
     * 360
     */
    public static final int PLATFORM_QIHOO = 5;
    /**
     * 豌豆荚
     */
    public static final int PLATFORM_WANDOUJIA = 7;
    /**
     * 多酷
     */
    public static final int PLATFORM_DUOKU = 8;
    /**
     * 百付宝支付宝支付
     */
    public static final int PLATFORM_BAIFUBAO = 9;
    /**
     * 安智游戏
     */
    public static final int PLATFORM_ANZHI = 10;
    /**
     * 当乐
     */
    public static final int PLATFORM_DANGLE = 11;
    /**
     * 金山
     */
    public static final int PLATFORM_KINGSOFT = 12;
    /**
     * 小米
     */
    public static final int PLATFORM_XIAOMI = 13;
    /**
     * 应用汇
     */
    public static final int PLATFORM_APP_CHINA = 14;
    /**
     * 博雅科诺
     */
    public static final int PLATFORM_BoYaKeNuo = 16;
    /**
     * OPPO
     */
    public static final int PLATFORM_OPPO = 17;
    /**
     * 华为
     */
    public static final int PLATFORM_HUAWEI = 18;
    /**
     * N多网络
     */
    public static final int PLATFORM_NDUO = 19;
    /**
     * Gfan
     */
    public static final int PLATFORM_GFAN = 20;
    /**
     * 联想
     */
    public static final int PLATFORM_LENOVO = 21;
    /**
     * 中国移动短信
     */
    public static final int PLATFORM_CHINA_MOBILE_MM = 22;
    /**
     * 中国移动游戏基地
     */
    public static final int PLATFORM_CMCC_BASE = 23;
    /**
     * 中国电信
     */
    public static final int PLATFORM_CHINA_TELECOM = 24;
    /**
     * 中国联通
     */
    public static final int PLATFORM_CHINA_UNICOM = 25;
    /**
     * 华润5GWAN
     */
    public static final int PLATFORM_5GWAN = 30;
    /**
     * 337
     */
    public static final int PLATFORM_337 = 68;
    /**
     * 游戏视界
     */
    public static final int PLATFORM_GAMEVIEW = 69;
    /**
     * 爱游戏
     */
    public static final int PLATFORM_AIYOUXI = 95;
    /**
     * Google play
     */
    public static final int PLATFORM_GOOGLEPLAY = 93;
    /**
     * 百度多酷
     */
    public static final int PLATFORM_BAIDUMOBILE = 59;
    /**
     * 联通沃
     *
     */
    public static final int PLATFORM_UNICOM_WO = 94;
    /**
     * 壹玩
     * 
     */
    public static final int PLATFORM_YIWAN = 48;
    /**
     * Vivo
     * 
     */
    public static final int PLATFORM_VIVO = 51;
    /**
     * 搜狗
     * 
     */
    public static final int PLATFORM_SOGOU = 52;
    /**
     * 49You
     * 
     */
    public static final int PLATFORM_49YOU = 53;
    /**
     * 酷派
     * 
     */
    public static final int PLATFORM_COOLPAD = 54;
    /**
     * 有米
     * 
     */
    public static final int PLATFORM_YOUMI = 55;
    /**
     * 8868
     * 
     */
    public static final int PLATFORM_8868 = 56;
    public static final int PLATFORM_WONIU = 58;
    /**
     * 游龙
     * 
     */
    public static final int PLATFORM_YOULONG = 61;
    /**
     * 哇爆
     * 
     */
    public static final int PLATFORM_WABAO = 62;
    /**
     * 手盟
     * 
     */
    public static final int PLATFORM_SHOUMENG = 63;
    public static final int PLATFORM_PIPA = 64;
    /**
     * 泡椒
     * 
     */
    public static final int PLATFORM_PAOJIAO = 65;
    /**
     * PPTV
     * 
     */
    public static final int PLATFORM_PPTV = 66;
    /**
     * PPS
     * 
     */
    public static final int PLATFORM_PPS = 67;
     /**
      * The ids from here on carry no doc comments; their values are still unique within the class.
      */
     public static final int PLATFORM_SCOINGAME = 70;
    public static final int PLATFORM_MUZHIWAN = 45;
    public static final int PLATFORM_GIONEE = 46;
    public static final int PLATFORM_MEIZU = 49;
    public static final int PLATFORM_TUITUI = 71;
    public static final int PLATFORM_EFUNFUN = 72;
    public static final int PLATFORM_BILIBILI = 74;
    public static final int PLATFORM_SHAREJOY = 76;
    public static final int PLATFORM_COOLPAD_NEW = 77;
    public static final int PLATFORM_4399 = 78;
    public static final int PLATFORM_YOUKU = 79;
    public static final int PLATFORM_IAPPPAY = 80;
    public static final int PLATFORM_07073 = 82;
    public static final int PLATFORM_ANFENG = 83;
    public static final int PLATFORM_GUOPAN = 84;
    public static final int PLATFORM_DIANDIANWAN = 85;
    public static final int PLATFORM_MUMAYI = 86;
    public static final int PLATFORM_KAOPUZHUSHOU = 87;
    public static final int PLATFORM_KUGOU = 88;
    public static final int PLATFORM_MEIZU_FLYME = 89;
    public static final int PLATFORM_IYUWAN = 90;
    public static final int PLATFORM_LESHI = 92;
    public static final int PLATFORM_ZHUOYOU = 96;
    public static final int PLATFORM_JIUDU = 97;
    public static final int PLATFORM_CHONGCHONG = 102;
    
    /**
     * Evaluates to "GoodSDK" and is used as the log tag.
     */
    private static final String TAG = GoodSDK.class.getSimpleName();
    /** 应用信息 */
    private static AppInfo appInfo;

    /**
     * Built by the static block below with user name "unknow" and an empty password.
     */
    static UserInfo defaultUser = null;
    /**
     * 当前用户信息
     */
    public static UserInfo currentUser = defaultUser;
    /**
     * 当前使用的平台
     */
    public static ThirdPartPlatform platform = null;
    /**
     * 竖立模式
     */
    public static final int SCREEN_ORIENTATION_PORTRAIT = 1;
    /**
     * 横向模式
     */
    public static final int SCREEN_ORIENTATION_LANDSCAPE = 2;
    /**
     * 屏幕显示初始方向
     */
    public static int screenOrientation = SCREEN_ORIENTATION_PORTRAIT;
    /**
     * 标识sdk的初始化状态,目前使用初始化状态为1
     */
    public static int initStatus =1;
    /**
     * 标识初始化
     */
    public static final int INIT = 1;
    /**
     * 标识初始化成功
     */
    public static final int INIT_SUCC = 2;
    
    /**
     * 标识初始化失败
     */
    public static final int INIT_FAIL = 3;
    public static LocalActivityManager localActivityManager;
    /**
     * Runs after the field initializers above, which copied defaultUser into currentUser while it
     * was still null; reassigning currentUser here is what makes it start as the "unknow" user
     * instead of null.
     */
    static
    {
        defaultUser = new UserInfo();
        defaultUser.setUserName("unknow");
        defaultUser.setPassword("");
        currentUser = defaultUser;
    }

    /**
     * Compare the result with INIT, INIT_SUCC and INIT_FAIL; it starts at INIT (1) and nothing in
     * this class changes it, though the field is public and can be written from outside.
     */
    public static int getInitStatus()
    {
        return initStatus;
    }

    /**
     * Set only by init; the no-argument onCreate, onResume and onPause read it, so before init
     * they work with null.
     */
    private static Activity sActivity;
    /**
     * 初始化
     *
     * @param appInfo
     */
    public static void init(Activity activity, AppInfo appInfo, CallbackHandler.OnInitCallback initCallback)
    {
        // Stored before any startup step runs, so getAppInfo already returns it while those steps
        // execute.
        GoodSDK.appInfo = appInfo;
        sActivity = activity;
        // 设备信息收集服务
        ClientInfoManager.getInstance(activity).startup();
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(activity);
        // JPush is initialised before setAlias, which tags this device with its IMEI from
        // CommonUtil; the null third argument means no alias callback.
        JPushInterface.init(activity);

        JPushInterface.setAlias(activity, CommonUtil.getIMEI(activity), null);
        // The init callback is registered before initPlatform starts, so a result reported during
        // initialisation has a listener to reach.
        PlatformInitor.getInstance(activity).setInitCallbackListener(initCallback);
        PlatformInitor.getInstance(activity).initPlatform(appInfo);
    }

    public static AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * 执行第三方平台的生命周期
     */
    public static void onCreate()
    {
        // platform is null until something assigns it; each lifecycle method then skips the
        // platform call and still does its own work.
        if (null != platform)
        {
            platform.onCreate();
        }
        LogUtil.i(TAG, "onCreate");
        // Every onCreate builds a fresh single-mode LocalActivityManager that replaces any earlier
        // one; dispatchCreate(null) restores no saved state.
        localActivityManager=new LocalActivityManager(sActivity,true);
        localActivityManager.dispatchCreate(null);
    }

    /**
     * 执行第三方平台的生命周期
     */
    public static void onCreate(Activity activity)
    {
        if (null != platform)
        {
            platform.onCreate();
        }
        LogUtil.i(TAG, "onCreate");
        // Same as onCreate() but binds the manager to the given activity rather than the one
        // stored by init, so it does not depend on init for that.
        localActivityManager=new LocalActivityManager(activity,true);
        localActivityManager.dispatchCreate(null);
    }

    /**
     * 执行第三方平台的生命周期
     */
    public static void onResume()
    {
        if (null != platform)
        {
            platform.onResume();
        }
        LogUtil.i(TAG, "onResume()");
        JPushInterface.onResume(sActivity);
        // Needs an earlier onCreate, the only place localActivityManager is assigned.
        localActivityManager.dispatchResume();
    }

    /**
     * 执行第三方平台的生命周期
     */
    public static void onPause()
    {
        if (null != platform)
        {
            platform.onPause();
        }
        // Pause and stop are not passed to the LocalActivityManager; only create, resume and
        // destroy are.
        JPushInterface.onPause(sActivity);
    }

    /**
     * 执行第三方平台的生命周期
     */
    public static void onStop()
    {
        if (null != platform)
        {
            platform.onStop();
        }
    }

    /**
     * 执行第三方平台的生命周期
     */
    public static void onDestroy()
    {
        if (null != platform)
        {
            platform.onDestroy();
        }
    	// false tells the LocalActivityManager the parent is not finishing; like onResume, this
    	// needs an onCreate first.
    	localActivityManager.dispatchDestroy(false);
    }

    /**
     * 设置屏幕显示方向 <br/>
     * {@code SCREEN_ORIENTATION_PORTRAIT}<br /> {@code SCREEN_ORIENTATION_LANDSCAPE}
     *
     * @param screenOrientation
     */
    public static void setScreenOrientation(int screenOrientation)
    {
        // Stores the value unchecked, so any int is accepted; pass SCREEN_ORIENTATION_PORTRAIT (1)
        // or SCREEN_ORIENTATION_LANDSCAPE (2).
        GoodSDK.screenOrientation = screenOrientation;
    }

    /**
     * 切换账号监听
     *
     * @param listener
     */
    public static void setLogoutListener(CallbackHandler.OnLogoutListener listener)
    {
        // Only delegates: CallbackHandler holds the listener and GoodSDK keeps no reference of its
        // own.
        CallbackHandler.setOnLogoutListener(listener);
    }

    /**
     * 是否开启调试模式
     *
     * @param debug
     */
	public static void setDebugMode(boolean debug,boolean localNetwork)
    {
        // Writes Config's static flags for the whole process; JPush debug output is set off
        // whatever debug is.
        Config.DEBUG = debug;
        Config.LOCAL_NETWORK = localNetwork;
        JPushInterface.setDebugMode(false);
    }
}
