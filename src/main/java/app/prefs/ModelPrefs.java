package app.prefs;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import appcontext.AppContextProvider;

import util.ExecutorUtils;

public abstract class ModelPrefs {
    public static final MMKV store = ExecutorUtils.openStore(AppContextProvider.getContext(), "model_prefs");
    /**
     * Starts with no value, so observers get nothing until one is posted.
     */
    public static final MutableLiveData modelLive = new MutableLiveData<>();
    public static final MutableLiveData modelLiveAlias = modelLive;

    /**
     * Both 0 and -1 map to "standard"; any unlisted type gives "unknown".
     */
    public static String modelTypeName(int type) {
        switch (type) {
            case 1:
                return "passion";
            case 2:
                return "tale";
            case 0:
            case -1:
                return "standard";
            default:
                return "unknown";
        }
    }

    /**
     * Item offset the home role list of this category starts from (key "offset_" + category, as
     * RoleOffsetEditor mode 0 writes it); defaults to 0.
     */
    public static int pageOffsetBase(int categoryId) {
        return store.getInt("offset_" + categoryId, 0);
    }

    /** The store under the name the role-list code reads. */
    public static final MMKV mmkv = store;

    /** Same as pageOffsetBase: the stored base offset of the list slot. */
    public static int getOffset(int slot) {
        return pageOffsetBase(slot);
    }

    public static int getModelOf(int modelType) {
        // Key is per type, e.g. type 2 reads "model_of_2"; defaults to 0.
        return store.getInt("model_of_" + modelType, 0);
    }
}
