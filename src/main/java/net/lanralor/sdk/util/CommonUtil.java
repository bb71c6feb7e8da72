/*
 * Gathers device facts for requests: a device id with fallbacks, the first non-loopback IPv4
 * address, that interface's MAC, the OS release and the model. The address helpers never throw;
 * any failure is printed and gives an empty string.
 */
package net.lanralor.sdk.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * 设备信息
 */
public class CommonUtil {

    /**
     * 设备号；系统不给IMEI时用ANDROID_ID，都没有时用本机保存的随机号
     */
    public static synchronized String getIMEI(Context context) {
        // Synchronized so that two first calls cannot each create and save a different random id.
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            id = tm.getDeviceId();
        } catch (SecurityException e) {
            // Android 10起普通应用不能读取IMEI
        }
        // isEmpty also covers getDeviceId returning null.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(id)) {
            id = SPUtil.get(context, "DeviceId", "");
            if (id.isEmpty()) {
                // The random id is saved under "DeviceId", so later calls in the same install
                // return it again.
                id = UUID.randomUUID().toString();
                SPUtil.set(context, "DeviceId", id);
            }
        }
        return id;
    }

    /**
     * 第一个非回环的IPv4地址，没有时为空串
     */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A 4-byte address means IPv4; the first match follows the system's interface
                    // order, so the result can change when networks change.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 本机IP所在网卡的MAC地址，没有时为空串
     */
    public static String getLocalMacAddressFromIp() {
        try {
            String ip = getLocalIpAddress();
            if (!ip.isEmpty()) {
                // Finds the interface owning that IP; a missing interface or null hardware address
                // gives "", and bytes 0x0a, 0xff are written as "0A:FF".
                NetworkInterface ni = NetworkInterface.getByInetAddress(InetAddress.getByName(ip));
                byte[] mac = ni == null ? null : ni.getHardwareAddress();
                if (mac != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b & 0xff));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getMobileOS() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getMobileModel() {
        return Build.MODEL;
    }
}
