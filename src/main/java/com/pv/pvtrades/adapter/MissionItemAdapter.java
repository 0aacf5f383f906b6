/*
 * Lists mission entries, each with a name, a count, a reward, an image and an action button whose
 * label comes from the entry's button_type. The type passed to the constructor holds for every
 * row: "1" hides the button, "2" shows the time field filled from getPrice.
 */
package com.pv.pvtrades.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.MissionItemEntity;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class MissionItemAdapter extends BaseQuickAdapter<MissionItemEntity, BaseViewHolder> {

    private String type;

    public MissionItemAdapter(String type, List<MissionItemEntity> data) {
        super(R.layout.mission_item_item, data);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, MissionItemEntity item) {
        // button_type "1" shows other_lingqu, "2" shows other_chakan, and anything else shows
        // withdraw_duihuan. addOnClickListener sends taps on the button to the adapter's
        // child-click listener.
        helper.setText(R.id.tv_name, item.getTicket_name())
                .setText(R.id.tv_count, item.getPeriod())//数量
                .setText(R.id.tv_receive, item.getProduction())//奖励
                .setText(R.id.tv_submit, item.getButton_type().equals("1") ? mContext
                        .getString(R.string.other_lingqu) : (item.getButton_type().equals("2") ?
                        mContext.getString(R.string.other_chakan) : mContext.getString(R.string
                                .withdraw_duihuan)))//领取、查看、兑换
                .addOnClickListener(R.id.tv_submit);//提交按钮
        // type is set once in the constructor, so every row makes the same choice here.
        if (type.equals("1")) {//隐藏提交按钮
            helper.setVisible(R.id.tv_submit, false);
        }
        if (type.equals("2")) {//显示时间
            helper.setVisible(R.id.tv_time, true);
            helper.setText(R.id.tv_time, item.getPrice());
        }
        // The image path goes through GeneralUtil.getImagePath and loads with mode 2.
        GlideLoad.getInstance().glideLoad(mContext, GeneralUtil.getImagePath(item.getImg()), (ImageView)
                helper.getView(R.id.iv_pic), 2);
    }
}
