/*
 * Two static helpers: reading an int from the app's manifest meta-data through the global context,
 * and testing whether two timestamps fall on the same calendar day in the default time zone.
 */
package com.lanbelor.ads.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.renrafen.lib.config.GlobalConfig;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AppMetaDateUtils {

    public static final AtomicLong idCounter = new AtomicLong(1);

    /**
     * 获取manifest metaDate标签中的值，仅支持Int值
     */
    public static int getMetaDataInt(String key) {
        // Returns 0 for an empty key, a missing entry or any failure, such as the app having no
        // meta-data at all, so a stored 0 cannot be told apart from these cases.
        int result = 0;
        if (!TextUtils.isEmpty(key)) {
            try {
                Context context = GlobalConfig.getInstance().getGlobalContext();
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                result = info.metaData.getInt(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 判断两个时间戳是同一天
     */
    public static boolean isSameDay(long currentTimeMillis, long lastFirstLaunchTime) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(new Date(currentTimeMillis));
        c2.setTime(new Date(lastFirstLaunchTime));
        // Year and day of year must both match, so 23:59 and 00:01 of the next day differ, as do
        // the same date in two different years.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
