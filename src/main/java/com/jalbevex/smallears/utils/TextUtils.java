package com.jalbevex.smallears.utils;

import android.content.Context;
import android.os.Build;

import com.jalbevex.library.utils.StringUtils;

/**
 * 文本工具：手机号脱敏、密码组合、手机号校验、设备信息
 */
public class TextUtils {

    /**
     * 13800000000 -> 138****0000; anything shorter than 11 characters is returned unchanged.
     */
    public static String formatPhoneNumStar(String phone) {
        return StringUtils.hidePhone(phone);
    }

    /**
     * True when the text combines at least two kinds of characters: letters, digits, others.
     */
    public static boolean isContainTwoLetter(String str) {
        if (str == null) {
            return false;
        }
        int kinds = 0;
        if (str.matches(".*[a-zA-Z].*")) {
            kinds++;
        }
        if (str.matches(".*[0-9].*")) {
            kinds++;
        }
        if (str.matches(".*[^a-zA-Z0-9].*")) {
            kinds++;
        }
        return kinds >= 2;
    }

    /**
     * 11 位数字，以 1 开头
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 设备信息：品牌 型号 Android 版本
     */
    public static String getPhoneInfo(Context context) {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
