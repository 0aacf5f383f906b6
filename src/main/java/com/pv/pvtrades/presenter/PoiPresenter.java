/*
 * Feeds AMap point-of-interest search results into a paged list view. getList only records
 * request_type. Results arrive later through onPoiSearched, which uses that stored value to choose
 * addDatas, refresh or loadMore.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.factory.VideoItem;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.ArrayList;

public class PoiPresenter extends ListPresenter<ArrayView<PoiItem>> implements PoiSearch.OnPoiSearchListener {

    private ArrayList<VideoItem> mItemList;
    private String keyWord;
    private int request_type;
    Context context;

    public PoiPresenter(Context context) {
        this.context = context;
    }

    /**
     * Empty or null input is ignored, so the previous keyword stays in place.
     */
    public void setKeyWord(String keyWord) {
        if (TextUtils.isEmpty(keyWord))
            return;
        this.keyWord = keyWord;
    }

    @Override
    public void getList(View view, int page, int pageSize, int request_type) {
        this.request_type = request_type;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (poiResult == null)
            return;
        ArrayList<PoiItem> mPoiItems = poiResult.getPois();
        // Reads the request_type set by the most recent getList, so a result is applied according
        // to whichever call came last. The total passed to the view is always 20, not a count
        // taken from poiResult.
        switch (request_type) {
            case 0:
                view.addDatas(mPoiItems, 20);
                break;
            case 1:
                view.refresh(mPoiItems, 20);
                break;
            case 2:
                view.loadMore(mPoiItems, 20);
                break;
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

}
