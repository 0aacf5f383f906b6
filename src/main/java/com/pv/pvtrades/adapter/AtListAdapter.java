/*
 * Renders a list of users with a name, a head picture and a follow button whose text and
 * background come from the two follow flags. The button is hidden on rows that match the logged-in
 * account's ids. Taps on the head picture and on the button go to the item child click listener.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.AtListBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class AtListAdapter extends BaseQuickAdapter<AtListBean.AtList, BaseViewHolder> {

    private Context context;
    public AtListAdapter(Context context, List<AtListBean.AtList> data) {
        super(R.layout.item_gz,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AtListBean.AtList item) {
        helper.setText(R.id.tv_name,item.nickName);
        GlideLoad.getInstance().glideLoad(context, GeneralUtil.getImagePath(item.image_head), (ImageView) helper.getView(R.id.iv_headPic),2);

        // A row counts as the current account when the stored ids equal either memberId or
        // memberIds. Because equals is called on getIds, that value must not be null.
        if (BaseApp.getModel().getIds().equals(item.memberId) || BaseApp.getModel().getIds().equals(item.memberIds)){
            helper.setGone(R.id.bt_attention,false);
        }else {
            helper.setVisible(R.id.bt_attention,true);
        }

        // is_focus 1 gives a grey button, with the mutual text when is_focus2 is also 1 and the
        // followed text when it is 2. is_focus 2 shows the purple follow button for either
        // is_focus2 value. Values outside 1 and 2 leave the recycled button unchanged.
        if (item.is_focus == 1 && item.is_focus2 == 1) {//已经互相关注
            helper.setText(R.id.bt_attention, mContext.getString(R.string.voide_xhguanzhu));
            helper.setBackgroundRes(R.id.bt_attention, R.drawable.shape_attention_grey_bg);
        } else if (item.is_focus == 1 && item.is_focus2 == 2) {//已经关注
            helper.setText(R.id.bt_attention, mContext.getString(R.string.voide_yguanzhu));
            helper.setBackgroundRes(R.id.bt_attention, R.drawable.shape_attention_grey_bg);
        } else if (item.is_focus == 2 && item.is_focus2 == 1) {//未关注但是被关注
            helper.setText(R.id.bt_attention, mContext.getString(R.string.voide_guanzhu));
            helper.setBackgroundRes(R.id.bt_attention, R.drawable.shape_purple_bg);
        } else if (item.is_focus == 2 && item.is_focus2 == 2) {//未关注过
            helper.setText(R.id.bt_attention, mContext.getString(R.string.voide_guanzhu));
            helper.setBackgroundRes(R.id.bt_attention, R.drawable.shape_purple_bg);
        }

        helper.addOnClickListener(R.id.iv_headPic);
        helper.addOnClickListener(R.id.bt_attention);
    }
}
