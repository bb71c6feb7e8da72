/*
 * Defines numeric codes for payment channels, their paired charge types and payment icons, plus a
 * serializable bean that describes one payment option. The bean only holds values through get/set
 * pairs, with no validation or logic. Several constants share a number, so a value alone does not
 * always tell which name produced it.
 */
package net.lanralor.sdk.charge.vo;

import java.io.Serializable;

/**
 * 支付渠道信息
 *
 */

public class ChargeChannel implements Serializable {
    /**
     * Channel codes are neither in declaration order nor contiguous: 9 is skipped after 8, and
     * HUAWEI_PAY (21) is declared after 23 and 24.
     */
    public static final int ALIPAY = 1;//支付宝
    public static final int SHENZHOU = 2;//神州付支付
    public static final int UNION_PAY = 3;//银联卡计费
    public static final int MO9_PAY  = 4;//摸鱼支付
    public static final int TENCENT_PAY  = 5;// 腾讯计费
    public static final int UC_PAY  =  6;// UC网关计费
    public static final int NINE_ONE_PAY = 7; // 91计费
    public static final int QIHOO_PAY = 8; //360计费
    public static final int WAN_DOU_JIA_PAY = 10; //玩豆荚计费
    public static final int DUO_KU_PAY = 11; //多酷计费
    public static final int BAI_FU_BAO = 12; //百付宝计费
    public static final int AN_ZHI_PAY = 13; //安智计费
    public static final int DANG_LE_PAY = 14; //当乐计费
    public static final int KINGSOFT_PAY = 15; //金山计费
    public static final int XIAOMI_PAY = 16; //小米计费
    public static final int APP_CHINA_PAY = 17;//应用汇
    public static final int GFAN_PAY = 23;//极酷
    public static final int LENOVO_PAY = 24;//联想乐蜂网
    public static final int HUAWEI_PAY = 21;//华为平台
    public static final int NDUO_PAY=22; //N多网计费
    public static final int MEIZU_PAY = 55;//Meizu
    public static final int CHINA_MOBILE_MM_PAY = 25; //移动MM计费
    public static final int CHINA_UNICOM_PAY = 28; //联通沃商店计费
    /**
     * 27 is also the value of CMCC_BASE_CHAR_TYPE, so a charge-type value and a channel code can
     * coincide.
     */
    public static final int CHINA_TELECOM_PAY = 27; //电信计费
    /**
     * 基地MM基地支付
     */
    public static final int CMCC_BASE_PAY = 26;//基地MM基地支付
    public static final int YIWAN_PAY = 54;//益玩支付
    public static final int FG_PAY = 33;//FG支付
    /**
     * GOOGLEPLAY_PLAY further down also equals 34.
     */
    public static final int GOOGLE_PAY = 34;//谷歌Play在线
    public static final int GIONEE_PAY = 52;//金立
    public static final int MUZHIWAN_PAY = 51;//沐之玩支付2.0
    public static final int OPPO_PAY = 47;//OPPO
    public static final int YOUMI_PAY = 61;//有米数字支付平台
    public static final int COOLPAD_PAY = 60;//酷派

    public static final int YOU49_PAY = 59;//49you


    public static final int SOUGOU_PAY = 58;//搜狗

    public static final int VIVO_PAY = 57;//vivo pay

    public static final int WONIU_PAY = 64;//吾牛支付

    public static final int SHUIZHU_PAY = 62;//水猪支付

    public static final int BAIDUMOBILE_PAY = 65; //百度

    public static final int YOULONG_PAY = 67;//有龙支付sdk

    public static final int WABAO_PAY = 68;//哇暴游戏

    public static final int SHOUMENG_PAY = 69;//守盟游戏

    public static final int PIPA_PAY = 70;//啤啪游戏

    public static final int PAOJIAO_PAY = 71;//泡椒游戏

    public static final int PPTV_PAY = 72;//PPTV游戏平台

    public static final int PPS_PAY = 73;//PPS-游戏互娱

    public static final int SSQ_PAY = 74;//手游齐

    public static final int GAMEVIEW_PAY = 75;//评游（GameView）

    public static final int SCOINGAME_PAY = 76;//掌付游戏

    public static final int TUITUI_PAY = 77;//推推游戏充值

    public static final int Bilibili_PAY = 78;//哔哩游戏

    /**
     * This charge type is the pay code plus 5 (78 → 83). 83 is also EFUNFUN_PAY, so a switch over
     * these constants cannot list both names as case labels.
     */
    public static final int BILIBILI_CHAR_TYPE = 83;//哔哩充值扣量

    public static final int EFUNFUN_PAY = 83;//锋趣

