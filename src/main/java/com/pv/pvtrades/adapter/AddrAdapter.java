/*
 * Renders saved addresses, one row per AddrBean, with the name and phone on one line, the address
 * text and a checkbox. The edit and delete icons are registered as child clicks for the hosting
 * screen to handle.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.AddrBean;

import java.util.List;

public class AddrAdapter extends BaseQuickAdapter<AddrBean, BaseViewHolder> {

    private Context context;
    public AddrAdapter(Context context,List<AddrBean> data) {
        super(R.layout.item_my_address,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddrBean item) {
        helper.setText(R.id.tv_name,item.trueName+" "+item.tel);
        helper.setText(R.id.tv_des,item.address);
        // Registering these ids sends taps on the edit and delete icons to the adapter's item
        // child click listener instead of the row click listener.
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.iv_delete);

        if (item.is_default == 1){//不是默认地址
            helper.setChecked(R.id.cb_check,false);
        } else if (item.is_default == 2){//是默认地址
            helper.setChecked(R.id.cb_check,true);
        }
       if (item.is_choose){//是否选择
            helper.setChecked(R.id.cb_check,true);
        }else {
           helper.setChecked(R.id.cb_check,false);
       }

    }
}
