package app.prefs;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import appcontext.AppContextProvider;

import app.login.PrefBooleanWriter;

import app.crop.work.PrefBarAction;

import util.ExecutorUtils;

public abstract class UserPrefs {
    public static final MMKV store = ExecutorUtils.openStore(AppContextProvider.getContext(), "user_prefs");
    /** Key of the draft flag that sign-out clears (the stored key is not in the tree; named after the constant). */
    public static final String KEY_DRAFT = "draft";
    /**
     * Both live values start empty; each alias is the same instance as its original.
     */
    public static final MutableLiveData userLive = new MutableLiveData<>();
    public static final MutableLiveData userLiveAlias = userLive;
    public static final MutableLiveData vipLive = new MutableLiveData<>();
    public static final MutableLiveData vipLiveAlias = vipLive;

    public static boolean hasBoundVip() {
        return store.getBoolean("pref_has_bound_vip", false);
    }

    public static boolean hasLogged() {
        return store.getBoolean("pref_has_logged", false);
    }

    public static int getUsage() {
        return store.getInt("usage", 0);
    }

    public static int getUserAge() {
        // Returns -1 when no age has been stored, so 0 stays a real value.
        return store.getInt("pref_user_age", -1);
    }

    public static void setHasLogged(boolean isLogged) {
        // Writes through ExecutorUtils.edit; read back with hasLogged.
        ExecutorUtils.edit(UserPrefs.store, new PrefBooleanWriter(isLogged, 5));
    }

    /** The remaining chat count, the same value as {@link #getUsage()}. */
    public static int getCounts() {
        return getUsage();
    }

    /** Same as {@link #setUsage(int)}. */
    public static void setCounts(int counts) {
        setUsage(counts);
    }

    /** The remaining chat count, the same value as {@link #getUsage()}. */
    public static int remainingCount() {
        return getUsage();
    }

    /** Stores the chat limit of non-members. */
    public static void setLimit(int limit) {
        ExecutorUtils.edit(UserPrefs.store, new PrefBarAction(limit, 9));
    }

    /** Stores how many paid-model chats were used; negative values are not stored. */
    public static void setProUsage(int proUsage) {
        ExecutorUtils.edit(UserPrefs.store, new PrefBarAction(proUsage, 7));
    }

    public static void setUsage(int usage) {
        // Overwrites the stored usage with the given value; no incrementing is done here.
        ExecutorUtils.edit(UserPrefs.store, new PrefBarAction(usage, 8));
    }
}
