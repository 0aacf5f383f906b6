/*
 * Binds ranking rows into item_talentlist: a rank number, a head image loaded through GlideLoad
 * from the path GeneralUtil.getImagePath builds out of image_head, the nickname and the beans
 * value.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.TalentList;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class TalentAdapter extends BaseQuickAdapter<TalentList.Talent, BaseViewHolder> {

    /**
     * Context handed to GlideLoad for every image load; it is held for the adapter's whole
     * lifetime.
     */
    private Context context;

    public TalentAdapter(Context context, List<TalentList.Talent> list) {
        super(R.layout.item_talentlist, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentList.Talent item) {

        // Rank comes from the row's layout position, counted from 1, so it follows list order;
        // any header row shifts the number.
        helper.setText(R.id.tv_rank, helper.getLayoutPosition() + 1 + "");
        // The last argument 2 is passed to GlideLoad as is; VideoInfoAdapter passes the same value
        // for its video covers.
        GlideLoad.getInstance().glideLoad(context,
                GeneralUtil.getImagePath(item.image_head), (ImageView) helper.getView(R.id.iv_headPic),
                2);
        helper.setText(R.id.tv_name, item.nickName);
        helper.setText(R.id.tv_num, item.beans);
    }
}
