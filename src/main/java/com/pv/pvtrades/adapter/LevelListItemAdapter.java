package com.pv.pvtrades.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;

import java.util.List;

/**
 * One row per entry of a level (LevelBean.getData): the entry's text, inside a LevelAdapter row.
 */
public class LevelListItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LevelListItemAdapter(List<String> data) {
        super(R.layout.item_level_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
