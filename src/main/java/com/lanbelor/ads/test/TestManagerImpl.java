/*
 * Test-mode implementation that can swap a placement's controller data for one taken from a
 * locally stored JSON config, and wraps load listeners in an AdListenerRouter. The config lives in
 * a private shared-preferences file with a path entry and a content entry. Test mode counts as
 * enabled only when both entries are non-empty. The context is fetched once from GlobalConfig at
 * construction and reused for every preference read.
 */
package com.lanbelor.ads.test;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrafen.lib.config.GlobalConfig;
import com.google.gson.Gson;
import com.lanbelor.ads.AmberAdSdk;
import com.lanbelor.ads.data.AdRequestData;
import com.lanbelor.ads.data.ControllerData;
import com.lanbelor.ads.utils.AdLog;

import ad.interaction.AdEventTarget;

import java.util.List;

import ads.chain.AdListenerRouter;

@Keep
@SuppressWarnings("all")
public class TestManagerImpl extends TestManager {


    private final Context mContext;

    /**
     * Casts whatever TestManager.getInstance returns, so this yields null when test ads are off.
     */
    public static TestManagerImpl getInnerInstance() {
        return (TestManagerImpl) TestManager.getInstance();
    }

    private TestManagerImpl() {
        this.mContext = GlobalConfig.getInstance().getGlobalContext();
    }


    @Override
    @NonNull
    public AdEventTarget innerCreateInLoadListenerProxy(@NonNull AdEventTarget runnable) {
        return new AdListenerRouter(runnable, 3);
    }

    @Nullable
    @Override
    public ControllerData innerTryOverrideControllerData(@Nullable String unionId, @Nullable ControllerData inputData) {
        // Both the SDK test-ad flag and a stored test config are required before any parsing
        // happens.
        if (!(AmberAdSdk.getInstance().isTestAd() && isEnableTestMode())) {
            return inputData;
        }
        try {
            // The whole stored content is parsed as one AdRequestData; if parsing fails or a step
            // along the chain yields null, the exception lands in the catch below and the input
            // data is returned.
            String content = mContext.getSharedPreferences("lib_ad_test_module_shared_pre", Context.MODE_PRIVATE).getString("test_config_content", "");
            AdRequestData adRequestData = new Gson().fromJson(content, AdRequestData.class);
            List<ControllerData> controllers = adRequestData.getConfigure().getController();
            // The first non-null controller whose unit ID equals unionId wins, and
            // TextUtils.equals treats two nulls as equal. Example: unionId "A" against unit IDs
            // ["B", "A", "A"] returns the second entry.
            for (ControllerData controller : controllers) {
                if (controller != null && TextUtils.equals(unionId, controller.getUnitId())) {
                    // the test config is used even if the notice cannot be shown
                    try {
                        AdLog.logWarning(String.format("TestConfig=>注意!!! 版位 %s，使用了测试配置", unionId));
                        Toast.makeText(mContext, String.format("注意!!! 版位 %s，使用了测试配置", unionId), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Log.e("TestConfig ---->>>>" + "try_override", e.getMessage());
                    }
                    return controller;
                }
            }
        } catch (Exception e) {
            Log.e("TestConfig ---->>>>" + "try_override", e.getMessage());
        }
        return inputData;
    }

    public Boolean isEnableTestMode() {
        return !TextUtils.isEmpty(mContext.getSharedPreferences("lib_ad_test_module_shared_pre", Context.MODE_PRIVATE).getString("test_config_json_path", "")) && !TextUtils.isEmpty(mContext.getSharedPreferences("lib_ad_test_module_shared_pre", Context.MODE_PRIVATE).getString("test_config_content", ""));
    }
}
