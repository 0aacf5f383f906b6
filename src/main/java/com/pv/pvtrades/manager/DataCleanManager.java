package com.pv.pvtrades.manager;

import android.content.Context;

/**
 * The cache size shown on the settings screen; the same measure as CacheDataManager.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        return CacheDataManager.getTotalCacheSize(context);
    }
}
