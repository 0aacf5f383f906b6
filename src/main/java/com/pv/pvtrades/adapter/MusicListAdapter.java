/*
 * Binds each music list entry into an item_music row, showing its name, its singer and, when
 * present, a formatted duration. The base adapter calls convert once for each row it binds.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.MusicListBean;
import com.pv.pvtrades.utils.StringUtil;

import java.util.List;

public class MusicListAdapter extends BaseQuickAdapter<MusicListBean.MusicList, BaseViewHolder> {
    private Context context;

    public MusicListAdapter(Context context, List<MusicListBean.MusicList> data) {
        super(R.layout.item_music, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicListBean.MusicList item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_author, item.singer);
        if (!TextUtils.isEmpty(item.time)) {
            // This runs only for a non-empty time. The value is parsed as an integer and
            // multiplied by 1000 before StringUtil.format, so "215" is passed as 215000. A
            // non-numeric value throws NumberFormatException.
            helper.setText(R.id.tv_time, StringUtil.format(Integer.parseInt(item.time) * 1000));
        } else {
            helper.setText(R.id.tv_time, "");
        }
    }
}
