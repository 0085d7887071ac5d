package com.renrafen.lib.config;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrafen.lib.config.domain.DomainConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide settings shared by the maker's libraries: the application context, the server
 * domains, and a key/value store of global values ("global_config_device_id", ...) whose changes
 * are announced to listeners registered per key.
 */
public final class GlobalConfig {

    public static final String KEY_DEVICE_ID = "global_config_device_id";
    public static final String KEY_REFERRER = "global_config_referrer";
    public static final String KEY_FIRST_OPEN_TIME = "global_config_first_open_time";

    /** Told when the value stored under the key it was registered for changes. */
    public interface OnGlobalConfigChangeListener {
        void onChange(String key, Object prev, Object value);
    }

    private static final GlobalConfig INSTANCE = new GlobalConfig();

    private volatile Context mContext;
    private volatile DomainConfig mDomainConfig;
    private final Map<String, Object> mConfigs = new ConcurrentHashMap<>();
    private final Map<String, List<OnGlobalConfigChangeListener>> mListeners = new HashMap<>();

    private GlobalConfig() {
    }

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context; must run before any library reads {@link #getGlobalContext()}. */
    public void init(@NonNull Context context) {
        Context app = context.getApplicationContext();
        mContext = app != null ? app : context;
    }

    @NonNull
    public Context getGlobalContext() {
        Context context = mContext;
        if (context == null) {
            throw new IllegalStateException("GlobalConfig.getInstance().init(context) has not been called");
        }
        return context;
    }

    public void setDomainConfig(@NonNull DomainConfig domainConfig) {
        mDomainConfig = domainConfig;
    }

    @NonNull
    public DomainConfig getDomainConfig() {
        DomainConfig config = mDomainConfig;
        if (config == null) {
            throw new IllegalStateException("GlobalConfig has no DomainConfig, call setDomainConfig first");
        }
        return config;
    }

    /** The value stored under key, or null; the caller states the type it expects. */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T getGlobalConfig(@NonNull String key) {
        return (T) mConfigs.get(key);
    }

    /**
     * Stores value under key (null removes it). Listeners of the key are told only when the value
     * really changes, on the calling thread.
     */
    public void setGlobalConfig(@NonNull String key, @Nullable Object value) {
        Object prev = value == null ? mConfigs.remove(key) : mConfigs.put(key, value);
        if (prev == null ? value == null : prev.equals(value)) {
            return;
        }
        List<OnGlobalConfigChangeListener> listeners;
        synchronized (mListeners) {
            List<OnGlobalConfigChangeListener> registered = mListeners.get(key);
            if (registered == null) {
                return;
            }
            listeners = new ArrayList<>(registered);
        }
        for (OnGlobalConfigChangeListener listener : listeners) {
            listener.onChange(key, prev, value);
        }
    }

    public void registerGlobalConfigChangeListener(@NonNull String key,
                                                   @NonNull OnGlobalConfigChangeListener listener) {
        synchronized (mListeners) {
            List<OnGlobalConfigChangeListener> registered = mListeners.get(key);
            if (registered == null) {
                registered = new ArrayList<>();
                mListeners.put(key, registered);
            }
            if (!registered.contains(listener)) {
                registered.add(listener);
            }
        }
    }

    public void unregisterGlobalConfigChangeListener(@NonNull String key,
                                                     @NonNull OnGlobalConfigChangeListener listener) {
        synchronized (mListeners) {
            List<OnGlobalConfigChangeListener> registered = mListeners.get(key);
            if (registered != null) {
                registered.remove(listener);
            }
        }
    }
}
