/*
 * Lists language options, showing each option's name and a selected or unselected icon chosen from
 * its isChoice flag.
 */
package com.pv.pvtrades.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.LanguageChoiceInfo;

import java.util.List;

public class LanguageChoiceAdapter extends BaseQuickAdapter<LanguageChoiceInfo, BaseViewHolder> {


    /**
     * The caller supplies the row layout, which must contain the image and text ids used in
     * convert.
     */
    public LanguageChoiceAdapter(int layoutResId, List<LanguageChoiceInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageChoiceInfo item) {

        // Both branches set the icon because rows are recycled, so a row never keeps an old
        // selection mark.
        if (item.isChoice) {
            helper.setImageResource(R.id.item_language_choice_img, R.mipmap.zhifu_xuanzhong2);
        } else {
            helper.setImageResource(R.id.item_language_choice_img, R.mipmap.zhifu_weixuanzhong2);
        }

        helper.setText(R.id.item_language_choice_tv, item.name);
    }

}
