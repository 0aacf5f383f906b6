/*
 * Binds each guild entry into item_guild, showing its name and styling the tv_enter button by the
 * entry's is_in value. Taps on the button are registered as child clicks, so the hosting screen
 * decides what joining or leaving does.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.GuildListBean;

import java.util.List;

public class GuildAdapter extends BaseQuickAdapter<GuildListBean.GuildList, BaseViewHolder> {

    private Context context;

    public GuildAdapter(Context context, List<GuildListBean.GuildList> data) {
        super(R.layout.item_guild, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuildListBean.GuildList item) {
        helper.setText(R.id.tv_name, item.name);

        helper.addOnClickListener(R.id.tv_enter);
        // is_in 2 sets the voide_tcgonghui text on a grey background and 0 sets voide_jrgonghui on
        // purple. Any other value leaves whatever text and background the recycled view last had.
        if(item.is_in == 2){
            helper.setText(R.id.tv_enter,R.string.voide_tcgonghui);
            helper.setBackgroundRes(R.id.tv_enter, R.drawable.shape_attention_grey_bg);
        }else if(item.is_in == 0){
            helper.setText(R.id.tv_enter,R.string.voide_jrgonghui);
            helper.setBackgroundRes(R.id.tv_enter, R.drawable.shape_purple_bg);
        }
        helper.addOnClickListener(R.id.tv_enter);
    }
}
