/*
 * Binds colour choice rows: each row's iv_headPic gets item.res as its background resource, and a
 * row marked is_choose plays the start animation on rl_color.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.TvColorsBean;

import java.util.List;

public class TextColorAdapter extends BaseQuickAdapter<TvColorsBean, BaseViewHolder> {

    private Context context;
    /**
     * One Animation loaded once in the constructor and shared by every row, so each chosen row
     * restarts that same instance.
     */
    Animation animation;

    public TextColorAdapter(Context context, List<TvColorsBean> list) {
        super(R.layout.item_text_color, list);
        this.context = context;
        animation = AnimationUtils.loadAnimation(context, R.anim.start);
    }

    @Override
    protected void convert(BaseViewHolder helper, TvColorsBean item) {
        helper.setBackgroundRes(R.id.iv_headPic, item.res);
        RelativeLayout rl_color = helper.getView(R.id.rl_color);
        if (item.is_choose) {
            rl_color.startAnimation(animation);
        }
    }
}
