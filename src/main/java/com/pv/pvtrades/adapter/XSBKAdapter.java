/*
 * Shows expandable entries in item_xsbk rows with a number, title and content. Tapping a row flips
 * that item's isShow flag and rebinds every row, so the content visibility and the arrow icon
 * follow the flag.
 */
package com.pv.pvtrades.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.XSBKBean;

import java.util.List;

public class XSBKAdapter extends BaseQuickAdapter<XSBKBean.XSBKData, BaseViewHolder> {

    public XSBKAdapter(List<XSBKBean.XSBKData> xsbkData) {
        super(R.layout.item_xsbk,xsbkData);
    }

    @Override
    protected void convert(BaseViewHolder helper, XSBKBean.XSBKData item) {
        // true is passed only for the row at layout position 0, so the top view's visibility
        // differs for the first row alone.
        if (helper.getLayoutPosition() == 0){
            helper.setGone(R.id.item_xsbk_topview,true);
        }else {
            helper.setGone(R.id.item_xsbk_topview,false);
        }
        helper.setText(R.id.item_xsbk_bianhao,item.sort);
        helper.setText(R.id.item_xsbk_title,item.title);
        helper.setText(R.id.item_xsbk_content,item.content);
        // isShow lives on the data item, not on the holder, so the expanded state survives view
        // recycling.
        helper.setGone(R.id.item_xsbk_content,item.isShow);
        helper.setImageResource(R.id.item_xsbk_state,item.isShow?R.mipmap.icon_top:R.mipmap.icon_down);
        helper.getView(R.id.item_xsbk_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isShow=!item.isShow;
                // Rebinds all rows; convert then reads the flipped flag for both the content
                // visibility and the icon.
                notifyDataSetChanged();
            }
        });
    }
}
