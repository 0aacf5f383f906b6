/*
 * Lists AMap search PoiItem results in item_poi rows, showing each point's title in tv_loc and its
 * snippet in tv_det. This adapter registers no click handling.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;

import java.util.List;

public class PoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    private Context context;

    public PoiAdapter(Context context, List<PoiItem> data) {
        super(R.layout.item_poi, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_loc, item.getTitle());
        helper.setText(R.id.tv_det, item.getSnippet());

    }
}
