/*
 * Fills one item_sub row per sub-member with the name, phone, a member-type label and color, the
 * iv_wx icon, a balance and a head image loaded through GlideLoad.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.SubListBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class SubAdapter extends BaseQuickAdapter<SubListBean.SubList, BaseViewHolder> {

    private Context context;

    public SubAdapter(Context context, List<SubListBean.SubList> data) {
        super(R.layout.item_sub, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubListBean.SubList item) {
        helper.setText(R.id.tv_name, item.nickName);
        // The prefix is added by string concatenation, so a null tel shows as "tel:null".
        helper.setText(R.id.tv_tel, "tel:" + item.tel);
        // Only member_type 1 and 2 set the label. Any other value clears the label text.
        if (item.member_type == 1) {
            // Label text comes from mContext, the base adapter's context, while colors come from
            // the context stored here.
            helper.setText(R.id.tv_status, mContext.getString(R.string.other_ptyonghu));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.colorWhite));
        } else if (item.member_type == 2) {
            helper.setText(R.id.tv_status, mContext.getString(R.string.other_lhcshiren));
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.colorTag3));
        } else {
            helper.setText(R.id.tv_status, "");
        }
        // setGone(id, true) shows the view and false hides it, so the icon appears only when
        // openid_wx is non-empty.
        if (!TextUtils.isEmpty(item.openid_wx)) {
            helper.setGone(R.id.iv_wx, true);
        } else {
            helper.setGone(R.id.iv_wx, false);
        }
        helper.setText(R.id.tv_yue, "PTOK:" + item.beans);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head),
                (ImageView) helper.getView(R.id.iv_headPic), 2);
    }
}
