/*
 * Answers whether a billing function is supported, either locally through BillingManager or inside
 * another installed app signed with the same key. For another app it loads that app's code,
 * creates that app's copy of this class through its class loader, and invokes
 * queryFunctionSupported reflectively. Any failure along the way yields false. @Keep keeps the
 * class name and members from being removed or renamed by shrinking, which the reflective lookup
 * by name depends on.
 */
package com.renrafen.lib.billing;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.Keep;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@Keep
class BillingHelper {
    /**
     * Public no-arg constructor required by newInstance.
     */
    public BillingHelper() {}

    /**
     * Reached reflectively by name with parameters (Context, String), so renaming it or changing
     * its signature breaks remote lookups.
     */
    public static boolean queryFunctionSupported(Context context, String function) {
        return BillingManager.getInstance().isFunctionSupport(context, function);
    }

    public static boolean isFunctionSupported(Context context, String packageName, String function) {
        // A signature mismatch returns false before any foreign code is loaded.
        if (context.getPackageManager().checkSignatures(context.getPackageName(), packageName)
                != PackageManager.SIGNATURE_MATCH) {
            return false;
        }

        Context packageContext = null;
        try {
            // CONTEXT_INCLUDE_CODE is needed for the returned context's class loader to load the
            // other app's classes. A missing package leaves the context null.
            packageContext = context.createPackageContext(packageName, Context.CONTEXT_INCLUDE_CODE
                    | Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (null == packageContext) {
            return false;
        }

        // 通过对方应用的类加载器调用其自身的 queryFunctionSupported
        ClassLoader classLoader = packageContext.getClassLoader();
        try {
            Class<?> cls = classLoader.loadClass(BillingHelper.class.getName());
            Object obj = cls.newInstance();
            Method method = cls.getMethod("queryFunctionSupported", Context.class, String.class);
            // The other app's context is passed in, so its own BillingManager answers with its own
            // state.
            Boolean isSupported = (Boolean) method.invoke(obj, packageContext, function);
            return isSupported;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        // Reached after any of the caught exceptions.
        return false;
    }
}
