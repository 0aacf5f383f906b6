/*
 * Shows one page of gifts in a grid, cutting the full list into pages of
 * TCAudienceActivity.item_grid_num entries.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.GiftBean;
import com.pv.pvtrades.chat.liveroom.audience.TCAudienceActivity;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<GiftBean.Gift, BaseViewHolder> {

    private Context context;
    private List<GiftBean.Gift> dataList = new ArrayList<>();

    public GiftAdapter(Context context, List<GiftBean.Gift> data, int page) {
        super(R.layout.item_gift, data);
        this.context = context;
        // Page p covers indices p*n up to p*n+n, stopping at the list end; if n were 8, page 1 of
        // a 10-item list would hold items 8 and 9.
        int start = page * TCAudienceActivity.item_grid_num;
        int end = start + TCAudienceActivity.item_grid_num;
        for (int i = start; i < data.size()  && i < end; i++) {
            dataList.add(data.get(i));
        }
        // The adapter shows only this slice, not the full list passed to the super constructor.
        setNewData(dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean.Gift item) {

        helper.setText(R.id.tv_price, item.price);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image), (ImageView) helper.getView(R.id.iv_img), 1);
    }
}