    /**
     * From here on, most CHAR_TYPE values are the paired PAY value plus 6, such as EFUNFUN 83 → 89
     * and LESHI 97 → 103; GOOGLEPLAY, with 34 → 41, is the exception. CHAR_TYPE values fall in the
     * same range as PAY values, so 89 is both EFUNFUN_CHAR_TYPE and ANFENG_PAY. Compare each value
     * only against constants of its own kind.
     */
    public static final int EFUNFUN_CHAR_TYPE = 89;//锋趣扣量

    public static final int SHAREJOY_PAY = 81;//金网充值接口

    public static final int SHAREJOY_CHAR_TYPE = 87;//金网扣量

    public static final int M4399_PAY = 84;//4399游戏盒子充值接口

    public static final int M4399_CHAR_TYPE = 90;//4399扣量

    public static final int IAPPPAY_PAY = 85;//爱贝计费

    public static final int IAPPPAY_CHAR_TYPE = 91;//扣量

    public static final int YOUKU_PAY = 86;//优酷游戏

    public static final int YOUKU_CHAR_TYPE = 92;//优酷扣量

    public static final int LESHI_PAY = 97;//乐视游戏

    public static final int LESHI_CHAR_TYPE = 103;//乐视扣量

    public static final int SY07073_PAY = 88;

    public static final int SY07073_CHAR_TYPE = 94;

    public static final int ANFENG_PAY = 89;//安锋支付平台

    public static final int AnFENG_CHAR_TYPE = 95;//(安锋)游戏扣量

    public static final int KAOPUZHUSHOU_PAY = 93;//考谱助手

    public static final int KAOPUZHUSHOU_CHAR_TYPE = 99;//考谱助手扣量

    public static final int DIANDIANWAN_PAY = 91;//点点玩

    public static final int DIANDIANWAN_CHAR_TYPE = 97;//点点玩扣量

    public static final int IYUWAN_PAY = 96;//爱娱玩

    public static final int IYUWAN_CHAR_TYPE = 102;//爱娱玩扣量

    public static final int JIUDU_PAY = 99;//竞读

    public static final int JIUDU_CHAR_TYPE =105;//竞读扣量

    public static final int MUMAYI_PAY = 92;//(母蚂蚁)母蚂蚁支付

    public static final int MUMAYI_CHAR_TYPE = 98;//母蚂蚁扣量

    public static final int GUOPAN_PAY = 90;//果攀 官方渠道

    public static final int GUOPAN_CHAR_TYPE = 96;//果攀 官方渠道扣量

    public static final int KUGOU_PAY = 94;//酷狗

    public static final int KUGOU_CHAR_TYPE = 100;//酷狗扣量

    public static final int MEIZU_FLYME_PAY = 95;//Flyme 5

    public static final int MEIZU_FLYME_CHAR_TYPE = 101;

    public static final int ZHUOYOU_PAY = 98;

    public static final int ZHUOYOU_CHAR_TYPE = 104;

    public static final int GOOGLEPLAY_PLAY=34;

    public static final int GOOGLEPLAY_CHAR_TYPE=41;

    public static final int NSTORE_PLAY=101;

    public static final int NSTORE_CHAR_TYPE=107;

    public static final int TSTORE_PLAY=100;

    public static final int TSTORE_CHAR_TYPE=106;


    // 移动的支付方式
    public static final int CMCC_BASE_CHAR_TYPE = 27;

    /**
     * Icon codes are numbered separately from channel codes and in a different order: UNION_PAY is
     * channel 3 but icon 2, while SHENZHOU is channel 2 but icon 3.
     */
    public static final int ICON_ALIXPAY = 1;
    public static final int ICON_UNION_PAY = 2;
    public static final int ICON_SHENZHOU = 3;


    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
     * or retyping these fields makes instances serialized earlier fail to deserialize.
     */
    private int nodeId;
    private String name;
    private int icon;
    /**
     * Stored as an int rather than a boolean, so callers compare it with a number; the class does
     * not restrict which numbers are allowed.
     */
    private int isLeaf;
    private int payType;
    private String info;
    private String remark;
    /**
     * The field is spelled gamaServerParam while its accessors use GameServerParam. Default Java
     * serialization records the field name, so renaming the field changes the serialized form.
     */
    private String gamaServerParam;
    private int chargeType;
    /**
     * Kept as a double; the bean applies no rounding and no unit conversion.
     */
    private double money;
    private String phone;
    /**
     * The accessors do no null or range checks. A new instance holds 0, 0.0 and null until each
     * setter is called.
     */
    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGameServerParam(){
        return gamaServerParam;
    }

    public void setGameServerParam(String gamaServerParam){
        this.gamaServerParam = gamaServerParam;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
