/*
 * Renders a ranking list in which row order is the rank. The position sets the number shown and a
 * medal image for the first three rows; each row also shows the avatar, a total and a level badge.
 * showRank maps the experience_type value onto one of twelve badge images using fixed thresholds.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.RankBaseBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

/*
 * 排行榜
 * */
public class RankListAdapter extends BaseQuickAdapter<RankBaseBean.RankBean, BaseViewHolder> {

    private Context context;

    public RankListAdapter(Context context, List<RankBaseBean.RankBean> list) {
        super(R.layout.item_rank, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBaseBean.RankBean item) {
        helper.setText(R.id.tv_name, item.nickName);//人名

        // The rank is the adapter position plus one, so the first row shows 1.
        helper.setText(R.id.tv_no, "" + (helper.getAdapterPosition() + 1));
        // Only positions 0 to 2 show the medal view. Later rows remove it so that a reused
        // top-three holder does not keep its medal.
        if (helper.getAdapterPosition() < 3) {
            helper.setVisible(R.id.iv_around, true);
        } else {
            helper.setGone(R.id.iv_around, false);
        }
        // Picks the medal image for the top three. Other positions skip the switch, and their
        // medal view is already gone.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setImageResource(R.id.iv_around, R.mipmap.paihangbang_1);
                break;
            case 1:
                helper.setImageResource(R.id.iv_around, R.mipmap.paihangbang_2);
                break;
            case 2:
                helper.setImageResource(R.id.iv_around, R.mipmap.paihangbang_3);
                break;
        }
        ImageView imagePrice = helper.getView(R.id.iv_headPic);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), imagePrice, 2);

        helper.setText(R.id.tv_weibi, item.total + "2131821378");
        showRank(item.experience_type, helper.getView(R.id.iv_rank));
    }

    /**
     * Chooses the level badge from half-open ranges. Below 10 gives dengji_1. The ranges [10,15),
     * [15,20), [20,30), [30,55), [55,80), [80,100), [100,150), [150,430), [430,500) and [500,600)
     * give dengji_2 to dengji_11, and 600 or more gives dengji_12. For example, 25 falls in
     * [20,30) and shows dengji_4; negative values also show dengji_1.
     */
    private void showRank(int count, ImageView imageView) {
        if (count < 10) {
            imageView.setImageResource(R.mipmap.dengji_1);
        } else if (count >= 10 && count < 15) {
            imageView.setImageResource(R.mipmap.dengji_2);
        } else if (count >= 15 && count < 20) {
            imageView.setImageResource(R.mipmap.dengji_3);
        } else if (count >= 20 && count < 30) {
            imageView.setImageResource(R.mipmap.dengji_4);
        } else if (count >= 30 && count < 55) {
            imageView.setImageResource(R.mipmap.dengji_5);
        } else if (count >= 55 && count < 80) {
            imageView.setImageResource(R.mipmap.dengji_6);
        } else if (count >= 80 && count < 100) {
            imageView.setImageResource(R.mipmap.dengji_7);
        } else if (count >= 100 && count < 150) {
            imageView.setImageResource(R.mipmap.dengji_8);
        } else if (count >= 150 && count < 430) {
            imageView.setImageResource(R.mipmap.dengji_9);
        } else if (count >= 430 && count < 500) {
            imageView.setImageResource(R.mipmap.dengji_10);
        } else if (count >= 500 && count < 600) {
            imageView.setImageResource(R.mipmap.dengji_11);
        } else if (count >= 600) {
            imageView.setImageResource(R.mipmap.dengji_12);
        }
    }
}
