/*
 * Lists levels, each row showing a title, an icon and a reached mark, with a nested vertical list
 * of the level's own entries.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.LevelBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class LevelAdapter extends BaseQuickAdapter<LevelBean, BaseViewHolder> {
    private Context context;

    public LevelAdapter(Context context, List<LevelBean> data) {
        super(R.layout.level_list_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, LevelBean item) {
        // is_reach 0 hides the mark; any other value shows it.
        if (item.getIs_reach() == 0) {
            helper.setVisible(R.id.tv_state, false);
        } else {
            helper.setVisible(R.id.tv_state, true);
        }
        helper.setText(R.id.tv_level_title, item.getLevel_name());
        RecyclerView rlv_content = helper.getView(R.id.rlv_content);
        // Each bind gives the inner list a new layout manager and a new LevelListItemAdapter over
        // this level's data, so a recycled row shows only the current level's entries.
        rlv_content.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_content.setAdapter(new LevelListItemAdapter(item.getData()));
        // The icon path goes through GeneralUtil.getImagePath and is loaded with mode 1, using the
        // Context given to the constructor.
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.getShow_img()), (ImageView) helper.getView(R.id.iv_level),1);
    }
}
