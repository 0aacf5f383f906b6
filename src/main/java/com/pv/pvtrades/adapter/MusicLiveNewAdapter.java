/*
 * Binds music entries into item_music_live_new rows: the name as text, a cover image loaded
 * through GlideLoad, and a status icon that follows whether the entry is currently chosen.
 */
package com.pv.pvtrades.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.MusicListBean;
import com.pv.pvtrades.utils.GlideLoad;

import java.util.List;

public class MusicLiveNewAdapter extends BaseQuickAdapter<MusicListBean.MusicList, BaseViewHolder> {
    private Context context;

    public MusicLiveNewAdapter(Context context, List<MusicListBean.MusicList> data) {
        super(R.layout.item_music_live_new, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicListBean.MusicList item) {
        helper.setText(R.id.tv_music_name, item.name);
        GlideLoad.getInstance().glideLoad(context,item.image, (ImageView) helper.getView(R.id.iv_cover),2);
        // Both branches set the icon, so a reused row never keeps the icon of the entry it showed
        // before. is_choose true shows zanting and false shows play.
        if (item.is_choose) {
            helper.setImageResource(R.id.iv_status, R.mipmap.zanting);
        } else {
            helper.setImageResource(R.id.iv_status, R.mipmap.play);
        }
    }
}
